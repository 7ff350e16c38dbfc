/*
 * The stand-in shop server's endpoints that only the other versions of the app's screens call (see
 * ShopServer): the store search of the "products and stores" search screen. A store of
 * data.json's "storeFront" is found by its name or by a product it sells (a product's store is its
 * sellerId), listed in the product listing's shape with the store's id as productId.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class VersionsEndpoints {

    private VersionsEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/api/v1/catalog/storeSearch", request -> {
            String term = request.param("search") == null ? "" : request.param("search").toLowerCase(Locale.ROOT);
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode store : shop.array("storeFront")) {
                if (!term.isEmpty() && (store.path("storeName").asText().toLowerCase(Locale.ROOT).contains(term) || sells(shop, store, term))) {
                    found.add(store);
                }
            }
            if (found.isEmpty()) {
                throw new ShopServer.Failure(404, "No stores found");
            }
            int perPage = Math.max(1, request.body.path("perPage").asInt(20));
            int pageId = Math.max(1, request.body.path("pageId").asInt(1));
            ObjectNode d = ShopServer.JSON.createObjectNode();
            ArrayNode stores = d.putArray("products");
            for (int i = (pageId - 1) * perPage; i < Math.min(found.size(), pageId * perPage); i++) {
                stores.addObject().put("productId", found.get(i).path("storeId").asText())
                        .put("storeName", found.get(i).path("storeName").asText())
                        .put("vendorLogo", found.get(i).path("storeLogo").asText());
            }
            d.put("totalProducts", found.size());
            d.put("pageCount", (found.size() + perPage - 1) / perPage);
            return d;
        });
    }

    private static boolean sells(ShopServer shop, JsonNode store, String term) {
        for (JsonNode product : shop.array("products")) {
            if (product.path("productName").asText().toLowerCase(Locale.ROOT).contains(term)
                    && store.path("storeId").asText().equals(DiscoveryEndpoints.detail(shop, product).path("sellerId").asText())) {
                return true;
            }
        }
        return false;
    }
}
