// Stand-in for the ads-config server, which cannot be had here: answers GET /ads/{package_name}
// with {"data": [...]}, that package's entries in a JSON data file ({"package": [entries]}),
// or {"data": []} for a package the file lacks. It listens on a free loopback port.
package configserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {

    // Starts the server on the data file and gives the base URL for APIClient.
    public static String start(String dataFile) throws IOException {
        JsonObject packages = new JsonParser().parse(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads/", exchange -> {
            String packageName = exchange.getRequestURI().getPath().substring("/ads/".length());
            JsonObject body = new JsonObject();
            body.add("data", packages.has(packageName) ? packages.get(packageName) : new JsonArray());
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }
}
