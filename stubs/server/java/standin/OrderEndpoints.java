/*
 * The stand-in shop server's order endpoints beside AccountEndpoints (see ShopServer): where the
 * refund of a cancelled or returned prepaid order goes.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(ShopServer shop) {
    }

    /**
     * Refunds a cancelled or returned product of a prepaid order to the wallet, the bank account
     * given, or else the original payment, and moves its shipment's status once all its products
     * moved. Returns what the customer is told of the refund; "" for a cash-on-delivery order.
     */
    static String refund(ShopServer shop, String customerId, JsonNode order, ObjectNode shipment, JsonNode product,
                         ShopServer.Request request) throws ShopServer.Failure {
        boolean allMoved = true;
        for (JsonNode other : shipment.withArray("products")) {
            allMoved &= other.path("statusLabel").asText().equals(product.path("statusLabel").asText());
        }
        if (allMoved) {
            shipment.put("status", "Cancelled".equals(product.path("statusLabel").asText()) ? "Cancelled" : "returnInitiated");
        }
        if ("cod".equals(order.path("paymentMode").asText())) {
            return "";
        }
        int amount = product.path("price").asInt() * product.path("qty").asInt(1);
        JsonNode bank = request.body.path("bankDetails");
        if ("wallet".equals(request.param("refundType"))) {
            shop.array("walletTransactions").addObject().put("customerId", customerId).put("type", "money")
                    .put("title", "Refund for order " + order.path("orderId").asText()).put("amount", amount)
                    .put("date", LocalDate.now().toString());
            return "₹" + amount + " will be added to your wallet";
        }
        if (bank.isObject()) {
            if (bank.path("accountNumber").asText().isEmpty() || bank.path("ifsc").asText().length() != 11) {
                throw new ShopServer.Failure(400, "Please check the bank account");
            }
            shipment.set("refundDetails", bank.deepCopy());
            return "₹" + amount + " will be refunded to account " + bank.path("accountNumber").asText();
        }
        return "₹" + amount + " will be refunded to the original payment";
    }
}
