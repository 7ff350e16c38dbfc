/*
 * The stand-in shop server's home feed (see ShopServer): the sections of data.json's
 * "homeSections", each with its widgets, as the home screen's DemoModel reads them. A product
 * widget's element names its products by id; the reply carries those products from the catalogue
 * ("products"), with their current prices and stock. Also the category menu.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("GET", "/public/2/home/sections", request -> {
            ArrayNode sections = shop.array("homeSections").deepCopy();
            for (JsonNode section : sections) {
                for (JsonNode widget : section.path("widgets")) {
                    for (JsonNode element : widget.path("elements")) {
                        if (element.has("products")) {
                            ArrayNode products = ShopServer.JSON.createArrayNode();
                            for (JsonNode id : element.path("products")) {
                                products.add(Endpoints.product(shop, id.asText()));
                            }
                            ((ObjectNode) element).set("products", products);
                        }
                    }
                }
            }
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("sections", sections);
            return d;
        });
        shop.route("GET", "/api/v1/catalog/menu", request -> {
            // The drawer's menu: one entry a category of data.json's "categories", linking to its list.
            ArrayNode menu = ShopServer.JSON.createArrayNode();
            for (JsonNode category : shop.array("categories")) {
                ObjectNode entry = menu.addObject().put("name", category.path("categoryName").asText());
                entry.putArray("data");
                entry.putObject("menuTarget").put("name", category.path("categoryName").asText())
                        .put("URL", shop.baseUrl() + "/catalog/category/c/" + category.path("categoryId").asText());
            }
            return menu;
        });
    }
}
