/*
 * Secure-code view that can also leave the screen according to its completion action.
 */
package com.renbetor.sendme.view.securecode.register;

import com.renbetor.sendme.view.securecode.ISecureCodeView;

public interface IRegisterSecureCodeView extends ISecureCodeView {
    void openNextScreenByAction();
}
