// Stand-in for the app-list server (see README): serves data/apps.json and the logos it names.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Answers POST /appsserv/applist.php with the app list and GET /appsserv/logos/NAME with a logo,
 * on this machine's loopback address, port 80 (the app's URL names no port).
 */
public class AppListServer {

    public static File dataDir = new File("stubs/server/data");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/appsserv/applist.php", exchange ->
                send(exchange, new File(dataDir, "apps.json"), "application/json"));
        server.createContext("/appsserv/logos/", exchange ->
                send(exchange, new File(dataDir, "logos/" + new File(exchange.getRequestURI().getPath()).getName()), "image/png"));
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, File file, String type) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("App-list server on port 80; data in " + dataDir.getAbsolutePath());
    }
}
