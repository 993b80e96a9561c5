/*
 * Turns app actions (clicks, payments, card registration, ACS steps) into named events that carry
 * one name/value parameter pair, and leaves delivery to subclasses through init and the two
 * abstract logEvent methods. Each public helper passes the parameter name and then its value as
 * the varargs of logEvent, so implementations read them as pairs.
 */
package com.renbetor.sendme.analytics;

import android.content.Context;
import android.net.Uri;

public abstract class Analytics {

    private static final String EVENT_CLICK = "click";
    private static final String EVENT_PAYMENT = "payment";
    private static final String EVENT_CARD_REGISTRATION = "card_registration";
    private static final String EVENT_ACS = "acs";

    private static final String PARAMETER_TYPE = "type";
    private static final String PARAMETER_START = "start";
    private static final String PARAMETER_RESULT = "result";
    private static final String PARAMETER_FAILED = "failed";
    private static final String PARAMETER_REFRESH = "refresh";
    private static final String PARAMETER_FINISHED = "finished";


    public abstract void init(Context context);

    protected abstract void logEvent(String eventName);

    protected abstract void logEvent(String eventName, String... parameters);


    public void logClickEvent(String valueText) {
        logEvent(EVENT_CLICK, PARAMETER_TYPE, valueText);
    }

    public void logPaymentStart(String sourceText) {
        logEvent(EVENT_PAYMENT, PARAMETER_START, sourceText);
    }

    public void logPaymentResult(String sourceText) {
        logEvent(EVENT_PAYMENT, PARAMETER_RESULT, sourceText);
    }

    public void logCardRegistrationStart() {
        // A start event with no detail sends an empty string, so the name/value pair stays
        // complete; logAcsRefresh does the same.
        logEvent(EVENT_CARD_REGISTRATION, PARAMETER_START, "");
    }

    public void logCardRegistrationResult(String resultText) {
        logEvent(EVENT_CARD_REGISTRATION, PARAMETER_RESULT, resultText);
    }

    public void logAcsStart(String urlText) {
        // Only the host of the URL is logged, not its path or query; Uri.parse gives a null host
        // for a string that has none.
        String hostText = Uri.parse(urlText).getHost();
        logEvent(EVENT_ACS, PARAMETER_START, hostText);
    }

    public void logAcsFinish(String urlText) {
        String hostText = Uri.parse(urlText).getHost();
        logEvent(EVENT_ACS, PARAMETER_FINISHED, hostText);
    }

    public void logAcsError(String urlText, int code) {
        String hostText =  Uri.parse(urlText).getHost();
        // Failures share the failed parameter and are told apart by the prefix: code 500 with host
        // h becomes "500: h".
        logEvent(EVENT_ACS, PARAMETER_FAILED, code + ": " + hostText);
    }

    public void logAcsException(String urlText, String exception) {
        String hostText =  Uri.parse(urlText).getHost();
        logEvent(EVENT_ACS, PARAMETER_FAILED, exception + ": " + hostText);
    }

    public void logAcsRefresh() {
        logEvent(EVENT_ACS, PARAMETER_REFRESH, "");
    }

}
