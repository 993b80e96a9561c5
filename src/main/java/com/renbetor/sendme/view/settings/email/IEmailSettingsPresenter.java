/*
 * Requests the email screen sends to its presenter: save an address or delete the stored one.
 */
package com.renbetor.sendme.view.settings.email;

import com.renbetor.sendme.view.base.IBasePresenter;

public interface IEmailSettingsPresenter
		extends IBasePresenter<IEmailSettingsView>
{
	void setEmail(String input, boolean forceSet);

	void deleteEmail();
}
