/*
 * The stand-in shop server's cart hand-over: a guest's cart (kept under the guest id that the
 * configuration reply issues) moves into the customer's cart once the guest has signed in.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class CartEndpoints {

    private CartEndpoints() {
    }

    /** The request's cart, with the lines of the guest cart named by guestId added to it. */
    static ObjectNode withGuestCart(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        ObjectNode cart = Endpoints.cartOf(shop, request);
        String guestId = request.param("guestId");
        JsonNode guestCart = guestId == null || guestId.equals(request.param("customerId")) ? null : shop.data.with("carts").remove(guestId);
        if (guestCart != null) {
            guestCart.fields().forEachRemaining(line -> cart.put(line.getKey(), cart.path(line.getKey()).asInt() + line.getValue().asInt()));
            JsonNode addons = shop.data.with("cartAddons").remove(guestId);
            if (addons != null) {
                shop.data.with("cartAddons").with(request.param("customerId")).setAll((ObjectNode) addons);
            }
        }
        return cart;
    }
}
