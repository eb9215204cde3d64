// Stands in for the app's REST API server (CommonService's paths), which can't be had: a small
// local HTTP server that computes its answers from seed data (Seed) and in-memory state (State).
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Local stand-in of the app's API server. JDK {@code com.sun.net.httpserver} + Gson only.
 *
 * <h3>Starting</h3>
 * <pre>
 *   ApiServer s = ApiServer.start(0);      // 0 = a free port on 127.0.0.1
 *   System.setProperty("mcb.api", s.baseUrl());   // "http://127.0.0.1:PORT/"
 *   ...
 *   s.stop();
 * </pre>
 * By hand: {@code java -cp <classes>:<gson.jar> apistub.ApiServer 8080}.
 *
 * <h3>Route classes (one per area)</h3>
 * On start ApiServer calls {@code public static void register(ApiServer s)} of each of
 * {@code apistub.RoutesArticles, RoutesLeaf, RoutesAccount, RoutesCars, RoutesMain, RoutesMember}
 * that exists. Register a route with
 * <pre>
 *   s.post("api/Article/read", req -&gt; {
 *       int id = req.intParam("article_id", -1);
 *       JsonObject a = Seed.byId(Seed.array("catalog", "articles"), id);
 *       if (a == null) return ApiServer.fail(400, "文章不存在");
 *       return ApiServer.ok(a);
 *   });
 * </pre>
 * {@code post}, {@code get} and {@code any} differ only in the HTTP method they accept.
 * Paths are written as CommonService names them, without a leading slash; a leading slash and
 * doubled slashes are ignored ({@code api//Third/alipayInfoStr} == {@code api/Third/alipayInfoStr}).
 * Paths are case-sensitive ({@code api/store/lists} vs {@code api/Store/getMedias}).
 * Registering a path twice throws IllegalStateException: grep stubs/java/apistub first.
 * Handlers run one at a time on one server thread, so State needs no locking inside handlers.
 *
 * <h3>Request ({@link Request})</h3>
 * <ul>
 * <li>{@code req.param("telphone")}: form field (form-urlencoded body or multipart text part) or
 *     query-string value, null if absent; {@code req.param(name, def)} gives def when absent or empty.</li>
 * <li>{@code req.intParam("page", 1)}, {@code req.longParam}, {@code req.doubleParam("lat", 0)}: parsed,
 *     def when absent/empty/unparsable (Retrofit sends "1.0" for a double: intParam accepts it).</li>
 * <li>{@code req.header("lat")} (case-insensitive), {@code req.params()} all fields,
 *     {@code req.method()}, {@code req.path()} (normalised).</li>
 * <li>{@code req.file("avatar")}: a multipart file part ({@code .filename, .contentType, .bytes}) or null.</li>
 * <li>{@code req.member()}: the account that the form field {@code token} belongs to (tourists
 *     included; check {@code is_vistor}), or null. {@code req.requireMember()} throws
 *     {@link Refusal} (401 "请先登录") when there is none;
 *     {@code req.requireRealMember()} also refuses tourists (401 "请先登录").</li>
 * </ul>
 *
 * <h3>Responses</h3>
 * <ul>
 * <li>{@code ApiServer.ok(data)}: {@code {"code":200,"msg":"ok","data":data}}; data may be a
 *     JsonElement, a Map/List, a String/Number/Boolean or any object Gson can serialise.
 *     {@code ok(null)} sends no data, as the answers the app reads as HttpResult<Void> do
 *     (flatResponse then only completes).</li>
 * <li>{@code ApiServer.fail(400, "密码错误")}: {@code {"code":400,"msg":"密码错误"}};
 *     CommonApi.flatResponse turns it into APIException(code,msg). Use 400 for bad input,
 *     401 for missing login, 404 for unknown ids. {@code throw new Refusal(code,msg)} anywhere
 *     in a handler does the same.</li>
 * <li>{@code ApiServer.bytes(contentType, byte[])}: a raw body (images...).</li>
 * </ul>
 * Every {@code "{BASE}"} inside a JSON answer is replaced by {@link #baseUrl()}: seed data writes
 * image URLs as {@code "{BASE}img/car1.png"}. ApiServer serves {@code GET img/<anything>.png}
 * as a small solid PNG whose colour follows the name (nothing external), and
 * {@code GET upload/<n>} as the bytes stored by {@link #storeFile}. {@link #url(String)} gives
 * an absolute URL for a relative path.
 *
 * <h3>State and seed</h3>
 * {@code s.state()} is the {@link State} (accounts, tokens, sms codes, favourites, history,
 * per-member map...). {@code Seed.load("catalog")} is the shared catalogue (brands, series, cars,
 * stores, cities, articles, members, open_screen); {@code Seed.load("<area>")} an area's own file
 * {@code stubs/data/apistub/<area>.json}. Helpers: {@link #distanceKm}, {@link #page}.
 *
 * <h3>Endpoints implemented here (shared core)</h3>
 * api/Member/vistorLogin, api/Third/openScreen, api/Member/login, api/Third/sendSms,
 * api/Third/validSms, api/Member/register, api/Member/resetPassword, api/Member/detail,
 * api/Member/info, api/Car/read, api/Region/lists, api/car.Brand/lists, api/store/lists,
 * api/store/read, api/store/listsWithCar, api/Third/uploadAvatar (see {@link CoreRoutes}).
 *
 * <h3>Seeded accounts</h3>
 * 13800000001 / abc12345 (uid 1, "张三"), 13800000002 / abc12345 (uid 2, "李四").
 */
public final class ApiServer {

    /** A route handler: returns ok(...)/fail(...)/bytes(...). */
    public interface Handler {
        Response handle(Request req) throws Exception;
    }

    /** A refusal thrown from inside a handler; answered as fail(code, msg). */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What a handler answers. */
    public static final class Response {
        final int code;
        final String msg;
        final Object data;
        final boolean hasData;
        final String contentType;
        final byte[] body;

        Response(int code, String msg, Object data, boolean hasData, String contentType, byte[] body) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.hasData = hasData;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** An uploaded multipart file part. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final String[] AREA_ROUTES = {
            "RoutesArticles", "RoutesLeaf", "RoutesAccount", "RoutesCars", "RoutesMain", "RoutesMember"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final State state = new State();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Upload> files = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    private static final class Route {
        final String method;
        final Handler handler;

        Route(String method, Handler handler) {
            this.method = method;
            this.handler = handler;
        }
    }

    private ApiServer() {
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with every route class present. */
    public static ApiServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        ApiServer s = new ApiServer();
        CoreRoutes.register(s);
        for (String name : AREA_ROUTES) {
            Class<?> c;
            try {
                c = Class.forName("apistub." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method m = c.getMethod("register", ApiServer.class);
                m.invoke(null, s);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                throw new IllegalStateException(name + ".register failed", t);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name + " has no public static register(ApiServer)", e);
            }
        }
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "apistub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::exchange);
        s.server.start();
        s.baseUrl = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/";
        return s;
    }

    /** e.g. "http://127.0.0.1:PORT/" (ends with a slash). */
    public String baseUrl() {
        return baseUrl;
    }

    /** Absolute URL of a path on this server ("img/a.png" becomes "http://127.0.0.1:PORT/img/a.png"). */
    public String url(String path) {
        return baseUrl + normalise(path);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public State state() {
        return state;
    }

    public Gson gson() {
        return gson;
    }

    /** Registers a POST route. */
    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    /** Registers a GET route. */
    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    /** Registers a route for any method. */
    public void any(String path, Handler h) {
        add("*", path, h);
    }

    private synchronized void add(String method, String path, Handler h) {
        String p = normalise(path);
        if (routes.containsKey(p)) {
            throw new IllegalStateException("apistub: path registered twice: " + p);
        }
        routes.put(p, new Route(method, h));
    }

    /** Whether a path has a route (for tests of the wiring only). */
    public boolean hasRoute(String path) {
        return routes.containsKey(normalise(path));
    }

    /** Keeps bytes in memory; returns the absolute URL that serves them back by GET. */
    public String storeFile(byte[] bytes, String contentType, String filename) {
        String ext = "";
        if (filename != null && filename.lastIndexOf('.') >= 0) {
            ext = filename.substring(filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        }
        String key = (files.size() + 1) + "-" + Long.toHexString(System.nanoTime()) + ext;
        files.put(key, new Upload(filename, contentType, bytes));
        return url("upload/" + key);
    }

    // ---------------------------------------------------------------- responses

    public static Response ok(Object data) {
        return new Response(200, "ok", data, data != null, null, null);
    }

    public static Response fail(int code, String msg) {
        return new Response(code, msg, null, false, null, null);
    }

    public static Response bytes(String contentType, byte[] body) {
        return new Response(200, null, null, false, contentType, body);
    }

    // ---------------------------------------------------------------- helpers for routes

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Distance formatted with one decimal ("3.2"). */
    public static String km(double km) {
        return String.format(Locale.ROOT, "%.1f", km);
    }

    /** Page (1-based) of a list; limit <= 0 means everything. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) return new ArrayList<>(all);
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Page (1-based) of a JsonArray; limit <= 0 means everything. */
    public static JsonArray page(JsonArray all, int page, int limit) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : all) l.add(e);
        JsonArray out = new JsonArray();
        for (JsonElement e : page(l, page, limit)) out.add(e);
        return out;
    }

    static String normalise(String path) {
        String p = path == null ? "" : path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.contains("//")) p = p.replace("//", "/");
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    // ---------------------------------------------------------------- the exchange

    private void exchange(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            String raw = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                raw = uri.getRawAuthority() + "/" + raw; // "//api//x" parses "api" as the authority
            }
            String path = normalise(raw);
            try {
                path = URLDecoder.decode(path, "UTF-8");
            } catch (IllegalArgumentException ignored) {
            }
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Response resp;
            if (method.equals("GET") && path.startsWith("img/")) {
                resp = bytes("image/png", png(path));
            } else if (method.equals("GET") && path.startsWith("upload/")) {
                Upload u = files.get(path.substring("upload/".length()));
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                resp = bytes(u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            envelope(fail(404, "接口不存在: " + path)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (!route.method.equals("*") && !route.method.equals(method)) {
                    send(ex, 405, "application/json; charset=utf-8",
                            envelope(fail(405, "请求方式错误")).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Request req = new Request(this, ex, path, method);
                try {
                    resp = route.handler.handle(req);
                } catch (Refusal r) {
                    resp = fail(r.code, r.getMessage());
                }
                if (resp == null) resp = ok(null);
            }
            if (resp.body != null) {
                send(ex, 200, resp.contentType, resp.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", envelope(resp).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            String body = "{\"code\":500,\"msg\":\"服务器错误\"}";
            send(ex, 500, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String envelope(Response r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", r.code);
        o.addProperty("msg", r.msg);
        if (r.hasData) {
            o.add("data", r.data instanceof JsonElement ? (JsonElement) r.data : gson.toJsonTree(r.data));
        }
        return gson.toJson(o).replace("{BASE}", baseUrl);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    /** A small solid PNG whose colour follows the name. */
    private byte[] png(String name) throws IOException {
        byte[] cached = pngCache.get(name);
        if (cached != null) return cached;
        int h = name.hashCode();
        Color c = Color.getHSBColor(((h >>> 8) & 0xff) / 255f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        byte[] b = bos.toByteArray();
        pngCache.put(name, b);
        return b;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** One request: form fields, query string, headers, multipart parts, the member of the token. */
    public static final class Request {
        private final ApiServer server;
        private final String path;
        private final String method;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Upload> files = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        Request(ApiServer server, HttpExchange ex, String path, String method) throws IOException {
            this.server = server;
            this.path = path;
            this.method = method;
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseUrlEncoded(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (Exception e) {
                    params.put(k, v);
                }
            }
        }

        private void parseMultipart(byte[] body, String type) {
            String boundary = null;
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) {
                    boundary = part.substring("boundary=".length());
                    if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                        boundary = boundary.substring(1, boundary.length() - 1);
                    }
                }
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) {
                    pos = next;
                    continue;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = null;
                String filename = null;
                String ctype = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = attr(line, "name");
                        filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        files.put(name, new Upload(filename, ctype, content));
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        public ApiServer server() {
            return server;
        }

        public State state() {
            return server.state;
        }

        public String path() {
            return path;
        }

        public String method() {
            return method;
        }

        public Map<String, String> params() {
            return Collections.unmodifiableMap(params);
        }

        public boolean has(String name) {
            String v = params.get(name);
            return v != null && !v.isEmpty();
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(v.trim());
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        public long longParam(String name, long def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(v.trim());
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        public double doubleParam(String name, double def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A request header (case-insensitive), or null. */
        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A multipart file part, or null. */
        public Upload file(String name) {
            return files.get(name);
        }

        /** The form field "token" (or header "token"), or null. */
        public String token() {
            String t = params.get("token");
            if (t == null || t.isEmpty()) t = header("token");
            return t == null || t.isEmpty() ? null : t;
        }

        /** The account of the token (tourists included), or null. */
        public State.Account member() {
            String t = token();
            return t == null ? null : server.state.accountOfToken(t);
        }

        /** The account of the token, or a Refusal(401, "请先登录"). */
        public State.Account requireMember() {
            State.Account a = member();
            if (a == null) throw new Refusal(401, "请先登录");
            return a;
        }

        /** A signed-in (non-tourist) account, or a Refusal(401, "请先登录"). */
        public State.Account requireRealMember() {
            State.Account a = requireMember();
            if (a.is_vistor == 1) throw new Refusal(401, "请先登录");
            return a;
        }
    }

    /** Runs the server by hand: {@code apistub.ApiServer [port]} (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println("apistub listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
