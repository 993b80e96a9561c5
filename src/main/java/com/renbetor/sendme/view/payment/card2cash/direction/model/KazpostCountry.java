/*
 * Holds one static, reassignable Country value with the code KAZ.
 */
package com.renbetor.sendme.view.payment.card2cash.direction.model;

import com.renbetor.openapi.dto.info.Country;

public class KazpostCountry {

    public static Country country = new Country("KAZ", "Казахстан");
}
