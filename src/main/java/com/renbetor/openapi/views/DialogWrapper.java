/*
 * Builds an AlertDialog once, in the constructor, from an optional title, a message and up to two
 * buttons, and keeps it for show() to display. Every constructor ends with the built dialog stored
 * in alertDialog, so show() never sees it unset. The cancel-listener variant reuses the
 * seven-argument constructor and then attaches its listener to that same dialog.
 */
package com.renbetor.openapi.views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class DialogWrapper {

    private AlertDialog alertDialog;

    /**
     * Message-only dialog with one positive button and no listener; the null title and negative
     * text make the full constructor leave those parts out.
     */
    public DialogWrapper(Context context, String message, String positiveButtonText) {
        this(context, null, message, positiveButtonText, null, null, null);
    }

    public DialogWrapper(
            Context context,
            String title,
            String message,
            String positiveButtonText,
            DialogInterface.OnClickListener positiveListener,
            String negativeButtonText,
            DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Title and button texts that are null or empty are skipped, so the dialog shows only the
        // parts given; the message is set unconditionally.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, negativeListener);
        }
        alertDialog = builder.create();
    }

    /**
     * Same steps as the full constructor, but with no negative button.
     */
    public DialogWrapper(
            Context context,
            String title,
            String message,
            String positiveButtonText,
            DialogInterface.OnClickListener positiveListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveButtonText)) {
            builder.setPositiveButton(positiveButtonText, positiveListener);
        }
        alertDialog = builder.create();
    }

    public DialogWrapper(
            Context context,
            String title,
            String message,
            String positiveButtonText,
            DialogInterface.OnClickListener positiveListener,
            String negativeButtonText,
            DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnCancelListener onCancelListener) {
        this(context, title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener);
        // Set after delegation because it acts on the built dialog, not on the builder.
        alertDialog.setOnCancelListener(onCancelListener);
    }

    public void show() {
        alertDialog.show();
    }
}
