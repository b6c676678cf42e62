// Stands in for the app's backend: serves each file of this folder (stubs/backend), or of a given one, at
// http://localhost:<port>/<name> on this machine.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class BackendServer {
    public final HttpServer server;

    public BackendServer(HttpServer server) {
        this.server = server;
    }

    // maven and the start run in the project root
    public static File folder() {
        return new File("stubs/backend").getAbsoluteFile();
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, folder());
    }

    public static BackendServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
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
