/*
 * The stand-in shop server's purchase endpoints: the country list of the address forms, and
 * the checkout cart with the coupons it is offered, and applying or removing a coupon on the
 * logged-in customer's cart.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class PurchaseEndpoints {

    private PurchaseEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("GET", "/api/v1/countries", request -> {
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("country_list", shop.array("countries"));
            return d;
        });
        shop.route("GET", "/api/v1/checkout/cart", request -> {
            JsonNode cart = Endpoints.cartReply(shop, Endpoints.cartOf(shop, request));
            String applied = shop.data.with("appliedCoupons").path(request.param("customerId")).asText(null);
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("productList", cart.path("products"));
            d.put("subTotal", cart.path("orderSummary").path("subTotal").asText()).put("couponCode", applied);
            ArrayNode offered = d.putArray("promoCoupons");
            for (JsonNode coupon : shop.array("coupons")) {
                offered.addObject().put("coupon_code", coupon.path("coupon_code").asText())
                        .put("rule_name", coupon.path("rule_name").asText())
                        .put("description", coupon.path("description").asText())
                        .put("isAppliedCoupon", coupon.path("coupon_code").asText().equals(applied));
            }
            PaymentEndpoints.summarize(shop, request.param("customerId"), d);
            return d;
        });
        shop.route("POST", "/personal/2/checkout/applyCoupon", request -> {
            String customerId = customerOf(shop, request);
            JsonNode coupon = coupon(shop, request.param("couponCode"));
            ObjectNode cart = (ObjectNode) Endpoints.cartReply(shop, Endpoints.cartOf(shop, withCustomer(request, customerId)));
            double discount = discount(coupon, cart.path("orderSummary").path("subTotal").asDouble());
            if (coupon == null || discount <= 0) {
                throw new ShopServer.Failure(400, "Sorry, this coupon is not valid");
            }
            shop.data.with("appliedCoupons").put(customerId, coupon.path("coupon_code").asText());
            return couponReply(cart, coupon.path("coupon_code").asText(), discount);
        });
        shop.route("POST", "/api/v1/checkout/removeCoupon", request -> {
            String customerId = customerOf(shop, request);
            if (!shop.data.with("appliedCoupons").has(customerId)) {
                throw new ShopServer.Failure(400, "No coupon is applied");
            }
            shop.data.with("appliedCoupons").remove(customerId);
            ObjectNode cart = (ObjectNode) Endpoints.cartReply(shop, Endpoints.cartOf(shop, withCustomer(request, customerId)));
            return couponReply(cart, null, 0);
        });
    }

    /** The logged-in customer that the request's token belongs to. */
    static String customerOf(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        for (JsonNode customer : shop.array("customers")) {
            if (!request.token.isEmpty() && customer.path("token").asText().equals(request.token)) {
                return customer.path("customerId").asText();
            }
        }
        throw new ShopServer.Failure(401, "Please log in again");
    }

    private static ShopServer.Request withCustomer(ShopServer.Request request, String customerId) {
        request.query.put("customerId", customerId);
        return request;
    }

    static JsonNode coupon(ShopServer shop, String code) {
        for (JsonNode coupon : shop.array("coupons")) {
            if (coupon.path("coupon_code").asText().equalsIgnoreCase(code == null ? "" : code.trim())) {
                return coupon;
            }
        }
        return null;
    }

    /** A percentage of the subtotal, or a fixed amount once the subtotal reaches minTotal. */
    static double discount(JsonNode coupon, double subTotal) {
        if (coupon == null || subTotal < coupon.path("minTotal").asDouble(0)) {
            return 0;
        }
        if (coupon.has("percent")) {
            return Math.round(subTotal * coupon.path("percent").asDouble() / 100);
        }
        return Math.min(subTotal, coupon.path("amount").asDouble());
    }

    private static JsonNode couponReply(ObjectNode cart, String code, double discount) {
        ObjectNode d = ShopServer.JSON.createObjectNode();
        ObjectNode coupon = d.putObject("coupon");
        coupon.put("couponCode", code).put("couponDiscount", discount)
                .put("couponMessage", code == null ? "Coupon removed" : code + " applied");
        JsonNode totals = cart.path("orderSummary");
        double subTotal = totals.path("subTotal").asDouble();
        double shipping = totals.path("shippingCost").asDouble();
        double payable = subTotal + shipping - discount;
        double qty = 0;
        for (JsonNode line : cart.path("products")) {
            qty += line.path("qty").asInt();
        }
        d.putObject("orderSummary").put("subTotal", subTotal).put("shippingCost", shipping).put("couponDiscount", discount)
                .put("tax", 0.0).put("total", payable).put("totalPayable", payable).put("displayTotal", String.valueOf(payable))
                .put("itemsCount", cart.path("products").size()).put("itemsQty", qty)
                .put("discount", discount).put("totalWithoutTax", payable);
        d.set("products", cart.path("products"));
        return d;
    }
}
