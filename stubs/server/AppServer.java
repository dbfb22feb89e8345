// Stand-in for the app's own server: a tiny local HTTP server for tests (loopback only).
// Run from /work/main:  java stubs/server/AppServer.java [port] [dataDir]
// Defaults: port 8765, dataDir "stubs/server".

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AppServer {

    static Path dataDir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        dataDir = Path.of(args.length > 1 ? args[1] : "stubs/server");

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
        System.out.println("AppServer listening on http://127.0.0.1:" + port + "/ (data: " + dataDir + ")");
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            if ("POST".equals(method) && path.equals("/method/sync.php")) {
                String body = readBody(ex);
                System.out.println("POST " + path + " timestamp_x=" + field(body, "timestamp_x"));
                byte[] json = Files.readAllBytes(dataDir.resolve("catalog.json"));
                send(ex, 200, "application/json; charset=utf-8", json);
            } else if ("POST".equals(method) && (path.equals("/method/registerDevice.php")
                    || path.equals("/method/addLead.php") || path.equals("/method/setGroup.php"))) {
                String body = readBody(ex);
                System.out.println("POST " + path);
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    System.out.println("  " + decode(k) + " = " + decode(v));
                }
                send(ex, 200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.matches("/upload/appforsale/(preview|detail)/\\d+\\.jpg")) {
                String[] parts = path.split("/"); // "", upload, appforsale, kind, file
                Path file = dataDir.resolve("upload").resolve(parts[3]).resolve(parts[4]);
                if (Files.isRegularFile(file)) {
                    System.out.println("GET " + path);
                    send(ex, 200, "image/jpeg", Files.readAllBytes(file));
                } else {
                    System.out.println("GET " + path + " -> 404");
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                System.out.println(method + " " + path + " -> 404");
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Error".getBytes(StandardCharsets.UTF_8));
        }
    }

    static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String field(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (decode(k).equals(name)) return eq < 0 ? "" : decode(pair.substring(eq + 1));
        }
        return null;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
