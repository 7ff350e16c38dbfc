/*
 * The stand-in shop server's endpoints (see ShopServer): paths as the app's URLConstants name them,
 * bodies and replies as its models read them.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class Endpoints {

    private Endpoints() {
    }

    static void register(ShopServer shop) {
        // Each reply issues a new guest id; a device keeps the first one it gets. isOba is "1" for
        // the customer whose token it gets once converted (ProfileEndpoints gives an OBA code), else "0".
        shop.route("GET", "/api/v1/config/app", request -> shop.data.with("config").deepCopy()
                .put("guestId", "guest-" + java.util.UUID.randomUUID()).put("isOba", isOba(shop, request.token)));

        shop.route("POST", "/api/v1/cart/details", request -> cartReply(shop, CartEndpoints.withGuestCart(shop, request)));
        shop.route("POST", "/api/v1/cart/addItem", request -> {
            ObjectNode cart = cartOf(shop, request);
            for (JsonNode item : request.body.withArray("products")) {
                JsonNode product = product(shop, item.path("productId").asText());
                if (product.path("isInStock").asInt() != 1) {
                    throw new ShopServer.Failure(400, product.path("productName").asText() + " is out of stock");
                }
                cart.put(product.path("productId").asText(), cart.path(product.path("productId").asText()).asInt() + item.path("qty").asInt(1));
                if (item.has("addons")) {
                    shop.data.with("cartAddons").with(request.param("customerId")).set(product.path("productId").asText(), item.get("addons"));
                }
            }
            return cartReply(shop, cart);
        });
        shop.route("POST", "/api/v1/cart/updateQty", request -> {
            ObjectNode cart = cartOf(shop, request);
            for (JsonNode item : request.body.withArray("products")) {
                String productId = product(shop, item.path("productId").asText()).path("productId").asText();
                if (item.path("qty").asInt() > 0) {
                    cart.put(productId, item.path("qty").asInt());
                } else {
                    cart.remove(productId);
                }
            }
            return cartReply(shop, cart);
        });
        shop.route("POST", "/api/v1/cart/removeItem", request -> {
            ObjectNode cart = cartOf(shop, request);
            for (JsonNode productId : request.body.withArray("productIds")) {
                cart.remove(productId.asText());
            }
            return cartReply(shop, cart);
        });
        SupportEndpoints.register(shop);
        PurchaseEndpoints.register(shop);
        DiscoveryEndpoints.register(shop);
        StorefrontEndpoints.register(shop);
        AccountEndpoints.register(shop);
        HomeEndpoints.register(shop);
        SignInEndpoints.register(shop);
        OrderEndpoints.register(shop);
        LinksEndpoints.register(shop);
        PaymentEndpoints.register(shop);
        LocationEndpoints.register(shop);
        ProfileEndpoints.register(shop);
        ProfileScreenEndpoints.register(shop);
        BankAccountEndpoints.register(shop);
        VersionsEndpoints.register(shop);
    }

    private static String isOba(ShopServer shop, String token) {
        for (JsonNode customer : shop.array("customers")) {
            if (!token.isEmpty() && customer.path("token").asText().equals(token) && !customer.path("obaCode").asText("").isEmpty()) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * The cart (product id to quantity) of the request's customerId. A registered customer's cart
     * needs that customer's token; any other id is a guest's.
     */
    static ObjectNode cartOf(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        return shop.data.with("carts").with(AccountEndpoints.customer(shop, request));
    }

    static JsonNode product(ShopServer shop, String productId) throws ShopServer.Failure {
        for (JsonNode product : shop.array("products")) {
            if (product.path("productId").asText().equals(productId)) {
                return product;
            }
        }
        throw new ShopServer.Failure(404, "No product " + productId);
    }

    /** The cart's lines with their quantities and add-ons, and the totals computed from them. */
    static JsonNode cartReply(ShopServer shop, ObjectNode cart) throws ShopServer.Failure {
        JsonNode addons = ShopServer.JSON.missingNode();
        for (java.util.Iterator<java.util.Map.Entry<String, JsonNode>> carts = shop.data.with("carts").fields(); carts.hasNext(); ) {
            java.util.Map.Entry<String, JsonNode> owner = carts.next();
            if (owner.getValue() == cart) {
                addons = shop.data.with("cartAddons").path(owner.getKey());
            }
        }
        ObjectNode d = ShopServer.JSON.createObjectNode();
        ArrayNode products = d.putArray("products");
        double subTotal = 0;
        double shipping = 0;
        for (java.util.Iterator<String> ids = cart.fieldNames(); ids.hasNext(); ) {
            String productId = ids.next();
            int qty = cart.get(productId).asInt();
            ObjectNode line = ((ObjectNode) product(shop, productId)).deepCopy().put("qty", qty);
            products.add(line);
            double price = line.path("discountedPrice").asDouble();
            if (addons.has(productId)) {
                line.set("addons", addons.get(productId));
                for (JsonNode addon : addons.get(productId)) {
                    price += addon.path("price").asDouble();
                }
            }
            subTotal += price * qty;
            shipping += line.path("shippingcost").asDouble();
        }
        d.putObject("coupon").put("isCouponApplied", false).putArray("list");
        d.putObject("orderSummary").put("subTotal", subTotal).put("shippingCost", shipping).put("tax", "0")
                .put("total", subTotal + shipping);
        return d;
    }
}
