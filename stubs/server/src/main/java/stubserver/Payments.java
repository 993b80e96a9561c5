// Part of the backend replacement for the app's servers (which can't be had): operation tokens,
// payments (commission rules, offer / 3-DS redirect / result, limits), payment history, partner
// commission, templates and invoices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Payments {

    static final long INVOICE_TTL_MS = 7L * 24 * 60 * 60 * 1000;

    private final StubServer server;
    private final JsonObject rules;
    private final SecureRandom random = new SecureRandom();
    /** Issued operation tokens and the customer they were issued to (null when anonymous). */
    private final Map<String, Model.User> tokens = new HashMap<>();
    private final Map<String, Model.Payment> payments = new LinkedHashMap<>();
    private final List<Model.Template> templates = new ArrayList<>();
    private final List<Model.Invoice> invoices = new ArrayList<>();
    private int templateSeq = 0;
    private int invoiceSeq = 0;

    Payments(StubServer server, JsonObject rules) {
        this.server = server;
        this.rules = rules;
    }

    // ================================ tokens ================================

    Object token(StubServer.Req r) {
        if (!r.post()) {
            throw new ApiError("METHOD_NOT_ALLOWED");
        }
        Model.User user = server.accounts.optionalUser(r);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        Map<String, String> out = new HashMap<>();
        out.put("token", token);
        return out;
    }

    /** Checks that a token was issued (to this customer, if to any); spendToken then uses it up. */
    void checkToken(String token, Model.User user) {
        if (!tokens.containsKey(token)) {
            throw new ApiError("TRANSACTION_NOT_FOUND");
        }
        Model.User owner = tokens.get(token);
        if (owner != null && owner != user) {
            throw new ApiError("TRANSACTION_NOT_FOUND");
        }
    }

    void spendToken(String token) {
        tokens.remove(token);
    }

    void removeAll(Model.User user) {
        payments.values().removeIf(p -> p.owner == user);
        templates.removeIf(t -> t.owner == user);
        tokens.values().removeIf(u -> u == user);
    }

    // ================================ commission ================================

    Object commission(StubServer.Req r) {
        if (r.size() != 2 || !"rule".equals(r.seg(1))) {
            throw new ApiError("NOT_FOUND");
        }
        server.accounts.optionalUser(r);
        JsonObject rule = ruleFor(r.required("paymentId"), r.required("currency"));
        JsonObject out = new JsonObject();
        out.add("providerAlias", rule.get("providerAlias"));
        out.addProperty("currency", r.param("currency"));
        out.add("rule", rule.get("rule"));
        return out;
    }

    /** The rule set of a payment: paymentId equal, or matching a trailing '*'; currency listed. */
    private JsonObject ruleFor(String paymentId, String currency) {
        boolean known = false;
        for (JsonElement e : rules.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            String id = rule.get("paymentId").getAsString();
            if (id.endsWith("*") ? paymentId.startsWith(id.substring(0, id.length() - 1)) : id.equals(paymentId)) {
                known = true;
                for (JsonElement c : rule.getAsJsonArray("currencies")) {
                    if (c.getAsString().equals(currency)) {
                        return rule;
                    }
                }
            }
        }
        if (!known) {
            throw new ApiError("PAYMENT_NOT_FOUND").param("paymentId");
        }
        throw new ApiError("CURRENCY_NOT_SUPPORTED").param("currency");
    }

    /** Same arithmetic as the client: percent rounded, raised to the minimum, plus the fixed part. */
    static long commissionOf(long amount, JsonObject value) {
        long c = Math.round((float) amount * value.get("percentValue").getAsDouble() / 100.0);
        long min = value.get("minValue").getAsLong();
        if (c < min) {
            c = min;
        }
        return c + value.get("addValue").getAsLong();
    }

    // ================================ partner commission ================================

    Object info(StubServer.Req r) {
        if (r.size() != 2 || !"commission".equals(r.seg(1))) {
            throw new ApiError("NOT_FOUND");
        }
        server.accounts.optionalUser(r);
        String type = r.required("type");
        r.required("params.dstCountry");
        String dstCurrency = r.required("params.dstCurrency");
        String srcCurrency = r.required("params.srcCurrency");
        long dstAmount;
        try {
            dstAmount = Long.parseLong(r.required("params.dstAmount"));
        } catch (NumberFormatException e) {
            throw ApiError.invalid("params.dstAmount");
        }
        JsonObject partner = rules.getAsJsonObject("partners").getAsJsonObject(type);
        if (partner == null) {
            throw new ApiError("OPERATION_NOT_AVAILABLE").param("type");
        }
        JsonObject rates = rules.getAsJsonObject("rates");
        if (!rates.has(dstCurrency)) {
            throw new ApiError("CURRENCY_NOT_SUPPORTED").param("params.dstCurrency");
        }
        if (!rates.has(srcCurrency)) {
            throw new ApiError("CURRENCY_NOT_SUPPORTED").param("params.srcCurrency");
        }
        long srcAmount = Math.round(dstAmount * rates.get(dstCurrency).getAsDouble() / rates.get(srcCurrency).getAsDouble());
        long commission = commissionOf(srcAmount, partner);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("amount", String.valueOf(srcAmount));
        out.put("commission", String.valueOf(commission));
        out.put("currency", srcCurrency);
        out.put("totalAmount", String.valueOf(srcAmount + commission));
        return out;
    }

    // ================================ payments ================================

    Object payment(StubServer.Req r) {
        if (r.size() == 1 && !r.post()) {
            return history(server.accounts.user(r), r);
        }
        if (!r.post() || r.size() > 3) {
            throw new ApiError("NOT_FOUND");
        }
        Model.User user = server.accounts.optionalUser(r);
        String token = r.seg(1);
        String action = r.size() == 3 ? r.seg(2) : "";
        if ("start".equals(action)) {
            return start(user, token, r);
        }
        Model.Payment p = payments.get(token);
        if (p == null || (p.owner != null && p.owner != user)) {
            throw new ApiError("PAYMENT_NOT_FOUND");
        }
        switch (action) {
            case "":
                return p;
            case "accept":
                if (!"offer".equals(p.state)) {
                    throw new ApiError("UNEXPECTED_REQUEST");
                }
                proceed(p);
                return p;
            case "decline":
                if (!"offer".equals(p.state) && !"redirect".equals(p.state)) {
                    throw new ApiError("INVALID_PAYMENT_STATE");
                }
                finish(p, "DECLINED", "DECLINED_BY_CLIENT", null);
                return p;
            default:
                throw new ApiError("NOT_FOUND");
        }
    }

    private Object start(Model.User user, String token, StubServer.Req r) {
        if (payments.containsKey(token)) {
            throw new ApiError("UNEXPECTED_REQUEST");
        }
        checkToken(token, user);
        Model.Payment p = new Model.Payment();
        p.owner = user;
        p.token = token;
        p.startedAt = System.currentTimeMillis();
        p.paymentId = r.required("paymentId");
        p.currency = r.required("currency");
        p.returnUrl = r.param("returnUrl");
        p.comment = r.param("comment");
        p.templateTitle = r.param("templateTitle");
        p.params.putAll(r.withPrefix("params."));
        p.offerRequired = "always".equals(r.param("state.offer"));

        JsonObject item = server.menuItemByPaymentId(p.paymentId);
        if (item == null) {
            throw new ApiError("PAYMENT_NOT_FOUND").param("paymentId");
        }
        // The service describes a payment by what it was given: a wallet top-up by its account
        // (the app's bill puts the wallet's name before it); others by the menu's full title.
        p.description = p.params.containsKey("account") ? p.params.get("account")
                : item.has("fullTitle") ? item.get("fullTitle").getAsString() : null;
        JsonObject payment = item.getAsJsonObject("payment");

        long amount;
        try {
            amount = Long.parseLong(r.required("amount"));
        } catch (NumberFormatException e) {
            throw ApiError.invalid("amount");
        }
        JsonObject rule = ruleFor(p.paymentId, p.currency);
        JsonObject range = null;
        long minSum = Long.MAX_VALUE;
        long maxSum = 0;
        for (JsonElement e : rule.getAsJsonArray("rule")) {
            JsonObject one = e.getAsJsonObject();
            long from = one.get("min-sum").getAsLong();
            long to = one.get("max-sum").getAsLong();
            minSum = Math.min(minSum, from);
            maxSum = Math.max(maxSum, to);
            if (range == null && amount >= from && amount <= to) {
                range = one;
            }
        }
        long menuMin = Long.parseLong(payment.getAsJsonObject("amountParameter").getAsJsonObject("format")
                .getAsJsonObject("formatOptions").get("minValue").getAsString());
        if (amount < Math.max(menuMin, minSum)) {
            throw new ApiError("AMOUNT_TOO_SMALL").param("amount");
        }
        if (amount > maxSum || range == null) {
            throw new ApiError("AMOUNT_TOO_BIG").param("amount");
        }
        long commission = commissionOf(amount, range.getAsJsonObject("commissionValue"));
        if (r.param("commission") != null && !r.param("commission").equals(String.valueOf(commission))) {
            throw new ApiError("AMOUNT_MISMATCH").param("commission");
        }
        p.amount = (int) amount;
        p.commission = (int) commission;

        checkParameters(payment, p.params);
        Set<String> countries = sourceCountries(p.paymentId);
        p.src = source(user, r, countries, item);
        p.billId = r.param("billId");
        if (p.billId != null) {
            p.dst = invoiceDestination(user, p, item);
        } else if (p.paymentId.startsWith("Card2Card_")) {
            p.dst = destination(user, r, p.src, item);
        }
        spendToken(token);
        payments.put(token, p);
        StubServer.log("payment " + token + " " + p.paymentId + " " + p.amount + "+" + p.commission + " " + p.currency);
        if (p.offerRequired) {
            p.state = "offer";
        } else {
            proceed(p);
        }
        return p;
    }

    private static void checkParameters(JsonObject payment, Map<String, String> params) {
        JsonArray parameters = payment.getAsJsonArray("parameters");
        if (parameters == null) {
            return;
        }
        for (JsonElement e : parameters) {
            JsonObject parameter = e.getAsJsonObject();
            String alias = parameter.get("alias").getAsString();
            JsonObject format = parameter.getAsJsonObject("format");
            String value = params.get(alias);
            boolean mandatory = format != null && format.has("mandatory") && format.get("mandatory").getAsBoolean();
            if (value == null || value.isEmpty()) {
                if (mandatory) {
                    throw ApiError.missing("params." + alias);
                }
                continue;
            }
            JsonObject options = format != null ? format.getAsJsonObject("formatOptions") : null;
            if (options != null) {
                int min = options.has("minLength") ? options.get("minLength").getAsInt()
                        : options.has("length") ? options.get("length").getAsInt() : 0;
                int max = options.has("maxLength") ? options.get("maxLength").getAsInt()
                        : options.has("length") ? options.get("length").getAsInt() : Integer.MAX_VALUE;
                if (value.length() < min || value.length() > max) {
                    throw ApiError.invalid("params." + alias);
                }
            }
        }
    }

    /** The source countries a payment belongs to: the <direction>_<ISO3> subtrees holding it. */
    private Set<String> sourceCountries(String paymentId) {
        Set<String> countries = new HashSet<>();
        countriesOf(server.menuItems(), paymentId, null, countries);
        return countries;
    }

    private static void countriesOf(JsonArray items, String paymentId, String country, Set<String> countries) {
        if (items == null) {
            return;
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String alias = item.get("alias").getAsString();
            String here = alias.matches("(Card2Card|Card2Cash|Card2Balance|Card2Wallet)_[A-Z]{3}")
                    ? alias.substring(alias.length() - 3) : country;
            JsonObject payment = item.getAsJsonObject("payment");
            if (payment != null && here != null && paymentId.equals(payment.get("alias").getAsString())) {
                countries.add(here);
            }
            countriesOf(item.getAsJsonArray("items"), paymentId, here, countries);
        }
    }

    private static boolean hasTag(JsonObject item, String tag, boolean prefix) {
        for (JsonElement e : item.getAsJsonArray("tags")) {
            String t = e.getAsString().toUpperCase();
            if (prefix ? t.startsWith(tag.toUpperCase()) : t.equals(tag.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    private Model.SrcDest source(Model.User user, StubServer.Req r, Set<String> countries, JsonObject item) {
        Map<String, String> src = r.withPrefix("src.");
        String type = src.get("type");
        if (type == null) {
            throw ApiError.missing("src.type");
        }
        Model.SrcDest s = new Model.SrcDest();
        s.type = type;
        Model.Bin bin;
        String expiry;
        if ("card_id".equals(type)) {
            if (user == null) {
                throw ApiError.accessDenied("USER", "INVALID");
            }
            if (src.get("cardId") == null) {
                throw ApiError.missing("src.cardId");
            }
            Model.Card card = server.cards.card(user, src.get("cardId"));
            if (!"VERIFIED".equals(card.state)) {
                throw new ApiError("CARD_NOT_VERIFIED");
            }
            if (card.blocked) {
                throw new ApiError("CARD_BLOCKED");
            }
            s.card = card;
            s.fullPan = card.fullPan;
            s.cardId = card.id;
            s.title = card.title;
            s.cardholder = card.cardholder;
            bin = card.bin;
            expiry = card.expiry;
        } else if ("card".equals(type)) {
            s.fullPan = src.get("pan") == null ? null : src.get("pan").replace(" ", "");
            if (s.fullPan == null) {
                throw ApiError.missing("src.pan");
            }
            if (!Cards.isValidPan(s.fullPan)) {
                throw ApiError.invalid("src.pan");
            }
            expiry = src.get("expiry");
            if (!Cards.isValidExpiry(expiry)) {
                throw ApiError.invalid("src.expiry");
            }
            s.expiry = expiry;
            s.cardholder = src.get("cardholder");
            s.addToProfile = !"false".equals(src.get("addToProfile"));
            bin = server.cards.binOf(s.fullPan);
            if (user != null) {
                Model.Card known = server.cards.cardByPan(user, s.fullPan);
                if (known != null && "VERIFIED".equals(known.state)) {
                    s.cardId = known.id;
                    s.title = known.title;
                }
            }
        } else {
            throw new ApiError("SRC_TYPE_NOT_SUPPORTED").param("src.type");
        }
        if (Cards.isExpired(expiry)) {
            throw new ApiError("CARD_EXPIRED");
        }
        String csc = src.get("csc");
        if (csc == null) {
            throw ApiError.missing("src.csc");
        }
        if (!csc.matches("\\d{3}")) {
            throw ApiError.invalid("src.csc");
        }
        if (bin == null || (!countries.isEmpty() && !countries.contains(bin.countryCode))
                || !hasTag(item, "way." + bin.brandName, true)) {
            throw new ApiError("SRC_CARD_NOT_SUPPORTED");
        }
        s.pan = Cards.mask(s.fullPan);
        return s;
    }

    private Model.SrcDest destination(Model.User user, StubServer.Req r, Model.SrcDest src, JsonObject item) {
        Map<String, String> dst = r.withPrefix("dst.");
        String type = dst.get("type");
        if (type == null) {
            throw ApiError.missing("dst.type");
        }
        Model.SrcDest d = new Model.SrcDest();
        d.type = type;
        switch (type) {
            case "card":
                d.fullPan = dst.get("pan") == null ? null : dst.get("pan").replace(" ", "");
                if (d.fullPan == null) {
                    throw ApiError.missing("dst.pan");
                }
                if (!Cards.isValidPan(d.fullPan)) {
                    throw ApiError.invalid("dst.pan");
                }
                d.cardholder = dst.get("cardholder");
                break;
            case "card_id": {
                if (user == null) {
                    throw ApiError.accessDenied("USER", "INVALID");
                }
                if (dst.get("cardId") == null) {
                    throw ApiError.missing("dst.cardId");
                }
                Model.Card card = server.cards.card(user, dst.get("cardId"));
                d.card = card;
                d.fullPan = card.fullPan;
                d.cardId = card.id;
                d.title = card.title;
                d.cardholder = card.cardholder;
                break;
            }
            case "login": {
                String login = dst.get("login");
                if (login == null) {
                    throw ApiError.missing("dst.login");
                }
                Model.User recipient = server.accounts.userByMsisdn(login);
                Model.Card card = recipient == null ? null : server.cards.receivingCard(recipient);
                if (card == null) {
                    throw new ApiError("LOGIN_NOT_FOUND").param("dst.login");
                }
                d.login = login;
                d.card = card;
                d.fullPan = card.fullPan;
                break;
            }
            default:
                throw ApiError.invalid("dst.type");
        }
        checkRoute(item, src, d);
        if (!"login".equals(type)) {
            d.pan = Cards.mask(d.fullPan);
        }
        return d;
    }

    /** The menu item must carry way.<SRC>2<DST> and dst.<country> for this pair of cards. */
    private void checkRoute(JsonObject item, Model.SrcDest src, Model.SrcDest dst) {
        Model.Bin bin = server.cards.binOf(dst.fullPan);
        Model.Bin srcBin = server.cards.binOf(src.fullPan);
        if (bin == null || !hasTag(item, "dst." + bin.countryCode, false)
                || !hasTag(item, "way." + srcBin.brandName + "2" + bin.brandName, false)) {
            throw new ApiError("DST_CARD_NOT_SUPPORTED");
        }
        if (dst.fullPan.equals(src.fullPan)) {
            throw new ApiError("SAME_CARD_IN_SRC_AND_DST");
        }
    }

    private Model.SrcDest invoiceDestination(Model.User user, Model.Payment p, JsonObject item) {
        Model.Invoice invoice = visibleInvoice(user, p.billId);
        refreshExpiry(invoice);
        switch (invoice.status) {
            case "WAIT":
                break;
            case "PAID":
                throw new ApiError("BILL_PAID");
            case "REJECTED":
            case "CANCELED":
                throw new ApiError("BILL_REJECTED");
            case "EXPIRED":
                throw new ApiError("BILL_EXPIRED");
            default:
                throw new ApiError("BILL_FAILED");
        }
        if (invoice.amount != null && invoice.amount.intValue() != p.amount) {
            throw new ApiError("AMOUNT_MISMATCH").param("amount");
        }
        Model.Card card = server.cards.cardById(invoice.payToCardId);
        if (card == null) {
            throw new ApiError("CARD_NOT_FOUND");
        }
        Model.SrcDest d = new Model.SrcDest();
        d.type = "card";
        d.card = card;
        d.fullPan = card.fullPan;
        d.pan = card.pan;
        checkRoute(item, p.src, d);
        return d;
    }

    /** Moves a started or accepted payment on: 3-DS for a card typed in, else it is carried out. */
    private void proceed(Model.Payment p) {
        if ("card".equals(p.src.type)) {
            p.state = "redirect";
            p.url = server.base + "/3ds/" + p.token;
        } else {
            execute(p);
        }
    }

    /** The 3-DS page's answer for a payment; returns the client's return URL, or null for no such payment. */
    String authenticate(String token, boolean passed) {
        Model.Payment p = payments.get(token);
        if (p == null) {
            return null;
        }
        if ("redirect".equals(p.state)) {
            p.url = null;
            if (passed) {
                execute(p);
            } else {
                finish(p, "FAILED", "AUTHENTICATION_FAILED", null);
            }
        }
        return p.returnUrl == null ? "" : p.returnUrl;
    }

    private void execute(Model.Payment p) {
        Model.Limit limit = exceededLimit(p);
        if (limit != null) {
            finish(p, "FAILED", "LIMIT_EXCEEDED", limit);
            return;
        }
        finish(p, "SUCCESS", "OK", null);
        long now = p.finishedAt;
        Model.User user = p.owner;
        if (user != null) {
            if ("card".equals(p.src.type) && Boolean.TRUE.equals(p.src.addToProfile)) {
                p.src.card = server.cards.addCard(user, p.src.fullPan, p.src.expiry, p.src.cardholder, null, "VERIFIED");
                p.src.cardId = p.src.card.id;
            }
            if (p.src.card != null) {
                p.src.card.sourceAt = now;
                p.src.card.operationAt = now;
            }
            if (p.dst != null && "card".equals(p.dst.type) && p.billId == null) {
                Model.Card card = server.cards.cardByPan(user, p.dst.fullPan);
                if (card == null) {
                    card = server.cards.addCard(user, p.dst.fullPan, null, p.dst.cardholder, null, "UNVERIFIED");
                }
                p.dst.card = card;
                p.dst.cardId = card.id;
            }
            if (p.dst != null && p.dst.card != null && p.dst.card.owner == user) {
                p.dst.card.destinationAt = now;
                p.dst.card.operationAt = now;
            }
        }
        if (p.billId != null) {
            for (Model.Invoice invoice : invoices) {
                if (invoice.id.equals(p.billId)) {
                    invoice.status = "PAID";
                    invoice.closedAt = now;
                    invoice.paymentToken = p.token;
                }
            }
        }
        if (p.paymentId.startsWith("Card2Cash_")) {
            p.result.transferCode = digits(10);
        }
    }

    private void finish(Model.Payment p, String status, String code, Model.Limit limit) {
        p.state = "result";
        p.url = null;
        p.finishedAt = System.currentTimeMillis();
        p.result = new Model.PaymentResult();
        p.result.status = status;
        p.result.extendedCode = code;
        p.result.limit = limit;
        p.result.trxId = digits(12);
        if ("SUCCESS".equals(status)) {
            p.result.responseCode = "00";
            p.result.rrn = digits(12);
            p.result.approvalCode = digits(6);
        }
        StubServer.log("payment " + p.token + " -> " + status + " " + code);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** The first limit of the rules file this payment would break, counted over successful payments. */
    private Model.Limit exceededLimit(Model.Payment p) {
        JsonArray limits = rules.getAsJsonArray("limits");
        if (limits == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : limits) {
            JsonObject l = e.getAsJsonObject();
            String type = l.get("type").getAsString();
            String period = l.get("period").getAsString();
            String currency = l.has("currency") ? l.get("currency").getAsString() : null;
            if (currency != null && !currency.equals(p.currency)) {
                continue;
            }
            long window = "DAY".equals(period) ? 86400_000L : "WEEK".equals(period) ? 7 * 86400_000L : 30 * 86400_000L;
            long count = 0;
            long sum = 0;
            long oldest = now;
            for (Model.Payment other : payments.values()) {
                if (other == p || other.result == null || !"SUCCESS".equals(other.result.status)
                        || now - other.finishedAt > window || !sameSubject(type, p, other)
                        || (currency != null && !currency.equals(other.currency))) {
                    continue;
                }
                count++;
                sum += other.amount;
                oldest = Math.min(oldest, other.finishedAt);
            }
            long maxAmount = l.has("maxAmount") ? l.get("maxAmount").getAsLong() : 0;
            long maxCount = l.has("maxCount") ? l.get("maxCount").getAsLong() : 0;
            boolean exceeded = type.startsWith("COUNT") ? count + 1 > maxCount : sum + p.amount > maxAmount;
            if (exceeded) {
                Model.Limit limit = new Model.Limit();
                limit.type = type;
                limit.period = period;
                limit.maxAmount = maxAmount;
                limit.maxCount = maxCount;
                limit.remainingAmount = Math.max(0, maxAmount - sum);
                limit.remainingCount = Math.max(0, maxCount - count);
                limit.timeToRenew = Math.max(0, (oldest + window - now) / 1000);
                return limit;
            }
        }
        return null;
    }

    private static boolean sameSubject(String type, Model.Payment p, Model.Payment other) {
        if (type.endsWith("CUSTOMER")) {
            return p.owner != null ? p.owner == other.owner : p.src.fullPan.equals(other.src.fullPan);
        }
        if (type.endsWith("SRC") || type.endsWith("SRC_PAN")) {
            return p.src.fullPan.equals(other.src.fullPan);
        }
        return p.dst != null && other.dst != null && p.dst.fullPan != null && p.dst.fullPan.equals(other.dst.fullPan);
    }

    private Object history(Model.User user, StubServer.Req r) {
        int page = StubServer.parseIntOr(r.param("pageNumber") == null ? "0" : r.param("pageNumber"), 0);
        int size = StubServer.parseIntOr(r.param("pageSize") == null ? "20" : r.param("pageSize"), 20);
        String srcCardId = r.param("srcCardId");
        String dstCardId = r.param("dstCardId");
        List<Model.Payment> list = new ArrayList<>();
        for (Model.Payment p : payments.values()) {
            if (p.owner != user) continue;
            if (srcCardId != null && (p.src == null || !srcCardId.equals(p.src.cardId))) continue;
            if (dstCardId != null && (p.dst == null || !dstCardId.equals(p.dst.cardId))) continue;
            list.add(p);
        }
        list.sort(Comparator.comparing((Model.Payment p) -> p.startedAt).reversed());
        int from = Math.min(list.size(), Math.max(0, page) * Math.max(1, size));
        int to = Math.min(list.size(), from + Math.max(1, size));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("payments", new ArrayList<>(list.subList(from, to)));
        out.put("totalCount", list.size());
        return out;
    }

    // ================================ templates ================================

    Object template(StubServer.Req r) {
        Model.User user = server.accounts.user(r);
        if (r.size() == 1 && !r.post()) {
            List<Model.Template> list = new ArrayList<>();
            for (Model.Template t : templates) {
                if (t.owner == user) list.add(t);
            }
            return list;
        }
        if (r.size() == 2 && "create".equals(r.seg(1)) && r.post()) {
            Model.Template t = new Model.Template();
            t.owner = user;
            t.id = String.valueOf(++templateSeq);
            fillTemplate(user, t, r, true);
            templates.add(t);
            return t;
        }
        Model.Template t = null;
        for (Model.Template one : templates) {
            if (one.owner == user && one.id.equals(r.seg(1))) t = one;
        }
        if (t == null) {
            throw new ApiError("TEMPLATE_NOT_FOUND");
        }
        if (r.size() == 2 && !r.post()) {
            return t;
        }
        if (r.size() == 3 && r.post() && "update".equals(r.seg(2))) {
            fillTemplate(user, t, r, false);
            return null;
        }
        if (r.size() == 3 && r.post() && "delete".equals(r.seg(2))) {
            templates.remove(t);
            return null;
        }
        throw new ApiError("NOT_FOUND");
    }

    private void fillTemplate(Model.User user, Model.Template t, StubServer.Req r, boolean create) {
        String paymentId = create ? r.required("paymentId") : r.param("paymentId");
        if (paymentId != null) {
            if (server.menuItemByPaymentId(paymentId) == null) {
                throw new ApiError("PAYMENT_NOT_FOUND").param("paymentId");
            }
            t.paymentId = paymentId;
        }
        String title = r.param("title");
        if (title != null) {
            for (Model.Template other : templates) {
                if (other != t && other.owner == user && title.equals(other.title)) {
                    throw new ApiError("DUPLICATE_TITLE");
                }
            }
            t.title = title;
        }
        if (r.param("description") != null) t.description = r.param("description");
        if (r.param("amount") != null) {
            try {
                t.amount = Integer.parseInt(r.param("amount"));
            } catch (NumberFormatException e) {
                throw ApiError.invalid("amount");
            }
        }
        if (r.param("currency") != null) t.currency = r.param("currency");
        Map<String, String> src = r.withPrefix("src.");
        if (!src.isEmpty() || create) {
            t.src = templateSide(user, src, "src");
        }
        Map<String, String> dst = r.withPrefix("dst.");
        if (!dst.isEmpty()) {
            t.dst = templateSide(user, dst, "dst");
        }
        Map<String, String> params = r.withPrefix("params.");
        if (!params.isEmpty()) {
            t.params = params;
        }
    }

    private Model.SrcDest templateSide(Model.User user, Map<String, String> side, String name) {
        String type = side.get("type");
        if (type == null) {
            throw ApiError.missing(name + ".type");
        }
        Model.SrcDest s = new Model.SrcDest();
        s.type = type;
        if ("card_id".equals(type) || "card".equals(type)) {
            if (side.get("cardId") == null) {
                throw ApiError.missing(name + ".cardId");
            }
            Model.Card card = server.cards.card(user, side.get("cardId"));
            if ("src".equals(name) && Boolean.TRUE.equals(card.expired)) {
                throw new ApiError("CARD_EXPIRED");
            }
            s.cardId = card.id;
            s.pan = card.pan;
            s.title = card.title;
            s.cardholder = card.cardholder;
        } else if ("login".equals(type) && "dst".equals(name)) {
            s.login = side.get("login");
            if (s.login == null) {
                throw ApiError.missing("dst.login");
            }
        } else {
            throw ApiError.invalid(name + ".type");
        }
        return s;
    }

    // ================================ invoices ================================

    Object bill(StubServer.Req r) {
        Model.User user = server.accounts.user(r);
        if (r.size() == 1 && !r.post()) {
            if (r.param("source") == null) {
                throw ApiError.missing("source");
            }
            List<Model.Invoice> list = new ArrayList<>();
            for (Model.Invoice invoice : invoices) {
                if (isPayee(user, invoice) || isPayer(user, invoice)) {
                    refreshExpiry(invoice);
                    if (r.param("status") == null || r.param("status").equalsIgnoreCase(invoice.status)) {
                        list.add(invoice);
                    }
                }
            }
            list.sort(Comparator.comparing((Model.Invoice i) -> i.createdAt).reversed());
            return list;
        }
        if (r.size() == 2 && "create".equals(r.seg(1)) && r.post()) {
            return createInvoice(user, r);
        }
        Model.Invoice invoice = visibleInvoice(user, r.seg(1));
        refreshExpiry(invoice);
        if (r.size() == 2 && !r.post()) {
            List<Model.Invoice> one = new ArrayList<>();
            one.add(invoice);
            return one;
        }
        if (r.size() == 3 && r.post() && ("cancel".equals(r.seg(2)) || "reject".equals(r.seg(2)))) {
            boolean cancel = "cancel".equals(r.seg(2));
            if (cancel ? !isPayee(user, invoice) : !isPayer(user, invoice)) {
                throw ApiError.accessDenied("USER", "OPERATION");
            }
            switch (invoice.status) {
                case "WAIT":
                    break;
                case "PAID":
                    throw new ApiError("BILL_PAID");
                case "EXPIRED":
                    throw new ApiError("BILL_EXPIRED");
                default:
                    throw new ApiError("BILL_REJECTED");
            }
            invoice.status = cancel ? "CANCELED" : "REJECTED";
            invoice.closedAt = System.currentTimeMillis();
            String comment = r.param("comment");
            if (comment != null) {
                if (cancel) invoice.payeeComment = comment;
                else invoice.payerComment = comment;
            }
            return null;
        }
        throw new ApiError("NOT_FOUND");
    }

    private Object createInvoice(Model.User user, StubServer.Req r) {
        Model.Card card = server.cards.card(user, r.required("payToCardId"));
        if (!"VERIFIED".equals(card.state)) {
            throw new ApiError("CARD_NOT_VERIFIED");
        }
        String currency = r.required("currency");
        String payer = null;
        String amountText;
        if (r.param("payer") != null) {
            String[] parts = r.param("payer").split(":");
            if (parts.length != 2 || normalize(parts[0]).isEmpty()) {
                throw ApiError.invalid("payer");
            }
            payer = parts[0];
            amountText = parts[1];
            if (normalize(payer).equals(normalize(user.msisdn))) {
                throw ApiError.invalid("payer");
            }
        } else {
            amountText = r.required("amount");
        }
        int amount;
        try {
            amount = Integer.parseInt(amountText.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid("amount");
        }
        if (amount <= 0) {
            throw ApiError.invalid("amount");
        }
        Model.Invoice invoice = new Model.Invoice();
        invoice.payeeUser = user;
        invoice.id = String.valueOf(++invoiceSeq);
        invoice.payee = user.msisdn;
        invoice.payer = payer;
        invoice.payToCardId = card.id;
        invoice.currency = currency;
        invoice.amount = amount;
        invoice.status = "WAIT";
        invoice.createdAt = System.currentTimeMillis();
        invoice.payeeComment = r.param("comment");
        invoice.payToCard = new Model.CardInfo();
        invoice.payToCard.brandName = card.bin != null ? card.bin.brandName : card.brand;
        invoice.payToCard.countryCode = card.bin != null ? card.bin.countryCode : null;
        invoices.add(invoice);
        StubServer.log("invoice " + invoice.id + " from " + user.msisdn + " to " + payer + " " + amount + " " + currency);
        Map<String, String> out = new HashMap<>();
        out.put("id", invoice.id);
        return out;
    }

    /** An invoice the customer is payee or payer of (an invoice without payer is open to anyone). */
    private Model.Invoice visibleInvoice(Model.User user, String id) {
        for (Model.Invoice invoice : invoices) {
            if (invoice.id.equals(id) && (invoice.payer == null || isPayee(user, invoice) || isPayer(user, invoice))) {
                return invoice;
            }
        }
        throw new ApiError("BILL_NOT_FOUND");
    }

    private static boolean isPayee(Model.User user, Model.Invoice invoice) {
        return user != null && invoice.payeeUser == user;
    }

    private static boolean isPayer(Model.User user, Model.Invoice invoice) {
        return user != null && invoice.payer != null && normalize(invoice.payer).equals(normalize(user.msisdn));
    }

    private static String normalize(String msisdn) {
        return msisdn == null ? "" : msisdn.replaceAll("\\D", "");
    }

    private static void refreshExpiry(Model.Invoice invoice) {
        if ("WAIT".equals(invoice.status) && System.currentTimeMillis() - invoice.createdAt > INVOICE_TTL_MS) {
            invoice.status = "EXPIRED";
        }
    }
}
