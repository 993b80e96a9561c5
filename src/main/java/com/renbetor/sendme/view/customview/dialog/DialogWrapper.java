/*
 * Wraps an AlertDialog that is built once in the constructor and shown later through show(),
 * adding buttons only for non-empty titles. Constructors that take DialogInterface listeners pass
 * them straight to the builder. Constructors that take Action1 callbacks route clicks, dismiss and
 * cancel through helpers that first clear the shared static DIALOG_IS_OPEN_NOW and then call the
 * callback with null.
 */
package com.renbetor.sendme.view.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import rx.functions.Action1;

public class DialogWrapper {

    private AlertDialog alertDialog;
    private boolean NOT_USE_FLAG = false;
    /**
     * This is static and shared by every instance; the helpers in this class only ever set it to
     * false.
     */
    public static boolean DIALOG_IS_OPEN_NOW;

    private InfoDialogFragment dialogFragment;

    /**
     * Registers no dismiss or cancel listener, so closing this dialog leaves DIALOG_IS_OPEN_NOW
     * unchanged.
     */
    public DialogWrapper(Context context, String title, String message, String positiveTitle, DialogInterface.OnClickListener positiveListener) {
        NOT_USE_FLAG = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveTitle)) builder.setPositiveButton(positiveTitle, positiveListener);
        alertDialog = builder.create();
    }

    public DialogWrapper(Context context, String title, String message, String positiveTitle, DialogInterface.OnClickListener positiveListener, String negativeTitle, DialogInterface.OnClickListener negativeListener) {
        NOT_USE_FLAG = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveTitle)) builder.setPositiveButton(positiveTitle, positiveListener);
        if (!TextUtils.isEmpty(negativeTitle)) builder.setNegativeButton(negativeTitle, negativeListener);
        alertDialog = builder.create();
    }

    /**
     * Has no negative button and no cancel callback; cancelling only clears the flag.
     */
    public DialogWrapper(Context context, String title, String message, String positiveTitle, Action1 positiveAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        setPositiveActionButton(builder, positiveTitle, positiveAction);
        setDismissListener(builder);
        setCancelListener(builder, null);
        alertDialog = builder.create();
    }

    public DialogWrapper(Context context, String title, String message, String positiveTitle, Action1 positiveAction, String negativeTitle, Action1 negativeAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        setPositiveActionButton(builder, positiveTitle, positiveAction);
        setNegativeActionButton(builder, negativeTitle, negativeAction);
        setDismissListener(builder);
        setCancelListener(builder, null);
        alertDialog = builder.create();
    }

    /**
     * onCancel runs only from the cancel listener, never from either button.
     */
    public DialogWrapper(Context context, String title, String message, String positiveTitle, Action1 positiveAction, String negativeTitle, Action1 negativeAction, Action1 onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        setPositiveActionButton(builder, positiveTitle, positiveAction);
        setNegativeActionButton(builder, negativeTitle, negativeAction);
        setDismissListener(builder);
        setCancelListener(builder, onCancel);
        alertDialog = builder.create();
    }

    /**
     * Passes a no-op action so the button still closes the dialog and clears the flag; because the
     * title is null, no title is set.
     */
    public DialogWrapper(Context context, String message, String positiveTitle) {
        this(context, null, message, positiveTitle, o ->{});
    }

    public DialogWrapper(Context context, String title, String message, String positiveTitle) {
        this(context, title, message, positiveTitle, o ->{});
    }

    private void setPositiveActionButton(AlertDialog.Builder builder, String positiveTitle, Action1 positiveAction) {
        if (!TextUtils.isEmpty(positiveTitle)) {
            builder.setPositiveButton(positiveTitle, (dialog, which) -> {
                DIALOG_IS_OPEN_NOW = false;
                // The title check repeats the outer one; when the action is null, the button only
                // closes the dialog and clears the flag.
                if (!TextUtils.isEmpty(positiveTitle) && positiveAction != null) {
                    positiveAction.call(null);
                }
            });
        }
    }

    private void setNegativeActionButton(AlertDialog.Builder builder, String negativeTitle, Action1 negativeAction) {
        if (!TextUtils.isEmpty(negativeTitle)) {
            builder.setNegativeButton(negativeTitle, (dialog, which) -> {
                DIALOG_IS_OPEN_NOW = false;
                if (!TextUtils.isEmpty(negativeTitle) && negativeAction != null) {
                    negativeAction.call(null);
                }
            });
        }
    }

    /**
     * Runs whenever this dialog closes, by button or by cancel, so the flag is cleared even when
     * no click handler ran.
     */
    private void setDismissListener(AlertDialog.Builder builder) {
        builder.setOnDismissListener(dialog -> {
            DIALOG_IS_OPEN_NOW = false;
        });
    }

    private void setCancelListener(AlertDialog.Builder builder, Action1 onCancel) {
        // Android also dismisses a cancelled dialog, so the dismiss listener runs after this one
        // as well.
        builder.setOnCancelListener(dialog -> {
            DIALOG_IS_OPEN_NOW = false;
            if (onCancel != null) {
                onCancel.call(null);
            }
        });
    }

    /**
     * Only shows the dialog; it does not set DIALOG_IS_OPEN_NOW.
     */
    public void show() {
        alertDialog.show();
    }

}
