/*
 * The stand-in shop server's payment endpoints: attaching the delivery address to the cart's quote,
 * the checkout totals, the payment options, placing an order from the cart (cash on delivery at
 * once; prepaid as a pending order handed to the gateway), the gateway's success and failure
 * callbacks, and an order's delivery info for the success screen.
 *
 * The gateway page (/gateway/pay) stands in for the hosted payment gateway (billing, not rebuilt):
 * it sends the browser to the failure URL, unless a test has put the order's id in the
 * "gatewayApprovals" list; only then do the callbacks confirm the order as paid. The embedded
 * payment SDK's API (billing too) is a plain stand-in as well: the payment methods of the merchant's
 * orders in "sdkOrders", and transactions (/txns) that it records unpaid in "sdkTxns".
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/api/v1/cart/attachAddress", request -> {
            String customerId = PurchaseEndpoints.customerOf(shop, request);
            String addressId = request.param("addressId");
            if (addressId == null) {
                for (JsonNode address : shop.data.with("addresses").withArray(customerId)) {
                    if (addressId == null || address.path("defaultAddress").asInt() == 1) {
                        addressId = address.path("addressId").asText();
                    }
                }
            }
            ObjectNode quote = shop.data.with("quotes").with(customerId);
            if (!quote.has("quoteId")) {
                quote.put("quoteId", String.valueOf(shop.data.path("nextQuoteId").asInt()));
                shop.data.put("nextQuoteId", shop.data.path("nextQuoteId").asInt() + 1);
            }
            quote.put("addressId", addressId);
            return ShopServer.JSON.createObjectNode().put("quoteId", quote.path("quoteId").asText());
        });
        shop.route("GET", "/api/v1/checkout/paymentOptions", request -> {
            PurchaseEndpoints.customerOf(shop, request);
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("paymentMethods", shop.array("paymentMethods"));
            d.putArray("offers");
            d.putArray("issues");
            return d;
        });
        for (String path : new String[]{"/api/v1/checkout/orderCod", "/api/v1/checkout/orderCodV2"}) {
            shop.route("POST", path, request -> {
                ObjectNode order = order(shop, request, "cashondelivery");
                double limit = shop.data.path("config").path("codMaxCartValue").asDouble();
                if (order.path("orderSummary").path("total").asDouble() > limit) {
                    throw new ShopServer.Failure(400, "Cash on delivery is available for orders up to " + amount(limit));
                }
                confirm(shop, order);
                return ShopServer.JSON.createObjectNode().put("orderId", order.path("orderId").asText());
            });
        }
        for (String path : new String[]{"/api/v1/checkout/orderPrepaid", "/api/v1/checkout/orderPrepaidV2"}) {
            shop.route("POST", path, request -> {
                String category = request.param("paymentCategory") == null ? "CARD" : request.param("paymentCategory").toUpperCase();
                ObjectNode order = order(shop, request, category.toLowerCase());
                shop.data.with("pendingOrders").set(order.path("orderId").asText(), order);
                String gateway = shop.data.path("paymentGateways").path(category).asText("payu");
                ObjectNode d = ShopServer.JSON.createObjectNode();
                // statusId 1: the order is created and waits for its payment.
                d.put("orderId", order.path("orderId").asLong()).put("statusId", 1).put("gateway", gateway)
                        .put("placeOrderUri", shop.baseUrl() + "/gateway/pay")
                        .put("surl", shop.baseUrl() + "/api/v1/payment/success")
                        .put("furl", shop.baseUrl() + "/api/v1/payment/failure");
                ObjectNode params = d.putObject("requestParams");
                params.put("txnid", order.path("orderId").asText()).put("amount", order.path("orderSummary").path("total").asText())
                        .put("productinfo", category).put("surl", d.path("surl").asText()).put("furl", d.path("furl").asText());
                if (gateway.equals("razorpay")) {
                    params.put("key", "stand-in").put("order_id", order.path("orderId").asText());
                    params.putObject("prefill").put("wallet", "").put("method", category.toLowerCase());
                }
                return d;
            });
        }
        // The gateway's page: the form the app posts in its web view answers with a redirect.
        shop.route("POST", "/gateway/pay", request -> {
            String orderId = request.param("txnid");
            boolean paid = approved(shop, orderId);
            // A hosted gateway such as PayU posts its signed result fields to surl or furl. This
            // stub instead redirects with only orderId in the query and checks no hash.
            throw new ShopServer.Failure(303, request.param(paid ? "surl" : "furl") + "?orderId=" + orderId);
        });
        for (String method : new String[]{"GET", "POST"}) {
            shop.route(method, "/api/v1/payment/success", request -> {
                String orderId = request.param("orderId");
                ObjectNode order = (ObjectNode) shop.data.with("pendingOrders").get(orderId == null ? "" : orderId);
                if (order == null || !approved(shop, orderId)) {
                    throw new ShopServer.Failure(400, "The payment for order " + orderId + " was not received");
                }
                shop.data.with("pendingOrders").remove(orderId);
                confirm(shop, order);
                return ShopServer.JSON.createObjectNode().put("orderId", orderId);
            });
            shop.route(method, "/api/v1/payment/failure", request -> {
                JsonNode order = shop.data.with("pendingOrders").path(String.valueOf(request.param("orderId")));
                if (order.isObject()) {
                    ((ObjectNode) order).put("orderMessage", "Your payment failed. Please try again.");
                }
                return ShopServer.JSON.createObjectNode().put("orderId", request.param("orderId"));
            });
        }
        for (JsonNode order : shop.array("sdkOrders")) {
            shop.bareRoute("POST", "/merchants/" + order.path("merchantId").asText() + "/orders/"
                    + order.path("orderId").asText() + "/paymentmethods", request -> shop.data.path("sdkPaymentMethods"));
        }
        shop.bareRoute("POST", "/txns", request -> {
            for (JsonNode order : shop.array("sdkOrders")) {
                if (order.path("orderId").asText().equals(request.param("order_id"))
                        && order.path("merchantId").asText().equals(request.param("merchant_id"))) {
                    ObjectNode txn = shop.array("sdkTxns").addObject().put("orderId", request.param("order_id"))
                            .put("paymentMethodType", request.param("payment_method_type"))
                            .put("paymentMethod", request.param("payment_method")).put("status", "unpaid");
                    ObjectNode d = ShopServer.JSON.createObjectNode();
                    d.putObject("payment").putObject("authentication").put("method", "GET")
                            .put("url", shop.baseUrl() + "/gateway/pay?txnid=" + txn.path("orderId").asText());
                    return d;
                }
            }
            throw new ShopServer.Failure(404, "No order " + request.param("order_id"));
        });
        shop.route("POST", "/api/v1/orders/deliveryInfo", request -> {
            String customerId = PurchaseEndpoints.customerOf(shop, request);
            String orderId = request.param("orderId");
            JsonNode order = shop.data.with("pendingOrders").path(String.valueOf(orderId));
            boolean placed = false;
            for (JsonNode listed : shop.data.with("orders").withArray(customerId)) {
                if (listed.path("orderId").asText().equals(orderId)) {
                    order = listed;
                    placed = true;
                }
            }
            if (!order.isObject() || !order.path("customerId").asText().equals(customerId)) {
                throw new ShopServer.Failure(404, "No order " + orderId);
            }
            return deliveryInfo(order, placed);
        });
    }

    /**
     * Adds the quote, delivery address, totals (each line's add-ons priced in) and cash-on-delivery
     * offer to a checkout cart (productList, couponCode) of the customer.
     */
    static void summarize(ShopServer shop, String customerId, ObjectNode d) {
        JsonNode quote = shop.data.with("quotes").path(customerId);
        JsonNode address = address(shop, customerId, quote.path("addressId").asText());
        boolean serviceable = address == null || !listed(shop, "unserviceablePincodes", address.path("pincode").asText());
        double mrp = 0;
        double subTotal = 0;
        double shipping = 0;
        boolean cod = true;
        for (JsonNode line : d.withArray("productList")) {
            ((ObjectNode) line).put("isServiceable", serviceable ? 1 : 0);
            double addons = 0;
            for (JsonNode addon : line.path("addons")) {
                addons += addon.path("price").asDouble();
            }
            mrp += (line.path("regularPrice").asDouble() + addons) * line.path("qty").asInt();
            subTotal += (line.path("discountedPrice").asDouble() + addons) * line.path("qty").asInt();
            shipping += line.path("shippingcost").asDouble();
            cod &= line.path("isCod").asInt() == 1;
        }
        double coupon = PurchaseEndpoints.discount(PurchaseEndpoints.coupon(shop, d.path("couponCode").asText("")), subTotal);
        String payable = amount(subTotal + shipping - coupon);
        d.put("quoteId", quote.path("quoteId").asText(null)).put("items", d.withArray("productList").size())
                .put("totalMrp", (int) mrp).put("totalMrpDiscount", mrp - subTotal + coupon).put("totalDiscount", amount(coupon))
                .put("shippingCost", shipping).put("totalTax", "0").put("totalPayable", payable).put("showCod", cod ? 1 : 0)
                .put("codMessage", "").put("totalMargin", "0");
        d.putObject("grandTotal").put("currencyCode", "INR").put("value", payable).put("displayTotal", payable)
                .put("totalPrepaidAmount", payable).put("totalWithoutTax", payable).put("tax", "0");
        if (address != null) {
            d.putObject("shippingAddress").put("firstname", address.path("firstName").asText())
                    .put("lastName", address.path("lastName").asText()).put("telephone", address.path("phoneNo").asText())
                    .put("address", address.path("address").asText()).put("building", address.path("building").asText(""))
                    .put("locality", address.path("locality").asText("")).put("city", address.path("city").asText())
                    .put("state", address.path("state").asText()).put("postcode", address.path("pincode").asText())
                    .put("label", address.path("label").asText("Home"));
        }
    }

    /** An order of the customer's cart, to the quote's address, with the checkout's totals. */
    private static ObjectNode order(ShopServer shop, ShopServer.Request request, String paymentMode) throws ShopServer.Failure {
        String customerId = PurchaseEndpoints.customerOf(shop, request);
        request.query.put("customerId", customerId);
        JsonNode cart = Endpoints.cartReply(shop, Endpoints.cartOf(shop, request));
        ObjectNode checkout = ShopServer.JSON.createObjectNode();
        checkout.set("productList", cart.path("products"));
        checkout.put("couponCode", shop.data.with("appliedCoupons").path(customerId).asText(""));
        summarize(shop, customerId, checkout);
        JsonNode address = address(shop, customerId, shop.data.with("quotes").path(customerId).path("addressId").asText());
        if (checkout.withArray("productList").isEmpty()) {
            throw new ShopServer.Failure(400, "Your cart is empty");
        }
        if (address == null) {
            throw new ShopServer.Failure(400, "Please add a delivery address");
        }
        for (JsonNode line : checkout.withArray("productList")) {
            if (line.path("isServiceable").asInt() == 0) {
                throw new ShopServer.Failure(400, "We do not deliver to " + address.path("pincode").asText() + " yet");
            }
        }
        int id = shop.data.path("nextOrderId").asInt();
        shop.data.put("nextOrderId", id + 1);
        ObjectNode order = ShopServer.JSON.createObjectNode();
        order.put("orderId", String.valueOf(id)).put("customerId", customerId).put("paymentMode", paymentMode)
                .put("orderDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
                .put("orderMessage", "Your payment is pending").put("couponCode", checkout.path("couponCode").asText())
                .put("subTotal", checkout.path("totalMrp").asDouble()).put("email", email(shop, customerId));
        order.putObject("customerInfo").put("name", address.path("firstName").asText() + " " + address.path("lastName").asText())
                .put("contact", address.path("phoneNo").asText()).put("street", address.path("address").asText())
                .put("city", address.path("city").asText()).put("state", address.path("state").asText())
                .put("pincode", address.path("pincode").asText()).put("country", address.path("country").asText());
        order.putObject("orderSummary").put("total", checkout.path("totalPayable").asDouble()).put("tax", "0")
                .put("shippingCost", checkout.path("shippingCost").asDouble());
        ObjectNode shipment = order.putArray("shipments").addObject();
        shipment.put("id", String.valueOf(id)).put("shipmentId", String.valueOf(id)).put("status", "Processing")
                .put("isReturnable", false).put("refundAmount", checkout.path("totalPayable").asText());
        ArrayNode products = shipment.putArray("products");
        int item = 0;
        for (JsonNode line : checkout.withArray("productList")) {
            ObjectNode product = products.addObject();
            if (line.has("addons")) {
                product.set("addons", line.get("addons"));
            }
            product.put("id", line.path("productId").asText()).put("productId", line.path("productId").asText())
                    .put("orderItemId", id + "-" + ++item).put("name", line.path("productName").asText())
                    .put("price", line.path("discountedPrice").asText()).put("mrp", line.path("regularPrice").asText())
                    .put("qty", line.path("qty").asInt()).put("image", line.path("imgUrl").asText())
                    .put("shippingcost", line.path("shippingcost").asDouble()).put("isReturnable", "false")
                    .put("statusLabel", "Processing");
        }
        shipment.putArray("cancellationReasons");
        shipment.putArray("nextSteps");
        return order;
    }

    /** The order is placed: the customer's orders list it, and the cart and its coupon are emptied. */
    private static void confirm(ShopServer shop, ObjectNode order) {
        String customerId = order.path("customerId").asText();
        order.put("orderMessage", "");
        shop.data.with("orders").withArray(customerId).add(order);
        shop.data.with("carts").with(customerId).removeAll();
        shop.data.with("cartAddons").remove(customerId);
        shop.data.with("appliedCoupons").remove(customerId);
    }

    private static boolean approved(ShopServer shop, String orderId) {
        return listed(shop, "gatewayApprovals", orderId);
    }

    private static boolean listed(ShopServer shop, String list, String value) {
        for (JsonNode entry : shop.array(list)) {
            if (entry.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** What the success screen shows of an order: placed (status 1), or its payment still pending or failed. */
    private static JsonNode deliveryInfo(JsonNode order, boolean placed) {
        ObjectNode d = ShopServer.JSON.createObjectNode();
        JsonNode customer = order.path("customerInfo");
        d.put("status", placed ? 1 : 0).put("orderId", order.path("orderId").asText())
                .put("orderMessage", order.path("orderMessage").asText())
                .put("firstName", customer.path("name").asText()).put("expectedDelivery", "");
        d.putObject("orderDetails").put("subtotal", order.path("subTotal").asDouble())
                .put("promoCode", order.path("couponCode").asText()).put("paymentMode", order.path("paymentMode").asText())
                .put("shippingAmount", order.path("orderSummary").path("shippingCost").asDouble())
                .put("total", order.path("orderSummary").path("total").asDouble());
        d.putObject("shippingAddress").put("email", order.path("email").asText()).put("shippingPhone", customer.path("contact").asText())
                .put("shippingAddress", customer.path("street").asText()).put("shippingCity", customer.path("city").asText())
                .put("shippingState", customer.path("state").asText()).put("shippingPincode", customer.path("pincode").asText());
        ArrayNode items = d.putArray("itemDetails");
        for (JsonNode product : order.path("shipments").path(0).path("products")) {
            items.addObject().put("productId", product.path("productId").asText()).put("name", product.path("name").asText())
                    .put("salePrice", product.path("price").asDouble()).put("mrp", product.path("mrp").asText())
                    .put("qty", product.path("qty").asText()).put("imgUrl", product.path("image").asText())
                    .put("shippingcost", product.path("shippingcost").asDouble())
                    .put("discountAmount", product.path("mrp").asDouble() - product.path("price").asDouble())
                    .put("createdAt", order.path("orderDate").asText());
        }
        return d;
    }

    private static JsonNode address(ShopServer shop, String customerId, String addressId) {
        for (JsonNode address : shop.data.with("addresses").withArray(customerId)) {
            if (address.path("addressId").asText().equals(addressId)) {
                return address;
            }
        }
        return null;
    }

    private static String email(ShopServer shop, String customerId) {
        for (JsonNode customer : shop.array("customers")) {
            if (customer.path("customerId").asText().equals(customerId)) {
                return customer.path("email").asText();
            }
        }
        return "";
    }

    /** An amount as the app parses it: whole amounts without decimals. */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }
}
