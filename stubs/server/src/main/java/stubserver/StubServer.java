// Part of the backend replacement for the app's servers (which can't be had): one small HTTP
// server on 127.0.0.1 that serves the OpenApi (/api/v4/<portal>/...), the bank-resource host
// (/bankres/...) and a stand-in 3-DS page (/3ds/<token>), from in-memory state and the JSON data
// files beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public final class StubServer {

    public static final int DEFAULT_PORT = 18080;
    static final String PORTAL = "sendme";
    /** Lowest app version the portal still serves; older ones get ACCESS_DENIED PORTAL VERSION. */
    static final String MIN_APP_VERSION = "1.0";
    static final String[] TEMPLATE_UNITS = {"commission", "faq", "masterpass"};

    static {
        System.setProperty("java.awt.headless", "true");
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final String base;
    final Accounts accounts;
    final Cards cards;
    final Payments payments;

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject menu;
    private final JsonObject banks;
    private final Map<String, String> templateMenus = new HashMap<>();
    private volatile boolean maintenance;

    private StubServer(int port) throws IOException {
        menu = new JsonParser().parse(resource("menu.json")).getAsJsonObject();
        banks = new JsonParser().parse(resource("banks.json")).getAsJsonObject();
        for (String unit : TEMPLATE_UNITS) {
            templateMenus.put(unit, resource("template-menu/" + unit + ".json"));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        accounts = new Accounts(this);
        JsonObject bins = new JsonParser().parse(resource("bins.json")).getAsJsonObject();
        Model.BinList binList = gson.fromJson(bins, Model.BinList.class);
        binList.holdAmountCountries = new ArrayList<>();
        if (bins.has("holdAmountCountries")) {
            for (JsonElement e : bins.getAsJsonArray("holdAmountCountries")) {
                binList.holdAmountCountries.add(e.getAsString());
            }
        }
        cards = new Cards(this, binList);
        payments = new Payments(this, new JsonParser().parse(resource("commission-rules.json")).getAsJsonObject());
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + base + " (OpenApi " + base + "/api/v4/" + PORTAL + "/, bank resources "
                + base + "/bankres/)");
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** In maintenance every OpenApi call answers the MAINTENANCE error. */
    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
        log("maintenance " + (maintenance ? "on" : "off"));
    }

    /** The last one-time code sent by SMS to this number, or null. */
    public String lastOtp(String msisdn) {
        synchronized (this) {
            return accounts.lastOtp(msisdn);
        }
    }

    /** The amount last held on a card of this number while registering it (the bank's SMS), or null. */
    public Long lastHeldAmount(String msisdn) {
        synchronized (this) {
            return accounts.lastHeldAmount(msisdn);
        }
    }

    /**
     * The customer links a Masterpass wallet (done in the wallet's own service, outside the app);
     * the profile then reports it as connected.
     */
    public void connectMasterpassWallet(String msisdn) {
        synchronized (this) {
            accounts.userByMsisdn(msisdn).externalMasterpassWalletConnected = true;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    static void log(String text) {
        System.out.println("[stub-server] " + text);
    }

    static String resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing resource " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ================================ HTTP plumbing ================================

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        try {
            if (path.startsWith("/api/v4/")) {
                openApi(ex, path.substring("/api/v4/".length()));
            } else if (path.startsWith("/bankres/")) {
                bankRes(ex, path.substring("/bankres/".length()));
            } else if (path.startsWith("/3ds/")) {
                threeDs(ex, path.substring("/3ds/".length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, new ApiError("INTERNAL_ERROR").toJson());
        } finally {
            ex.close();
        }
    }

    private void openApi(HttpExchange ex, String rest) throws IOException {
        Req r = new Req(ex, rest);
        Object result;
        try {
            if (!PORTAL.equals(r.portal)) {
                throw new ApiError("PORTAL_NOT_FOUND");
            }
            if (maintenance) {
                throw new ApiError("MAINTENANCE");
            }
            checkAppVersion(ex.getRequestHeaders());
            synchronized (this) {
                result = route(r);
            }
        } catch (ApiError e) {
            log(r + " -> " + e.status + " " + e.toJson());
            sendJson(ex, e.status, e.toJson());
            return;
        }
        log(r + " -> 200");
        if (result == null) {
            send(ex, 200, "application/json", new byte[0]);
        } else {
            sendJson(ex, 200, gson.toJsonTree(result));
        }
    }

    private void checkAppVersion(Headers headers) {
        String app = headers.getFirst("X-IV-Application");
        if (app != null && app.startsWith("Version ")
                && compareVersions(app.substring("Version ".length()).trim(), MIN_APP_VERSION) < 0) {
            throw ApiError.accessDenied("PORTAL", "VERSION");
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0;
            int q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static int parseIntOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private Object route(Req r) {
        switch (r.seg(0)) {
            case "session":
                return accounts.session(r);
            case "profile":
                return accounts.profile(r);
            case "address":
                return accounts.address(r);
            case "card":
                return cards.handle(r);
            case "token":
                return payments.token(r);
            case "payment":
                return payments.payment(r);
            case "commission":
                return payments.commission(r);
            case "info":
                return payments.info(r);
            case "bill":
                return payments.bill(r);
            case "template":
                return payments.template(r);
            case "menu":
            case "menu-version":
            case "menu-template":
            case "menu-template-version":
                return menu(r);
            default:
                throw new ApiError("NOT_FOUND");
        }
    }

    void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Query strings keep '+' as a literal plus (the client sends some query maps pre-encoded);
     * form bodies are decoded as application/x-www-form-urlencoded, '+' being a space.
     */
    static Map<String, String> parsePairs(String raw, boolean plusIsSpace) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key, plusIsSpace), decode(value, plusIsSpace));
        }
        return map;
    }

    private static String decode(String s, boolean plusIsSpace) {
        if (!plusIsSpace) {
            s = s.replace("+", "%2B");
        }
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** One OpenApi request: path segments after the portal, query and form fields, session header. */
    static final class Req {
        final String method;
        final String portal;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final String sessionId;
        private final String rawPath;

        Req(HttpExchange ex, String rest) throws IOException {
            method = ex.getRequestMethod();
            rawPath = rest;
            String[] parts = rest.split("/");
            portal = parts.length > 0 ? parts[0] : "";
            for (int i = 1; i < parts.length; i++) {
                if (!parts[i].isEmpty()) {
                    seg.add(decode(parts[i], false));
                }
            }
            if (seg.isEmpty()) {
                seg.add("");
            }
            query = parsePairs(ex.getRequestURI().getRawQuery(), false);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parsePairs(new String(body, StandardCharsets.UTF_8), true)
                    : new LinkedHashMap<>();
            String auth = ex.getRequestHeaders().getFirst("X-IV-Authorization");
            sessionId = auth != null && auth.startsWith("Session ") ? auth.substring("Session ".length()).trim() : null;
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }

        int size() {
            return seg.size();
        }

        boolean post() {
            return "POST".equals(method);
        }

        /** A form field, else a query field; null when absent. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw ApiError.missing(name);
            }
            return v;
        }

        /** All form and query fields whose name starts with prefix, with the prefix removed. */
        Map<String, String> withPrefix(String prefix) {
            Map<String, String> map = new LinkedHashMap<>();
            for (Map<String, String> source : List.of(query, form)) {
                for (Map.Entry<String, String> e : source.entrySet()) {
                    if (e.getKey().startsWith(prefix)) {
                        map.put(e.getKey().substring(prefix.length()), e.getValue());
                    }
                }
            }
            return map;
        }

        @Override
        public String toString() {
            return method + " /api/v4/" + rawPath;
        }
    }

    // ================================ menus ================================

    private Object menu(Req r) {
        String unitId = r.param("unitId");
        switch (r.seg(0)) {
            case "menu-version": {
                JsonObject o = new JsonObject();
                o.add("version", menu.get("version"));
                return o;
            }
            case "menu":
                return menu;
            case "menu-template-version": {
                JsonObject o = new JsonObject();
                o.addProperty("version", templateVersion(templateMenu(unitId)));
                return o;
            }
            default: {
                String content = templateMenu(unitId);
                JsonObject o = new JsonObject();
                o.addProperty("version", templateVersion(content));
                o.addProperty("lang", r.param("lang") != null ? r.param("lang") : "ru");
                o.addProperty("content", Base64.getEncoder().withoutPadding()
                        .encodeToString(content.getBytes(StandardCharsets.UTF_8)));
                return o;
            }
        }
    }

    private String templateMenu(String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            throw ApiError.missing("unitId");
        }
        String content = templateMenus.get(unitId);
        if (content == null) {
            throw new ApiError("UNIT_NOT_FOUND").param("unitId");
        }
        return content;
    }

    /** A template menu's version changes whenever its content does. */
    private static long templateVersion(String content) {
        CRC32 crc = new CRC32();
        crc.update(content.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    JsonArray menuItems() {
        return menu.getAsJsonArray("items");
    }

    /** The payment menu item (at any depth) whose payment alias is paymentId, or null. */
    JsonObject menuItemByPaymentId(String paymentId) {
        return findByPaymentId(menu.getAsJsonArray("items"), paymentId);
    }

    private static JsonObject findByPaymentId(JsonArray items, String paymentId) {
        if (items == null || paymentId == null) {
            return null;
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject payment = item.getAsJsonObject("payment");
            if (payment != null && paymentId.equals(payment.get("alias").getAsString())) {
                return item;
            }
            JsonObject found = findByPaymentId(item.getAsJsonArray("items"), paymentId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ================================ bank resources ================================

    private void bankRes(HttpExchange ex, String rest) throws IOException {
        Map<String, String> q = parsePairs(ex.getRequestURI().getRawQuery(), false);
        log(ex.getRequestMethod() + " /bankres/" + rest);
        if (rest.equals("version")) {
            JsonObject o = new JsonObject();
            o.add("version", banks.get("version"));
            sendJson(ex, 200, o);
        } else if (rest.equals("colors")) {
            sendJson(ex, 200, banks);
        } else if (rest.equals("resource")) {
            String alias = q.get("alias");
            String type = q.get("resType");
            if (bank(alias) == null || !List.of("icon", "logo", "back").contains(type)) {
                sendJson(ex, 404, new ApiError("IMAGE_NOT_FOUND").toJson());
                return;
            }
            StringBuilder url = new StringBuilder(base + "/bankres/image/" + alias + "/" + type + ".png");
            String sep = "?";
            for (String key : new String[]{"width", "height"}) {
                if (q.get(key) != null) {
                    url.append(sep).append(key).append('=').append(q.get(key));
                    sep = "&";
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("resourceUrl", url.toString());
            sendJson(ex, 200, o);
        } else if (rest.startsWith("image/") && rest.endsWith(".png")) {
            String[] parts = rest.substring("image/".length(), rest.length() - ".png".length()).split("/");
            JsonObject bank = parts.length == 2 ? bank(parts[0]) : null;
            if (bank == null) {
                send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "image/png", placeholder(bank, parts[1], parseIntOr(q.getOrDefault("width", ""), 0),
                    parseIntOr(q.getOrDefault("height", ""), 0)));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject bank(String alias) {
        for (JsonElement e : banks.getAsJsonArray("colors")) {
            if (e.getAsJsonObject().get("alias").getAsString().equals(alias)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A plain placeholder: one solid shape in the bank's colour (disc for icon, bar for logo, card for back). */
    private static byte[] placeholder(JsonObject bank, String type, int width, int height) throws IOException {
        int w = width > 0 ? width : "icon".equals(type) ? 96 : "logo".equals(type) ? 300 : 600;
        int h = height > 0 ? height : "icon".equals(type) ? 96 : "logo".equals(type) ? 100 : 380;
        Color color = Color.decode(bank.getAsJsonArray("colors").get(0).getAsString());
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        switch (type) {
            case "icon":
                g.fillOval(0, 0, w, h);
                break;
            case "logo":
                g.fillRoundRect(0, h / 4, w, h / 2, h / 4, h / 4);
                break;
            default:
                g.fillRoundRect(0, 0, w, h, Math.min(w, h) / 8, Math.min(w, h) / 8);
                break;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ================================ 3-DS page ================================

    /**
     * Stands in for the issuer's 3-DS page: fetching /3ds/<token> authenticates the card
     * registration or payment behind the token (?pares=fail refuses it) and sends the browser on
     * to the return URL the client gave.
     */
    private void threeDs(HttpExchange ex, String token) throws IOException {
        Map<String, String> q = parsePairs(ex.getRequestURI().getRawQuery(), false);
        boolean passed = !"fail".equals(q.get("pares"));
        String returnUrl;
        synchronized (this) {
            returnUrl = cards.authenticate(token, passed);
            if (returnUrl == null) {
                returnUrl = payments.authenticate(token, passed);
            }
        }
        log("GET /3ds/" + token + " -> " + (passed ? "authenticated" : "refused"));
        if (returnUrl == null) {
            send(ex, 404, "text/html; charset=utf-8",
                    "<html><body>Операция не найдена</body></html>".getBytes(StandardCharsets.UTF_8));
        } else if (returnUrl.isEmpty()) {
            send(ex, 200, "text/html; charset=utf-8",
                    "<html><body>Проверка пройдена</body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().set("Location", returnUrl);
            send(ex, 302, "text/html; charset=utf-8", new byte[0]);
        }
    }
}
