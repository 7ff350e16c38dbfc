/*
 * Stand-in for an OpenStreetMap place search service (Nominatim's GET /search?q=…&format=jsonv2),
 * which can't be reached here: it answers with the seeded places (stubs/server/data.json, key
 * "places") whose full address holds every word of the query, as a bare JSON array.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class PlaceSearch {

    private final HttpServer server;
    private final JsonNode places;

    private PlaceSearch() throws IOException {
        places = ShopServer.JSON.readTree(new File("stubs/server/data.json")).path("places");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only q is read; Nominatim's format, limit and other parameters are ignored. Every match
        // is returned, whereas Nominatim caps its results at 10 by default.
        server.createContext("/search", exchange -> {
            String query = "";
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.startsWith("q=")) {
                        query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                    }
                }
            }
            byte[] bytes = ShopServer.JSON.writeValueAsBytes(search(query));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Starts the service on a free port of 127.0.0.1. */
    public static PlaceSearch start() throws IOException {
        PlaceSearch search = new PlaceSearch();
        search.server.start();
        return search;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Nominatim ranks its geocoded results, but this stub keeps data.json order and matches only
     * by plain substrings of display_name.
     */
    private ArrayNode search(String query) {
        ArrayNode found = ShopServer.JSON.createArrayNode();
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        for (JsonNode place : places) {
            String address = place.path("display_name").asText().toLowerCase(Locale.ROOT);
            boolean matches = !query.trim().isEmpty();
            for (String word : words) {
                matches &= address.contains(word);
            }
            if (matches) {
                found.add(place);
            }
        }
        return found;
    }
}
