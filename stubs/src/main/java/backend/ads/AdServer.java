// Stands in for the ad servers of the two ad parts (com.fennera, com.velviria), which can't be had: a small
// loopback HTTP server holding each ad unit's ads in memory.
// fennera: GET /servlet/API/ver2.0/JSON/sNo/{unit}?s={unit}&package&os&os_version&au_id answers
//   {"client":[{"target":"","data":[ads of the unit]}]}; a unit with no ads gets empty data (no fill).
// velviria: GET /init_info/?m_i={AES query}&e_version=2 answers {"time": seconds until the slot may ask again}
//   once m_i decrypts (the request's own AES/CBC protocol); anything else is 400.
// Tests: start(0), then -Dfennera.server / -Dvelviria.server = baseUrl(); reset() between tests; every request
// is kept in requests (path and query, velviria's decrypted). By hand: java backend.ads.AdServer [port].
package backend.ads;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdServer {
    private static final String FENNERA_PATH = "/servlet/API/ver2.0/JSON/sNo/";
    private static HttpServer server;

    /** fennera ads by unit id: items with pcode, pnm (title), purl (landing) and the other fields the popups show. */
    public static final Map<String, List<JsonObject>> fenneraAds = new ConcurrentHashMap<>();
    /** Seconds velviria's schedule answers until a slot may request again. */
    public static volatile int scheduleSeconds = 60;
    /** The requests served, oldest first: path?query (velviria's m_i decrypted). */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AdServer::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ad-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT while running, else null. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void reset() {
        fenneraAds.clear();
        requests.clear();
        scheduleSeconds = 60;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(baseUrl());
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        Map<String, String> params = params(query);
        JsonObject answer = null;
        if (path.startsWith(FENNERA_PATH) && path.length() > FENNERA_PATH.length()) {
            requests.add(path + "?" + query);
            String unit = path.substring(FENNERA_PATH.length());
            JsonArray data = new JsonArray();
            if (unit.equals(params.get("s"))) for (JsonObject ad : fenneraAds.getOrDefault(unit, List.of())) data.add(ad);
            JsonObject client = new JsonObject();
            client.addProperty("target", "");
            client.add("data", data);
            JsonArray clients = new JsonArray();
            clients.add(client);
            answer = new JsonObject();
            answer.add("client", clients);
        } else if (path.equals("/init_info/") && params.containsKey("m_i")) {
            String plain = decrypt(params.get("m_i"));
            if (plain != null) {
                requests.add(path + "?" + plain);
                answer = new JsonObject();
                answer.addProperty("time", String.valueOf(scheduleSeconds));
            }
        }
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 400 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new ConcurrentHashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** velviria's query: Base64 of AES/CBC/PKCS5 under the SDK's key and IV; null when it doesn't decrypt. */
    private static String decrypt(String m) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf("AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 32), "AES"),
                new IvParameterSpec(Arrays.copyOf("AES_IV_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 16)));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(m)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private AdServer() {}
}
