/*
 * The stand-in shop server's profile endpoints (see ShopServer): a signed-in customer's profile
 * (data.json's "customers"), read and changed by that customer, the account a refund goes to, and
 * the customer's subscriptions to products: added with a plan or a custom schedule, and changed;
 * the products the customer shared (DiscoveryEndpoints keeps each share); a customer's conversion
 * to an OBA (a reseller), which gives the customer an OBA code; an OBA's referral orders
 * (data.json's "referralOrders") and the earnings of their delivered shipments, a page of days at a time.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("GET", "/api/v1/customer/profile", request -> profile(signedIn(shop, request)));
        shop.route("POST", "/api/v1/customer/updateProfile", request -> {
            ObjectNode customer = signedIn(shop, request);
            String email = request.body.path("email").asText("");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ShopServer.Failure(400, "Please enter a valid e-mail address");
            }
            for (String field : new String[]{"firstName", "lastName", "email", "mobile", "gender", "dob"}) {
                if (request.body.hasNonNull(field)) {
                    customer.put(field, request.body.get(field).asText());
                }
            }
            return profile(customer);
        });
        // The refund account a cancellation kept (AccountEndpoints.cancel), else the first saved account;
        // with the bank account screen's {s, m, d} beside it (BankAccountEndpoints).
        shop.bareRoute("GET", "/personal/2/bank/details", request -> {
            String customerId = AccountEndpoints.customer(shop, request);
            // A shipment's refund goes to the account given for it, else the customer's refund
            // account, else the first saved one.
            for (JsonNode orders : shop.data.with("orders").withArray(customerId)) {
                for (JsonNode shipment : orders.withArray("shipments")) {
                    if (shipment.path("id").asText().equals(request.param("shipmentId")) && shipment.has("refundDetails")) {
                        return BankAccountEndpoints.withFirstAccount(shop, customerId, shipment.get("refundDetails"));
                    }
                }
            }
            if (shop.data.with("refundAccounts").has(customerId)) {
                return BankAccountEndpoints.withFirstAccount(shop, customerId, shop.data.with("refundAccounts").get(customerId));
            }
            for (JsonNode account : shop.data.with("bankAccounts").withArray(customerId)) {
                return BankAccountEndpoints.withFirstAccount(shop, customerId, ShopServer.JSON.createObjectNode().put("accountHolderName", account.path("accountHolder").asText())
                        .put("accountNumber", account.path("accountNo").asText()).put("ifsc", account.path("ifscCode").asText()));
            }
            return BankAccountEndpoints.withFirstAccount(shop, customerId, null);
        });
        shop.route("POST", "/personal/2/oba/convert", request -> {
            ObjectNode customer = signedIn(shop, request);
            if (!customer.path("obaCode").asText("").isEmpty()) {
                throw new ShopServer.Failure(400, "You are already an OBA");
            }
            customer.put("obaCode", "OBA" + customer.path("customerId").asText());
            return ShopServer.JSON.createObjectNode().put("customerId", customer.path("customerId").asInt());
        });
        shop.route("GET", "/personal/2/oba/referralOrders", request -> ShopServer.JSON.createObjectNode()
                .set("orders", referralOrders(shop, request).deepCopy()));
        shop.route("GET", "/personal/2/oba/earnings", request -> {
            double total = 0;
            Map<String, ArrayNode> byDay = new LinkedHashMap<>();
            for (JsonNode order : referralOrders(shop, request)) {
                for (JsonNode shipment : order.path("shipments")) {
                    if ("delivered".equals(shipment.path("status").asText())) {
                        total += shipment.path("amount_earned").asDouble();
                        byDay.computeIfAbsent(order.path("order_date").asText(), day -> ShopServer.JSON.createArrayNode())
                                .addAll((ArrayNode) shipment.path("products"));
                    }
                }
            }
            int page = Integer.parseInt(request.param("pageId"));
            ObjectNode d = ShopServer.JSON.createObjectNode().put("amount_earned", String.valueOf(total)).put("pageId", String.valueOf(page));
            ArrayNode earnings = d.putArray("earnings");
            byDay.entrySet().stream().skip((page - 1) * 10L).limit(10).forEach(day ->
                    earnings.addObject().put("date", day.getKey()).set("products", day.getValue()));
            return d;
        });
        shop.route("POST", "/api/v1/share/list", request -> ShopServer.JSON.createObjectNode()
                .set("list", shop.data.with("sharedProducts").withArray(AccountEndpoints.customer(shop, request)).deepCopy()));
        shop.route("POST", "/api/v1/subscription/add", request -> {
            ArrayNode subscriptions = shop.data.with("subscriptions").withArray(AccountEndpoints.customer(shop, request));
            int entityId = 1;
            for (JsonNode customer : shop.data.with("subscriptions")) {
                for (JsonNode subscription : customer) {
                    entityId = Math.max(entityId, subscription.path("entityId").asInt() + 1);
                }
            }
            JsonNode product = Endpoints.product(shop, request.param("productId"));
            ObjectNode subscription = subscriptions.addObject().put("entityId", entityId)
                    .put("subscriptionId", request.body.path("subscriptionId").asText())
                    .put("productId", product.path("productId").asText()).put("productName", product.path("productName").asText())
                    .put("mainImage", product.path("imgUrl").asText()).put("productPrice", product.path("discountedPrice").asText())
                    .put("createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    .put("pauseFrom", "").put("pauseTill", "").put("status", "1");
            return plan(shop, subscription, request);
        });
        shop.route("POST", "/api/v1/subscription/update", request -> {
            for (JsonNode subscription : shop.data.with("subscriptions").withArray(AccountEndpoints.customer(shop, request))) {
                if (subscription.path("entityId").asText().equals(request.param("entityId"))) {
                    return plan(shop, (ObjectNode) subscription, request);
                }
            }
            throw new ShopServer.Failure(400, "No subscription " + request.param("entityId"));
        });
    }

    /** Sets the request's frequency (with its custom schedule, days kept as JSON text) and delivery address. */
    private static ObjectNode plan(ShopServer shop, ObjectNode subscription, ShopServer.Request request) throws ShopServer.Failure {
        boolean known = false;
        for (JsonNode address : shop.data.with("addresses").withArray(request.param("customerId"))) {
            known |= address.path("addressId").asText().equals(request.param("addressId"));
        }
        if (!known || request.param("frequency") == null) {
            throw new ShopServer.Failure(400, "Pick a plan and one of your addresses");
        }
        JsonNode days = request.body.path("customSchedule").path("days");
        subscription.put("frequency", request.param("frequency")).put("addressId", request.param("addressId"))
                .putObject("customSchedule").put("schedule_type", request.body.path("customSchedule").path("schedule_type").asText())
                .put("days", days.isArray() ? days.toString() : days.asText(""));
        return subscription;
    }

    /** The referral orders of the customer whose session the request carries. */
    private static ArrayNode referralOrders(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        return shop.data.with("referralOrders").withArray(PurchaseEndpoints.customerOf(shop, request));
    }

    static ObjectNode signedIn(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        String customerId = request.param("customerId");
        for (JsonNode customer : shop.array("customers")) {
            if (customer.path("customerId").asText().equals(customerId)
                    && customer.path("token").asText().equals(request.token)) {
                return (ObjectNode) customer;
            }
        }
        throw new ShopServer.Failure(401, "Please log in again");
    }

    private static ObjectNode profile(ObjectNode customer) {
        ObjectNode d = ShopServer.JSON.createObjectNode();
        for (String field : new String[]{"firstName", "lastName", "email", "mobile", "gender", "profileImage", "dob", "obaCode"}) {
            d.put(field, customer.path(field).asText(""));
        }
        return d;
    }
}
