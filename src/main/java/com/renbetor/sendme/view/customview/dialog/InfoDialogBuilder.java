/*
 * Collects a dialog's title, message, one or two button captions, their callbacks and flags
 * through chained setters; show() then builds a fragment from them and displays it. An empty or
 * null right caption selects the one-button InfoDialogFragment, and any other right caption
 * selects the two-button QuestionDialogFragment. Text and flags travel in the fragment's
 * arguments, while callbacks are attached to the fragment object after it is created. The built
 * fragment is kept in dialogFragment, so setCancelable can reach it and dismissDialog works only
 * after show() has run.
 */
package com.renbetor.sendme.view.customview.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import rx.functions.Action1;

public class InfoDialogBuilder  {

    private String title = null;
    private String message = null;
    /**
     * Action1 callbacks are always called with null; for each side, a DismissInterface listener,
     * if set, is used instead of the Action1.
     */
    private Action1 leftAction;
    private Action1 rightAction;
    private DismissInterface.OnClickListener leftListener;
    private DismissInterface.OnClickListener rightListener;
    /**
     * Passed only to the one-button dialog; the two-button branch of show() does not read it.
     */
    private boolean warning = false;
    /**
     * Starts true, and show() touches the fragment only when it is false, so otherwise the
     * DialogFragment default stays in place.
     */
    private boolean cancelable = true;
    /**
     * Sent to the fragment, which then runs that side's listener on dismiss instead of dismissing
     * normally.
     */
    private boolean repeatLeftActionOnClose = false;
    private boolean repeatRightActionOnClose = false;
    private String leftButton;
    private String rightButton;
    private FragmentManager frManager;

    /**
     * Static, so one value is shared by every builder and every dialog.
     */
    public static boolean DIALOG_IS_OPEN_NOW = false;

    private boolean NOT_USE_FLAG = false;

    private DialogFragment dialogFragment;

    public InfoDialogBuilder(FragmentManager frManager) {
        this.frManager = frManager;
    }


    public InfoDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public InfoDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Writes the same field as setLeftButtonCaption.
     */
    public InfoDialogBuilder setButtonCaption(String text) {
        this.leftButton = text;
        return this;
    }

    public InfoDialogBuilder setButtonAction(Action1 action) {
        this.leftAction = action;
        return this;
    }

    /**
     * Takes precedence over an Action1 given to setButtonAction, whichever of the two was set
     * last.
     */
    public InfoDialogBuilder setButtonAction(DismissInterface.OnClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public InfoDialogBuilder setLeftButtonCaption(String text) {
        this.leftButton = text;
        return this;
    }

    public InfoDialogBuilder setLeftButtonAction(Action1 action) {
        this.leftAction = action;
        return this;
    }

    public InfoDialogBuilder setLeftButtonAction(DismissInterface.OnClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public InfoDialogBuilder setRightButtonCaption(String text) {
        this.rightButton = text;
        return this;
    }

    public InfoDialogBuilder setRightButtonAction(Action1 action) {
        this.rightAction = action;
        return this;
    }

    public InfoDialogBuilder setRightButtonAction(DismissInterface.OnClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public InfoDialogBuilder makeDialogWarning() {
        warning = true;
        return this;
    }

    public InfoDialogBuilder makeDialogNotCancalable() {
        cancelable = false;
        return this;
    }

    /**
     * Same effect as repeatLeftActionOnClose.
     */
    public InfoDialogBuilder repeatActionOnClose() {
        this.repeatLeftActionOnClose = true;
        return this;
    }
    public InfoDialogBuilder repeatLeftActionOnClose() {
        this.repeatLeftActionOnClose = true;
        return this;
    }

    public InfoDialogBuilder repeatRightActionOnClose() {
        this.repeatRightActionOnClose = true;
        return this;
    }


    /**
     * If show() has already built a fragment, also forwards the value to it, so a dialog already
     * on screen changes too.
     */
    public InfoDialogBuilder setCancelable(boolean set)
    {
        this.cancelable = set;
        if (dialogFragment != null)
            dialogFragment.setCancelable(set);
        return this;
    }

    private void setPositiveActionButton(AlertDialog.Builder builder, final String buttonText, final Action1 action) {
        if(!TextUtils.isEmpty(buttonText))
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DIALOG_IS_OPEN_NOW = false;
                if(!TextUtils.isEmpty(buttonText) && action!=null)
                action.call(null);
            }
        });
    }

    private void setDismissListener(AlertDialog.Builder builder) {

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DIALOG_IS_OPEN_NOW = false;
            }
        });
    }

    private void setCancelListener(AlertDialog.Builder builder, final Action1 action) {
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DIALOG_IS_OPEN_NOW = false;
                if(action!=null)
                action.call(null);
            }
        });
    }


    /**
     * Builds a new fragment on each call and replaces the stored one. The wrappers around an
     * Action1 read the builder's fields when clicked, not when show() runs, so setter calls made
     * later change what a click does.
     */
    public DialogFragment show() {

        if (TextUtils.isEmpty(rightButton)) {
            dialogFragment = InfoDialogFragment.newInstance(title, message, leftButton, warning, repeatLeftActionOnClose);
            // The fragment calls a listener instead of dismissing, and this wrapper only calls the
            // action, so the dialog stays open unless the action closes it.
            if(leftListener!=null) ((InfoDialogFragment)dialogFragment).setOnCloseListener(leftListener);
            else if(leftAction != null) ((InfoDialogFragment)dialogFragment).setOnCloseListener(dialog -> leftAction.call(null));
        } else {
            dialogFragment = QuestionDialogFragment.newInstance(title, message, leftButton, rightButton, repeatLeftActionOnClose, repeatRightActionOnClose);
            if(leftListener!=null) ((QuestionDialogFragment)dialogFragment).setOnLeftButtonListener(leftListener);
            else
            if(leftAction != null) {
                ((QuestionDialogFragment) dialogFragment).setOnLeftButtonListener(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface dialog) {
                        if (!TextUtils.isEmpty(leftButton) && leftAction!=null)
                            leftAction.call(null);
                    }
                });
            }
            // A right listener takes precedence over rightAction.
            if(rightListener!=null) ((QuestionDialogFragment)dialogFragment).setOnRightButtonListener(rightListener);
            else
            if(rightButton != null) {
                ((QuestionDialogFragment) dialogFragment).setOnRightButtonListener(new DismissInterface.OnClickListener() {
                    @Override
                    public void click(DismissInterface dialog) {
                        if (!TextUtils.isEmpty(rightButton) && rightAction!=null)
                            rightAction.call(null);
                    }
                });
            }
        }

        if(dialogFragment != null) {
            // Only a false value is applied, for example after makeDialogNotCancalable().
            if (!cancelable)
                dialogFragment.setCancelable(cancelable);
            // The tag is the fragment's simple class name, for example "InfoDialogFragment", so
            // dialogs of the same kind share one tag.
            dialogFragment.show(frManager, dialogFragment.getClass().getSimpleName());
        }
        return dialogFragment;
    }

    public void show(FragmentManager scope) {

        if (TextUtils.isEmpty(rightButton)) {

        } else {

        }

        if(dialogFragment != null) {
            dialogFragment.show(scope, dialogFragment.getClass().getSimpleName());
        }
    }

    /**
     * Must follow show(); before that dialogFragment is null and this call throws
     * NullPointerException.
     */
    public void dismissDialog()
    {
        dialogFragment.dismiss();
    }
}
