package com.renbetor.sendme.view.commonactions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.renbetor.sendme.Application;
import com.renbetor.sendme.R;
import com.renbetor.sendme.model.Country;
import com.renbetor.sendme.view.support.SupportBottomFragment;

/**
 * Ways to reach support: a phone call, an e-mail and the messengers. Each logs its analytics event
 * and hands over to the app that does it.
 */
public class SupportActions {

    private static final String PHONE_EVENT_SUFFIX = "_support_phone";

    /**
     * With several countries the support sheet lets the user pick the number; with one country its
     * number is dialled at once.
     */
    public static void callToSupport(Context context, FragmentManager fragmentManager, String event) {
        if (context.getResources().getBoolean(R.bool.auth_choose_country)) {
            // The sheet adds "_support_phone_<country>" to the prefix itself.
            String analyticsPrefix = event.endsWith(PHONE_EVENT_SUFFIX) ?
                    event.substring(0, event.length() - PHONE_EVENT_SUFFIX.length()) : event;
            SupportBottomFragment.newInstance(analyticsPrefix, null, "PHONE").show(fragmentManager, "");
        } else {
            Country country = Country.valueOf(context.getString(R.string.auth_default_country));
            openCallToSupport(context, event, context.getString(country.supportPhone));
        }
    }

    public static void openCallToSupport(Context context, String event, String phone) {
        Application.applicationComponent().analytics().logClickEvent(event);
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void writeToMail(Context context, String event) {
        writeToMail(context, event, null);
    }

    /**
     * Opens the mail app with a letter to support; text, when given, is its body.
     */
    public static void writeToMail(Context context, String event, String text) {
        Application.applicationComponent().analytics().logClickEvent(event);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        startActivity(context, intent);
    }

    public static void writeToViber(Context context, String event) {
        openLink(context, event, context.getString(R.string.support_viber_url));
    }

    public static void writeToTelegram(Context context, String event) {
        openLink(context, event, context.getString(R.string.support_telegram_url));
    }

    public static void writeToVk(Context context, String event) {
        openLink(context, event, context.getString(R.string.support_vk_url));
    }

    private static void openLink(Context context, String event, String url) {
        Application.applicationComponent().analytics().logClickEvent(event);
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
