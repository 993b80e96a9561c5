/*
 * Declares the getter and setter pairs, named in Realm's realmGet$ and realmSet$ style, for each
 * stored field of a payment: its text fields, a risky flag, its provider and parameter lists, and
 * one linked amount parameter.
 */
package io.realm;

import com.renbetor.openapi.dto.menu.PaymentParameterDTO;
import com.renbetor.openapi.dto.menu.PaymentProviderDTO;

public interface PaymentDTORealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Payment providers and parameters are RealmList collections of linked objects, not plain Java
     * lists.
     */
    public RealmList<PaymentProviderDTO> realmGet$paymentProviders();
    public void realmSet$paymentProviders(RealmList<PaymentProviderDTO> value);
    public RealmList<PaymentParameterDTO> realmGet$parameters();
    public void realmSet$parameters(RealmList<PaymentParameterDTO> value);
    public PaymentParameterDTO realmGet$amountParameter();
    public void realmSet$amountParameter(PaymentParameterDTO value);
    public Boolean realmGet$risky();
    public void realmSet$risky(Boolean value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
}
