/*
 * Stand-in for the app's backend server, which cannot be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers every address util.Constant builds, from its
 * own made-up sample data in stubs/server/data, computing each answer from the request: paging,
 * lookup by slug, id or word, grouping by series and by date, counts, stored registrations.
 * Images and audio it serves are plain placeholders. start() sets the system property
 * "belvabex.server", the one setting util.Constant builds its addresses from.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {

    static final int FEED_PAGE = 20;
    static final int SERIES_PAGE = 10;

    private static String base;
    private final File data;
    private final Map<String, JsonElement> files = new HashMap<String, JsonElement>();
    final Set<String> media = new HashSet<String>();
    final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();

    StubServer(File data) {
        this.data = data;
    }

    /** Starts the server once and returns its base address ("http://127.0.0.1:port/"). */
    public static synchronized String start() throws IOException {
        if (System.getProperty("belvabex.server") != null) {
            return System.getProperty("belvabex.server");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(System.getProperty("belvabex.port", "0"))), 0);
        server.createContext("/", new StubServer(new File(System.getProperty("belvabex.data", "stubs/server/data"))));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("belvabex.server", base);
        return base;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            // The target as sent: a path such as "//pages/x" would read as a host "pages" to URI.
            String target = exchange.getRequestURI().toString();
            String raw = target.split("\\?", 2)[0].replaceAll("/+", "/").replaceFirst("^/", "");
            String[] path = raw.split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            Map<String, String> query = query(target.contains("?") ? target.substring(target.indexOf('?') + 1) : null);
            String request = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (path[0].equals("media")) {
                body = media(path[path.length - 1]);
                String name = path[path.length - 1];
                type = name.endsWith(".png") || name.endsWith(".jpg") ? "image/png" : name.endsWith(".svg") ? "image/svg+xml"
                        : name.endsWith(".mp3") ? "audio/mpeg" : "text/html";
            } else {
                JsonElement answer = new Routes(this).answer(exchange.getRequestMethod(), path, query, request);
                body = answer == null ? null : new Gson().toJson(answer).replace("{server}", base).getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                status = 404;
                body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        } catch (Routes.Refused e) {
            status = e.status;
            body = e.answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = ("{\"error\":" + new Gson().toJson(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A data file of stubs/server/data, read once. */
    synchronized JsonElement file(String name) {
        if (!files.containsKey(name)) {
            try {
                String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
                Matcher held = Pattern.compile("\\{server\\}media/([\\w.-]+)").matcher(text);
                while (held.find()) {
                    media.add(held.group(1));
                }
                files.put(name, JsonParser.parseString(text));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return files.get(name);
    }

    private synchronized byte[] media(String name) throws IOException {
        for (String file : data.list()) {
            if (file.endsWith(".json")) {
                file(file);
            }
        }
        if (!media.contains(name)) {
            return null;
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    image.setRGB(x, y, 0x3F7FBF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        }
        if (name.endsWith(".svg")) {
            return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"16\" height=\"16\"><rect width=\"16\" height=\"16\" fill=\"#3F7FBF\"/></svg>"
                    .getBytes(StandardCharsets.UTF_8);
        }
        return ("placeholder " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
