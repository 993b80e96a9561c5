/*
 * Maps payments and bank cards to payment directions, using payment-menu trees cached by
 * MenuWorker. Per-card lookups fetch a tree keyed by a direction's alias prefix plus the source
 * card's country code, then walk it recursively, matching items by "way." and "dst." tags built
 * from card brand names and the destination country. directionByPaymentId searches the
 * per-direction trees for a payment alias, while getDirectionTypeByPaymentIdWithoutMenu relies on
 * id prefixes alone. getCountriesForSource groups the destination countries of international items
 * with the card types they accept, resolving country codes through InfoWorker. Every tree read
 * uses whatever MenuWorker currently holds, and updatePaymentMenuIfNeed refreshes it.
 */
package com.renbetor.sendme.business;

import android.text.TextUtils;

import com.renbetor.openapi.InfoWorker;
import com.renbetor.openapi.MenuWorker;
import com.renbetor.openapi.dto.BinDTO;
import com.renbetor.openapi.dto.SrcDestDTO;
import com.renbetor.openapi.dto.menu.PaymentMenuItemDTO;
import com.renbetor.openapi.dto.payment.PaymentStateDTO;
import com.renbetor.sendme.model.CardType;
import com.renbetor.sendme.model.CountryCardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PaymentDirectionLogic {

    /**
     * menuWorker supplies every cached payment tree; infoWorker is used only to resolve
     * destination country codes in getCountriesForSource.
     */
    private final MenuWorker menuWorker;
    private final InfoWorker infoWorker;

    @Inject
    PaymentDirectionLogic(MenuWorker menuWorker, InfoWorker infoWorker) {
        this.menuWorker = menuWorker;
        this.infoWorker = infoWorker;
    }

    /**
     * Направления платежей
     */
    public enum Direction {
        CARD_TO_CARD("Card2Card"),
        CARD_TO_CARD_INT("Card2CardInt"),
        CARD_TO_LOGIN("Card2Login"),
        CARD_TO_CASH("Card2Cash"),
        CARD_TO_MOBILE("Card2Balance"),
        CARD_TO_WALLET("Card2Wallet"),
        CREATE_INVOICE("CreateInvoice"),
        PAY_INVOICE("PayInvoice");

        /**
         * aliasPrefix serves three lookups. directionByPaymentId uses it alone as a MenuWorker
         * cache key, directionForSource appends "_" and the source card's country code, and
         * directions() compares it with top-level menu item aliases.
         */
        public final String aliasPrefix;

        Direction(String aliasPrefix) {
            this.aliasPrefix = aliasPrefix;
        }

        /**
         * Exact, case-sensitive comparison via TextUtils.equals. The prefixes are distinct, so at
         * most one constant matches, and an unknown or null alias yields null.
         */
        public static Direction valueByAlias(String alias) {
            for (Direction direction : Direction.values()) {
                if (TextUtils.equals(direction.aliasPrefix, alias)) {
                    return direction;
                }
            }
            return null;
        }
    }

    /**
     * Скачать дерево платежей и обновить локальные данные если что-то изменилось на сервере
     */
    public Observable<Void> updatePaymentMenuIfNeed() {
        return menuWorker.updatePaymentMenuIfNeed("ru");
    }

    /**
     * Найти направление платежа, по указанному типу платежа
     */
    public Direction directionByPayment(PaymentStateDTO paymentState) {
        // Card-to-login payments live in the Card2Card tree, so a payment found there is reported
        // as CARD_TO_LOGIN when its destination has type LOGIN. Any other result, including null,
        // passes through unchanged.
        Direction direction = directionByPaymentId(paymentState.getPaymentId());
        if (direction == Direction.CARD_TO_CARD &&
                paymentState.getDst() != null &&
                paymentState.getDst().getType() == SrcDestDTO.Type.LOGIN) {
            return Direction.CARD_TO_LOGIN;
        } else {
            return direction;
        }
    }

    public Direction getDirectionTypeByPaymentIdWithoutMenu(PaymentStateDTO paymentState) {
        // Classifies by payment id prefix alone, without the cached trees. For "Card2Card_" and
        // "MoneyTransfer_" ids the destination must be non-null, because its type is read
        // unchecked. CARD_TO_CARD_INT, CREATE_INVOICE and PAY_INVOICE are never returned, and
        // unmatched prefixes give null.
        if (paymentState.getPaymentId().startsWith("Card2Card_") || paymentState.getPaymentId().startsWith("MoneyTransfer_")) {
            if (paymentState.getDst().getType() == SrcDestDTO.Type.LOGIN) {
                return Direction.CARD_TO_LOGIN;
            } else {
                return Direction.CARD_TO_CARD;
            }
        } else if (paymentState.getPaymentId().startsWith("Card2Cash_KazPost")) {
            return Direction.CARD_TO_CASH;
        } else if (paymentState.getPaymentId().startsWith("Card2Cash_Leader")) {
            return Direction.CARD_TO_CASH;
        } else if (paymentState.getPaymentId().startsWith("Mobilnyy_")) {
            return Direction.CARD_TO_MOBILE;
        } else if (paymentState.getPaymentId().startsWith("Elektronnye_koshelki_")) {
            return Direction.CARD_TO_WALLET;
        } else return null;

    }

    /**
     * Найти направление платежа по его идентификатору (по его номеру)
     */
    public Direction directionByPaymentId(String paymentId) {
        // Проверяем идентификатор платежа в каждом типе платежа
        for (Direction direction : Direction.values()) {
            // Получаем дерево платежей из кеша
            PaymentMenuItemDTO paymentAcnMenu = menuWorker.getCachedPaymentMenu(direction.aliasPrefix);
            // если дерево пустое - переходим далее
            if (containsPaymentId(paymentAcnMenu, paymentId)) {
                // Directions are tried in declaration order, so if the same payment alias appears
                // in more than one tree the earliest constant wins.
                return direction;
            }
        }
        return null;
    }

    /**
     * Проверить наличие платежа в дереве платежей по идентификатору
     */
    protected boolean containsPaymentId(PaymentMenuItemDTO paymentMenuItem, String paymentId) {
        // Depth-first search. A null node yields false, the node's own payment alias is tested
        // before its children, and the first match stops the walk.
        if (paymentMenuItem != null) {
            if (paymentMenuItem.getPayment() != null && TextUtils.equals(paymentId, paymentMenuItem.getPayment().getAlias())) {
                return true;
            }
            if (paymentMenuItem.getItems() != null) {
                for (PaymentMenuItemDTO menuItemDTO : paymentMenuItem.getItems()) {
                    if (containsPaymentId(menuItemDTO, paymentId)) {
                        return true;
            }
        }
            }
        }
        return false;
    }

    /**
     * Перечень доступных пользователю разделов меню, настроенный для платежей согласно бизнес логике
     */
    public List<PaymentMenuItemDTO> directions() {
        // Filters MenuWorker's list of menu items down to those whose alias exactly equals a
        // Direction prefix, keeping the list's order. The list MenuWorker returns must be
        // non-null.
        List<PaymentMenuItemDTO> paymentMenuItems = menuWorker.getCachedPaymentMenuItems();
        List<PaymentMenuItemDTO> paymentMenuItemsResult = new ArrayList<>();
        for (PaymentMenuItemDTO paymentMenuItemDTO : paymentMenuItems) {
            if (Direction.valueByAlias(paymentMenuItemDTO.getAlias()) != null) {
                paymentMenuItemsResult.add(paymentMenuItemDTO);
            }
        }
        return paymentMenuItemsResult;
    }

    public List<PaymentMenuItemDTO> directionsForSource(BinDTO scr) {
        List<PaymentMenuItemDTO> ret = new ArrayList<>();
        // directionForSource maps CARD_TO_CARD_INT to the Card2Card tree, so the same Card2Card
        // root can be added twice, once for each of those constants.
        for (Direction direction : Direction.values()) {
            //Если есть платежи данного направления доступные для указанной карты,
            // то отображаем данное направление
            PaymentMenuItemDTO menu = directionForSource(direction, scr);
            if (isDirectionSupportedForSource(menu, scr))
                ret.add(menu);
        }

        return ret;
    }

    public List<PaymentMenuItemDTO> directionsForSourceAndDestination(BinDTO scr, BinDTO dst) {
        List<PaymentMenuItemDTO> ret = new ArrayList<>();
        // Starts from the source-filtered roots and keeps those whose tree has at least one item
        // tagged for this exact source and destination pair.
        for (PaymentMenuItemDTO paymentMenuItemDTO : directionsForSource(scr)) {
            if (isDirectionSupportedForSourceAndDestination(paymentMenuItemDTO, scr, dst))
                ret.add(paymentMenuItemDTO);
        }

        return ret;
    }


    /**
     * Получить корень справочника платежей для указанного напрвления для определенной карты
     */
    public PaymentMenuItemDTO directionForSource(Direction branchType, BinDTO srcCard) {
        // A missing card or country code yields null, which every caller treats as an unsupported
        // direction.
        if (srcCard == null) return null;

        String countryCode = srcCard.getCountryCode();
        if (countryCode == null) return null;

        // для дерева Card to Card International берем Card to Card
        if (branchType == Direction.CARD_TO_CARD_INT)
            branchType = Direction.CARD_TO_CARD;

        // For CARD_TO_CARD and country code C, the cache key is "Card2Card_" + C.
        return menuWorker.getCachedPaymentMenu(branchType.aliasPrefix + "_" + countryCode);
    }

    public boolean hasPaymentsForSource(BinDTO binDTO) {
        return directionsForSource(binDTO).size() > 0;
    }

    public boolean hasPaymentsForSourceAndDestination(BinDTO scr, BinDTO dst) {
        return directionsForSourceAndDestination(scr, dst).size() > 0;
    }

    public boolean isDirectionSupportedForSourceAndDestination(Direction branchType, BinDTO srcCard, BinDTO dstCard) {
        // Only CARD_TO_CARD_INT is redirected here, inside directionForSource. CARD_TO_LOGIN looks
        // up its own "Card2Login_" tree, unlike in isDirectionSupportedForSource(Direction,
        // BinDTO).
        PaymentMenuItemDTO itemDTO = directionForSource(branchType, srcCard);

        return isDirectionSupportedForSourceAndDestination(itemDTO, srcCard, dstCard);
    }

    public boolean isDirectionSupportedForSourceAndDestination(PaymentMenuItemDTO itemDTO, BinDTO srcCard, BinDTO dstCard) {
        return getPaymentsSupportedForSourceAndDestination(itemDTO, srcCard, dstCard).size() > 0;
    }

    /**
     * Получение разделов меню (платежей), которые доступны для
     * указанной пары карт
     */
    public List<PaymentMenuItemDTO> getPaymentsSupportedForSourceAndDestination(PaymentMenuItemDTO root, BinDTO srcCard, BinDTO dstCard) {
        // Pre-order walk that collects every matching node, inner nodes as well as leaves. The
        // guards are re-checked on each recursive call, and any failed guard returns an empty
        // list.
        List<PaymentMenuItemDTO> ret = new ArrayList<>();

        if (root == null) return ret;
        if (srcCard == null) return ret;
        if (srcCard.getCountryCode() == null) return ret;
        if (dstCard == null) return ret;
        if (dstCard.getCountryCode() == null) return ret;

        if (isPaymentSupportedForSourceAndDestination(root, srcCard, dstCard))
            ret.add(root);

        if (root.getItems() != null) {

            for (PaymentMenuItemDTO paymentMenuItemDTO : root.getItems()) {
                ret.addAll(getPaymentsSupportedForSourceAndDestination(paymentMenuItemDTO, srcCard, dstCard));
            }
        }

        return ret;
    }

    public boolean isPaymentSupportedForSourceAndDestination(PaymentMenuItemDTO paymentMenuItemDTO, BinDTO srcCard, BinDTO dstCard) {
        if (paymentMenuItemDTO == null) return false;
        if (srcCard == null) return false;
        if (srcCard.getCountryCode() == null) return false;
        if (dstCard == null) return false;
        if (dstCard.getCountryCode() == null) return false;

        // For source brand A, destination brand B and destination country code C, the item needs
        // the tags "way.A2B" and "dst.C", in any order. Comparison ignores case by upper-casing
        // both sides.
        String routeTag = "way." + srcCard.getBrandName() + "2" + dstCard.getBrandName();
        String dstTag = "dst." + dstCard.getCountryCode();

        boolean hasRoute = false;
        boolean hasDst = false;

        if (paymentMenuItemDTO.getTags() != null) {
            for (String tag : paymentMenuItemDTO.getTags()) {
                if (tag.toUpperCase().equals(routeTag.toUpperCase()))
                    hasRoute = true;

                if (tag.toUpperCase().equals(dstTag.toUpperCase()))
                    hasDst = true;

                // Returns as soon as both tags have been seen. An item with no tags, or with only
                // one of the two, is rejected.
                if (hasRoute && hasDst)
                    return true;
            }
        }

        return false;
    }

    public boolean isDirectionSupportedForSource(Direction branchType, BinDTO card) {
        // для Card2Login и Card2CardInt используется дерево Card2Card
        if (branchType == Direction.CARD_TO_LOGIN || branchType == Direction.CARD_TO_CARD_INT)
            branchType = Direction.CARD_TO_CARD;

        PaymentMenuItemDTO menu = directionForSource(branchType, card);

        return isDirectionSupportedForSource(menu, card);
    }

    public boolean isDirectionSupportedForSource(PaymentMenuItemDTO root, BinDTO card) {

        return getPaymentsSupportedForSource(root, card).size() > 0;
    }

    /**
     * Builds the root via directionForSource, so only CARD_TO_CARD_INT is redirected to Card2Card
     * here.
     */
    public List<PaymentMenuItemDTO> getPaymentsSupportedForSource(Direction branchType, BinDTO card) {
        return getPaymentsSupportedForSource(directionForSource(branchType, card), card);
    }

    /**
     * Получение разделов меню (платежей), которые доступны для
     * указанной карты
     */
    public List<PaymentMenuItemDTO> getPaymentsSupportedForSource(PaymentMenuItemDTO root, BinDTO card) {
        List<PaymentMenuItemDTO> ret = new ArrayList<>();

        if (root == null) return ret;
        if (card == null) return ret;
        if (card.getCountryCode() == null) return ret;

        // Same pre-order collection as the source-and-destination variant, but matching only on
        // the source brand.
        if (isPaymentSupportedForSource(root, card))
            ret.add(root);

        if (root.getItems() != null) {

            for (PaymentMenuItemDTO paymentMenuItemDTO : root.getItems()) {
                ret.addAll(getPaymentsSupportedForSource(paymentMenuItemDTO, card));
            }
        }

        return ret;
    }

    public boolean isPaymentSupportedForSource(PaymentMenuItemDTO paymentMenuItemDTO, BinDTO card) {
        if (paymentMenuItemDTO == null) return false;
        if (card == null) return false;
        if (card.getCountryCode() == null) return false;

        // This is a prefix test: any tag that starts with "way." plus the brand, ignoring case,
        // qualifies. So "way.A2B" counts for brand A whatever B is, and no dst tag is required.
        String routeTag = "way." + card.getBrandName();

        boolean hasRoute = false;

        if (paymentMenuItemDTO.getTags() != null) {
            for (String tag : paymentMenuItemDTO.getTags()) {
                if (tag.toUpperCase().startsWith(routeTag.toUpperCase()))
                    hasRoute = true;

                if (hasRoute)
                    return true;
            }
        }

        return false;
    }

    /**
     * Возвращает первый попавшийся платеж подходящий для источника и назначения
     */
    public PaymentMenuItemDTO getOnePaymentItem(PaymentMenuItemDTO root, BinDTO scr, BinDTO dst) {
        if (root == null) return null;
        if (scr == null) return null;
        if (scr.getCountryCode() == null) return null;
        if (dst == null) return null;
        if (dst.getCountryCode() == null) return null;

        String routeTag = "way." + scr.getBrandName() + "2" + dst.getBrandName();
        String dstTag = "dst." + dst.getCountryCode();

        boolean hasRoute = false;
        boolean hasDst = false;

        if (root.getTags() != null) {
            for (String tag : root.getTags()) {
                if (tag.toUpperCase().equals(routeTag.toUpperCase()))
                    hasRoute = true;

                if (tag.toUpperCase().equals(dstTag.toUpperCase()))
                    hasDst = true;

                if (hasRoute && hasDst)
                    return root;
            }
        }

        if (root.getItems() != null) {
            for (PaymentMenuItemDTO paymentMenuItemDTO : root.getItems()) {
                PaymentMenuItemDTO found = getOnePaymentItem(paymentMenuItemDTO, scr, dst);
                if (found != null)
                    return found;
            }
        }

        return null;
    }

    public boolean isPaymentInternational(PaymentMenuItemDTO root, BinDTO scr, BinDTO dst) {
        PaymentMenuItemDTO paymentMenuItem = getOnePaymentItem(root, scr, dst);

        // True when the first matching item's alias contains "_int"; that item must have a
        // non-null alias.
        return paymentMenuItem != null &&
                paymentMenuItem.getAlias().contains("_int") &&
                paymentMenuItem.getTags() != null;

    }

    public String getPaymentIdFromItem(PaymentMenuItemDTO paymentMenuItemDTO) {
        // Null-safe: returns null when the item or its payment is missing, otherwise the payment
        // alias, which is the same value directionByPaymentId searches for.
        if (paymentMenuItemDTO == null) return null;
        if (paymentMenuItemDTO.getPayment() == null) return null;
        return paymentMenuItemDTO.getPayment().getAlias();
    }

    /**
     * Получить раздел меню (платежа) из справочника по его идентификатору
     */
    public PaymentMenuItemDTO getPaymentMenuByPaymentId(String paymentId) {
        return menuWorker.getPaymentMenuItemByPaymentId(paymentId);
    }

    /**
     * Возвращает из справочника все разделы меню (платежи), включая все вложенные разделы меню.
     */
    public List<PaymentMenuItemDTO> getCachedPaymentMenuItems() {
        return menuWorker.getCachedPaymentMenuItems();
    }

    /**
     * Same delegation as getPaymentMenuByPaymentId.
     */
    public PaymentMenuItemDTO getPaymentMenuItemByPaymentId (String paymentId) {
        return menuWorker.getPaymentMenuItemByPaymentId(paymentId);
    }

    public List<CountryCardInfo> getCountriesForSource(Direction branchType, BinDTO scr) {
        // Keyed by destination country ISO3 code, so several international items that target one
        // country merge into a single entry. values() gives no defined order.
        HashMap<String, CountryCardInfo> ret = new HashMap<>();
        // для Card to Card International берем дерево Card to Card
        if (branchType == Direction.CARD_TO_CARD_INT)
            branchType = Direction.CARD_TO_CARD;

        // scr and its brand name must be non-null. A null scr yields no items here, but scr is
        // then dereferenced for the brand name below.
        List<PaymentMenuItemDTO> paymentMenuItemDTOs = getPaymentsSupportedForSource(branchType, scr);

        // Lower-cased source prefix. For source brand A, a tag "way.A2B" is lower-cased, the
        // prefix "way.a2" is removed, and "b" is passed to CardType.getCardType.
        String routeTag = "way." + scr.getBrandName().toLowerCase() + "2";

        for (PaymentMenuItemDTO paymentMenuItemDTO : paymentMenuItemDTOs) {
            // Only items whose alias ends with "_int" and that carry at least one tag contribute.
            if (paymentMenuItemDTO.getAlias().endsWith("_int") && paymentMenuItemDTO.getTags() != null && paymentMenuItemDTO.getTags().size() > 0) {
                List<CountryCardInfo> dstCountriesList = new ArrayList<>();
                List<CardType> supportedCardTypes = new ArrayList<>();
                for (String tag : paymentMenuItemDTO.getTags()) {
                    if (tag.toLowerCase().startsWith(routeTag)) {
                        supportedCardTypes.add(CardType.getCardType(tag.toLowerCase().replace(routeTag, "")));
                    }
                    // Unlike the matching methods, this test is case-sensitive, so only tags
                    // beginning with lower-case "dst." name destination countries. The remainder
                    // of the tag is passed to infoWorker.countryByIso3.
                    if (tag.startsWith("dst.")) {
                        dstCountriesList.add(new CountryCardInfo(infoWorker.countryByIso3(tag.replace("dst.", ""))));
                    }
                }

                for (CountryCardInfo dstCountry : dstCountriesList) {
                    String countryIsoCode = dstCountry.getCountry().getIso3();
                    // The first item seen for a country supplies its CountryCardInfo, and later
                    // items add their card types to that same object.
                    if (!ret.containsKey(countryIsoCode)) {
                        dstCountry.addCardTypeList(supportedCardTypes);
                        ret.put(countryIsoCode, dstCountry);
                    }
                    else {
                        ret.get(countryIsoCode).addCardTypeList(supportedCardTypes);
                    }
            }
            }
        }

        return new ArrayList<>(ret.values());
    }
}
