/*
 * Stand-in for the analytics collection server: a small HTTP server on this machine. GET
 * /config/app/ID answers the config stored for that GMP app id (304 when the If-Modified-Since
 * header names its Last-Modified, 404 when there is none); POST /a takes a gzipped upload batch,
 * keeps it and answers with the status set in uploadStatus.
 */
package server;

import app.measurement.proto.BundleBatch;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public class CollectionServer {
    public static final String LAST_MODIFIED = "Tue, 15 Dec 2026 10:00:00 GMT";
    public final Map<String, byte[]> configs = new ConcurrentHashMap<>();
    public final List<BundleBatch> uploads = new CopyOnWriteArrayList<>();
    public volatile int uploadStatus = 204;
    private HttpServer server;

    /** Serves on a free loopback port and returns the server's base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/config/app/", exchange -> {
            String appId = exchange.getRequestURI().getPath().substring("/config/app/".length());
            byte[] config = configs.get(appId);
            int status;
            if (config == null) {
                status = 404;
                config = new byte[0];
            } else if (LAST_MODIFIED.equals(exchange.getRequestHeaders().getFirst("If-Modified-Since"))) {
                status = 304;
                config = new byte[0];
            } else {
                status = 200;
                exchange.getResponseHeaders().set("Last-Modified", LAST_MODIFIED);
            }
            reply(exchange, status, config);
        });
        server.createContext("/a", exchange -> {
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                uploads.add(BundleBatch.newBuilder().mergeFrom(readAll(in)).build());
            }
            reply(exchange, uploadStatus, new byte[0]);
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int read;
        while ((read = in.read(chunk)) > 0) {
            bytes.write(chunk, 0, read);
        }
        return bytes.toByteArray();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body) throws IOException {
        if (status == 204 || status == 304) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
