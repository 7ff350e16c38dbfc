/*
 * The stand-in shop server's links endpoints (see ShopServer): the customer's notifications, with
 * the count of those opened, and the shop's stores.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class LinksEndpoints {

    private LinksEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("GET", "/api/v1/notifications", request -> {
            String customerId = signedIn(shop, request);
            ArrayNode notifications = ShopServer.JSON.createArrayNode();
            for (JsonNode notification : shop.array("notifications")) {
                if (notification.path("customerId").asText().equals(customerId)) {
                    notifications.add(notification);
                }
            }
            return ShopServer.JSON.createObjectNode().set("notifications", notifications);
        });
        shop.route("POST", "/api/v1/notifications/opened", request -> {
            String customerId = signedIn(shop, request);
            for (JsonNode notification : shop.array("notifications")) {
                if (notification.path("customerId").asText().equals(customerId)
                        && notification.path("notificationId").asText().equals(request.param("notificationId"))) {
                    ((ObjectNode) notification).put("isViewed", "1");
                    return ShopServer.JSON.createObjectNode();
                }
            }
            throw new ShopServer.Failure(404, "No notification " + request.param("notificationId"));
        });
        shop.route("GET", "/public/2/stores", request -> ShopServer.JSON.createObjectNode().set("stores", shop.array("stores")));
    }

    /** The request's customer, who must be signed in with that customer's token. */
    private static String signedIn(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        return ProfileEndpoints.signedIn(shop, request).path("customerId").asText();
    }
}
