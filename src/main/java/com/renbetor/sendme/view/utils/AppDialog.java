/*
 * Shows two ready-made alert dialogs through DialogWrapper, which takes the arguments in this
 * order: title, message, positive label and listener, negative label and listener. Every text
 * comes from string resources of the given context, and each dialog is shown right away.
 */
package com.renbetor.sendme.view.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.SslErrorHandler;

import com.renbetor.sendme.R;
import com.renbetor.sendme.view.customview.dialog.DialogWrapper;

public class AppDialog {


    public static void showNoInternetDialog(final Context context) {
        // The positive button gets no listener, and only the negative button acts, by opening the
        // system Settings screen so the user can turn on a network.
        final DialogWrapper dialog = new DialogWrapper(
                context,
                context.getString(R.string.dialog__no_internet_connection__title),
                context.getString(R.string.dialog__no_internet_connection__message),
                context.getString(R.string.dialog__no_internet_connection__button_positive),
                null,
                context.getString(R.string.dialog__no_internet_connection__button_negative),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });
        dialog.show();
    }




    /**
     * Lets the user decide on an SSL error reported by a web view. The positive button calls
     * proceed on the handler, and the cancel button calls cancel on it. A null handler makes both
     * buttons do nothing to the load.
     */
    public static void showSSLErrorDialog(final Context context, final SslErrorHandler handler){
        final DialogWrapper dialog = new DialogWrapper(
                context,
                context.getString(R.string.dialog__sslerror__title),
                context.getString(R.string.dialog__sslerror__message),
                context.getString(R.string.dialog__sslerror__button_positive),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (handler != null) {
                            handler.proceed();
                        }
                    }
                },
                context.getString(R.string.dialog__sslerror__button_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (handler != null) {
                            handler.cancel();
                        }
                    }
                });
        dialog.show();
    }
}
