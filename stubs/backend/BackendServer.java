// Replacement for the app's backend (its own server can't be had here): the JDK's HttpServer on 127.0.0.1, at the
// address the app's setting R.string.api_base_url names. It answers the paths of network.ApiService: the config
// and the free and pro server lists from the data files of its folder, a location looked up from the caller's
// address in locations.csv; it keeps what uploadPing, uploadStatus and reportAdValue send and gives it back on
// GET /uploads/{ping,status,ad_value}; and it serves a paced download for the speed test.
// Start: java -cp target/classes backend.BackendServer [port] [data folder]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int PORT = 18080;
    public static final String DATA = "stubs/backend/data";

    private final HttpServer server;
    private final Path data;
    private final Map<String, List<String>> uploads = new ConcurrentHashMap<>();

    public BackendServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/config", ex -> answer(ex, 200, read("config.json")));
        server.createContext("/vps", ex -> answer(ex, 200, "{\"status\":200,\"cert_url\":\"\",\"cert_ver\":0,\"servers\":"
                + read("servers.json") + ",\"pro_servers\":" + read("pro_servers.json") + "}"));
        server.createContext("/location", this::location);
        for (String name : new String[]{"ping", "status", "ad_value"}) {
            server.createContext("/" + name, ex -> keep(ex, name));
        }
        server.createContext("/uploads/", ex -> {
            List<String> kept = uploads.get(ex.getRequestURI().getPath().substring("/uploads/".length()));
            answer(ex, 200, "[" + (kept == null ? "" : String.join(",", kept)) + "]");
        });
        server.createContext("/speedtest/download", this::download);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8).trim();
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void answer(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps the request (its query and JSON body) under name. */
    private void keep(HttpExchange ex, String name) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String entry = "{\"query\":\"" + (query == null ? "" : query) + "\",\"body\":" + body(ex) + "}";
        uploads.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(entry);
        answer(ex, 200, "{\"status\":200}");
    }

    /** The first row of locations.csv whose address prefix the caller's address starts with. */
    private void location(HttpExchange ex) throws IOException {
        body(ex);
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        for (String line : read("locations.csv").split("\n")) {
            String[] f = line.trim().split(",");
            if (f.length == 7 && !f[0].startsWith("#") && ip.startsWith(f[0])) {
                answer(ex, 200, String.format("{\"ip\":\"%s\",\"country_short\":\"%s\",\"country_long\":\"%s\",\"region\":\"%s\","
                        + "\"city\":\"%s\",\"latitude\":\"%s\",\"longitude\":\"%s\",\"result\":true,\"status\":200}",
                        ip, f[1], f[2], f[3], f[4], f[5], f[6]));
                return;
            }
        }
        answer(ex, 200, "{\"ip\":\"" + ip + "\",\"country_short\":\"\",\"country_long\":\"\",\"region\":\"\",\"city\":\"\","
                + "\"latitude\":\"\",\"longitude\":\"\",\"result\":false,\"status\":404}");
    }

    /** size bytes (default 4 MiB), 16 KiB every 20 ms, so a download takes a few seconds. */
    private void download(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        long size = query != null && query.startsWith("size=") ? Long.parseLong(query.substring(5)) : 4L << 20;
        ex.sendResponseHeaders(200, size);
        byte[] chunk = new byte[16 << 10];
        try (OutputStream out = ex.getResponseBody()) {
            for (long sent = 0; sent < size; sent += chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, size - sent));
                out.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : DATA);
        new BackendServer(port, data).start();
        System.out.println("backend on http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
    }
}
