/*
 * Declares the getter and setter pairs for a payment parameter's title, description and alias,
 * plus its link to a format object.
 */
package io.realm;

import com.renbetor.openapi.dto.menu.PaymentParameterFormatDTO;

public interface PaymentParameterDTORealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    /**
     * The format is a separate linked object and not an inline field.
     */
    public PaymentParameterFormatDTO realmGet$format();
    public void realmSet$format(PaymentParameterFormatDTO value);
}
