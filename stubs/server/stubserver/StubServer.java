/* Stand-in for the app's server (not served): a small HTTP server on 127.0.0.1 that answers the app's
 * ApiService paths from in-memory state seeded by stubs/server/seed.json. Started in-process by the
 * tests (start(0) -> port, stop()) or alone (main, port from args, default 8089). */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Success status of the envelope; any other status is a failure whose message the app shows. */
    public static final int OK = 20000;
    public static final int FAILED = 40000;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Answers one path: returns the envelope's data, a Raw body, or throws Fail. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refused request; its message goes to the app in the envelope. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** A non-JSON answer (e.g. the captcha picture). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: path without leading slash, form/query parameters, JSON body if sent. */
    public static final class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        /** The file parts of a multipart body, by part name. */
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonElement body;

        Req(String path) {
            this.path = path;
        }

        /** A parameter (form, query or a field of a JSON object body), trimmed; null when absent. */
        public String get(String name) {
            String v = params.get(name);
            if (v == null && body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                v = e == null || e.isJsonNull() ? null : e.getAsString();
            }
            return v == null ? null : v.trim();
        }

        /** A parameter that must not be empty; otherwise the request fails with the message. */
        public String need(String name, String messageIfEmpty) {
            String v = get(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(messageIfEmpty);
            }
            return v;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    private StubServer() {
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with fresh state from the seed; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        reset();
        ROUTES.clear();
        AccountHandlers.register(ROUTES);
        HomeStartHandlers.register(ROUTES);
        HomeHandlers.register(ROUTES);
        InvoiceHandlers.register(ROUTES);
        EvaluationHandlers.register(ROUTES);
        DocumentHandlers.register(ROUTES);
        NoticeHandlers.register(ROUTES);
        FaceHandlers.register(ROUTES);
        ExamHandlers.register(ROUTES);
        StudyHandlers.register(ROUTES);
        MineHandlers.register(ROUTES);
        VideoHandlers.register(ROUTES);
        // Last: it hands exam/submit.do and question/answerLog.do on to the handlers registered above.
        StaffHandlers.register(ROUTES);
        ContestHandlers.register(ROUTES);
        EnterpriseHandlers.register(ROUTES);
        PublicHandlers.register(ROUTES);
        ROUTES.put("files/", req -> new Raw("image/png", Images.placeholder(req.path)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Throws away all changes and reloads the seed (file from -Dstub.seed, else stubs/server/seed.json). */
    public static synchronized void reset() throws IOException {
        store = Store.load(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    /** The state, for tests that check what a write changed. Lock on it while reading. */
    public static Store store() {
        return store;
    }

    /** The latest SMS code sent to a mobile (what the user would read on the phone), or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.inbox.get(mobile);
        }
    }

    /** The text of the latest captcha picture shown to a device code (the "ip" field), or null. */
    public static String lastCaptcha(String ip) {
        synchronized (store) {
            return store.captchas.get(ip == null ? "" : ip);
        }
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("stub.log", "true");
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server on http://127.0.0.1:" + port + "/");
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req req = read(ex, path);
            Handler h = ROUTES.get(path);
            if (h == null) {
                h = ROUTES.get(path.substring(0, path.indexOf('/') + 1));
            }
            int http = 200;
            Object out = null;
            JsonObject env = new JsonObject();
            if (h == null) {
                http = 404;
                env.addProperty("status", 404);
                env.addProperty("message", "接口不存在: " + path);
            } else {
                try {
                    Store lock = store;
                    synchronized (lock) {
                        out = h.handle(req);
                    }
                    env.addProperty("status", OK);
                    env.addProperty("message", "成功");
                    env.add("data", out instanceof Raw ? null : GSON.toJsonTree(out));
                } catch (Fail f) {
                    env.addProperty("status", FAILED);
                    env.addProperty("message", f.getMessage());
                    env.add("data", null);
                }
            }
            if (Boolean.getBoolean("stub.log")) {
                System.out.println(ex.getRequestMethod() + " " + path + " " + req.params
                        + (req.body != null ? " " + req.body : "") + " -> " + (out instanceof Raw ? "raw" : env));
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, 200, raw.type, !raw.type.contains("json") ? raw.bytes
                        : new String(raw.bytes, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = GSON.toJson(env).replace("{base}", base);
                send(ex, http, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req(path);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.trim().isEmpty()) {
            req.body = JsonParser.parseString(body);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(body, req.params);
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(buf.toByteArray(), type.substring(type.indexOf("boundary=") + 9), req);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Text parts go to params, file parts (those with a filename) to files. */
    private static void parseMultipart(byte[] bytes, String boundary, Req req) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (part.substring(0, head).contains("filename=")) {
                req.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
