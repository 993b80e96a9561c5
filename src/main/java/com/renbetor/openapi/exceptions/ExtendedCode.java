package com.renbetor.openapi.exceptions;

/**
 * Each constant pairs a sparse numeric code with the coarse ResultCode a caller acts on. Many
 * codes share one ResultCode, so code that checks only the outcome class does not change when
 * codes are added within a group.
 */
public enum ExtendedCode {
    //openapi
    UNKNOWN(-1, ResultCode.UNKNOWN),
    OK(0, ResultCode.SUCCESS),
    SYSTEM_ERROR(2, ResultCode.FAILED),
    LIMIT_EXCEEDED(8, ResultCode.FAILED),
    CANCELED(9, ResultCode.DECLINED),

    //openapi ошибки
    FM_REJECTED(104, ResultCode.FAILED),
    FM_REJECTED_BY_SCORE(105, ResultCode.FAILED),
    FM_FAILED(107, ResultCode.FAILED),

    //openapi факты
    REFUND_BY_PARTNER(200, ResultCode.REFUND),
    REFUND_BY_CUSTOMER(201, ResultCode.REFUND),
    REFUND_THROUGH_CORRECTION(202, ResultCode.REFUND),
    REFUND_BY_OPERATOR(203, ResultCode.REFUND),
    REFUND_BY_MERCHANT(204, ResultCode.REFUND),

    //openapi промежуточные состояния
    PREAUTHORIZATION_OK(300, ResultCode.INTERIM_SUCCESS),

    //acquiring callback ошибки
    REDIRECT_REQUIRED(1001, ResultCode.FAILED), //Для продолжения работы с платежом требуется выполнить переадресацию плательщика или вывести его HTML страницу
    OFFER_REQUIRED(1003, ResultCode.FAILED), //Требуется вывести оферту

    //acquiring protocol ошибки
    DECLINED_BY_CLIENT(3014, ResultCode.DECLINED),
    INSUFFICIENT_FUNDS(3015, ResultCode.FAILED), //- клиент имеет недостаточно средств на счете
    DECLINED_BY_ACQUIRER(3016, ResultCode.FAILED), //- операция отклонена на стороне эквайера денег от клиента
    DECLINED_BY_ISSUER(3017, ResultCode.FAILED), //- операция отклонена на стороне банка-эмитента денег от клиента.
    CARD_FAULT(3018, ResultCode.FAILED), //- карта заблокирована, истек срок карты или произошла другая ошибка в статусе карты.
    AUTHORIZATION_FAILED(3019, ResultCode.FAILED), //- ошибка во время авторизации платежа на стороне эквайера, инициированной эмитентом
    CARD_NOT_SUPPORTED(3020, ResultCode.FAILED), //- тип карты не поддерживается системой
    CARD_DATA_INVALID(3021, ResultCode.FAILED), //- рамках фазы проверки 3d secure произошла ошибка - некорректные данные кары
    AUTHENTICATION_TIMEOUT(3023, ResultCode.FAILED), //- истек лимит времени на ввод данных владельцем карты
    AUTHENTICATION_FAILED(3024, ResultCode.FAILED), //- рамках фазы авторизации 3d secure состоялся отказ
    AUTHORIZATION_COMPLETION_TIMEOUT(3025, ResultCode.FAILED), //- превышен лимит времени ответа системы эмитента карты
    CARD_BLOCKED(3100, ResultCode.FAILED), //- карта заблокирована
    CARD_EXPIRED(3101, ResultCode.FAILED), //- истек срок действия карты
    CARD_LOST_OR_STOLEN(3102, ResultCode.FAILED), //- карта потеряна или украдена

    //acquiring payment offer ошибки
    OFFER_TIMEOUT(4010, ResultCode.FAILED), //Превышено время ожидания ввода данных карты при оплате по payment offer
    OFFER_DECLINED(4024, ResultCode.DECLINED), //отказ клиента от продолжения оплаты без сохранения карты
    /**
     * Shares id 4010 with OFFER_TIMEOUT. Because getExtendedCode returns the earlier constant,
     * looking up 4010 never yields this one.
     */
    OFFER_FAILED(4010, ResultCode.FAILED), //"Заказ не оплачен. Произошла ошибка"

    //acquiring ошибки страниц
    CARD_PAGE_DECLINED(4026, ResultCode.DECLINED), //клиент отказался от продолжения операции со страницы заполнения данных карты ACS
    CARD_PAGE_TIMEOUT(4027, ResultCode.FAILED), //превышение времени ожидания от клиента, пока тот не введет данные карты на странице ACS

    //acquiring client ошибки
    CPA_REJECTED(5001, ResultCode.FAILED), //Сервис запроса данных карты отклонен на этапе валидации
    CPA_FAILED(5002, ResultCode.FAILED), //Во время обработки запроса данных карты произошла ошибка
    REGISTER_PAYMENT_FAILED(5003, ResultCode.FAILED), //Во время обработки запроса регистрации платежа произошла ошибка

    //acquiring masterpass
    MASTERPASS_FAILED(6001, ResultCode.FAILED), //ошибка авторизации в мастерпас(неверные логин/пароль и тп)
    MASTERPASS_CANCELED(6002, ResultCode.DECLINED), //пользователь отменил авторизацию/оплату в мастерпасе
    MASTERPASS_TIMEOUT(6003, ResultCode.FAILED), //не удалось получить результат авторизации/оплаты от мастерпаса

    //рекуррент
    SUBSCRIPTION_FAILED(6101, ResultCode.FAILED),//Ошибка активации подписки. Подписка не может быть активирована
    EMPTY_POOL(6102, ResultCode.FAILED), //Пул подписок пуст, повторите запрос создания подписки чуть позже.

    //рекуррент - автоплатеж
    AUTOPAY_ACQUIRER_ERROR(7000, ResultCode.FAILED),//Эквайер отклонил оплату
    AUTOPAY_MERCHANT_ERROR(7001, ResultCode.FAILED),//Мерчант не прислал данные для оплаты или его ошибка
    REGISTERED_CARD_REQUIRED(7002, ResultCode.FAILED),//Передан новый объект карты, хотя для шаблона предусмотрен автоплатеж только зарегистрированной картой
    AUTOPAY_ERROR(7003, ResultCode.FAILED);//Автоплатеж. Общая ошибка

    /**
     * Protocol code, not the ordinal. The ids have gaps and shared values, so lookup must compare
     * ids rather than index into values().
     */
    private final int id;
    private final ResultCode resultCode;

    ExtendedCode(int id, ResultCode resultCode) {
        this.id = id;
        this.resultCode = resultCode;
    }

    public int getId() {
        return id;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    /**
     * Linear scan in declaration order where the first match wins, so reordering constants changes
     * the result for a duplicated id. values() returns a fresh array copy on each call.
     */
    public static ExtendedCode getExtendedCode(int id) {
        ExtendedCode[] extendedCodes = values();
        for (int i = 0; i < extendedCodes.length; i++) {
            if (extendedCodes[i].getId() == id) {
                return extendedCodes[i];
            }
        }
        // Unmatched ids map to UNKNOWN rather than null. A caller therefore cannot tell an
        // unlisted code from an explicit -1.
        return UNKNOWN;
    }
}
