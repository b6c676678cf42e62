// Stands in for the app's backend: serves each file of this folder (stubs/backend) at
// http://localhost:<port>/<name> on this machine.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class BackendServer {
    public final HttpServer server;

    public BackendServer(HttpServer server) {
        this.server = server;
    }

    // The folder is found from the working directory or one of its parents (the repo root or above).
    public static File folder() {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            for (String path : new String[]{"stubs/backend", "main/stubs/backend"}) {
                File f = new File(dir, path);
                if (f.isDirectory()) return f;
            }
        }
        throw new IllegalStateException("stubs/backend not found from " + System.getProperty("user.dir"));
    }

    public static BackendServer start(int port) throws IOException {
        final File folder = folder();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
            boolean found = file.isFile() && file.getParentFile().equals(folder);
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".html") ? "text/html" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new BackendServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
