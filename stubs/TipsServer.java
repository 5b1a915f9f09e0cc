/*
 * Stand-in for the tips server that the app reads under Utils.domainName; not part of the app.
 * GET of <any path>/NAME.php answers with the file NAME.json of the data folder, any other name
 * with that file of the folder (team images), and 404 for what the folder lacks. "{base}" in a
 * data file becomes this server's own address, so image URLs in the data point here.
 * Runs alone as: java stubs/TipsServer.java DATA_DIR PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class TipsServer {
    private final HttpServer server;
    private final Path dataDir;

    /** Binds 127.0.0.1 on port, or on any free port for 0, and starts serving dataDir. */
    public TipsServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address that the app's domainName is set to, ending in a slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean php = name.endsWith(".php");
        Path file = dataDir.resolve(php ? name.substring(0, name.length() - 4) + ".json" : name);
        byte[] body;
        int status = 200;
        if (name.isEmpty() || !Files.isRegularFile(file)) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else if (php) {
            body = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base())
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        TipsServer server = new TipsServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at " + server.base());
    }
}
