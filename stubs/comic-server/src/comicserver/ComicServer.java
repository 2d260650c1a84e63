/*
 * Stand-in for the comic API server (not the real service): the comic API over HTTP on a loopback
 * port, serving from a data folder:
 *   GET  /api/get-app-settings      app-settings.json
 *   GET  /apiv1/types               types.json (the comic sources)
 *   GET  /apiv1/{type_id}?limit=N   the first N comics of comics/{type_id}/*.json, by comic id
 *   GET  /apiv1/{type_id}/{comic_id} comics/{type_id}/{comic_id}.json (the detail with chapters)
 *   GET  /apiv1/{chapter_id}        pages/{chapter_id}.json (the page URLs of a chapter)
 *   POST .../login-by-social        the form's user, kept in memory, with its id and token
 *   GET  any other path             the file www/{path} (images, pages)
 * A JSON string in the data that starts with "/" is a path on this server and is answered as an
 * absolute URL with the server's own address. Anything unknown answers 404.
 * Run: java stubs/comic-server/src/comicserver/ComicServer.java DATA_DIR PORT
 */
package comicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComicServer {
    private static final String API = "/apiv1/";
    private static final Pattern LIMIT = Pattern.compile("(?:^|&)limit=(\\d+)");

    private final File mDataDir;
    private final HttpServer mServer;
    private final Map<String, String> mUsers = new HashMap<>();

    private ComicServer(File dataDir, int port) throws IOException {
        mDataDir = dataDir;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static ComicServer start(File dataDir, int port) throws IOException {
        return new ComicServer(dataDir, port);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.equals("/api/get-app-settings")) {
            body = json("app-settings.json");
        } else if (path.endsWith("/login-by-social")) {
            body = login(readForm(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(API) && !path.equals(API)) {
            body = api(path.substring(API.length()), query == null ? "" : query);
        } else {
            File file = new File(mDataDir, "www" + path);
            body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            type = path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] api(String rest, String query) throws IOException {
        Matcher limit = LIMIT.matcher(query);
        if (rest.equals("types")) return json("types.json");
        if (limit.find()) return comics(rest, Integer.parseInt(limit.group(1)));
        byte[] detail = json("comics/" + rest + ".json");
        return detail != null ? detail : json("pages/" + rest + ".json");
    }

    /**
     * One page of the source's comics: the first limit of them in comic id order.
     */
    private byte[] comics(String typeId, int limit) throws IOException {
        File[] files = new File(mDataDir, "comics/" + typeId).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) return null;
        Arrays.sort(files, Comparator.comparingInt(f -> Integer.parseInt(f.getName().replace(".json", ""))));
        StringJoiner data = new StringJoiner(",", "[", "]");
        int count = Math.min(limit, files.length);
        for (int i = 0; i < count; i++) data.add(text(files[i]));
        return absolute("{\"current_page\":1,\"data\":" + data + ",\"from\":1,\"last_page\":1,\"per_page\":\""
                + limit + "\",\"to\":" + count + ",\"total\":" + files.length + "}");
    }

    /**
     * A user is known by fb_id: the first login makes its record and token, later ones answer the
     * same record.
     */
    private synchronized String login(Map<String, String> form) {
        String user = mUsers.get(form.get("fb_id"));
        if (user == null) {
            user = "{\"id\":" + (mUsers.size() + 1) + ",\"name\":" + quote(form.get("name"))
                    + ",\"avatar\":null,\"email\":" + quote(form.get("email")) + ",\"auth_token\":"
                    + quote(UUID.randomUUID().toString()) + ",\"coins\":\"0\"}";
            mUsers.put(form.get("fb_id"), user);
        }
        return "{\"message\":\"success\",\"data\":" + user + "}";
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return form;
    }

    private static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private byte[] json(String name) throws IOException {
        File file = new File(mDataDir, name);
        return file.isFile() ? absolute(text(file)) : null;
    }

    private byte[] absolute(String json) {
        return json.replace("\"/", "\"" + getUrl() + "/").getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        ComicServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Comic server at " + server.getUrl() + " serving " + args[0]);
    }
}
