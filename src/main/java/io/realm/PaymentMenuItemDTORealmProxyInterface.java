/*
 * Declares one getter and setter pair for each stored field of a payment menu item. The item links
 * to nested items of the same type, an optional parent item, and a PaymentDTO, so a menu can be
 * walked through these accessors.
 */
package io.realm;

import com.renbetor.openapi.dto.menu.PaymentDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;

public interface PaymentMenuItemDTORealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$fullTitle();
    public void realmSet$fullTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Tags are stored as a RealmList of plain strings, not of linked objects.
     */
    public RealmList<String> realmGet$tags();
    public void realmSet$tags(RealmList<String> value);
    /**
     * Child items have the same type as the item itself, so the same accessors apply at every
     * level of nesting.
     */
    public RealmList<PaymentMenuItemDTO> realmGet$items();
    public void realmSet$items(RealmList<PaymentMenuItemDTO> value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public Long realmGet$version();
    public void realmSet$version(Long value);
    /**
     * The parent reference points to an item of the same type, so a child can be reached from its
     * parent's items and can also reach its parent directly.
     */
    public PaymentMenuItemDTO realmGet$parent();
    public void realmSet$parent(PaymentMenuItemDTO value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public Boolean realmGet$newPayment();
    public void realmSet$newPayment(Boolean value);
    public PaymentDTO realmGet$payment();
    public void realmSet$payment(PaymentDTO value);
    public String realmGet$hint();
    public void realmSet$hint(String value);
}
