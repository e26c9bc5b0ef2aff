// Stand-in for the app's own HTTP server: the JDK's HttpServer on 127.0.0.1,
// data in memory (Store). Requests keep the app's path and query; the last path segment (the
// script name, e.g. "loginbyphone.php", "json.txt") picks the handler in `scripts`. Parameters are
// merged from the query and a form or multipart body; handlers answer a String (UTF-8 text, HTML
// for *.html or a page that starts with <!DOCTYPE) or byte[] (type from the name). GETs of
// "…/uploads/…" serve the stored uploads.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    interface Handler {
        /** Answers the reply body: a String or a byte[]. */
        Object handle(Req r) throws Exception;
    }

    /** One request: its path, merged parameters (missing = ""), file parts, and the token's user (or null). */
    static final class Req {
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        Store.User user;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    static final class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    public final Store store = new Store();
    /** Handlers by script name (last path segment). */
    final Map<String, Handler> scripts = new HashMap<>();
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        UserApi.register(this);
        MainApi.register(this);
        ProfileApi.register(this);
        BrowseApi.register(this);
        MatchApi.register(this);
        ChatApi.register(this);
        PostApi.register(this);
        FeeApi.register(this);
        AgentApi.register(this);
        AdminApi.register(this);
        Pages.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to mobile by any server in this JVM, or null. */
    public static String lastSmsCode(String mobile) {
        return Store.LAST_SMS.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.base());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String script = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = readAll(ex.getRequestBody());
            Handler h = scripts.get(script);
            Object out = null;
            if (h != null) {
                Req r = new Req();
                r.path = path;
                parseForm(ex.getRequestURI().getRawQuery(), r);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) parseMultipart(body, type, r);
                else parseForm(new String(body, StandardCharsets.UTF_8), r);
                synchronized (store) {
                    r.user = store.userByToken(r.p("token"));
                    out = h.handle(r);
                }
            } else if (path.contains("uploads/")) {
                synchronized (store) {
                    out = store.files.get(path.substring(path.indexOf("uploads/")));
                }
            }
            if (out == null) {
                System.err.println("stand-in server: nothing for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + script).getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof String) {
                String type = script.endsWith(".html") || ((String) out).startsWith("<!DOCTYPE") ? "text/html" : "text/plain";
                send(ex, 200, type + "; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(script);
                send(ex, 200, type != null ? type : "application/octet-stream", (byte[]) out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream os = ex.getResponseBody();
        os.write(data);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** a=1&b=%E4%B8%AD (query string or x-www-form-urlencoded body). */
    private static void parseForm(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            r.params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** The parts of a multipart/form-data body as OkHttp writes it: fields to params, files to files. */
    private static void parseMultipart(byte[] body, String contentType, Req r) {
        byte[] delim = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (true) {
            int start = pos + delim.length + 2; // past "--boundary\r\n" (or the closing "--boundary--")
            int next = indexOf(body, delim, start);
            if (next < 0) return;
            int dataStart = indexOf(body, headEnd, start);
            String head = new String(body, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, dataStart + 4, next - 2); // minus the CRLF before the delimiter
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
            name.find();
            if (file.find()) r.files.put(name.group(1), new Upload(file.group(1), data));
            else r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
