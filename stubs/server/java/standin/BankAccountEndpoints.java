/*
 * The stand-in shop server's endpoints for an OBA's bank account (see ShopServer): the customer's
 * first saved bank account (data.json's "bankAccounts", which AccountEndpoints also lists) as the
 * bank account screen reads it, added, changed and removed by its incrementId (the bankId).
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

final class BankAccountEndpoints {

    private BankAccountEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/personal/2/bank/add", request -> {
            ArrayNode accounts = AccountEndpoints.bankAccounts(shop, request);
            ObjectNode account = fill(ShopServer.JSON.createObjectNode(), request);
            int bankId = shop.data.path("nextBankId").asInt(1);
            shop.data.put("nextBankId", bankId + 1);
            accounts.add(account.put("bankId", bankId));
            return view(account);
        });
        shop.route("POST", "/personal/2/bank/update", request ->
                view(fill(AccountEndpoints.bankAccount(AccountEndpoints.bankAccounts(shop, request), request.param("incrementId")), request)));
        shop.route("POST", "/personal/2/bank/delete", request -> {
            ArrayNode accounts = AccountEndpoints.bankAccounts(shop, request);
            JsonNode removed = AccountEndpoints.bankAccount(accounts, request.param("incrementId"));
            for (Iterator<JsonNode> it = accounts.elements(); it.hasNext(); ) {
                if (it.next() == removed) {
                    it.remove();
                }
            }
            return accounts.isEmpty() ? null : view(accounts.get(0));
        });
    }

    /**
     * The GET reply on /personal/2/bank/details, which two models read: the refund account's own
     * fields for BankDetails, and {s, m, d} with the first saved account as d for the bank account
     * screen.
     */
    static JsonNode withFirstAccount(ShopServer shop, String customerId, JsonNode refundAccount) {
        ObjectNode reply = refundAccount == null ? ShopServer.JSON.createObjectNode() : refundAccount.deepCopy();
        JsonNode accounts = shop.data.with("bankAccounts").withArray(customerId);
        return reply.put("s", 1).put("m", "Success").set("d", accounts.isEmpty() ? null : view(accounts.get(0)));
    }

    private static ObjectNode fill(ObjectNode account, ShopServer.Request request) throws ShopServer.Failure {
        String[][] fields = {{"accountHolderName", "accountHolder"}, {"accountNumber", "accountNo"}, {"ifsc", "ifscCode"}};
        ObjectNode given = ShopServer.JSON.createObjectNode();
        for (String[] field : fields) {
            String value = request.param(field[0]);
            if (value == null || value.trim().isEmpty()) {
                throw new ShopServer.Failure(400, field[0] + " is required");
            }
            given.put(field[1], value.trim());
        }
        return (ObjectNode) account.setAll(given);
    }

    /** A saved account as MyBankDetailData reads it. */
    private static ObjectNode view(JsonNode account) {
        ObjectNode view = ShopServer.JSON.createObjectNode().put("accountHolderName", account.path("accountHolder").asText())
                .put("accountNumber", account.path("accountNo").asText()).put("ifsc", account.path("ifscCode").asText())
                .put("incrementId", account.path("bankId").asText());
        if (account.has("bankName")) {
            view.put("bankName", account.get("bankName").asText());
        }
        return view;
    }
}
