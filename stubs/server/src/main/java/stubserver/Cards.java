// Part of the backend replacement for the app's servers (which can't be had): the customers'
// cards, card registration (3-DS redirect, or a held amount to confirm) and the BIN table.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Cards {

    static final int CONFIRM_ATTEMPTS = 3;

    private final StubServer server;
    private final Model.BinList binList;
    private final SecureRandom random = new SecureRandom();
    private final List<Model.Card> cards = new ArrayList<>();
    private final Map<String, Model.CardRegistration> registrations = new HashMap<>();
    private int cardSeq = 0;

    Cards(StubServer server, Model.BinList binList) {
        this.server = server;
        this.binList = binList;
    }

    Object handle(StubServer.Req r) {
        if (r.size() >= 2 && "bin".equals(r.seg(1))) {
            return bin(r);
        }
        if (r.size() >= 3 && "registration".equals(r.seg(1))) {
            return registration(r);
        }
        Model.User user = server.accounts.user(r);
        if (r.size() == 1 && !r.post()) {
            List<Model.Card> list = new ArrayList<>();
            for (Model.Card card : cards) {
                if (card.owner == user) {
                    refreshExpired(card);
                    list.add(card);
                }
            }
            return list;
        }
        Model.Card card = card(user, r.seg(1));
        if (r.size() == 2 && !r.post()) {
            refreshExpired(card);
            return card;
        }
        if (r.size() == 3 && r.post()) {
            switch (r.seg(2)) {
                case "update":
                    update(user, card, r);
                    return null;
                case "delete":
                    cards.remove(card);
                    return null;
                default:
                    break;
            }
        }
        throw new ApiError("NOT_FOUND");
    }

    /** The customer's card with this id; CARD_NOT_FOUND otherwise. */
    Model.Card card(Model.User user, String id) {
        for (Model.Card card : cards) {
            if (card.owner == user && card.id.equals(id)) {
                return card;
            }
        }
        throw new ApiError("CARD_NOT_FOUND");
    }

    Model.Card cardById(String id) {
        for (Model.Card card : cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }

    Model.Card cardByPan(Model.User user, String pan) {
        for (Model.Card card : cards) {
            if (card.owner == user && card.fullPan.equals(pan)) {
                return card;
            }
        }
        return null;
    }

    /** The card a customer receives transfers on: the default destination, else the latest verified one. */
    Model.Card receivingCard(Model.User user) {
        Model.Card found = null;
        for (Model.Card card : cards) {
            if (card.owner == user && "VERIFIED".equals(card.state)) {
                if (Boolean.TRUE.equals(card.defaultDestination)) {
                    return card;
                }
                found = card;
            }
        }
        return found;
    }

    private void update(Model.User user, Model.Card card, StubServer.Req r) {
        String title = r.param("title");
        if (title != null) {
            if (title.length() > 30) {
                throw ApiError.invalid("title");
            }
            for (Model.Card other : cards) {
                if (other != card && other.owner == user && title.equals(other.title) && !title.isEmpty()) {
                    throw new ApiError("DUPLICATE_TITLE");
                }
            }
            card.title = title;
        }
        if (r.param("cardholder") != null) {
            card.cardholder = r.param("cardholder");
        }
        if (r.param("billingAddressId") != null) {
            server.accounts.findAddress(user, r.param("billingAddressId"));
            card.billingAddressId = r.param("billingAddressId");
        }
        if (r.param("defaultSource") != null) {
            boolean on = Boolean.parseBoolean(r.param("defaultSource"));
            if (on) {
                if (!"VERIFIED".equals(card.state)) {
                    throw new ApiError("CARD_NOT_VERIFIED");
                }
                for (Model.Card other : cards) {
                    if (other.owner == user) other.defaultSource = false;
                }
            }
            card.defaultSource = on;
        }
        if (r.param("defaultDestination") != null) {
            boolean on = Boolean.parseBoolean(r.param("defaultDestination"));
            if (on) {
                for (Model.Card other : cards) {
                    if (other.owner == user) other.defaultDestination = false;
                }
            }
            card.defaultDestination = on;
        }
    }

    void removeAll(Model.User user) {
        cards.removeIf(card -> card.owner == user);
        registrations.values().removeIf(reg -> reg.owner == user);
    }

    void addressDeleted(Model.User user, String addressId) {
        for (Model.Card card : cards) {
            if (card.owner == user && addressId.equals(card.billingAddressId)) {
                card.billingAddressId = null;
            }
        }
    }

    /** Adds a card to the customer's profile (or returns the one with the same number). */
    Model.Card addCard(Model.User user, String pan, String expiry, String cardholder, String title, String state) {
        Model.Card card = cardByPan(user, pan);
        if (card != null) {
            if ("VERIFIED".equals(state) && !"VERIFIED".equals(card.state)) {
                card.state = state;
                card.registrationToken = null;
            }
            return card;
        }
        Model.Bin bin = binOf(pan);
        card = new Model.Card();
        card.owner = user;
        card.fullPan = pan;
        card.bin = bin;
        card.id = String.valueOf(++cardSeq);
        card.pan = mask(pan);
        card.alias = card.pan;
        card.brand = bin != null ? bin.brandName : brandByPan(pan);
        // a card added without a title (by a payment) is named by its masked number
        card.title = title != null ? title : card.pan;
        card.expiry = expiry;
        card.cardholder = cardholder;
        card.state = state;
        card.registeredAt = System.currentTimeMillis();
        refreshExpired(card);
        cards.add(card);
        return card;
    }

    static String mask(String pan) {
        if (pan == null || pan.length() < 10) {
            return pan;
        }
        return pan.substring(0, 6) + "x".repeat(pan.length() - 10) + pan.substring(pan.length() - 4);
    }

    private static String brandByPan(String pan) {
        if (pan.startsWith("4")) return "VISA";
        if (pan.matches("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720).*")) return "MASTERCARD";
        if (pan.matches("^220[0-4].*")) return "MIR";
        if (pan.matches("^(5[06789]|6).*")) return "MAESTRO";
        return null;
    }

    private static void refreshExpired(Model.Card card) {
        card.expired = isExpired(card.expiry);
    }

    /** Expiry is MMYY (MM/YY accepted); a card is valid through its whole expiry month. */
    static boolean isExpired(String expiry) {
        if (expiry == null) {
            return false;
        }
        String e = expiry.replace("/", "");
        if (!e.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(e.substring(0, 2));
        int year = 2000 + Integer.parseInt(e.substring(2));
        java.time.YearMonth now = java.time.YearMonth.now();
        return java.time.YearMonth.of(year, month).isBefore(now);
    }

    static boolean isValidExpiry(String expiry) {
        if (expiry == null) {
            return false;
        }
        String e = expiry.replace("/", "");
        if (!e.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(e.substring(0, 2));
        return month >= 1 && month <= 12;
    }

    static boolean isValidPan(String pan) {
        if (pan == null || !pan.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = pan.length() - 1; i >= 0; i--) {
            int d = pan.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    // ================================ BIN table ================================

    /** The BIN record of a full card number: same 6-digit bin, and the number's prefix within its range. */
    Model.Bin binOf(String pan) {
        if (pan == null || pan.length() < 6 || !pan.matches("\\d+")) {
            return null;
        }
        for (Model.Bin bin : binList.bins) {
            if (!pan.startsWith(bin.bin)) {
                continue;
            }
            if (bin.rangeStart == null || bin.rangeFinish == null) {
                return bin;
            }
            String start = bin.rangeStart.toString();
            if (pan.length() < start.length()) {
                continue;
            }
            long prefix = Long.parseLong(pan.substring(0, start.length()));
            if (prefix >= bin.rangeStart && prefix <= bin.rangeFinish) {
                return bin;
            }
        }
        return null;
    }

    private Object bin(StubServer.Req r) {
        if (r.param("ts") != null) {
            long ts;
            try {
                ts = Long.parseLong(r.param("ts"));
            } catch (NumberFormatException e) {
                throw ApiError.invalid("ts");
            }
            if (ts >= binList.lastEditTimestamp) {
                // the client's table is current: nothing changed since
                Model.BinList same = new Model.BinList();
                same.lastEditTimestamp = binList.lastEditTimestamp;
                same.bins = Collections.emptyList();
                return same;
            }
            return binList;
        }
        List<Model.Bin> out = new ArrayList<>();
        Model.Bin bin = null;
        if (r.param("cardId") != null) {
            Model.Card card = card(server.accounts.user(r), r.param("cardId"));
            bin = card.bin;
        } else if (r.param("pan") != null) {
            bin = binOf(r.param("pan"));
        } else if (r.param("bin") != null) {
            String prefix = r.param("bin");
            for (Model.Bin b : binList.bins) {
                if (prefix.startsWith(b.bin) || b.bin.startsWith(prefix)) {
                    out.add(b);
                }
            }
            return out;
        } else {
            throw ApiError.missing("cardId");
        }
        if (bin != null) {
            out.add(bin);
        }
        return out;
    }

    // ================================ registration ================================

    private Object registration(StubServer.Req r) {
        Model.User user = server.accounts.user(r);
        String token = r.seg(2);
        String action = r.size() > 3 ? r.seg(3) : "";
        if (!r.post()) {
            throw new ApiError("METHOD_NOT_ALLOWED");
        }
        switch (action) {
            case "start":
                return start(user, token, r);
            case "confirm":
                return confirm(user, token, r);
            case "":
                return state(user, token);
            default:
                throw new ApiError("NOT_FOUND");
        }
    }

    private Model.CardRegistration find(Model.User user, String token) {
        Model.CardRegistration reg = registrations.get(token);
        if (reg == null || reg.owner != user) {
            throw new ApiError("TRANSACTION_NOT_FOUND");
        }
        return reg;
    }

    private Object state(Model.User user, String token) {
        return find(user, token);
    }

    private Object start(Model.User user, String token, StubServer.Req r) {
        if (registrations.containsKey(token)) {
            throw new ApiError("UNEXPECTED_REQUEST");
        }
        server.payments.checkToken(token, user);
        if (!"card".equals(r.required("type"))) {
            throw ApiError.invalid("type");
        }
        String pan = r.required("pan").replace(" ", "");
        String expiry = r.required("expiry");
        String csc = r.param("csc");
        String title = r.param("title");
        String returnUrl = r.param("returnUrl");
        if (!isValidPan(pan)) {
            throw ApiError.invalid("pan");
        }
        if (!isValidExpiry(expiry)) {
            throw ApiError.invalid("expiry");
        }
        if (isExpired(expiry)) {
            throw new ApiError("CARD_EXPIRED");
        }
        if (csc != null && !csc.matches("\\d{3}")) {
            throw ApiError.invalid("csc");
        }
        if (title != null && title.length() > 30) {
            throw ApiError.invalid("title");
        }
        Model.Bin bin = binOf(pan);
        if (bin == null) {
            throw new ApiError("CARD_NOT_SUPPORTED");
        }
        Model.Card existing = cardByPan(user, pan);
        if (existing != null && "VERIFIED".equals(existing.state)) {
            throw new ApiError("DUPLICATE_CARD");
        }
        if (title != null && !title.isEmpty()) {
            for (Model.Card other : cards) {
                if (other.owner == user && other != existing && title.equals(other.title)) {
                    throw new ApiError("DUPLICATE_TITLE");
                }
            }
        }
        Model.Card card = existing != null ? existing : addCard(user, pan, expiry, r.param("cardholder"), title, "VERIFYING");
        card.state = "VERIFYING";
        card.expiry = expiry;
        if (title != null) card.title = title;
        if (r.param("cardholder") != null) card.cardholder = r.param("cardholder");
        card.registrationToken = token;
        server.payments.spendToken(token);
        Model.CardRegistration reg = new Model.CardRegistration();
        reg.owner = user;
        reg.card = card;
        reg.token = token;
        reg.returnUrl = returnUrl;
        reg.state = "redirect";
        reg.url = server.base + "/3ds/" + token;
        registrations.put(token, reg);
        return reg;
    }

    /**
     * The 3-DS step of a registration. Cards of the countries the BIN table lists under
     * holdAmountCountries are then checked by a small held amount the customer types back;
     * the others are verified at once. Returns the client's return URL, or null for no such
     * registration.
     */
    String authenticate(String token, boolean passed) {
        Model.CardRegistration reg = registrations.get(token);
        if (reg == null) {
            return null;
        }
        if ("redirect".equals(reg.state)) {
            reg.url = null;
            if (!passed) {
                finish(reg, "FAILED", "AUTHENTICATION_FAILED");
            } else if (binList.holdAmountCountries != null
                    && binList.holdAmountCountries.contains(reg.card.bin.countryCode)) {
                long held = 100 + random.nextInt(900);
                reg.card.heldAmount = held;
                reg.card.confirmFailed = 0;
                reg.owner.lastHeldAmount = held;
                StubServer.log("bank SMS to " + reg.owner.msisdn + ": held " + held + " on card "
                        + reg.card.pan);
                reg.state = "confirmation";
                reg.attemptsLeft = CONFIRM_ATTEMPTS;
                reg.failedAttempts = 0;
            } else {
                finish(reg, "SUCCESS", "OK");
            }
        }
        return reg.returnUrl == null ? "" : reg.returnUrl;
    }

    private Object confirm(Model.User user, String token, StubServer.Req r) {
        Model.CardRegistration reg = find(user, token);
        if (!"confirmation".equals(reg.state)) {
            throw new ApiError("UNEXPECTED_REQUEST");
        }
        long amount;
        try {
            amount = Long.parseLong(r.required("amount"));
        } catch (NumberFormatException e) {
            throw ApiError.invalid("amount");
        }
        if (amount == reg.card.heldAmount) {
            finish(reg, "SUCCESS", "OK");
            reg.result.amountReverted = true;
        } else {
            reg.card.confirmFailed++;
            reg.failedAttempts = reg.card.confirmFailed;
            reg.attemptsLeft = CONFIRM_ATTEMPTS - reg.card.confirmFailed;
            if (reg.attemptsLeft <= 0) {
                finish(reg, "FAILED", "AUTHENTICATION_FAILED");
                reg.result.amountReverted = true;
            }
        }
        return reg;
    }

    private void finish(Model.CardRegistration reg, String status, String code) {
        long now = System.currentTimeMillis();
        reg.state = "result";
        reg.result = new Model.CardResult();
        reg.result.status = status;
        reg.result.extendedCode = code;
        reg.result.cardId = reg.card.id;
        reg.result.trxId = UUID.randomUUID().toString();
        reg.result.startedAt = reg.card.registeredAt;
        reg.result.finishedAt = now;
        reg.result.amountReverted = false;
        reg.card.state = "SUCCESS".equals(status) ? "VERIFIED" : "VERIFICATION_FAILED";
        reg.card.registrationToken = null;
        reg.card.heldAmount = null;
        reg.card.registerState = status;
        reg.attemptsLeft = null;
        reg.failedAttempts = null;
        StubServer.log("card " + reg.card.pan + " of " + reg.owner.msisdn + " -> " + reg.card.state);
    }
}
