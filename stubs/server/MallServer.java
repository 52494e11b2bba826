// Replacement of the app's backend (a stand-in; the real backend can't be had): an HTTP server bound to 127.0.0.1 that
// answers the app's paths with the envelope {"code","msg","data"}, computed from the in-memory state of one instance (Store).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves every API path from one in-process Store over plain HTTP on the loopback address. A
 * single handler reads the query and a JSON or multipart body into a Req, then finds a route,
 * exact first and then wildcard. It runs that route while holding the Store's lock, so handlers
 * run one at a time. reset swaps in a fresh seeded Store and registers all routes again. API
 * answers use the code/msg/data envelope, and a business failure still goes out with HTTP status
 * 200.
 */
public final class MallServer {
    /** Envelope codes: the values of the client's NetworkResponseException.ErrorState. */
    static final int OK = 200, FAIL = 400, TOKEN_INVALID = 401, NEED_PAY_PWD = 1001, NEED_ADDRESS = 1002, NO_ADDRESS_TEAM = 1003;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Paths answered without a token. */
    private static final Set<String> PUBLIC = Set.of("userorg/app/projectconfig", "userorg/app/version/login");

    /** A business error: sent as the envelope {code, msg, data:null}. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(FAIL, msg); }

    interface Handler { Object handle(Req r); }

    /** One request: the query and JSON-object body merged in p, a JSON-array body, path wildcards, multipart files. */
    static final class Req {
        final String method, path;
        final JsonObject p = new JsonObject();
        JsonArray array;
        final List<String> v = new ArrayList<>();
        final List<Object[]> files = new ArrayList<>(); // {field name, bytes}
        Store.User user;

        Req(String method, String path) { this.method = method; this.path = path; }

        boolean has(String k) { return p.has(k) && !p.get(k).isJsonNull(); }

        String s(String k) {
            if (!has(k)) return null;
            JsonElement e = p.get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String k) { String x = s(k); return x == null ? "" : x.trim(); }

        double d(String k, double def) {
            try { return Double.parseDouble(str(k)); } catch (NumberFormatException e) { return def; }
        }

        int i(String k, int def) { return (int) d(k, def); }

        int var(int n) {
            try { return Integer.parseInt(v.get(n)); } catch (NumberFormatException e) { throw fail("参数错误"); }
        }
    }

    private final HttpServer http;
    private volatile Store store;
    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Object[]> wild = new ArrayList<>(); // {method, segments[], handler}
    private final Map<String, byte[]> pngs = new HashMap<>();

    private MallServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        reset();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Back to the seeded state (the tests begin each case with it). */
    public synchronized void reset() {
        Store fresh = Store.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        exact.clear();
        wild.clear();
        new UserApi(fresh).routes(this);
        new GoodsApi(fresh).routes(this);
        new OrderApi(fresh).routes(this);
        new WalletApi(fresh).routes(this);
        store = fresh;
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this phone (null if none): for tests in-process. */
    public String smsCode(String phone) {
        synchronized (store) { return store.sms.get(phone); }
    }

    /** The state of this instance, for tests that set up a case (lock it while changing it). */
    public Store store() { return store; }

    public static void main(String[] args) {
        MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] http://127.0.0.1:" + s.port() + "/");
    }

    /** Registers a route; "*" stands for one path segment, read back with Req.var(n). */
    void route(String method, String path, Handler h) {
        if (path.contains("*")) wild.add(new Object[]{method, path.split("/"), h});
        else exact.put(method + " " + path, h);
    }

    private Handler find(Req r) {
        Handler h = exact.get(r.method + " " + r.path);
        if (h != null) return h;
        String[] seg = r.path.split("/");
        for (Object[] w : wild) {
            String[] pat = (String[]) w[1];
            if (!w[0].equals(r.method) || pat.length != seg.length) continue;
            List<String> vars = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].equals("*")) vars.add(seg[i]);
                else ok = pat[i].equals(seg[i]);
            }
            if (ok) {
                r.v.addAll(vars);
                return (Handler) w[2];
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            int q = path.indexOf('?'); // "order/app/backorder?type=N" sent with the '?' escaped
            if (q >= 0) {
                query = (query == null ? "" : query + "&") + path.substring(q + 1);
                path = path.substring(0, q);
            }
            path = path.replaceAll("/+", "/").trim(); // a doubled slash, a trailing space (%20)
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1).trim();
            if (path.startsWith("img/") && path.endsWith(".png")) {
                // Images are generated here rather than served from files. Any img/NAME.png whose
                // name does not start with up- gets a 48x48 one-colour PNG from the name's hash,
                // so those paths always answer an image. Only up- names can give a 404.
                byte[] img = image(path.substring(4, path.length() - 4));
                if (img == null) {
                    status = 404;
                    out = new byte[0];
                } else {
                    out = img;
                    type = "image/png";
                }
            } else if (path.startsWith("apk/")) {
                // Every apk/ path answers the same short text under the APK content type, so a
                // download never gets an installable package.
                out = "stand-in apk".getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else {
                Req r = new Req(ex.getRequestMethod().toUpperCase(), path);
                if (query != null) {
                    for (String kv : query.split("&")) {
                        if (kv.isEmpty()) continue;
                        int e = kv.indexOf('=');
                        String k = e < 0 ? kv : kv.substring(0, e), val = e < 0 ? "" : kv.substring(e + 1);
                        r.p.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
                    }
                }
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/")) multipart(r, ct, body);
                else if (body.length > 0) {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (text.startsWith("{") || text.startsWith("[")) {
                        JsonElement e = JsonParser.parseString(text);
                        if (e.isJsonArray()) r.array = e.getAsJsonArray();
                        else e.getAsJsonObject().entrySet().forEach(en -> r.p.add(en.getKey(), en.getValue()));
                    }
                }
                Handler h = find(r);
                if (h == null) {
                    status = 404;
                    out = envelope(404, "接口不存在: " + r.method + " " + path, null);
                } else {
                    Object data;
                    synchronized (store) {
                        if (!path.startsWith("userorg/login/") && !PUBLIC.contains(path)) {
                            r.user = store.byToken(ex.getRequestHeaders().getFirst("Authorization"));
                        }
                        data = h.handle(r);
                    }
                    out = envelope(OK, "成功", data);
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (JsonParseException | NumberFormatException | IllegalStateException e) { // a body or value of the wrong form
            out = envelope(FAIL, "参数格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器内部错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Builds a JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** multipart/form-data: each part with a filename is kept with its field name ("file", "files"). */
    private static void multipart(Req r, String ct, byte[] body) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return;
        String delim = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int at = text.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf(delim, start);
            if (next < 0) break;
            int head = text.indexOf("\r\n\r\n", start);
            if (head > 0 && head < next) {
                String headers = text.substring(start, head);
                int end = next;
                if (text.startsWith("\r\n", end - 2)) end -= 2;
                byte[] data = new byte[Math.max(0, end - head - 4)];
                System.arraycopy(body, head + 4, data, 0, data.length);
                Matcher m = NAME.matcher(headers);
                String name = m.find() ? m.group(1) : "";
                if (headers.contains("filename=")) r.files.add(new Object[]{name, data});
                else r.p.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    /** An upload ("up-N") as stored, else a small plain PNG of one colour drawn from the name. */
    private byte[] image(String name) {
        synchronized (store) {
            if (name.startsWith("up-")) return store.uploads.get(name);
            return pngs.computeIfAbsent(name, n -> png(48, 48, Color.of(n)));
        }
    }

    private static final class Color {
        static int of(String name) {
            float h = (name.hashCode() & 0xffff) / 65536f;
            int sector = (int) (h * 6), f = (int) ((h * 6 - sector) * 160);
            int hi = 230, lo = 70; // a mid-tone: light enough for dark text, dark enough for light text
            int[][] rgb = {{hi, lo + f, lo}, {hi - f, hi, lo}, {lo, hi, lo + f}, {lo, hi - f, hi}, {lo + f, lo, hi}, {hi, lo, hi - f}};
            int[] c = rgb[Math.min(sector, 5)];
            return (c[0] << 16) | (c[1] << 8) | c[2];
        }
    }

    /** A w x h PNG filled with one RGB colour, written with java.util.zip only. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        long c = crc.getValue();
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
