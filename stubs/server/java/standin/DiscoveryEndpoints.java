/*
 * The stand-in shop server's catalogue endpoints (see ShopServer): listings of a category, feed,
 * seller or home widget with filters, sorts and pages; the product count the filter dialog shows;
 * product pages, similar products, search, trending searches and suggestions (the matching
 * products, then the typed term in each of their categories); the wishlist and
 * share links, and the store front. Products are data.json's "products", with what
 * "catalogDetails" says of each; a product's store is its sellerId.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class DiscoveryEndpoints {

    private DiscoveryEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/public/2/catalog/categoryProductList", request -> {
            Predicate<JsonNode> scope = p -> ids(request.body.path("categoryId")).contains(detail(shop, p).path("categoryId").asText());
            if (select(shop, scope).isEmpty()) {
                throw new ShopServer.Failure(404, "No products in the category");
            }
            return listing(shop, request, scope);
        });
        shop.route("POST", "/public/2/catalog/feedProductList", request ->
                listing(shop, request, p -> contains(detail(shop, p).path("feedIds"), request.param("feedId"))));
        shop.route("POST", "/public/2/catalog/sellerProductList", request ->
                listing(shop, request, p -> request.param("sellerId").equals(detail(shop, p).path("sellerId").asText())));
        shop.route("POST", "/public/2/catalog/widgetProductList", request ->
                listing(shop, request, p -> contains(detail(shop, p).path("widgetIds"), request.param("widgetId"))));
        shop.route("POST", "/api/v1/catalog/search", request -> {
            Predicate<JsonNode> scope = named(request.param("search"));
            ObjectNode d = (ObjectNode) listing(shop, request, scope);
            // The search screen builds its filter dialog from the groups of what the query finds.
            List<JsonNode> found = select(shop, scope);
            d.set("displayFilters", displayFilters(shop, found, filterGroups(shop, found)));
            // Search results are laid out as a grid, which also picks the grid's no-result page.
            d.putObject("metaInfo").put("listing_render_type", "grid");
            return d;
        });
        shop.route("GET", "/public/2/catalog/storeProductList", request -> {
            // The store's products; the request is the JSON of the "params" query value.
            JsonNode params;
            try {
                params = ShopServer.JSON.readTree(request.param("params"));
            } catch (java.io.IOException e) {
                throw new ShopServer.Failure(400, "params is not JSON");
            }
            // A store's list sends its store in a filter ("filters":[{"storeId":[..]}]); a vendor's
            // BOGO list sends "vendorId":[..] and one filter object holding it again.
            List<JsonNode> given = new ArrayList<>();
            if (params.path("filters").isObject()) {
                given.add(params.get("filters"));
            } else {
                params.path("filters").forEach(given::add);
            }
            Set<String> stores = new LinkedHashSet<>(ids(params.path("vendorId")));
            given.forEach(f -> stores.addAll(ids(f.path("storeId"))));
            given.forEach(f -> stores.addAll(ids(f.path("vendorId"))));
            ObjectNode body = ((ObjectNode) params).deepCopy();
            ArrayNode filters = body.putArray("filters");
            given.forEach(f -> filters.add(((ObjectNode) f).deepCopy().without(List.of("storeId", "vendorId"))));
            return listing(shop, body, p -> stores.contains(detail(shop, p).path("sellerId").asText()));
        });
        shop.route("POST", "/public/2/catalog/storeList", request -> {
            int limit = Math.max(1, request.body.path("limit").asInt(48));
            int page = Math.max(1, request.body.path("page").asInt(1));
            ArrayNode stores = shop.array("storeFront");
            ArrayNode d = ShopServer.JSON.createArrayNode();
            for (int i = (page - 1) * limit; i < Math.min(stores.size(), page * limit); i++) {
                d.add(stores.get(i));
            }
            if (d.isEmpty()) {
                throw new ShopServer.Failure(200, "stores not found");
            }
            return d;
        });
        shop.route("POST", "/public/2/catalog/feedProductCount", request -> count(shop, request));
        shop.route("GET", "/public/2/catalog/productDetail", request -> productPage(shop, request));
        shop.route("POST", "/api/v1/catalog/similarProducts", request -> {
            JsonNode product = Endpoints.product(shop, request.param("productId"));
            String category = detail(shop, product).path("categoryId").asText();
            ObjectNode d = ShopServer.JSON.createObjectNode();
            ArrayNode products = d.putArray("products");
            for (JsonNode other : shop.array("products")) {
                if (other != product && category.equals(detail(shop, other).path("categoryId").asText())) {
                    products.add(other);
                }
            }
            return d;
        });
        shop.route("GET", "/public/2/catalog/productList", request -> {
            ObjectNode d = ShopServer.JSON.createObjectNode();
            ArrayNode list = d.putArray("productList");
            for (String id : request.param("productIds").split(",")) {
                if (!id.isEmpty()) {
                    list.add(Endpoints.product(shop, id));
                }
            }
            return d;
        });
        shop.route("GET", "/public/2/search/trending", request -> {
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("trendingFeeds", shop.array("trendingSearches"));
            return d;
        });
        shop.route("GET", "/public/2/search/autoSuggest", request -> {
            String term = request.param("term") == null ? "" : request.param("term").toLowerCase(Locale.ROOT);
            ObjectNode d = ShopServer.JSON.createObjectNode();
            ArrayNode list = d.putArray("suggestionList");
            Set<String> categories = new LinkedHashSet<>();
            for (JsonNode product : shop.array("products")) {
                if (!term.isEmpty() && product.path("productName").asText().toLowerCase(Locale.ROOT).contains(term)) {
                    list.addObject().put("term", product.path("productName").asText());
                    categories.add(detail(shop, product).path("categoryId").asText());
                }
            }
            // Then the typed term in each category of the products it matches ("kurta in Ethnic wear").
            for (JsonNode category : shop.array("categories")) {
                if (categories.contains(category.path("categoryId").asText())) {
                    list.addObject().put("term", request.param("term")).put("categoryId", category.path("categoryId").asText())
                            .put("categoryName", category.path("categoryName").asText());
                }
            }
            return d;
        });
        shop.route("POST", "/personal/2/wishlist/add", request -> {
            ArrayNode wishlist = wishlistOf(shop, request);
            for (JsonNode id : request.body.withArray("productId")) {
                Endpoints.product(shop, id.asText());
                if (!contains(wishlist, id.asText())) {
                    wishlist.add(id.asText());
                }
            }
            return wishlistReply(shop, wishlist);
        });
        shop.route("POST", "/api/v1/wishlist/remove", request -> {
            ArrayNode wishlist = wishlistOf(shop, request);
            for (Iterator<JsonNode> it = wishlist.elements(); it.hasNext(); ) {
                if (it.next().asText().equals(request.param("productId"))) {
                    it.remove();
                }
            }
            return wishlistReply(shop, wishlist);
        });
        shop.route("GET", "/api/v1/wishlist/list", request -> wishlistReply(shop, wishlistOf(shop, request)));
        shop.route("POST", "/api/v1/assistant/voiceAction", request -> voiceAction(request.param("message")));
        shop.route("POST", "/api/v1/share/product", request -> {
            JsonNode product = Endpoints.product(shop, request.param("productId"));
            // A customer's shares are kept for the account's shared products (ProfileEndpoints).
            if (request.param("customerId") != null && !request.param("customerId").isEmpty()) {
                shop.data.with("sharedProducts").withArray(AccountEndpoints.customer(shop, request)).addObject()
                        .put("productId", product.path("productId").asText()).put("productName", product.path("productName").asText())
                        .put("mainImage", product.path("imgUrl").asText()).put("sharedPlatform", request.param("sharedPlatform"))
                        .put("sharedAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
            return ShopServer.JSON.getNodeFactory().textNode(shop.data.path("config").path("shareBaseUrl").asText("https://shop.example/p/")
                    + request.param("productId") + "?via=" + request.param("sharedPlatform"));
        });
    }

    /** What catalogDetails says of the product: category, feeds, seller, description and filter values. */
    static JsonNode detail(ShopServer shop, JsonNode product) {
        return shop.data.path("catalogDetails").path(product.path("productId").asText());
    }

    private static Set<String> ids(JsonNode array) {
        Set<String> ids = new LinkedHashSet<>();
        if (array.isArray()) {
            array.forEach(id -> ids.add(id.asText()));
        } else if (!array.isMissingNode() && !array.isNull()) {
            ids.add(array.asText());
        }
        return ids;
    }

    /** The products whose name holds the searched text, in any case. */
    private static Predicate<JsonNode> named(String search) {
        String term = search == null ? "" : search.toLowerCase(Locale.ROOT);
        return p -> p.path("productName").asText().toLowerCase(Locale.ROOT).contains(term);
    }

    private static boolean contains(JsonNode array, String value) {
        return value != null && ids(array).contains(value);
    }

    /**
     * Whether the product has, for each filter group sent ({"colour": ["Red"]} or {"size": "M"}),
     * one of the chosen values. A group sent with no values does not narrow the list.
     */
    private static boolean matches(ShopServer shop, JsonNode product, JsonNode filters) {
        for (JsonNode filter : filters) {
            for (Iterator<Map.Entry<String, JsonNode>> it = filter.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> group = it.next();
                Set<String> chosen = ids(group.getValue());
                if (!chosen.isEmpty()) {
                    Set<String> values = ids(detail(shop, product).path("filters").path(group.getKey()));
                    values.retainAll(chosen);
                    if (values.isEmpty()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static List<JsonNode> select(ShopServer shop, Predicate<JsonNode> scope) {
        List<JsonNode> products = new ArrayList<>();
        for (JsonNode product : shop.array("products")) {
            if (scope.test(product)) {
                products.add(product);
            }
        }
        return products;
    }

    /** The filter groups of data.json's "filterGroups", each with the values the products have. */
    private static ArrayNode filterGroups(ShopServer shop, List<JsonNode> products) {
        ArrayNode groups = ShopServer.JSON.createArrayNode();
        for (JsonNode group : shop.array("filterGroups")) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonNode product : products) {
                values.addAll(ids(detail(shop, product).path("filters").path(group.path("esFilterName").asText())));
            }
            if (!values.isEmpty()) {
                ObjectNode out = ((ObjectNode) group).deepCopy();
                ArrayNode data = out.putArray("filtersData");
                values.forEach(data::add);
                groups.add(out);
            }
        }
        return groups;
    }

    /** One page of the products in scope that match the filters, in the order the sort asks. */
    private static JsonNode listing(ShopServer shop, ShopServer.Request request, Predicate<JsonNode> scope) {
        return listing(shop, request.body, scope);
    }

    private static JsonNode listing(ShopServer shop, JsonNode body, Predicate<JsonNode> scope) {
        List<JsonNode> inScope = select(shop, scope);
        List<JsonNode> matching = new ArrayList<>();
        for (JsonNode product : inScope) {
            if (matches(shop, product, body.path("filters"))) {
                matching.add(product);
            }
        }
        JsonNode sort = body.has("sorts") ? body.get("sorts") : body.path("sortBy");
        for (Iterator<Map.Entry<String, JsonNode>> it = sort.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> by = it.next();
            String key = by.getKey().equals("price") ? "discountedPrice" : by.getKey();
            Comparator<JsonNode> order = Comparator.comparingDouble(p -> p.path(key).asDouble());
            matching.sort("desc".equalsIgnoreCase(by.getValue().asText()) ? order.reversed() : order);
        }
        int perPage = Math.max(1, body.path("perPage").asInt(20));
        int pageId = Math.max(1, body.path("pageId").asInt(1));
        ObjectNode d = ShopServer.JSON.createObjectNode();
        ArrayNode products = d.putArray("products");
        for (int i = (pageId - 1) * perPage; i < Math.min(matching.size(), pageId * perPage); i++) {
            ObjectNode listed = ((ObjectNode) matching.get(i)).deepCopy();
            for (String field : new String[]{"vendorName", "attachGroups"}) {
                if (detail(shop, matching.get(i)).has(field)) {
                    listed.set(field, detail(shop, matching.get(i)).get(field));
                }
            }
            products.add(listed);
        }
        d.put("totalProducts", matching.size());
        d.put("pageCount", (matching.size() + perPage - 1) / perPage);
        ArrayNode categories = d.putArray("categoryDetails");
        Set<String> categoryIds = new LinkedHashSet<>();
        inScope.forEach(p -> categoryIds.add(detail(shop, p).path("categoryId").asText()));
        for (JsonNode category : shop.array("categories")) {
            if (categoryIds.contains(category.path("categoryId").asText())) {
                categories.add(category);
            }
        }
        ObjectNode funnel = d.putObject("funnelOptions");
        funnel.set("filters", filterGroups(shop, inScope));
        funnel.set("sort", shop.array("sorts"));
        d.set("sorts", shop.array("sorts"));
        return d;
    }

    /**
     * How many products in the categories, feed or search match the filters chosen so far, with
     * each filter group, the values chosen in it (named by its filter key) and how many products in
     * scope have it. A store's list asks with its store's id as the category.
     */
    private static JsonNode count(ShopServer shop, ShopServer.Request request) {
        Set<String> categoryIds = ids(request.body.path("categoryId"));
        String feedId = request.param("feedId");
        List<JsonNode> inScope = select(shop, request.body.has("search") ? named(request.param("search"))
                : p -> request.body.has("categoryId")
                ? categoryIds.contains(detail(shop, p).path("categoryId").asText()) || categoryIds.contains(detail(shop, p).path("sellerId").asText())
                : contains(detail(shop, p).path("feedIds"), feedId));
        JsonNode filters = request.body.withArray("filters");
        long total = inScope.stream().filter(p -> matches(shop, p, filters)).count();
        ObjectNode d = ShopServer.JSON.createObjectNode();
        d.put("totalProducts", String.valueOf(total));
        ArrayNode groups = filterGroups(shop, inScope);
        d.putObject("funnelOptions").set("filters", groups);
        d.set("displayFilters", displayFilters(shop, inScope, groups));
        ArrayNode applied = d.putObject("appliedFilters").putArray("filters");
        for (JsonNode group : groups) {
            String key = group.path("esFilterName").asText();
            Set<String> chosen = new LinkedHashSet<>();
            for (JsonNode filter : filters) {
                chosen.addAll(ids(filter.path(key)));
            }
            if (!chosen.isEmpty()) {
                ArrayNode data = applied.addObject().put("name", key).putArray("filtersData");
                chosen.forEach(data::add);
            }
        }
        return d;
    }

    /** The filter groups as the filter dialog lists them, each with how many products in scope have it. */
    private static ArrayNode displayFilters(ShopServer shop, List<JsonNode> inScope, ArrayNode groups) {
        ArrayNode display = ShopServer.JSON.createArrayNode();
        for (JsonNode group : groups) {
            String key = group.path("esFilterName").asText();
            ObjectNode shown = display.addObject().put("name", group.path("name").asText()).put("esFilterName", key)
                    .put("count", inScope.stream().filter(p -> detail(shop, p).path("filters").has(key)).count());
            ArrayNode values = shown.putArray("filtersDataV2");
            group.path("filtersData").forEach(v -> values.addObject().put("filterItem", v.asText()));
        }
        return display;
    }

    /** A product with all that its page shows: description, seller, add-on groups and variants. */
    private static JsonNode productPage(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        JsonNode product = null;
        if (request.param("ean") != null) {
            for (JsonNode candidate : shop.array("products")) {
                if (request.param("ean").equals(detail(shop, candidate).path("ean").asText())) {
                    product = candidate;
                }
            }
            if (product == null) {
                throw new ShopServer.Failure(404, "No product with the code " + request.param("ean"));
            }
        } else {
            product = Endpoints.product(shop, request.param("productId"));
        }
        ObjectNode page = ((ObjectNode) product).deepCopy();
        for (String field : new String[]{"description", "vendorName", "sizeChartLink", "attachGroups", "variants_list", "variantProducts"}) {
            if (detail(shop, product).has(field)) {
                page.set(field, detail(shop, product).get(field));
            }
        }
        return page;
    }

    /**
     * What the shop assistant makes of a spoken request: "search saree", "select 2", "scroll 3",
     * "buy 1", "checkout", "remove 2 from cart" or "place order". Numbers count from one; the
     * payload's index counts from zero.
     */
    static JsonNode voiceAction(String message) throws ShopServer.Failure {
        String said = message == null ? "" : message.trim().toLowerCase(Locale.ROOT);
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("(\\d+)").matcher(said);
        ObjectNode d = ShopServer.JSON.createObjectNode();
        ObjectNode payload = d.putObject("payload");
        if (number.find()) {
            payload.put("index", Integer.parseInt(number.group(1)) - 1);
        }
        if (said.startsWith("search ")) {
            d.put("action", "search");
            payload.put("action", "search").put("item", said.substring("search ".length()).trim());
        } else if (said.startsWith("select") || said.startsWith("scroll")) {
            d.put("action", said.startsWith("select") ? "select" : "scroll");
            payload.put("action", d.get("action").asText()).put("direction", "down");
        } else if (said.startsWith("buy")) {
            d.put("action", "buy");
        } else if (said.startsWith("remove")) {
            d.put("action", "checkout");
            payload.put("action", "remove_item");
        } else if (said.startsWith("checkout") || said.startsWith("next")) {
            d.put("action", "checkout");
            payload.put("action", "next");
        } else if (said.startsWith("place order")) {
            d.put("action", "place_order");
        } else {
            throw new ShopServer.Failure(400, "Sorry, I did not get that");
        }
        return d;
    }

    /** The wishlist (product ids) of the request's customer. */
    private static ArrayNode wishlistOf(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        String customerId = request.param("customerId");
        if (customerId == null || customerId.isEmpty()) {
            throw new ShopServer.Failure(400, "customerId is required");
        }
        return shop.data.with("wishlists").withArray(customerId);
    }

    private static JsonNode wishlistReply(ShopServer shop, ArrayNode wishlist) throws ShopServer.Failure {
        ObjectNode d = ShopServer.JSON.createObjectNode();
        ArrayNode products = d.putArray("wishListProduct");
        for (JsonNode id : wishlist) {
            products.add(Endpoints.product(shop, id.asText()));
        }
        return d;
    }
}
