package stub.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend server (the "index.php?task=..." API, its article pages, images
 * and APK download). JDK only; binds 127.0.0.1. Catalogue from stubs/server/catalogue.json (or the
 * file named by -Dstub.server.catalogue); users, orders and the rest live in memory.
 * <p>
 * HTTP is served from a plain ServerSocket, one request per connection: the app's GET URLs carry
 * unencoded values (Chinese text, spaces) that the JDK client sends as raw bytes and that
 * com.sun.net.httpserver refuses with 400, so the request line is parsed leniently here.
 */
public final class AppServer {
    /** One API task: returns the reply's data, or throws Req.Fail. */
    interface Task {
        Object run(Req r);
    }

    /** One HTTP request: the target is decoded from UTF-8 bytes as sent. */
    private static final class Http {
        String method;
        String path;
        String query;
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
    }

    /** One HTTP reply. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Tasks the app sends without nowver/sign. */
    private static final String UNSIGNED = ",get_article,uploadimg,";

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private volatile Store store;
    private final Map<String, Task> tasks = new HashMap<>();

    private AppServer(ServerSocket socket, Store store) {
        this.socket = socket;
        this.store = store;
        UserTasks.register(tasks);
        ShopTasks.register(tasks);
        OrderTasks.register(tasks);
        ServiceTasks.register(tasks);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static AppServer start(int port) {
        try {
            Store store = Store.load(catalogueFile());
            ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            AppServer server = new AppServer(socket, store);
            store.base = "http://127.0.0.1:" + socket.getLocalPort();
            server.pool.execute(server::acceptLoop);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    /** Forgets all that requests changed: the state is the catalogue's again. */
    public void reset() {
        try {
            Store fresh = Store.load(catalogueFile());
            fresh.base = store.base;
            store = fresh;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to reload: " + e, e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** "http://127.0.0.1:port". */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    /** Serves until killed; prints the API base URL. */
    public static void main(String[] args) throws InterruptedException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl() + "/index.php?");
        new java.util.concurrent.CountDownLatch(1).await(); // worker threads are daemons
    }

    /** -Dstub.server.catalogue, else stubs/server/catalogue.json above the working or class directory. */
    private static File catalogueFile() throws IOException {
        String named = System.getProperty("stub.server.catalogue");
        if (named != null) return new File(named);
        List<File> starts = new ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(AppServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no class location: the working directory must do
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/catalogue.json");
                if (f.isFile()) return f;
            }
        }
        throw new IOException("stubs/server/catalogue.json not found (set -Dstub.server.catalogue)");
    }

    // ---- HTTP ----

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                // closed by stop()
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket conn = s) {
            conn.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            OutputStream out = conn.getOutputStream();
            Http req = read(in, out);
            if (req == null) return;
            Reply reply;
            try {
                reply = handle(req);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            String head = "HTTP/1.1 " + reply.status + (reply.status == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + reply.type + "\r\nContent-Length: " + reply.body.length + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!req.method.equals("HEAD")) out.write(reply.body);
            out.flush();
        } catch (IOException e) {
            // client went away
        }
    }

    /** A line of bytes up to LF (CR dropped), or null at the end of the stream. */
    private static byte[] line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (b.size() > 65536) throw new IOException("line too long");
            b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        byte[] l = b.toByteArray();
        return l.length > 0 && l[l.length - 1] == '\r' ? java.util.Arrays.copyOf(l, l.length - 1) : l;
    }

    /** Reads one request; the target is everything between the method and the last word. */
    private static Http read(InputStream in, OutputStream out) throws IOException {
        byte[] first = line(in);
        if (first == null) return null;
        String requestLine = new String(first, StandardCharsets.UTF_8).trim();
        int a = requestLine.indexOf(' '), b = requestLine.lastIndexOf(' ');
        if (a < 0) return null;
        Http h = new Http();
        h.method = requestLine.substring(0, a).toUpperCase();
        String target = (b > a ? requestLine.substring(a + 1, b) : requestLine.substring(a + 1)).trim();
        if (target.matches("(?i)https?://[^/]*(/.*)?")) target = target.replaceFirst("(?i)https?://[^/]*", "");
        int q = target.indexOf('?');
        h.path = q < 0 ? target : target.substring(0, q);
        h.query = q < 0 ? null : target.substring(q + 1);
        for (byte[] l; (l = line(in)) != null && l.length > 0; ) {
            String header = new String(l, StandardCharsets.ISO_8859_1);
            int colon = header.indexOf(':');
            if (colon > 0) h.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(h.headers.get("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        if (h.headers.containsKey("content-length")) {
            h.body = readN(in, Integer.parseInt(h.headers.get("content-length")));
        } else if ("chunked".equalsIgnoreCase(h.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (byte[] size; (size = line(in)) != null; ) {
                int n = Integer.parseInt(new String(size, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
                if (n == 0) break;
                body.write(readN(in, n));
                line(in);
            }
            h.body = body.toByteArray();
        }
        return h;
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) throw new IOException("body cut short");
            off += r;
        }
        return buf;
    }

    private Reply handle(Http h) throws IOException {
        if (h.path.startsWith("/img/")) return image(h.path.substring(5));
        if (h.path.matches("/download/app-[^/]+\\.apk")) return download(h.path.substring(14, h.path.length() - 4));
        if (h.path.equals("/index.php") || h.path.equals("/")) return api(h);
        if (h.path.equals("/getui/pull") || h.path.equals("/office")) return office(h);
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * /getui/pull?cid=X: the push service's pending messages for one client id (taken once);
     * /office?step=S&...: a back-office step or an operator's push (BackOffice), typed on the console.
     */
    private Reply office(Http h) {
        Map<String, String> params = new LinkedHashMap<>();
        List<String[]> pairs = new ArrayList<>();
        if (h.query != null) pairs(h.query, pairs);
        for (String[] p : pairs) params.put(p[0], p[2]);
        Object data;
        synchronized (store) {
            try {
                data = h.path.equals("/office") ? BackOffice.run(store, params)
                        : store.pull(params.getOrDefault("cid", ""));
            } catch (Req.Fail f) {
                return new Reply(400, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
            }
        }
        return text("application/json; charset=utf-8", Json.write(data));
    }

    private static Reply text(String type, String body) {
        return new Reply(200, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private Reply api(Http h) {
        boolean post = h.method.equals("POST");
        List<String[]> pairs = new ArrayList<>(); // key, value as sent, decoded value
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileTypes = new HashMap<>();
        if (h.query != null) pairs(h.query, pairs);
        if (post) {
            String type = String.valueOf(h.headers.get("content-type"));
            if (type.toLowerCase().startsWith("multipart/")) {
                multipart(h.body, type, pairs, files, fileTypes);
            } else {
                pairs(new String(h.body, StandardCharsets.UTF_8), pairs);
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String[] p : pairs) params.put(p[0], p[2]);
        String task = params.getOrDefault("task", "");
        Req req = new Req(params, files, fileTypes, store, post);

        if (task.equals("get_article")) {
            synchronized (store) {
                return text("text/html; charset=utf-8", ShopTasks.article(req));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Task t = tasks.get(task);
        if (Boolean.getBoolean("stub.server.unavailable")) { // -Dstub.server.unavailable=true: down for maintenance
            reply.put("code", 3000);
            reply.put("msg", "服务器维护中，请稍后再试");
        } else if (t == null) {
            reply.put("code", 4000);
            reply.put("msg", "不支持的请求：" + task);
        } else if (!UNSIGNED.contains("," + task + ",") && !signOk(pairs, params.get("sign"))) {
            reply.put("code", 4001);
            reply.put("msg", "签名错误");
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = t.run(req);
                }
                reply.put("code", 2000);
                reply.put("msg", req.msg);
                reply.put("data", data);
                reply.putAll(req.top);
            } catch (Req.Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("code", 5000);
                reply.put("msg", "服务器繁忙，请稍后再试");
            }
        }
        if (!reply.containsKey("data")) reply.put("data", null);
        if (Boolean.getBoolean("stub.server.log")) {
            System.out.println("[server] " + h.method + " " + params + " -> " + reply.get("code") + " " + reply.get("msg"));
        }
        return text("application/json; charset=utf-8", Json.write(reply));
    }

    /** Splits "k=v&k=v" into {key, value as sent, URL-decoded value}. */
    private static void pairs(String text, List<String[]> out) {
        for (String part : text.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : part.substring(eq + 1);
            if (!k.isEmpty()) out.add(new String[] {k, v, decode(v)});
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * sign = lowercase hex MD5 of the UTF-8 "k=v&k=v..." over every key but sign, keys in String
     * order. Values are taken decoded (form bodies, which Volley encodes) or as sent (GET queries,
     * which the app does not encode, so pre-encoded values were signed encoded).
     */
    static boolean signOk(List<String[]> pairs, String sign) {
        if (sign == null || sign.isEmpty()) return false;
        TreeMap<String, String[]> byKey = new TreeMap<>();
        for (String[] p : pairs) {
            if (!p[0].equals("sign")) byKey.put(p[0], p);
        }
        for (int v = 2; v >= 1; v--) {
            StringBuilder b = new StringBuilder();
            for (String[] p : byKey.values()) {
                if (b.length() > 0) b.append('&');
                b.append(p[0]).append('=').append(p[v]);
            }
            if (md5(b.toString(), StandardCharsets.UTF_8).equalsIgnoreCase(sign)) return true;
        }
        return false;
    }

    static String md5(String text, Charset cs) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(cs));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** multipart/form-data: text parts become params, file parts go to files. */
    private static void multipart(byte[] body, String type, List<String[]> pairs,
                                  Map<String, byte[]> files, Map<String, String> fileTypes) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split(Pattern.quote("--" + bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
                Matcher ct = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
                fileTypes.put(name.group(1), ct.find() ? ct.group(1) : "application/octet-stream");
            } else {
                String v = new String(bytes, StandardCharsets.UTF_8);
                pairs.add(new String[] {name.group(1), v, v});
            }
        }
    }

    // ---- images and download ----

    private Reply image(String name) throws IOException {
        synchronized (store) {
            byte[] uploaded = store.images.get(name);
            if (uploaded != null) return new Reply(200, store.imageTypes.get(name), uploaded);
        }
        int w = 120, h = 120;
        Matcher m = Pattern.compile("_(\\d{1,4})x(\\d{1,4})").matcher(name);
        if (m.find()) {
            w = Integer.parseInt(m.group(1));
            h = Integer.parseInt(m.group(2));
        }
        int[] palette = {0x4A90D9, 0xF5A623, 0x7ED321, 0xD0021B, 0x9013FE, 0x50E3C2, 0xB8E986, 0xFF7C19};
        return new Reply(200, "image/png", png(w, h, palette[Math.floorMod(name.hashCode(), palette.length)]));
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** The app update "APK" /download/app-NAME.apk: a small byte file naming the version asked for. */
    private Reply download(String name) {
        Map<String, Object> app = store.section("app");
        int size = Math.max(64, Json.integer(app, "apk_size"));
        byte[] head = ("stand-in update package " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[size];
        System.arraycopy(head, 0, body, 0, Math.min(head.length, size));
        return new Reply(200, "application/vnd.android.package-archive", body);
    }
}
