/*
 * Drives the stub server's HTTP API as the customer would from another device, so that data exists
 * on the server before a test opens the app. register and signIn each start with an anonymous
 * instance that has no session. They run the SMS-code steps, taking the code straight from the
 * server object, and return a new instance that holds the session id. Every request goes through
 * post and then call. call turns any status of 400 or more, and any I/O failure, into an
 * AssertionError, so a test fails at the step that broke.
 */
package com.renbetor.sendme;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * A customer's own session on the backend replacement, over plain HTTP: makes the data a test
 * needs (cards, payments, templates, invoices) the way another device of the customer would.
 */
public final class StubCustomer {

    private final String base;
    public final String msisdn;
    /**
     * Null on the anonymous instance; call then sends no authorization header.
     */
    private final String sessionId;

    private StubCustomer(StubServer server, String msisdn, String sessionId) {
        // Every request URL is built on this loopback address and the server's port.
        this.base = "http://127.0.0.1:" + server.getPort();
        this.msisdn = msisdn;
        this.sessionId = sessionId;
    }

    /** Registers a new customer with the code of the SMS. */
    public static StubCustomer register(StubServer server, String msisdn) {
        // Used only for the steps before a session exists; its requests carry no session header.
        StubCustomer anonymous = new StubCustomer(server, msisdn, null);
        anonymous.post("profile/registration/start", "msisdn", msisdn);
        // Read after the start call and taken from the server object, not from an SMS, so no
        // message has to arrive.
        String otp = server.lastOtp(msisdn);
        anonymous.post("profile/registration/verify-otp", "msisdn", msisdn, "otp", otp);
        // The same code goes to both verify-otp and confirm, and only the confirm response carries
        // the sessionId.
        JsonObject session = anonymous.post("profile/registration/confirm", "msisdn", msisdn, "otp", otp)
                .getAsJsonObject();
        return new StubCustomer(server, msisdn, session.get("sessionId").getAsString());
    }

    /** Signs a registered customer in from another device, with the code of the SMS. */
    public static StubCustomer signIn(StubServer server, String msisdn) {
        StubCustomer anonymous = new StubCustomer(server, msisdn, null);
        // The deviceId this step returns must go back with the code in confirm-2fa.
        String deviceId = anonymous.post("session/start-2fa", "msisdn", msisdn).getAsJsonObject()
                .get("deviceId").getAsString();
        JsonObject session = anonymous.post("session/confirm-2fa", "msisdn", msisdn, "deviceId", deviceId,
                "otp", server.lastOtp(msisdn)).getAsJsonObject();
        return new StubCustomer(server, msisdn, session.get("sessionId").getAsString());
    }

    /** Registers a card through its 3-DS page; returns the card's id. */
    public String addCard(String pan, String title) {
        // A fresh token ties the three steps together: the start post, the 3-DS page and the state
        // query all use it.
        String token = token();
        // Expiry, CSC and cardholder are fixed, so tests can check these values on the server's
        // copy of the card.
        post("card/registration/" + token + "/start", "type", "card", "title", title, "pan", pan,
                "expiry", "1230", "csc", "123", "cardholder", "IVAN PETROV", "returnUrl", "https://return.example");
        // The 3-DS page is requested the way a browser would request it, which moves the
        // registration past its bank step.
        get3ds(token);
        // A post with an empty form to the token path returns the registration state; the chain
        // throws if result or cardId is missing.
        JsonObject state = post("card/registration/" + token).getAsJsonObject();
        return state.getAsJsonObject("result").get("cardId").getAsString();
    }

    /** A domestic card-to-card transfer from a card of the profile; returns its final state. */
    public JsonObject transfer(String srcCardId, String dstPan, long amount) {
        String token = token();
        // The amount is in minor units, sent as a decimal string; the source is a saved card plus
        // CSC and the destination is a raw PAN.
        return post("payment/" + token + "/start", "paymentId", "Card2Card_RUS_dom", "amount", String.valueOf(amount),
                "currency", "RUB", "src.type", "card_id", "src.cardId", srcCardId, "src.csc", "123",
                "dst.type", "card", "dst.pan", dstPan).getAsJsonObject();
    }

    /** A template of a domestic transfer between two cards of the profile; returns its id. */
    public String addTemplate(String title, String srcCardId, String dstCardId, long amount) {
        // Both ends are saved cards, so the template refers to card ids only.
        return post("template/create", "paymentId", "Card2Card_RUS_dom", "amount", String.valueOf(amount),
                "currency", "RUB", "title", title, "src.type", "card_id", "src.cardId", srcCardId,
                "dst.type", "card_id", "dst.cardId", dstCardId).getAsJsonObject().get("id").getAsString();
    }

    /** Asks the payer for money to a card of the profile; returns the invoice's id. */
    public String addInvoice(String payToCardId, String payer, long amount) {
        // Payer and amount travel in one field joined by a colon, e.g. payer "x" with 500 gives
        // "x:500".
        return post("bill/create", "payToCardId", payToCardId, "payer", payer + ":" + amount, "currency", "RUB")
                .getAsJsonObject().get("id").getAsString();
    }

    public JsonElement get(String path) {
        // A null form means call writes no body and sets no content type.
        return call("GET", path, null);
    }

    /** Posts the form of name, value pairs. */
    public JsonElement post(String path, String... pairs) {
        // Pairs must come in an even count, or pairs[i + 1] runs past the end. LinkedHashMap keeps
        // their order in the body, and a repeated name keeps its first position with the last
        // value.
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        return call("POST", path, form);
    }

    private String token() {
        return post("token").getAsJsonObject().get("token").getAsString();
    }

    private void get3ds(String token) {
        try {
            HttpURLConnection page = (HttpURLConnection) new URL(base + "/3ds/" + token).openConnection();
            // The redirect is read as a status only and is not followed to the return URL.
            page.setInstanceFollowRedirects(false);
            // Asking for the response code is what actually sends the request.
            page.getResponseCode();
            page.disconnect();
        } catch (IOException e) {
            // Wrapped as AssertionError so test code needs no checked exceptions and fails where
            // the request broke.
            throw new AssertionError(e);
        }
    }

    private JsonElement call(String method, String path, Map<String, String> form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/v4/sendme/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("X-IV-Application", "Version 1.2");
            // Only a signed-in instance sends its session.
            if (sessionId != null) {
                c.setRequestProperty("X-IV-Authorization", "Session " + sessionId);
            }
            if (form != null) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    // The separator goes before every pair but the first; names and values are
                    // URL-encoded as UTF-8, so "a b" is sent as a+b.
                    body.append(body.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                // Output must be enabled before getOutputStream is called, or no body can be
                // written.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            // Statuses of 400 or more are read from the error stream, since getInputStream throws
            // for them; the error stream may be null, which gives empty text.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) {
                    // The message names method, path, status and body, so the failing server reply
                    // shows in the test report.
                    throw new AssertionError(method + " " + path + " -> " + status + " " + text);
                }
                // An empty body gives null, so callers that chain getAsJsonObject need a body.
                // Otherwise the text may be an object or an array, such as the card list.
                return text.isEmpty() ? null : new JsonParser().parse(text);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
