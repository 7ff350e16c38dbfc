/*
 * Stand-in for the shop's backend, which can't be had here: a small HTTP + JSON server on
 * 127.0.0.1 with only the endpoints the app calls. Its state lives in memory, seeded from
 * stubs/server/data.json; replies use the app's {s, m, d} envelope.
 *
 * Tests start it in-process (ShopServer.start()); `java standin.ShopServer [port]` runs it alone.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {

    interface Handler {
        /** Returns the reply's "d"; throws Failure for an {s: 0, m} reply. */
        JsonNode handle(Request request) throws Failure;
    }

    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonNode body;
        final String token;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            body = bytes.length == 0 ? JSON.createObjectNode()
                    : type != null && type.startsWith("application/x-www-form-urlencoded") && bytes[0] != '{'
                    ? form(new String(bytes, StandardCharsets.UTF_8))
                    : JSON.readTree(bytes);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth;
        }

        /** A browser's form post, as the gateway page receives it. */
        private static ObjectNode form(String raw) {
            ObjectNode fields = JSON.createObjectNode();
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return fields;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonNode value = body.get(name);
            return value == null || value.isNull() ? null : value.asText();
        }
    }

    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final java.util.Set<String> bareRoutes = new java.util.HashSet<>();
    final ObjectNode data;

    private ShopServer(int port, File seed) throws IOException {
        data = (ObjectNode) JSON.readTree(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        Endpoints.register(this);
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A route whose success reply is the handler's value alone, not wrapped in {s, m, d}. */
    void bareRoute(String method, String path, Handler handler) {
        route(method, path, handler);
        bareRoutes.add(method + " " + path);
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from stubs/server/data.json. */
    public static ShopServer start() throws IOException {
        return start(0);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer shop = new ShopServer(port, new File("stubs/server/data.json"));
        shop.server.start();
        return shop;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        ObjectNode reply = JSON.createObjectNode();
        JsonNode bare = null;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.method + " " + request.path);
            if (handler == null) {
                throw new Failure(404, "No such endpoint: " + request.method + " " + request.path);
            }
            JsonNode d;
            synchronized (this) {
                d = handler.handle(request);
            }
            // The address models read the same status as "success".
            reply.put("s", 1).put("success", 1).put("m", "Success").set("d", d);
            bare = bareRoutes.contains(request.method + " " + request.path) ? d : null;
        } catch (Failure failure) {
            status = failure.status;
            reply.put("s", 0).put("m", failure.getMessage());
            if (status / 100 == 3) {
                // A redirect: the message is where the browser goes next.
                exchange.getResponseHeaders().set("Location", failure.getMessage());
            }
        } catch (RuntimeException | IOException e) {
            status = 400;
            reply.put("s", 0).put("m", String.valueOf(e.getMessage()));
        }
        byte[] bytes = JSON.writeValueAsBytes(bare != null ? bare : reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    ArrayNode array(String name) {
        return (ArrayNode) data.withArray(name);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in shop server on " + shop.baseUrl());
    }
}
