// Stand-in for the upload client (c.a.a.a_2, used by ShareOrderActivity): a(url, params, handler)
// sends one multipart/form-data POST over HttpURLConnection to the URL the app gives, with the
// text fields and file parts of params, on a worker thread, and hands the reply (as text) to
// the handler on the main thread.
package c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class a_2 {
    private static final String CRLF = "\r\n";
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void a(final String url, final c.a.a.a.b_2 params, final c.a.a.a.a_2<T> handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(url, params, handler);
            }
        }, "upload").start();
    }

    private <T> void post(String url, c.a.a.a.b_2 params, final c.a.a.a.a_2<T> handler) {
        HttpURLConnection conn = null;
        try {
            String boundary = "----upload" + UUID.randomUUID().toString().replace("-", "");
            StringBuilder texts = new StringBuilder();
            for (Map.Entry<String, String> e : params.getTexts().entrySet()) {
                texts.append("--").append(boundary).append(CRLF)
                        .append("Content-Disposition: form-data; name=\"").append(e.getKey()).append("\"").append(CRLF)
                        .append("Content-Type: text/plain; charset=UTF-8").append(CRLF).append(CRLF)
                        .append(e.getValue() == null ? "" : e.getValue()).append(CRLF);
            }
            byte[] head = texts.toString().getBytes(StandardCharsets.UTF_8);
            byte[] tail = ("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8);
            List<byte[]> fileHeads = new ArrayList<byte[]>();
            byte[] crlf = CRLF.getBytes(StandardCharsets.UTF_8);
            long total = 0;
            long length = head.length + tail.length;
            for (Map.Entry<String, File> e : params.getFiles().entrySet()) {
                File f = e.getValue();
                byte[] fileHead = ("--" + boundary + CRLF
                        + "Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                        + f.getName() + "\"" + CRLF
                        + "Content-Type: " + contentType(f.getName()) + CRLF + CRLF).getBytes(StandardCharsets.UTF_8);
                fileHeads.add(fileHead);
                total += f.length();
                length += fileHead.length + f.length() + crlf.length;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setFixedLengthStreamingMode(length);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            out.write(head);
            long written = 0;
            byte[] buf = new byte[8192];
            int part = 0;
            for (File f : params.getFiles().values()) {
                out.write(fileHeads.get(part++));
                InputStream in = new FileInputStream(f);
                try {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        written += n;
                    }
                } finally {
                    in.close();
                }
                out.write(crlf);
                final long w = written;
                final long t = total;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.a(w, t);
                    }
                });
            }
            out.write(tail);
            out.close();

            final int status = conn.getResponseCode();
            InputStream body = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            final String reply = body == null ? "" : read(body);
            main.post(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    if (status >= 200 && status < 300) {
                        handler.a((T) reply);
                    } else {
                        handler.a(new IOException("HTTP " + status), status, reply);
                    }
                }
            });
        } catch (final IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.a(e, 0, e.getMessage());
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }
}
