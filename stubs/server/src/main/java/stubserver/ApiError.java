// Part of the backend replacement for the app's servers (which can't be had): an OpenApi error,
// answered as an HTTP error status with the JSON body the client's OpenApiException reads.
package stubserver;

import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {

    final int status;
    final String error;
    private String subject;
    private String reason;
    private String param;
    private Integer failedAttempts;
    private Integer attemptsLeft;
    private Long delay;

    ApiError(String error) {
        super(error);
        this.error = error;
        this.status = statusOf(error);
    }

    static ApiError accessDenied(String subject, String reason) {
        ApiError e = new ApiError("ACCESS_DENIED");
        e.subject = subject;
        e.reason = reason;
        return e;
    }

    static ApiError missing(String param) {
        return new ApiError("MISSING_PARAMETER").param(param);
    }

    static ApiError invalid(String param) {
        return new ApiError("INVALID_PARAMETER").param(param);
    }

    ApiError param(String param) {
        this.param = param;
        return this;
    }

    ApiError attempts(int failed, int left) {
        this.failedAttempts = failed;
        this.attemptsLeft = left;
        return this;
    }

    ApiError delay(long seconds) {
        this.delay = seconds;
        return this;
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        if (subject != null) o.addProperty("subject", subject);
        if (reason != null) o.addProperty("reason", reason);
        if (param != null) o.addProperty("param", param);
        if (failedAttempts != null) o.addProperty("failedAttempts", String.valueOf(failedAttempts));
        if (attemptsLeft != null) o.addProperty("attemptsLeft", String.valueOf(attemptsLeft));
        if (delay != null) o.addProperty("delay", String.valueOf(delay));
        return o;
    }

    private static int statusOf(String error) {
        switch (error) {
            case "SESSION_EXPIRED":
                return 401;
            case "ACCESS_DENIED":
                return 403;
            case "MAINTENANCE":
                return 503;
            case "INTERNAL_ERROR":
                return 500;
            case "ALREADY_REGISTERED":
            case "DUPLICATE_CARD":
            case "DUPLICATE_TITLE":
            case "BILL_PAID":
            case "BILL_REJECTED":
            case "INVALID_PAYMENT_STATE":
            case "INVALID_CARD_STATE":
                return 409;
            default:
                return error.endsWith("NOT_FOUND") ? 404 : 400;
        }
    }
}
