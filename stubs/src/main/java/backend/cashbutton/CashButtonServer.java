// Stands in for the cash-button SDK's own server (com.zenrovel…core/network/Envelope), which can't be had: a
// small loopback HTTP server that answers the SDK's envelope protocol and keeps accounts, coins, cash, tickets,
// boxes, the attendance mission, roulette, feed, offer walls, banking products and each user's history in memory.
// Requests: GET with query parameters or POST with a JSON body, headers X-App-Id, X-App-Secret, X-Access-Token,
// X-Sdk-Version. Replies: {resultCode (0 ok, 401 unauthorized, 403 forbidden device on login), resultMessage,
// errorCode, inspection, responseValue} where responseValue holds what the matching Res* class reads.
// By hand: java -cp <classes>:<gson.jar> backend.cashbutton.CashButtonServer [port]  (default 8088, the SDK's
// default base URL). Tests: start(0) once per JVM and System.setProperty("zenrovel.api.url", baseUrl()) before
// the SDK's first request (Envelope reads it once); reset() between tests; knobs and hooks are the public members.
package backend.cashbutton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CashButtonServer {
    interface Handler { Object handle(Req r); }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    /** The item whose amount the roulette screen takes as the tickets one spin costs. */
    static final String TICKET_ITEM = "e1af96f44db641a2b718bfb1d558eba4";
    static final int[] DAY_REWARD = {1, 1, 2, 2, 3, 3, 10};
    static final int MAX_PASSWORD_FAILS = 5, DETECT_VERSION = 1;
    static final byte[] PNG = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4ukMPK2IYWhIAmDp2wbSLefgAAAAASUVORK5CYII=");

    // ───────────── knobs (tests may change them; reset() puts them back) ─────────────

    public static volatile Clock clock = Clock.system(SEOUL);
    public static volatile Random random = new Random();
    /** Every call but app/settings fails with inspection = true. */
    public static volatile boolean inspection;
    /** Coins, boxes and tickets ask for age verification until the user has sent a birthday. */
    public static volatile boolean ageRequired;
    /** Whether boxes and touch tickets ask the SDK to show ads. */
    public static volatile boolean showAds;
    public static volatile String sdkType = "BUTTON";
    public static volatile int maxCoin = 10, coinIntervalSeconds = 600, startTickets = 3, ticketLimit = 10;
    /** Devices whose login gets 403. */
    public static final Set<String> blockedDevices = new HashSet<>();
    /** Codes the server "sent" by SMS, by phone number (digits only). */
    public static final Map<String, String> smsCodes = new HashMap<>();
    /** Notice popups app/popups hands out: popupID, title, imageUrl, landing, landingDetail, displayType. */
    public static final List<JsonObject> popups = new ArrayList<>();

    // ───────────── state ─────────────

    /** One SDK account: one per app and device. */
    public static final class User {
        public final String userID, appID, deviceID, token;
        public String adid = "", birthDay, password, external;
        public int coin, cash, accumulatedCash, tickets, passwordFails;
        public boolean consent;
        long coinAt;
        ZonedDateTime consentAt;
        JsonObject deviceInfo;
        final Map<String, Integer> ticketsToday = new HashMap<>();
        final List<ZonedDateTime> attended = new ArrayList<>();
        final Set<Integer> given = new HashSet<>();
        final Map<String, LocalDate> boxes = new HashMap<>();
        final Set<String> feedJoined = new HashSet<>();
        final List<JsonObject> history = new ArrayList<>();

        User(String userID, String appID, String deviceID) {
            this.userID = userID; this.appID = appID; this.deviceID = deviceID;
            this.token = UUID.randomUUID().toString().replace("-", "");
        }
    }

    static final Map<String, String[]> APPS = new HashMap<>();           // appID → {secret, name}
    static final Map<String, User> USERS = new LinkedHashMap<>();         // userID → user
    static final Map<String, User> DEVICES = new HashMap<>();             // appID/deviceID → user
    static final Map<String, User> TOKENS = new HashMap<>();
    static final Map<String, User> AUTH_CODES = new HashMap<>();
    static final Map<String, String> VERIFICATIONS = new HashMap<>();     // verificationID → phone
    static final Map<String, Integer> IMPRESSIONS = new HashMap<>();
    static final List<JsonObject> RANKING = new ArrayList<>();
    static final Map<String, JsonObject> FEED = new LinkedHashMap<>();
    static final List<JsonObject> OFFERWALLS = new ArrayList<>();
    // roulette-1's prizes: itemID, rewardText, cash, weight
    static final Object[][] PRIZES = {{"cash-100", "100캐시", 100, 2}, {"cash-10", "10캐시", 10, 18},
        {"cash-1", "1캐시", 1, 40}, {"lose", "꽝", 0, 40}};

    /** Forgets every app, user, code and ranking and puts the knobs back. */
    public static synchronized void reset() {
        clock = Clock.system(SEOUL);
        random = new Random();
        inspection = ageRequired = showAds = false;
        sdkType = "BUTTON";
        maxCoin = 10; coinIntervalSeconds = 600; startTickets = 3; ticketLimit = 10;
        for (Map<?, ?> m : List.of(APPS, USERS, DEVICES, TOKENS, AUTH_CODES, VERIFICATIONS, IMPRESSIONS)) m.clear();
        blockedDevices.clear();
        smsCodes.clear();
        popups.clear();
        RANKING.clear();
    }

    /** Registers an app (or changes its secret and name); unknown app IDs are registered on first use. */
    public static synchronized void registerApp(String appID, String secret, String name) { APPS.put(appID, new String[]{secret, name}); }

    public static synchronized User user(String userID) { return USERS.get(userID); }

    /** A copy of the user's history: type, amount, text, balance, createDateTime, newest last. */
    public static synchronized List<JsonObject> history(String userID) { return new ArrayList<>(USERS.get(userID).history); }

    /** A one-time code that signs in as the user (login-auth-code, password-compare, switch-verify). */
    public static synchronized String authCode(String userID) { return newCode(USERS.get(userID)); }

    /** Links the user to an external account, so account/apps lists it for that OAuth type and code. */
    public static synchronized void linkExternal(String oAuthType, String code, String userID) { USERS.get(userID).external = oAuthType + ":" + code; }

    /** Gives the user a ticket of that kind ("cash" or "rv"), as watching its ad would. */
    public static synchronized void giveTicket(String userID, String kind) {
        User u = USERS.get(userID);
        u.tickets++;
        u.ticketsToday.merge(kind + "/" + today(), 1, Integer::sum);
        log(u, "ticket", 1, kind.equals("rv") ? "동영상 응모권" : "캐시 응모권");
    }

    /** Opens one of the user's boxes ("cash", "attendance", "poppop") for today and pays its reward. */
    public static synchronized void openBox(String userID, String kind, int reward) {
        User u = USERS.get(userID);
        u.boxes.put(kind, today());
        earn(u, "box", reward, kind + " 상자");
    }

    /** Records whether the user agreed to hand over their profile (account/consent-terms), as of now. */
    public static synchronized void consent(String userID, boolean agreed) {
        User u = USERS.get(userID);
        u.consent = agreed;
        u.consentAt = ZonedDateTime.now(clock);
    }

    public static synchronized void addCash(String userID, int amount, String text) { earn(USERS.get(userID), "cash", amount, text); }

    static User newUser(String appID, String deviceID) {
        User u = new User("CB" + (100001 + USERS.size()), appID, deviceID);
        u.coin = maxCoin;
        u.coinAt = clock.instant().getEpochSecond();
        USERS.put(u.userID, u);
        TOKENS.put(u.token, u);
        if (startTickets > 0) {
            u.tickets = startTickets;
            log(u, "ticket", startTickets, "가입 축하 응모권");
        }
        return u;
    }

    static String newCode(User u) {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        AUTH_CODES.put(code, u);
        return code;
    }

    static LocalDate today() { return LocalDate.now(clock); }

    static String now() { return ZonedDateTime.now(clock).format(ISO); }

    static void log(User u, String type, int amount, String text) {
        u.history.add(o("type", type, "amount", amount, "text", text, "balance", u.cash, "createDateTime", now()));
    }

    static void earn(User u, String type, int amount, String text) {
        u.cash += amount;
        log(u, type, amount, text);
    }

    /** Coins come back one per coinIntervalSeconds up to maxCoin. */
    static void refill(User u) {
        long now = clock.instant().getEpochSecond();
        long gained = coinIntervalSeconds <= 0 ? maxCoin : (now - u.coinAt) / coinIntervalSeconds;
        if (u.coin >= maxCoin || gained <= 0) {
            if (u.coin >= maxCoin) u.coinAt = now;
            return;
        }
        u.coin = (int) Math.min(maxCoin, u.coin + gained);
        u.coinAt = u.coin >= maxCoin ? now : u.coinAt + gained * coinIntervalSeconds;
    }

    static boolean needAge(User u) { return ageRequired && u.birthDay == null; }

    // ───────────── JSON helpers ─────────────

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) r.add((String) kv[i], tree(kv[i + 1]));
        return r;
    }

    static JsonElement tree(Object v) { return v instanceof JsonElement e ? e : GSON.toJsonTree(v); }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object v : items) a.add(tree(v));
        return a;
    }

    static JsonObject envelope(int code, String errorCode, String message, JsonObject value) {
        JsonObject r = o("resultCode", code, "resultMessage", message, "errorCode", errorCode,
            "inspection", inspection && code != 0);
        r.add("responseValue", value == null ? new JsonObject() : value);
        return r;
    }

    static Fail fail(int code, String errorCode, String message) { return new Fail(code, errorCode, message); }

    static final class Fail extends RuntimeException {
        final int code;
        final String errorCode;
        Fail(int code, String errorCode, String message) { super(message, null, false, false); this.code = code; this.errorCode = errorCode; }
    }

    // ───────────── requests ─────────────

    static final class Req {
        final String path, appId, appSecret, token, base;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        User user;

        Req(String path, String appId, String appSecret, String token, String base) {
            this.path = path; this.appId = appId; this.appSecret = appSecret; this.token = token; this.base = base;
        }

        /** A body field or query parameter, "" when absent. */
        String p(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.getOrDefault(k, "");
        }

        int i(String k) {
            try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return 0; }
        }

        User login() {
            if (user == null) throw fail(401, "err_unauthorized", "로그인이 필요해요.");
            return user;
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Plain JSON or HTML pages the SDK opens without its headers (feed participation checks, impressions, landings). */
    static final Map<String, Handler> PAGES = new HashMap<>();

    static void on(String route, Handler h) { ROUTES.put(route, h); }

    // ───────────── start / stop ─────────────

    private static HttpServer server;
    private static ExecutorService pool;

    /** Starts on the loopback port given (0 = a free one) and returns the port; a running server stays as it is. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", CashButtonServer::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cashbutton-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdown();
        }
        server = null;
    }

    /** http://127.0.0.1:PORT/ while running, else null. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(baseUrl());
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(path, head(ex, "X-App-Id"), head(ex, "X-App-Secret"), head(ex, "X-Access-Token"),
                "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) r.query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isBlank()) {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            String route = ex.getRequestMethod() + " " + path;
            synchronized (CashButtonServer.class) {
                if (PAGES.containsKey(route)) out = PAGES.get(route).handle(r);
                else out = dispatch(r, route);
            }
            if (out instanceof String html) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (Exception e) {
            status = 500;
            out = envelope(500, "err_server", String.valueOf(e), null);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(tree(out)).getBytes(StandardCharsets.UTF_8));
    }

    /** Checks the app and the token, runs the endpoint and wraps its answer in the envelope. */
    static JsonObject dispatch(Req r, String route) {
        try {
            Handler h = ROUTES.get(route);
            if (h == null) throw fail(404, "err_not_found", "unknown endpoint " + route);
            if (r.appId.isEmpty()) throw fail(401, "err_invalid_app", "앱 정보가 없어요.");
            String[] app = APPS.computeIfAbsent(r.appId, k -> new String[]{r.appSecret, "캐시버튼"});
            if (!app[0].equals(r.appSecret)) throw fail(401, "err_invalid_app", "앱 인증에 실패했어요.");
            if (inspection && !r.path.equals("app/settings")) throw fail(503, "err_inspection", "서비스 점검 중이에요.");
            r.user = TOKENS.get(r.token);
            Object v = h.handle(r);
            if (v instanceof JsonObject j && j.has("resultCode")) return j;
            return envelope(0, "", "success", (JsonObject) v);
        } catch (Fail f) {
            return envelope(f.code, f.errorCode, f.getMessage(), null);
        }
    }

    static String head(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static {
        Endpoints.register();
        MoneyEndpoints.register();
        OfferWalls.register();
        reset();
    }

    private CashButtonServer() {}
}
