/*
 * Stand-in for the web sites the app fetches pages, JSON and media from: a small HTTP server on
 * this machine serving the files of one folder. GET /HOST/PATH answers the file HOST/PATH of that
 * folder (query and trailing slash ignored), or 404 when there is none. The Content-Type follows the
 * file's extension; a file without one is JSON when it starts with '{', else HTML.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class SiteServer {

    /** Serves the folder on a free loopback port and returns the server's base URL. */
    public static String start(Path folder) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "")).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", type(file.getFileName().toString(), body));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private static String type(String name, byte[] body) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "mp4":
                return "video/mp4";
            case "m4a":
                return "audio/mp4";
            case "jpg":
                return "image/jpeg";
            case "html":
                return "text/html; charset=utf-8";
            case "json":
                return "application/json";
            case "":
                return body.length > 0 && body[0] == '{' ? "application/json" : "text/html; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }
}
