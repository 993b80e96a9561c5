/*
 * Shows dialogs whose negative button opens the system Settings screen, with the title and button
 * labels looked up by resource name through ResourcesUtils.
 */
package com.renbetor.openapi.views;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.renbetor.openapi.utils.ResourcesUtils;

import rx.functions.Action1;

public class Dialogs {

    public static void showDialogWithSettingsButton(Context context, String message) {
        // The positive button has a null listener, so pressing it only closes the dialog; the
        // negative button starts Settings.ACTION_SETTINGS from the given context.
        DialogWrapper dialogWrapper = new DialogWrapper(
                context,
                ResourcesUtils.getString(context, "dialog__with_settings_button__title"),
                message,
                ResourcesUtils.getString(context, "dialog__no_internet_connection__button_positive"),
                null,
                ResourcesUtils.getString(context, "dialog__no_internet_connection__button_negative"),
                (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_SETTINGS))
        );
        dialogWrapper.show();
    }

    /**
     * The caller supplies the positive label and an Action1, which is called with null when that
     * button is pressed; the negative button still opens Settings.
     */
    public static void showDialogWithSettingsButton(Context context, String message, String positiveMessage, Action1 action) {
        DialogWrapper dialogWrapper = new DialogWrapper(
                context,
                ResourcesUtils.getString(context, "dialog__with_settings_button__title"),
                message,
                positiveMessage,
                (dialog, which) -> action.call(null),
                ResourcesUtils.getString(context, "dialog__no_internet_connection__button_negative"),
                (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_SETTINGS))
        );

        dialogWrapper.show();

    }

}
