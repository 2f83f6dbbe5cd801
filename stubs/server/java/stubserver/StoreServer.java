// A stand-in for the store's servers, which can't be had here: the Volley and Retrofit store API,
// issue search, analytics, and the content hosts (pages, covers, EPUB and custom files, galleries,
// media). It runs on this machine and answers from the data under stubs/server/data (class path
// /stubserver/); the app is pointed at it with -Dstub.server=<base URL>. Store purchases are
// refused (billing is unpaid). Tests start it in-process with StoreServer.start(0).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a loopback HTTP server whose single handler normalizes each request path (collapsing
 * slashes, dropping the leading slash, lowercasing, and removing a 36-character GUID segment after
 * issues/<id>/). It then tries a fixed order of pattern checks: issue page images sized by folder,
 * the custom layout with CRLF line endings, an issue's EPUB, gallery, icon, WAV, AVI, zipped HTML
 * and plain HTML pages, the activation page, and analytics. Any other path goes to
 * StoreData.answer for JSON. A path nothing serves gets 404 with the path in the body, and a
 * RuntimeException gets 500 with its text. One StoreData is shared by all handler threads, and the
 * analytics list is guarded by locking it.
 */
public class StoreServer {

    private static final Pattern ISSUE_FILE = Pattern.compile("issues/(\\d+)/(high|mid|low|extralow|custom|custom/low|custom/retina)/(\\d+)\\.bin");
    private static final Map<String, int[]> SIZES = new HashMap<>();

    static {
        SIZES.put("high", new int[]{768, 1004});
        SIZES.put("mid", new int[]{384, 502});
        SIZES.put("low", new int[]{192, 251});
        SIZES.put("extralow", new int[]{96, 126});
        SIZES.put("custom", new int[]{768, 1004});
        SIZES.put("custom/low", new int[]{384, 502});
        SIZES.put("custom/retina", new int[]{1536, 2008});
    }

    private final StoreData mData;

    private StoreServer(StoreData data) {
        mData = data;
    }

    /** Starts a server with fresh state on the loopback address; port 0 takes a free port. */
    public static StoreServer start(int port) {
        HttpServer server;
        StoreServer store;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            store = new StoreServer(new StoreData("http://127.0.0.1:" + server.getAddress().getPort()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", store::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "store-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return store;
    }

    /** The value for -Dstub.server, e.g. http://127.0.0.1:8765 (no trailing slash). */
    public String getBaseUrl() {
        return mData.mBaseUrl;
    }

    /** Each analytics hit received so far: its query parameters, in arrival order. */
    public List<Map<String, String>> getAnalyticsHits() {
        synchronized (mData) {
            return new ArrayList<>(mData.mAnalyticsHits);
        }
    }

    /** Standalone start: port from the first argument (default 8765); runs until stopped. */
    public static void main(String[] args) throws Exception {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Store stand-in at " + server.getBaseUrl() + " (start the app with -Dstub.server=" + server.getBaseUrl() + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/", "").toLowerCase(Locale.ROOT)
                    .replaceFirst("^(issues/\\d+/)[0-9a-f-]{36}/", "$1");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] content = null;
            String type = "image/png";
            Matcher page = ISSUE_FILE.matcher(path);
            JsonObject issue = path.startsWith("issues/") ? mData.issue(path.split("/")[1]) : null;
            if (page.matches() && issue != null && pageExists(issue, page.group(2), Integer.parseInt(page.group(3)))) {
                int number = Integer.parseInt(page.group(3));
                int[] size = SIZES.get(page.group(2));
                content = StoreContent.encode(StoreContent.image(size[0], size[1],
                        (number * 0.618f + issue.get("Id").getAsInt() * 0.1f) % 1f, number, String.valueOf(number + 1)), "png");
            } else if (issue != null && path.endsWith("/custom/magazine.bin") && issue.has("custom")) {
                content = StoreContent.resourceText("/stubserver/" + issue.get("custom").getAsString()).trim()
                        .replaceAll("\r?\n", "\r\n").getBytes(StandardCharsets.UTF_8);
                type = "application/octet-stream";
            } else if (issue != null && issue.has("epub") && path.equals("issues/" + issue.get("Id").getAsInt() + "/epub/live/"
                    + StoreData.str(issue, "Guid").toLowerCase(Locale.ROOT) + ".epub")) {
                List<String> files = new ArrayList<>();
                for (JsonElement file : issue.getAsJsonObject("epub").getAsJsonArray("files")) {
                    files.add(file.getAsString());
                }
                content = StoreContent.epub(issue.getAsJsonObject("epub").get("dir").getAsString(), files, mData.mBaseUrl);
                type = "application/epub+zip";
            } else if (path.matches("gallery/.+\\.(png|jpg)")) {
                content = StoreContent.named(path.substring(path.lastIndexOf('/') + 1), 640, 480);
                type = path.endsWith("jpg") ? "image/jpeg" : type;
            } else if (path.matches("icons/[\\w-]+\\.png")) {
                String name = path.substring(6, path.length() - 4);
                content = StoreContent.encode(StoreContent.image(96, 96, StoreContent.hue(name), 1, name.substring(0, 1).toUpperCase(Locale.ROOT)), "png");
            } else if (path.matches("media/[\\w-]+\\.wav")) {
                content = StoreContent.wav(path);
                type = "audio/wav";
            } else if (path.matches("media/[\\w-]+\\.avi")) {
                content = StoreContent.avi(path.substring(6, path.length() - 4));
                type = "video/x-msvideo";
            } else if (path.matches("media/[\\w-]+\\.zip") && StoreContent.resourceText("/stubserver/pages/" + path.substring(6, path.length() - 4) + ".html") != null) {
                content = StoreContent.htmlZip("/stubserver/pages/" + path.substring(6, path.length() - 4) + ".html");
                type = "application/zip";
            } else if (path.matches("pages/[\\w-]+\\.html") && StoreContent.resourceText("/stubserver/" + path) != null) {
                content = StoreContent.resourceText("/stubserver/" + path).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("apple/activatesubscription.aspx")) {
                content = mData.activationPage(query).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("analytics")) {
                synchronized (mData) {
                    mData.mAnalyticsHits.add(query);
                }
                content = new byte[0];
                type = "text/plain";
            } else {
                JsonObject answer = mData.answer(path, query, readBody(exchange.getRequestBody()));
                if (answer != null) {
                    content = StoreData.toJson(answer).getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
            }
            send(exchange, content == null ? 404 : 200, content == null ? "text/plain" : type, content == null ? ("No such path: /" + path).getBytes(StandardCharsets.UTF_8) : content);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Print pages run 0..NumberOfPages-1; custom pages are those that the custom layout names. */
    private static boolean pageExists(JsonObject issue, String folder, int number) throws IOException {
        if (!folder.startsWith("custom")) {
            return number < issue.get("NumberOfPages").getAsInt();
        }
        String layout = issue.has("custom") ? StoreContent.resourceText("/stubserver/" + issue.get("custom").getAsString()) : "";
        for (String line : layout.split("\r?\n")) {
            String[] words = line.trim().split(";x;| ");
            for (int i = 2; words[0].equals("pages") && i < words.length; i++) {
                if (words[i].equals(String.valueOf(number))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                query.put(StoreData.decode(key).toLowerCase(Locale.ROOT), equals < 0 ? "" : StoreData.decode(pair.substring(equals + 1)));
            }
        }
        return query;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.size() == 0 ? null : new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
