package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the ad-settings server (JDK only). It answers POST /addmob_admin/api.php, whose
 * multipart form carries package_name, with the JSON settings stored for that package in
 * settings/PACKAGE.json beside this folder, and 404 for a package that has none. It listens on
 * loopback; the port is the system property ads.port (default 8090), the folder ads.settings
 * (default stubs/server/settings). Run: java stubs/server/adserver/AdSettingsServer.java
 */
public class AdSettingsServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(System.getProperty("ads.port", "8090")),
                Path.of(System.getProperty("ads.settings", "stubs/server/settings")));
        System.out.println("Ad-settings server on port " + server.getAddress().getPort());
    }

    /** Starts the server on loopback; port 0 takes a free one. */
    public static HttpServer start(int port, Path settings) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/addmob_admin/api.php", exchange -> {
            try (exchange) {
                answer(exchange, settings);
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path settings) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "");
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String name = b < 0 ? null : formField(body, type.substring(b + 9).replace("\"", ""), "package_name");
        if (name == null || !name.matches("[A-Za-z0-9_.]+")) {
            send(exchange, 400, "");
            return;
        }
        Path file = settings.resolve(name + ".json");
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, Files.readString(file));
    }

    /** The value of a multipart/form-data field, or null when the form has none. */
    static String formField(String body, String boundary, String field) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("name=\"" + field + "\"")) {
                String value = part.substring(end + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
