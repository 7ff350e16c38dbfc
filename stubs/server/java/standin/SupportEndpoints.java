/*
 * The stand-in shop server's support endpoints (see ShopServer): sign-in by a code sent to the
 * mobile number, OBA FAQs and policy, support tickets with their comments, and the wallet.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class SupportEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SupportEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/api/v1/customer/login", request -> {
            String mobile = request.param("mobile");
            if (mobile == null || !mobile.matches("\\d{10}")) {
                throw new ShopServer.Failure(400, "Enter a valid 10 digit mobile number");
            }
            ObjectNode pending = shop.data.with("otpRequests");
            String tempId = request.param("temp_id");
            if (tempId == null) {
                tempId = UUID.randomUUID().toString();
                String code = String.valueOf(1000 + RANDOM.nextInt(9000));
                pending.putObject(tempId).put("mobile", mobile).put("otp", code);
                shop.data.with("sms").put(mobile, code + " is your code to sign in");
                return ShopServer.JSON.createObjectNode().put("temp_id", tempId);
            }
            JsonNode sent = pending.path(tempId);
            if (!sent.path("mobile").asText().equals(mobile) || !sent.path("otp").asText().equals(request.param("otp"))) {
                throw new ShopServer.Failure(400, "The code is not valid");
            }
            pending.remove(tempId);
            ObjectNode customer = customerByMobile(shop, mobile);
            return ShopServer.JSON.createObjectNode()
                    .put("Authorization", customer.path("token").asText())
                    .put("customerId", customer.path("customerId").asInt());
        });

        shop.route("GET", "/public/2/oba/faqs", request -> ShopServer.JSON.createObjectNode()
                .put("faqLink", shop.baseUrl() + "/pages/oba-faqs").set("faqs", shop.array("obaFaqs")));
        shop.route("GET", "/public/2/oba/policy", request -> ShopServer.JSON.createObjectNode()
                .put("policyLink", shop.baseUrl() + "/pages/oba-policy").set("policy", shop.array("obaPolicy")));

        shop.route("POST", "/api/v1/tickets/issues", request ->
                ShopServer.JSON.createObjectNode().set("ticketSubjects", shop.array("ticketSubjects")));
        shop.route("GET", "/api/v1/tickets/list", request -> {
            String customerId = customerId(shop, request);
            ArrayNode tickets = ShopServer.JSON.createArrayNode();
            for (JsonNode ticket : shop.array("tickets")) {
                if (ticket.path("customerId").asText().equals(customerId)) {
                    tickets.add(ticket);
                }
            }
            return ShopServer.JSON.createObjectNode().set("raisedTicketList", tickets);
        });
        shop.route("POST", "/api/v1/tickets/submit", request -> {
            String customerId = customerId(shop, request);
            JsonNode subject = null;
            for (JsonNode candidate : shop.array("ticketSubjects")) {
                if (candidate.path("id").asText().equals(request.param("subjectId"))) {
                    subject = candidate;
                }
            }
            if (subject == null) {
                throw new ShopServer.Failure(400, "Please select issue type");
            }
            if (request.param("content") == null || request.param("content").trim().isEmpty()) {
                throw new ShopServer.Failure(400, "Please enter description");
            }
            ObjectNode ticket = shop.array("tickets").addObject()
                    .put("ticketId", String.valueOf(100000 + shop.array("tickets").size()))
                    .put("customerId", customerId)
                    .put("subject", subject.path("name").asText())
                    .put("context", request.param("context"))
                    .put("title", request.param("title"))
                    .put("content", request.param("content"))
                    .put("status", "active ticket")
                    .put("createdAt", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
            for (String key : new String[]{"orderId", "shipmentId"}) {
                if (request.param(key) != null) {
                    ticket.put(key, request.param(key));
                }
            }
            ArrayNode files = ticket.putArray("fileUpload");
            if (request.param("fileUpload") != null && !request.param("fileUpload").isEmpty()) {
                files.add("data:image/jpeg;base64," + request.param("fileUpload"));
            }
            ticket.putArray("comments");
            return ShopServer.JSON.createObjectNode().put("ticketId", ticket.path("ticketId").asText());
        });
        shop.route("POST", "/api/v1/tickets/addComment", request -> {
            String customerId = customerId(shop, request);
            for (JsonNode ticket : shop.array("tickets")) {
                if (ticket.path("ticketId").asText().equals(request.param("ticketId"))
                        && ticket.path("customerId").asText().equals(customerId)) {
                    if (ticket.path("status").asText().toLowerCase(Locale.ROOT).contains("closed")) {
                        throw new ShopServer.Failure(400, "This ticket is closed");
                    }
                    ((ObjectNode) ticket).withArray("comments").addObject()
                            .put("customerId", customerId)
                            .put("commentUser", commentUserName(shop, customerId))
                            .put("commentDescription", request.param("comment"))
                            .put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
                    return ShopServer.JSON.createObjectNode();
                }
            }
            throw new ShopServer.Failure(404, "No ticket " + request.param("ticketId"));
        });

        shop.route("POST", "/api/v1/wallet/details", request -> {
            String customerId = customerId(shop, request);
            String viewType = request.param("viewType") == null ? "all" : request.param("viewType");
            int perPage = request.body.path("perPage").asInt(20);
            int page = request.param("pageId") == null ? 1 : Integer.parseInt(request.param("pageId"));
            int coins = 0;
            int money = 0;
            ArrayNode matching = ShopServer.JSON.createArrayNode();
            for (JsonNode transaction : shop.array("walletTransactions")) {
                if (!transaction.path("customerId").asText().equals(customerId)) {
                    continue;
                }
                if (transaction.path("type").asText().equals("coins")) {
                    coins += transaction.path("amount").asInt();
                } else {
                    money += transaction.path("amount").asInt();
                }
                if (viewType.equals("all") || viewType.equals(transaction.path("type").asText())) {
                    matching.add(transaction);
                }
            }
            ArrayNode transactions = ShopServer.JSON.createArrayNode();
            for (int i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) {
                transactions.add(matching.get(i));
            }
            ObjectNode d = ShopServer.JSON.createObjectNode().put("pageId", String.valueOf(page))
                    .put("totalInWallet", coins + money).put("totalCoins", coins).put("totalMoney", money);
            d.set("transactions", transactions);
            return d;
        });
        shop.route("GET", "/api/v1/wallet/instructions", request -> shop.data.get("walletInfo"));
    }

    /** The text of the last code sent to this mobile number, as its SMS would show it. */
    public static String lastSms(ShopServer shop, String mobile) {
        return shop.data.with("sms").path(mobile).asText(null);
    }

    /** The request's customer, who must be signed in with that customer's token. */
    private static String customerId(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        return ProfileEndpoints.signedIn(shop, request).path("customerId").asText();
    }

    private static ObjectNode customerByMobile(ShopServer shop, String mobile) {
        for (JsonNode customer : shop.array("customers")) {
            if (customer.path("mobile").asText().equals(mobile)) {
                return (ObjectNode) customer;
            }
        }
        int next = 1001;
        for (JsonNode customer : shop.array("customers")) {
            next = Math.max(next, customer.path("customerId").asInt() + 1);
        }
        return shop.array("customers").addObject().put("customerId", String.valueOf(next))
                .put("token", UUID.randomUUID().toString()).put("mobile", mobile);
    }

    private static String commentUserName(ShopServer shop, String customerId) {
        for (JsonNode customer : shop.array("customers")) {
            if (customer.path("customerId").asText().equals(customerId)) {
                return customer.path("firstName").asText(customer.path("mobile").asText());
            }
        }
        return customerId;
    }
}
