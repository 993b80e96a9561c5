package com.renbetor.openapi.exceptions;

/**
 * Numeric payment result codes. Match on getCode, not on constant order.
 */
public enum ResultCode {
    SUCCESS(0),               //Платеж принят успешно
    DECLINED(1),              //Платеж отклонен
    FAILED(2),                //Платеж не принят
    UNKNOWN(3),               //Неизвестный статус транзакции
    REFUND(4),                //Транзакция не успешно завершена и была возвращена на счет плательщика
    INTERIM_SUCCESS(5);       //Внутренний статус (промежуточный) для платежа

    private int code;

    ResultCode(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
