/*
 * Represents an API error reply as an IOException. Its fields (error type, attempt counters,
 * delay, parameter, subject, reason) are filled from the reply's JSON through Gson annotations.
 * The request name and the raw JSON object come in through the constructors and setters.
 * getErrorText(Context) hands the exception to its ErrorType constant, which builds a
 * string-resource key from its own name and resolves it with ResourcesUtils.getString. Where a
 * constant overrides the default, the key also takes the request name, parameter, subject, reason
 * or counters. Most overrides switch on the request name, so it has to be set before text is
 * requested.
 */
package com.renbetor.openapi.exceptions;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renbetor.openapi.utils.ResourcesUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

/**
 * Extends IOException, so it can be thrown wherever network I/O is declared to fail; the text
 * shown for it is not stored but built again on every getErrorText call.
 */
public class OpenApiException extends IOException {

    /**
     * Replaces the constant that getErrorText(Context) dispatches to, so changing it after
     * deserialization changes both the key family and any override logic used.
     */
    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Each constant's name is itself the base string-resource key. Constants without a body use
     * the default getErrorText below, which looks up exactly that name. Constants with a body
     * first derive a more specific key and in some cases fall back to the bare name.
     */
    public enum ErrorType implements IErrorType {

        //http -------------------------------------------------------------------------------------------------------
        METHOD_NOT_ALLOWED,
        UNSUPPORTED_VERSION,

        //request ----------------------------------------------------------------------------------------------------
        /**
         * отсутствует обязательные параметры, обязательный параметр == null
         */
        MISSING_PARAMETER {
            // Picks a per-parameter key. For profile_email_registration_confirm only
            // registrationToken gets its own key; for any other request the parameter name is used
            // with dots turned into underscores.
            public String getErrorText(Context context, OpenApiException ex) {
                String errorId = this.name();
                // A switch on a String throws NullPointerException when the value is null, so
                // requestName must be set before this runs; the same holds for every constant here
                // that switches on it except INTERNAL_ERROR.
                switch (ex.getRequestName()) {
                    case "profile_email_registration_confirm":
                        // Any other parameter on this request keeps the bare MISSING_PARAMETER
                        // key, because the case ends with break and never reaches the default
                        // branch.
                        if ("registrationToken".equals(ex.getParam())) {
                            // For example, this gives the key
                            // MISSING_PARAMETER_profile_email_registration_confirm_registrationToken.
                            errorId = this.name() + "_" + ex.getRequestName() + "_" + ex.getParam();
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(ex.getParam())) {
                            // For example, param card.expiry becomes key
                            // MISSING_PARAMETER_card_expiry; an empty or null param keeps the bare
                            // key.
                            String param = ex.getParam().replace(".", "_");
                            errorId = this.name() + "_" + param;
                        }
                        break;
                }
                String text = ResourcesUtils.getString(context, errorId);
                // When the specific key yields no text, the bare MISSING_PARAMETER text is used
                // instead.
                if (TextUtils.isEmpty(text)) {
                    text = ResourcesUtils.getString(context, this.name());
                }
                return text;
            }
        },
        /**
         * лишний параметр в запросе
         */
        EXTRA_PARAMETER,
        INVALID_PARAMETER {
            // Only card_registration_start (expiry, csc, title) and card_update (title) get
            // request-and-parameter keys. Other parameters of those two requests keep the bare
            // key. All remaining requests use the dot-to-underscore parameter key as in
            // MISSING_PARAMETER.
            public String getErrorText(Context context, OpenApiException ex) {
                String errorId = this.name();

                switch (ex.getRequestName()) {

                    case "card_registration_start":
                        // For example, param csc on card_registration_start resolves
                        // INVALID_PARAMETER_card_registration_start_csc.
                        if ("expiry".equals(ex.getParam()) || "csc".equals(ex.getParam()) || "title".equals(ex.getParam())) {
                            errorId = this.name() + "_" + ex.getRequestName() + "_" + ex.getParam();
                        }
                        break;
                    case "card_update":
                        if ("title".equals(ex.getParam())) {
                            errorId = this.name() + "_" + ex.getRequestName() + "_" + ex.getParam();
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(ex.getParam())) {
                            String param = ex.getParam().replace(".", "_");
                            errorId = this.name() + "_" + param;
                        }
                        break;
                }
                String text = ResourcesUtils.getString(context, errorId);
                if (TextUtils.isEmpty(text)) {
                    text = ResourcesUtils.getString(context, this.name());
                }
                return text;
            }
        },
        INVALID_REQUEST,

        //access -----------------------------------------------------------------------------------------------------
        ACCESS_DENIED {
            // Tries up to three keys in order and keeps the first non-empty text: for
            // session_start_2fa the subject-reason-request key, then the subject-reason key, then
            // the bare name.
            @Override
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = null;

                switch (ex.getRequestName()) {
                    case "session_start_2fa":
                        // With subject USER, reason BLOCKED and request session_start_2fa the key
                        // is ACCESS_DENIED_USER_BLOCKED_session_start_2fa; a null subject or
                        // reason is concatenated as the text null.
                        String res = ResourcesUtils.getString(context, name() + "_" + ex.subject + "_" + ex.reason + "_" + ex.getRequestName());
                        // The text found is used as a format string whose single argument is the
                        // subject-reason key itself, ACCESS_DENIED_USER_BLOCKED in the example.
                        errorText = String.format(res, name() + "_" + ex.subject + "_" + ex.reason);
                        break;

                }

                if (TextUtils.isEmpty(errorText)) {
                    errorText = ResourcesUtils.getString(context, name() + "_" + ex.subject + "_" + ex.reason);
                }

                if (TextUtils.isEmpty(errorText))
                    errorText = ResourcesUtils.getString(context, this.name());
                return errorText;

            }
        },
        /**
         * сессия разорвана
         */
        SESSION_EXPIRED,

        /**
         * Профиль не активирован
         */
        PROFILE_NOT_ACTIVATED,
        /**
         * Профиль заблокирован
         */
        PROFILE_BLOCKED,
        /**
         * Профиль с данным логином не найден
         */
        LOGIN_NOT_FOUND,
        /**
         * Банковская карта не найдена
         */
        CARD_NOT_FOUND,

        /**
         * Карта заблокирована; текст ошибки выбирается по полю side из errorJSON
         */
        CARD_BLOCKED {
            // Chooses the text by the side value of the raw JSON, so side src gives key
            // CARD_BLOCKED_src. A missing side raises JSONException, which is logged and leaves
            // the text null, so the bare CARD_BLOCKED text is used.
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = null;
                try {
                    errorText = ResourcesUtils.getString(context, name() + "_" + ex.getErrorJSON().getString("side"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(errorText))
                    errorText = ResourcesUtils.getString(context, this.name());
                return errorText;
            }
        },
        /**
         * Срок действия банковской карты истек
         */
        CARD_EXPIRED {
            // Only template_create has its own key, CARD_EXPIRED_template_create; every other
            // request, or an empty text for that key, gives the bare CARD_EXPIRED text.
            @Override
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = null;

                switch (ex.getRequestName()) {
                    case "template_create":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;

                }

                if (TextUtils.isEmpty(errorText))
                    errorText = ResourcesUtils.getString(context, name());
                return errorText;
            }
        },
        /**
         * Карта зарегистрирована, но не прошла верификацию в эквайринговой системе
         */
        CARD_NOT_VERIFIED,
        /**
         * Действие с картой в ее текущем состоянии не допустимо
         */
        INVALID_CARD_STATE,
        /**
         * Карта уже была зарегистрирована пользователем под другим описанием (alias)
         */
        DUPLICATE_CARD,
        /**
         * Данная операция не поддерживается по банковской карте
         */
        CARD_NOT_SUPPORTED,

        /**
         * Данная операция не поддерживается для src карты.
         */
        SRC_CARD_NOT_SUPPORTED,

        /**
         * Данная операция не поддерживается для dst карты.
         */
        DST_CARD_NOT_SUPPORTED,

        /**
         * Транзакция с указаным paymentId не найдена
         */
        PAYMENT_NOT_FOUND,

        /**
         * Валюта карты не соответствует заявленной в запросе
         */
        CURRENCY_NOT_SUPPORTED,

        /**
         * Данный тип карты-источника не поддерживается даной операцией
         */
        SRC_TYPE_NOT_SUPPORTED,

        /**
         * Данная операция не допустима (не ожидается) в текущем состоянии транзакции
         */
        UNEXPECTED_REQUEST {
            // The three listed requests get name-plus-request keys such as
            // UNEXPECTED_REQUEST_payment. There is no retry with the bare key, so an empty result
            // is left for getErrorText(Context) to replace with the raw JSON.
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = null;
                switch (ex.getRequestName()) {
                    case "card_registration_confirm":
                    case "payment_accept":
                    case "payment":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;

                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }

                return errorText;
            }
        },
        /**
         * Данная операция не допустима в текущем состоянии транзакции
         */
        INVALID_TRANSACTION_STATE,
        /**
         * Транзакция завершилась неуспешно
         */
        TRANSACTION_NOT_SUCCESSFUL,
        /**
         * Транзакция еще не завершена
         */
        TRANSACTION_NOT_FINISHED,
        /**
         * Транзакция не найдена
         */
        TRANSACTION_NOT_FOUND,
        /**
         * Транзакция уже в процессе
         */
        TRANSACTION_BUSY,
        /**
         * В запросе карта отправителя совпадает с картой получателя
         */
        SAME_CARD_IN_SRC_AND_DST,
        /**
         * Валюта перевода не соответствует валюте одной из карт
         */
        CURRENCY_MISMATCH,
        /**
         * Слишком маленькая сумма перевода
         */
        AMOUNT_TOO_SMALL,
        /**
         * Слишком большая сумма перевода
         */
        AMOUNT_TOO_BIG,
        /**
         * Сумма перевода не соответствует ожидаемой
         */
        AMOUNT_MISMATCH,

        INVALID_PAYMENT_STATE,
        /**
         * регистрация уже выполнена
         */
        ALREADY_REGISTERED {
            // As with UNEXPECTED_REQUEST, an empty request-specific text is returned as is, not
            // replaced by the bare ALREADY_REGISTERED text.
            @Override
            public String getErrorText(Context context, OpenApiException ex) {


                String errorText = null;
                // card_registration_start and profile_email_registration_confirm have their own
                // keys, such as "ALREADY_REGISTERED_card_registration_start".
                switch (ex.getRequestName()) {

                    case "card_registration_start":
                    case "profile_email_registration_confirm":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;
                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }

                return errorText;
            }
        },
        /**
         * регистрация принадлежит другому пользователю
         */
        REGISTERED_BY_OTHER_CLIENT,

        /**
         * Дублирование названия карты в пределах профиля
         */
        DUPLICATE_TITLE {
            // card_update and card_registration_start resolve DUPLICATE_TITLE_card_update and
            // DUPLICATE_TITLE_card_registration_start; an empty text there is not retried with the
            // bare key.
            @Override
            public String getErrorText(Context context, OpenApiException ex) {


                String errorText = null;
                switch (ex.getRequestName()) {

                    case "card_update":
                    case "card_registration_start":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;
                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }

                return errorText;
            }
        },
        /**
         * емайл не найден для профиля
         */
        EMAIL_NOT_FOUND,
        /**
         * Шаблон платежа не найден
         */
        TEMPLATE_NOT_FOUND,
        /**
         * Юнит не найден
         */
        UNIT_NOT_FOUND,
        /**
         * Портал не найден
         */
        PORTAL_NOT_FOUND,
        /**
         * Не удалось определить мобильного оператора
         */
        MOBILE_OPERATOR_NOT_FOUND,
        /**
         * операция не доступна пользователю
         */
        OPERATION_NOT_AVAILABLE,
        /**
         * Для card_registration_start используется текст TRANSACTION_NOT_FOUND
         */
        NOT_FOUND {
            @Override
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = null;
                switch (ex.getRequestName()) {
                    case "card_registration_start":
                        // TRANSACTION_NOT_FOUND has no override, so the key looked up here is
                        // TRANSACTION_NOT_FOUND itself.
                        errorText = TRANSACTION_NOT_FOUND.getErrorText(context, ex);
                        break;
                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }
                return errorText;
            }
        },

        //security ---------------------------------------------------------------------------------------------------
        INVALID_PASSWORD {
            // A suffix is chosen only when failedAttempts is non-empty. attemptsLeft takes
            // priority over delay, and without either the _failedAttempts key is used.
            public String getErrorText(Context context, OpenApiException ex) {

                String errorId = this.name();
                // The delay text is computed up front, but only the _attemptsLeft and _delay
                // branches insert it into their texts.
                String timeText = ExceptionStringUtils.modifyDelay(context, ex.getDelay(), true);

                String errorText = "";

                if (!TextUtils.isEmpty(ex.getFailedAttempts())) {
                    if (!TextUtils.isEmpty(ex.getAttemptsLeft())) {
                        // attemptsLeft is compared as text, so only the exact string 0 selects the
                        // no-attempts key; failedAttempts 3 with attemptsLeft 2 gives
                        // INVALID_PASSWORD_attemptsLeft.
                        if ("0".equals(ex.getAttemptsLeft())) {
                            errorId += "_attemptsLeft_no_attempts";
                        } else {
                            errorId += "_attemptsLeft";
                        }
                        String errorTextPlaceHolder = ResourcesUtils.getString(context, errorId);
                        // The placeholder receives the delay text, not the attempt count.
                        errorText = String.format(errorTextPlaceHolder, timeText);

                    } else if (!TextUtils.isEmpty(ex.getDelay())) {
                        errorId += "_delay";
                        String errorTextPlaceHolder = ResourcesUtils.getString(context, errorId);
                        errorText = String.format(errorTextPlaceHolder, timeText);
                    } else {
                        errorId += "_failedAttempts";
                        errorText = ResourcesUtils.getString(context, errorId);
                    }
                } else {
                    // With no failedAttempts value the counters and delay are ignored and the bare
                    // key is used.
                    errorText = ResourcesUtils.getString(context, errorId);
                }


                return errorText;
            }
        },
        /**
         * срок действия пароля истек (требуется смена пароля)
         */
        PASSWORD_EXPIRED,

        PASSWORD_PAUSED {
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = "";

                // With a delay, the text is the _delay resource formatted with the delay text;
                // without one, the PASSWORD_PAUSED_default key is used.
                if (!TextUtils.isEmpty(ex.getDelay())) {
                    String timeText = ExceptionStringUtils.modifyDelay(context, ex.getDelay(), true);

                    String errorId = this.name() + "_delay";
                    String errorTextPlaceHolder = ResourcesUtils.getString(context, errorId);
                    errorText = String.format(errorTextPlaceHolder, timeText);
                } else {
                    String errorId = this.name() + "_default";
                    errorText = ResourcesUtils.getString(context, errorId);
                }

                return errorText;
            }
        },
        /**
         * Пароль является слабым (требуется смена пароля)
         */
        WEAK_PASSWORD {
            // Only profile_password_change gets WEAK_PASSWORD_profile_password_change, and an
            // empty text for it is not retried with the bare key.
            @Override
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = null;

                switch (ex.getRequestName()) {
                    case "profile_password_change":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;
                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }
                return errorText;
            }
        },
        /**
         * OTP пароль (одноразовый пароль) не прошел проверку
         */
        INVALID_OTP {
            public String getErrorText(Context context, OpenApiException ex) {

                String errorText = null;
                // For profile_email_registration_confirm the key is
                // INVALID_OTP_profile_email_registration_confirm, with _no_attempts appended when
                // attemptsLeft is exactly 0. Other requests pick INVALID_OTP or
                // INVALID_OTP_no_attempts by the same test. A null attemptsLeft counts as not
                // zero.
                switch (ex.getRequestName()) {
                    case "profile_email_registration_confirm":
                        if ("0".equals(ex.getAttemptsLeft())) {
                            errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName() + "_no_attempts");
                        } else {
                            errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        }
                        break;
                    default:
                        if ("0".equals(ex.getAttemptsLeft())) {
                            errorText = ResourcesUtils.getString(context, "INVALID_OTP_no_attempts");
                        } else {
                            errorText = ResourcesUtils.getString(context, "INVALID_OTP");
                        }
                        break;

                }

                return errorText;
            }
        },
        /**
         * срок действия OTP пароля (одноразового пароля) истек
         */
        OTP_EXPIRED,

        /**
         * ввод OTP пароля (одноразового пароля) приостановлен
         */
        OTP_PAUSED {
            // Same delay handling as PASSWORD_PAUSED, but without a delay the bare OTP_PAUSED key
            // is used instead of a _default key.
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = "";

                if (!TextUtils.isEmpty(ex.getDelay())) {
                    String timeText = ExceptionStringUtils.modifyDelay(context, ex.getDelay(), true);

                    String errorId = this.name() + "_delay";
                    String errorTextPlaceHolder = ResourcesUtils.getString(context, errorId);
                    errorText = String.format(errorTextPlaceHolder, timeText);
                } else {
                    String errorId = this.name();
                    errorText = ResourcesUtils.getString(context, errorId);
                }

                return errorText;
            }
        },

        /**
         * OTP пароль (одноразовый пароль) заблокирован
         */
        OTP_BLOCKED {
            public String getErrorText(Context context, OpenApiException ex) {
                String errorText = "";

                // profile_email_registration_confirm and session_confirm_2fa each get a
                // name-plus-request key; other requests use the bare OTP_BLOCKED key.
                switch (ex.getRequestName()) {
                    case "profile_email_registration_confirm":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;
                    case "session_confirm_2fa":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;
                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }

                return errorText;
            }
        },
        /**
         * Устройство не найдено
         */
        DEVICE_NOT_FOUND,



        /**
         * incorrect deviceId
         */
        INVALID_DEVICE_ID,

        INVALID_PIN,
        WEAK_PIN,


        //rest service -----------------------------------------------------------------------------------------------

        /**
         * Адрес не найден
         */
        ADDRESS_NOT_FOUND,

        /**
         * Карта лояльности не зарегистрирована в системе лояльности
         */
        LOYALTY_NOT_FOUND,

        /**
         * Сервис автоплатежей недоступен
         */
        AUTOPAY_NOT_AVAILABLE,

        /**
         * Ошибка сервиса автоплатежей
         */
        AUTOPAY_REGISTER_ERROR,

        /**
         * Ошибка сервиса создания подписки Acquirer
         */
        AUTOPAY_ACQUIRER_ERROR,

        /**
         * Дубль подписки
         */
        AUTOPAY_DUPLICATE_SUBSCRIPTION,

        /**
         * Подписка не найдена
         */
        SUBSCRIPTION_NOT_FOUND,

        /**
         * Подписка не в состоянии Active
         */
        SUBSCRIPTION_NOT_ACTIVE,

        /**
         * Счет не найден
         */
        BILL_NOT_FOUND,

        /**
         * Счет уже был оплачен
         */
        BILL_PAID,

        /**
         * Счет отклонен
         */
        BILL_REJECTED,

        /**
         * Счет не прошел проверку
         */
        BILL_FAILED,

        /**
         * Срок оплаты счета истек
         */
        BILL_EXPIRED,

        /**
         * Изображение не найдено (карты, баннеры, аватарки, и т.п.)
         */
        IMAGE_NOT_FOUND,
        /**
         * Мерчант не найден
         */
        MERCHANT_NOT_FOUND,

        /**
         * Мерчант заблокирован
         */
        MERCHANT_BLOCKED,
        /**
         * Терминал не найден
         */
        TERMINAL_NOT_FOUND,

        /**
         * Подпись не найдена
         */
        SIGNATURE_NOT_FOUND,

        /**
         * Ресторан не найден
         */
        RESTAURANT_NOT_FOUND,

        /**
         * feedback не найден
         */
        FEEDBACK_NOT_FOUND,

        ACQUIRING_TYPE_NOT_SUPPORTED_BY_MERCHANT,

        /**
         * Транзакция не в состоянии, в котором может быть осуществлена фукнция возврата
         */
        NOT_REFUNDABLE,

        /**
         * Возврат не выполнен
         */
        REFUND_FAILED,

        /**
         * Операция не подходит для завершения
         */
        NOT_COMPLETABLE,

        /**
         * Завершение не выполнено
         */
        COMPLETION_FAILED,

        /**
         * Платеж отклонен банком
         */
        REJECTED_BY_BANK,

        //error ------------------------------------------------------------------------------------------------------
        /**
         * Ошибка на сервере
         */
        INTERNAL_ERROR {
            @Override
            public String getErrorText(Context context, OpenApiException ex) {
                // The only override that checks for a null request name before switching; in that
                // case it returns the bare text.
                if (ex.getRequestName() == null)
                    return ResourcesUtils.getString(context, name());


                String errorText = null;
                switch (ex.getRequestName()) {
                    // Both card registration steps get their own keys, and an empty text for them
                    // is returned without retrying the bare key.
                    case "card_registration_start":
                    case "card_registration_confirm":
                        errorText = ResourcesUtils.getString(context, name() + "_" + ex.getRequestName());
                        break;
                    default:
                        errorText = ResourcesUtils.getString(context, this.name());
                        break;
                }

                return errorText;
            }
        },

        //external system error
        EXTERNAL_SYSTEM_ERROR,
        EXTERNAL_REQUEST_FAILED,

        MAINTENANCE,
        UNKNOWN {
            // Inserts the error field of the raw JSON into the UNKNOWN format text. A missing
            // field raises JSONException, which is logged, and an empty string is inserted
            // instead.
            public String getErrorText(Context context, OpenApiException ex) {

                String error = "";

                try {
                    error = ex.errorJSON.getString("error");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return String.format(ResourcesUtils.getString(context, this.name()), error);
            }
        };

        /**
         * Default for constants without a body: the bare constant name is the resource key.
         */
        public String getErrorText(Context context, OpenApiException ex) {
            return ResourcesUtils.getString(context, this.name());
        }

        /**
         * Maps a reply's error string to a constant regardless of case, so card_blocked gives
         * CARD_BLOCKED; a name with no constant gives UNKNOWN. A null type throws
         * NullPointerException from toUpperCase, which is not caught.
         */
        public static ErrorType getType(String type) {
            ErrorType errorType;
            try {
                // Locale.ROOT keeps the uppercasing independent of the device language, so names
                // containing the letter i map the same way on every device.
                errorType = ErrorType.valueOf(type.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                errorType = UNKNOWN;
            }
            return errorType;
        }
    }

    /**
     * Constant names become part of the ACCESS_DENIED resource keys, so renaming one changes which
     * text is found.
     */
    public enum SubjectType {
        PARTNER,
        PORTAL,
        MERCHANT,
        PAYMENT_SCHEMA,
        USER
    }

    /**
     * Joined into ACCESS_DENIED keys after the subject, as in ACCESS_DENIED_USER_BLOCKED.
     */
    public enum ReasonType {
        VERSION,
        OPERATION,
        INVALID,
        PAUSED,
        EXPIRED,
        BLOCKED

    }

    /**
     * Read from the reply's error field; getErrorText(Context) dispatches on it.
     */
    @Expose
    @SerializedName("error")
    private ErrorType errorType;

    /**
     * Kept as text; INVALID_PASSWORD only checks whether it is empty, never its numeric value.
     */
    @Expose
    @SerializedName("failedAttempts")
    private String failedAttempts;

    /**
     * Kept as text and compared with the string 0 to pick the no-attempts texts.
     */
    @Expose
    @SerializedName("attemptsLeft")
    private String attemptsLeft;

    /**
     * Raw delay value passed to ExceptionStringUtils.modifyDelay by the paused and password texts.
     */
    @Expose
    @SerializedName("delay")
    private String delay;

    /**
     * Name of the offending parameter; dots in it become underscores when it forms a resource key.
     */
    @Expose
    @SerializedName("param")
    private String param;

    /**
     * Together with reason, forms the ACCESS_DENIED keys.
     */
    @Expose
    @SerializedName("subject")
    private SubjectType subject;

    @Expose
    @SerializedName("reason")
    private ReasonType reason;

    /**
     * Not read from the reply fields; set through setRequestName and used by most overrides as the
     * switch value.
     */
    private String requestName;

    /**
     * Raw reply object, read by CARD_BLOCKED and UNKNOWN for extra fields and by
     * getErrorText(Context) as the last-resort text.
     */
    private JSONObject errorJSON;

    /**
     * Leaves errorJSON null, so CARD_BLOCKED, UNKNOWN and the empty-text fallback need
     * setErrorJSON to be called first.
     */
    public OpenApiException(final ErrorType errorType) {
        this.errorType = errorType;
    }

    public OpenApiException(final ErrorType errorType, final JSONObject errorJSON) {
        this.errorType = errorType;
        this.errorJSON = errorJSON;
    }

    /**
     * Resolves the constant's text. When that is null or empty, the raw JSON string is returned
     * instead, as happens for an UNEXPECTED_REQUEST key with no resource.
     */
    public String getErrorText(Context context) {
        String text = errorType.getErrorText(context, this);
        return TextUtils.isEmpty(text) ? errorJSON.toString() : text;
    }

    public JSONObject getErrorJSON() {
        return errorJSON;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getFailedAttempts() {
        return failedAttempts;
    }

    public String getAttemptsLeft() {
        return attemptsLeft;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getParam() {
        return param;
    }

    public void setErrorJSON(JSONObject errorJSON) {
        this.errorJSON = errorJSON;
    }

    public SubjectType getSubject() {
        return subject;
    }

    public ReasonType getReason() {
        return reason;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    /**
     * The contract each ErrorType constant fulfils: build its user-facing text from the context's
     * resources and the exception's fields.
     */
    public interface IErrorType {
        String getErrorText(Context context, OpenApiException ex);
    }
}
