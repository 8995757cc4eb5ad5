/*
 * Stand-in for the remote ad-config server: a small HTTP server on this machine. GET
 * /config?package=NAME answers {"array":[...]} with the entries of stubs/config.json whose
 * PackageName is NAME.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {

    /** Serves the data file on a free loopback port and returns the server's base URL. */
    public static String start(final Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/config", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String packageName = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("package=")) {
                    packageName = URLDecoder.decode(pair.substring(8), "UTF-8");
                }
            }
            byte[] body;
            try {
                JSONArray all = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getJSONArray("array");
                JSONArray picked = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (packageName.equals(all.getJSONObject(i).getString("PackageName"))) {
                        picked.put(all.getJSONObject(i));
                    }
                }
                body = new JSONObject().put("array", picked).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }
}
