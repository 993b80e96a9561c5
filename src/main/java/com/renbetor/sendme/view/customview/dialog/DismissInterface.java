/*
 * Lets a click handler receive the object it should close through _dismiss.
 */
package com.renbetor.sendme.view.customview.dialog;

public interface DismissInterface {

    void _dismiss();

    interface OnClickListener {
        void click(DismissInterface dismissInterface);
    }

}
