/*
 * Callbacks through which the presenter shows an address and reports a finished add or delete.
 */
package com.renbetor.sendme.view.settings.email;

import com.renbetor.sendme.view.base.IBaseView;

public interface IEmailSettingsView
		extends IBaseView
{
	void setEmail(String email);

	void onEmailAdded();

	void onEmailDeleted();
}
