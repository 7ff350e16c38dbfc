/*
 * The stand-in shop server's account endpoints (see ShopServer): saved bank accounts, reseller
 * payouts, subscriptions and orders, kept per customer in the server's in-memory data.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/personal/2/bankDetails/list", request -> {
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("list", bankAccounts(shop, request).deepCopy());
            return d;
        });
        shop.route("POST", "/personal/2/bankDetails/add", request -> {
            ArrayNode accounts = bankAccounts(shop, request);
            int bankId = shop.data.path("nextBankId").asInt(1);
            shop.data.put("nextBankId", bankId + 1);
            ObjectNode account = accounts.addObject().put("bankId", bankId);
            return fillBankAccount(account, request);
        });
        shop.route("POST", "/personal/2/bankDetails/update", request ->
                fillBankAccount(bankAccount(bankAccounts(shop, request), request.param("bankId")), request));
        shop.route("POST", "/personal/2/bankDetails/delete", request -> {
            String bankId = request.param("bankId");
            for (Iterator<JsonNode> it = shop.data.with("bankAccounts").elements(); it.hasNext(); ) {
                for (Iterator<JsonNode> accounts = it.next().elements(); accounts.hasNext(); ) {
                    if (accounts.next().path("bankId").asText().equals(bankId)) {
                        accounts.remove();
                        return ShopServer.JSON.createObjectNode().put("bankId", Integer.parseInt(bankId));
                    }
                }
            }
            throw new ShopServer.Failure(400, "No bank account " + bankId);
        });

        shop.route("POST", "/api/v1/reseller/paymentDetails", request -> {
            JsonNode payouts = shop.data.with("resellerPayments").withArray(customer(shop, request));
            int perPage = Math.max(1, request.body.path("perPage").asInt(10));
            int page = Math.max(1, request.body.path("pageId").asInt(1));
            ObjectNode d = ShopServer.JSON.createObjectNode();
            ArrayNode list = d.putArray("resellerPaymentDetails");
            for (int i = (page - 1) * perPage; i < Math.min(payouts.size(), page * perPage); i++) {
                list.add(payouts.get(i));
            }
            d.put("paymentDetailsCount", payouts.size());
            d.put("totalPages", (payouts.size() + perPage - 1) / perPage);
            return d;
        });

        shop.route("POST", "/api/v1/subscription/list", request -> {
            JsonNode subscriptions = shop.data.with("subscriptions").withArray(customer(shop, request));
            int perPage = Math.max(1, request.body.path("perPage").asInt(10));
            int page = Math.max(1, request.body.path("pageId").asInt(1));
            ObjectNode d = ShopServer.JSON.createObjectNode();
            ArrayNode list = d.putArray("subscriptionList");
            for (int i = (page - 1) * perPage; i < Math.min(subscriptions.size(), page * perPage); i++) {
                list.add(subscriptions.get(i));
            }
            return d;
        });
        // status 0 pauses the plan between startTime and endTime, 1 starts it again, 2 deletes it.
        shop.route("POST", "/api/v1/subscription/updateStatus", request -> {
            String entityId = request.param("entityId");
            int status = request.body.path("status").asInt(-1);
            for (Iterator<JsonNode> it = shop.data.with("subscriptions").elements(); it.hasNext(); ) {
                for (Iterator<JsonNode> subscriptions = it.next().elements(); subscriptions.hasNext(); ) {
                    ObjectNode subscription = (ObjectNode) subscriptions.next();
                    if (!subscription.path("entityId").asText().equals(entityId)) {
                        continue;
                    }
                    if (status == 0) {
                        if (request.param("startTime") == null || request.param("endTime") == null) {
                            throw new ShopServer.Failure(400, "Pick the dates of the pause");
                        }
                        subscription.put("status", "0").put("pauseFrom", request.param("startTime"))
                                .put("pauseTill", request.param("endTime"));
                    } else if (status == 1) {
                        subscription.put("status", "1").put("pauseFrom", "").put("pauseTill", "");
                    } else if (status == 2) {
                        subscriptions.remove();
                    } else {
                        throw new ShopServer.Failure(400, "Unknown status " + status);
                    }
                    return ShopServer.JSON.createObjectNode().put("entityId", Integer.parseInt(entityId)).put("status", status);
                }
            }
            throw new ShopServer.Failure(400, "No subscription " + entityId);
        });
        // The customer's orders, newest first, a page at a time; one of them by its id.
        shop.route("POST", "/api/v1/orders/list", request -> {
            ArrayNode orders = shop.data.with("orders").withArray(customer(shop, request));
            int perPage = Math.max(1, request.body.path("perPage").asInt(10));
            int page = Math.max(1, request.body.path("pageId").asInt(1));
            ObjectNode d = ShopServer.JSON.createObjectNode().put("totalOrderCount", orders.size());
            ArrayNode list = d.putArray("orders");
            for (int i = (page - 1) * perPage; i < Math.min(orders.size(), page * perPage); i++) {
                list.add(orders.get(orders.size() - 1 - i));
            }
            return d;
        });
        shop.route("POST", "/api/v1/orders/details", request -> {
            ObjectNode d = ShopServer.JSON.createObjectNode().put("totalOrderCount", 1);
            for (JsonNode order : shop.data.with("orders").withArray(customer(shop, request))) {
                if (order.path("orderId").asText().equals(request.param("orderId"))) {
                    d.putArray("orders").add(order);
                    return d;
                }
            }
            throw new ShopServer.Failure(404, "No order " + request.param("orderId"));
        });
        // Orders bought in a store, kept per customer.
        shop.route("GET", "/personal/2/orders/offline", request -> {
            ObjectNode d = ShopServer.JSON.createObjectNode();
            d.set("orders", shop.data.with("offlineOrders").withArray(customer(shop, request)).deepCopy());
            return d;
        });
        // The steps a customer takes for a returned shipment: a bare list of {title, number}.
        shop.bareRoute("GET", "/personal/2/users/nextSteps", request -> {
            customer(shop, request);
            return shipment(shop, request.param("shipmentId")).withArray("nextSteps").deepCopy();
        });
        // A shipment's tracking history and its delivery agent, as the order holds them.
        shop.route("GET", "/personal/2/orders/tracking", request -> {
            ObjectNode shipment = shipment(shop, request.param("shipmentId"));
            ObjectNode d = shipment.with("tracking").deepCopy();
            d.put("orderItem", request.param("itemId")).put("shipment_id", shipment.path("shipmentId").asInt());
            return d;
        });
        shop.route("GET", "/personal/2/orders/agentLocation", request ->
                logistics(order(shop, shipment(shop, request.param("shipmentId")))));
        shop.route("GET", "/personal/2/orders/logisticDetails", request -> {
            for (JsonNode orders : shop.data.with("orders")) {
                for (JsonNode order : orders) {
                    if (order.path("orderId").asText().equals(request.param("orderId"))) {
                        return logistics((ObjectNode) order);
                    }
                }
            }
            throw new ShopServer.Failure(404, "No order " + request.param("orderId"));
        });
        shop.route("POST", "/personal/2/orders/cancelShipment", request -> cancel(shop, request, "Cancelled"));
        shop.route("POST", "/personal/2/orders/returnShipment", request -> cancel(shop, request, "Return Initiated"));
        shop.route("POST", "/personal/2/orders/addCourierDetails", request -> {
            customer(shop, request);
            ObjectNode shipment = shipment(shop, request.param("shipmentId"));
            if (request.param("courierName") == null || request.param("trackingNumber") == null) {
                throw new ShopServer.Failure(400, "courierName and trackingNumber are required");
            }
            shipment.putObject("returnInfo").put("courierName", request.param("courierName"))
                    .put("trackingNumber", request.param("trackingNumber")).put("shipmentId", shipment.path("id").asText());
            shipment.put("subStatus", "courierDetailsAdded");
            return shipment.get("returnInfo");
        });
    }

    /**
     * Cancels (or returns) the product of an order item for one of its shipment's reasons; the
     * product then shows the new status.
     */
    private static JsonNode cancel(ShopServer shop, ShopServer.Request request, String status) throws ShopServer.Failure {
        String customerId = customer(shop, request);
        for (JsonNode order : shop.data.with("orders").withArray(customerId)) {
            for (JsonNode shipment : order.withArray("shipments")) {
                for (JsonNode product : shipment.withArray("products")) {
                    if (!product.path("orderItemId").asText().equals(request.param("orderItemId"))) {
                        continue;
                    }
                    boolean knownReason = false;
                    for (JsonNode reason : shipment.withArray("cancellationReasons")) {
                        knownReason |= reason.path("reasonId").asText().equals(request.param("cancellationReasonId"));
                    }
                    if (!knownReason) {
                        throw new ShopServer.Failure(400, "Please pick a reason");
                    }
                    if (request.body.path("bankDetails").path("shouldSaveInfo").asBoolean()) {
                        shop.data.with("refundAccounts").set(customerId, request.body.get("bankDetails"));
                    }
                    ((ObjectNode) product).put("statusLabel", status);
                    String refund = OrderEndpoints.refund(shop, customerId, order, (ObjectNode) shipment, product, request);
                    ObjectNode d = ShopServer.JSON.createObjectNode();
                    d.putObject("shipmentMeta").put("cancelMessage", product.path("name").asText() + ": " + status)
                            .put("cancelSubText", refund.isEmpty() ? "Order " + order.path("orderId").asText() : refund)
                            .put("refundMessage", refund);
                    d.set("nextSteps", shipment.withArray("nextSteps").deepCopy());
                    return d;
                }
            }
        }
        throw new ShopServer.Failure(400, "No order item " + request.param("orderItemId"));
    }

    private static ObjectNode shipment(ShopServer shop, String shipmentId) throws ShopServer.Failure {
        for (JsonNode orders : shop.data.with("orders")) {
            for (JsonNode order : orders) {
                for (JsonNode shipment : order.withArray("shipments")) {
                    if (shipment.path("shipmentId").asText().equals(shipmentId) || shipment.path("id").asText().equals(shipmentId)) {
                        return (ObjectNode) shipment;
                    }
                }
            }
        }
        throw new ShopServer.Failure(404, "No shipment " + shipmentId);
    }

    private static ObjectNode order(ShopServer shop, JsonNode shipment) throws ShopServer.Failure {
        for (JsonNode orders : shop.data.with("orders")) {
            for (JsonNode order : orders) {
                for (JsonNode candidate : order.withArray("shipments")) {
                    if (candidate == shipment) {
                        return (ObjectNode) order;
                    }
                }
            }
        }
        throw new ShopServer.Failure(404, "No order");
    }

    /** The order's seller, customer and agent points, and its delivery status. */
    private static JsonNode logistics(ObjectNode order) {
        ObjectNode d = order.with("logistics").deepCopy();
        d.putObject("order_details").put("status", order.path("logistics").path("status").asText());
        d.remove("status");
        return d;
    }

    /** The request's customerId; a registered customer's data needs that customer's token. */
    static String customer(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        String customerId = request.param("customerId");
        if (customerId == null || customerId.isEmpty()) {
            throw new ShopServer.Failure(400, "customerId is required");
        }
        for (JsonNode customer : shop.array("customers")) {
            if (customer.path("customerId").asText().equals(customerId)
                    && !customer.path("token").asText().equals(request.token)) {
                throw new ShopServer.Failure(401, "Please log in again");
            }
        }
        return customerId;
    }

    static ArrayNode bankAccounts(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        return shop.data.with("bankAccounts").withArray(customer(shop, request));
    }

    static ObjectNode bankAccount(ArrayNode accounts, String bankId) throws ShopServer.Failure {
        for (JsonNode account : accounts) {
            if (account.path("bankId").asText().equals(bankId)) {
                return (ObjectNode) account;
            }
        }
        throw new ShopServer.Failure(400, "No bank account " + bankId);
    }

    private static ObjectNode fillBankAccount(ObjectNode account, ShopServer.Request request) throws ShopServer.Failure {
        for (String field : new String[]{"bankName", "accountHolder", "accountNo", "ifscCode", "branchName"}) {
            String value = request.param(field);
            if (value == null || value.trim().isEmpty()) {
                throw new ShopServer.Failure(400, field + " is required");
            }
            account.put(field, value);
        }
        return account;
    }
}
