// Stands in for the app's own server (AllaBexApi: acme/app/*.php, and the second base URL's page), which
// can't be had: a small loopback HTTP server that speaks the app's protocol and keeps its state in memory.
// Requests: form field "contents" = Base64(JSON), multipart parts, or no body. Replies: result_code, msg
// (Base64) and content = Base64 of comma-separated hex bytes of UTF-8 JSON (the inverse of
// ArticleUtils.decodeArticle). One handler file per area registers its endpoints by name (X of X.php).
// By hand: java -cp <classes>:<gson.jar> backend.Backend [port]  (prints the base URL for -Dallabex.server).
// Tests: start(0), baseUrl(), stop(), reset(); knobs minAppVersion, member(email), rows(table), smsCodes,
// and the seeded member test@example.com / test1234 whose key is MemberApi.DEMO_KEY.
package backend;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    public interface Handler { Object handle(Req r) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;

    /** Test knobs: app versions below this get -99 (force update) from MemberCheck; null = none. */
    public static volatile String minAppVersion = null;
    /** SMS codes the server "sent", by phone number (tests read them instead of a handset). */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    static final List<Runnable> SEEDS = new ArrayList<>();

    static void on(String name, Handler h) { ROUTES.put(name, h); }

    /** Fixed data an area puts in the tables at every reset(). */
    static void seed(Runnable r) { SEEDS.add(r); }

    // ───────────── start / stop ─────────────

    /** Starts on the loopback port given (0 = a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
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

    /** Waits (two seconds at most) until no request has been served for a moment: an answer still on its way
     *  would otherwise reach whatever runs next (tests: the next test's main looper). */
    public static void awaitQuiet() throws InterruptedException {
        ThreadPoolExecutor p = (ThreadPoolExecutor) pool;
        long end = System.currentTimeMillis() + 2000, served = -1;
        while (p != null && System.currentTimeMillis() < end && (p.getActiveCount() > 0 || p.getCompletedTaskCount() != served)) {
            served = p.getCompletedTaskCount();
            Thread.sleep(50);
        }
    }

    /** http://127.0.0.1:PORT/ while running, else null. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs by hand on the port given (default: a free one) and prints the base URL to point the app at. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(baseUrl());
        Thread.currentThread().join();
    }

    // ───────────── state ─────────────

    static final Map<String, List<JsonObject>> TABLES = new LinkedHashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static int nextUid;

    /** Empties every table and puts back the areas' fixed data (banks, banners, boards, a demo member). */
    public static synchronized void reset() {
        TABLES.clear();
        FILES.clear();
        smsCodes.clear();
        minAppVersion = null;
        nextUid = 1;
        SEEDS.forEach(Runnable::run);
    }

    /** The stored member with that e-mail, or null; tests may change its fields (web_only, donation, member_point ...). */
    public static synchronized JsonObject member(String email) { return memberBy("email", email); }

    /** A copy of a table's rows (member, article, comment, grade, paper, spam, singo ...), for tests to inspect. */
    public static synchronized List<JsonObject> rows(String table) { return new ArrayList<>(t(table)); }

    static List<JsonObject> t(String table) { return TABLES.computeIfAbsent(table, k -> new ArrayList<>()); }

    static JsonObject add(String table, JsonObject row) {
        if (!row.has("uid")) row.addProperty("uid", nextUid++);
        if (!row.has("d_regis")) row.addProperty("d_regis", now());
        t(table).add(row);
        return row;
    }

    static JsonObject get(String table, int uid) {
        for (JsonObject o : t(table)) if (num(o, "uid") == uid) return o;
        return null;
    }

    static boolean remove(String table, int uid) { return t(table).removeIf(o -> num(o, "uid") == uid); }

    static JsonObject memberByUid(int uid) { return get("member", uid); }

    static JsonObject memberBy(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject m : t("member")) if (value.equals(str(m, key))) return m;
        return null;
    }

    // ───────────── JSON helpers ─────────────

    /** Object from alternating key, value; null values are left out. */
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

    static JsonArray one(Object item) {
        JsonArray a = new JsonArray();
        a.add(tree(item));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try { String s = str(o, k); return s == null ? 0 : (int) Double.parseDouble(s.replace(",", "")); }
        catch (NumberFormatException e) { return 0; }
    }

    /** A copy of row holding only the keys given. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (row.has(k)) r.add(k, row.get(k));
        return r;
    }

    /** The server's clock is Seoul's: the app reads and writes these times in Asia/Seoul. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return format.format(new Date());
    }

    static String b64(String s) {
        return s == null ? null : Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Inverse of ArticleUtils.decodeArticle: JSON → UTF-8 bytes → comma-separated hex → Base64. */
    public static String enc(Object content) {
        String json = content instanceof String s ? s : GSON.toJson(tree(content));
        StringBuilder sb = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) {
            if (sb.length() > 0) sb.append(',');
            sb.append(Integer.toHexString(b & 0xff));
        }
        return b64(sb.toString());
    }

    // ───────────── replies ─────────────

    /** {result_code, msg (Base64), content (encoded)} plus extra key/values sent as they are. */
    static JsonObject res(int code, String msg, Object content, Object... extra) {
        JsonObject r = o(extra);
        r.addProperty("result_code", code);
        if (msg != null) r.addProperty("msg", b64(msg));
        if (content != null) r.addProperty("content", enc(content));
        return r;
    }

    static JsonObject ok(Object content, Object... extra) { return res(1, null, content, extra); }

    static JsonObject okMsg(String msg) { return res(1, msg, null); }

    /** Ends a handler early with a failure reply. */
    static Halt fail(int code, String msg) { return new Halt(res(code, msg, null)); }

    static final class Halt extends RuntimeException {
        final Object reply;
        Halt(Object reply) { super(null, null, false, false); this.reply = reply; }
    }

    // ───────────── requests ─────────────

    public static final class Upload {
        public final String field, name, type; public final byte[] data;
        Upload(String field, String name, String type, byte[] data) { this.field = field; this.name = name; this.type = type; this.data = data; }
    }

    public static final class Req {
        public final String name, method, base, auth, raw;
        public final Map<String, String> form = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        public JsonObject json = new JsonObject();
        public JsonElement contents;

        Req(String name, String method, String base, String auth, String raw) {
            this.name = name; this.method = method; this.base = base; this.auth = auth; this.raw = raw;
        }

        String s(String k) { return str(json, k); }

        int i(String k) { return num(json, k); }

        boolean has(String k) { String v = s(k); return v != null && !v.isEmpty(); }

        /** The strings of a JSON array field (or a single value). */
        List<String> list(String k) {
            List<String> r = new ArrayList<>();
            JsonElement e = json.get(k);
            if (e == null || e.isJsonNull()) return r;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            else r.add(e.getAsString());
            return r;
        }

        /** The member whose key the Authorization header (or a member_key field) carries, or null. */
        JsonObject member() {
            String key = auth != null && !auth.isBlank() ? auth.replaceFirst("^Bearer\\s+", "").trim() : s("member_key");
            return memberBy("member_key", key);
        }

        /** Like member(), but an unknown or missing key ends the call with -1 (the app logs out). */
        JsonObject login() {
            JsonObject m = member();
            if (m == null) throw fail(-1, "로그인이 필요합니다.");
            return m;
        }

        /** Stores each uploaded file and returns its public URL. */
        List<String> saveFiles() {
            List<String> urls = new ArrayList<>();
            for (Upload u : files) {
                String path = "files/" + (nextUid++) + "/" + (u.name == null ? "file" : u.name);
                FILES.put(path, u.data);
                urls.add(base + path);
            }
            return urls;
        }
    }

    // ───────────── HTTP ─────────────

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (Backend.class) { f = FILES.get(path.substring(1)); }
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
                if (f != null) ex.getResponseBody().write(f);
                ex.close();
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.php$", "");
            Req r = new Req(name, ex.getRequestMethod(), base, ex.getRequestHeaders().getFirst("Authorization"),
                new String(body, StandardCharsets.UTF_8));
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), r.form);
            if (ct.startsWith("application/x-www-form-urlencoded")) parseForm(r.raw, r.form);
            else if (ct.startsWith("multipart/")) parseMultipart(body, ct, r);
            String contents = r.form.get("contents");
            if (contents != null && !contents.isBlank()) {
                r.contents = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(contents), StandardCharsets.UTF_8));
                if (r.contents.isJsonObject()) r.json = r.contents.getAsJsonObject();
            }
            Handler h = ROUTES.get(name);
            if (h == null) {
                status = 404;
                out = res(-404, "unknown endpoint " + path, null);
            } else {
                synchronized (Backend.class) {
                    try { out = h.handle(r); } catch (Halt halt) { out = halt.reply; }
                }
            }
        } catch (Exception e) {
            status = 500;
            out = res(-500, String.valueOf(e), null);
        }
        if (out instanceof String) type = "text/plain; charset=utf-8";
        byte[] bytes = (out instanceof String s ? s : GSON.toJson(tree(out))).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body on its boundary: text parts go to form, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String ct, Req r) {
        String boundary = "--" + ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (!n.find()) continue;
            Matcher t = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
            if (f.find()) r.files.add(new Upload(n.group(1), f.group(1), t.find() ? t.group(1) : null, bytes));
            else r.form.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // Areas register after every static field above is set (reset() needs the tables).
    static {
        MemberApi.register();
        ShellApi.register();
        SearchApi.register();
        RegistrationApi.register();
        VerificationApi.register();
        CommunityApi.register();
        MessageApi.register();
        MyPageApi.register();
        HelpApi.register();
        AutoSearchApi.register();
        reset();
    }

    private Backend() {}
}
