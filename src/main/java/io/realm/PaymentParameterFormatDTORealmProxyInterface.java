/*
 * Declares the getter and setter pairs for a payment parameter's format: whether it is mandatory,
 * its type, an input mask and an option string.
 */
package io.realm;

public interface PaymentParameterFormatDTORealmProxyInterface {
    /**
     * The boxed Boolean can hold null as well as true or false.
     */
    public Boolean realmGet$mandatory();
    public void realmSet$mandatory(Boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$inputMask();
    public void realmSet$inputMask(String value);
    public String realmGet$formatOptionString();
    public void realmSet$formatOptionString(String value);
}
