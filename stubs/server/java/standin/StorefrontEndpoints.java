/*
 * The stand-in shop server's sign-in by e-mail (see ShopServer): whether an e-mail has an account,
 * guest sessions for new e-mails, login with a password and the "forgot password" mail. A
 * customer's password is kept in data.json's "passwords" (e-mail to password).
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.UUID;

final class StorefrontEndpoints {

    private StorefrontEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/api/v1/customer/isCustomer", request ->
                ShopServer.JSON.createObjectNode().put("isNewUser", customerByEmail(shop, email(request)) == null));

        shop.route("POST", "/api/v1/customer/checkGuest", request -> {
            String email = email(request);
            ObjectNode customer = customerByEmail(shop, email);
            if (customer != null && shop.data.with("passwords").has(email)) {
                if ("guest_login".equals(request.param("type"))) {
                    throw new ShopServer.Failure(400, "This e-mail is registered; log in with its password");
                }
                return ShopServer.JSON.createObjectNode().put("isNewUser", false);
            }
            if (customer != null && customer.hasNonNull("mobile")) {
                return ShopServer.JSON.createObjectNode().put("isNewUser", false).put("loginWithMobile", true);
            }
            if (customer == null) {
                customer = newCustomer(shop).put("email", email).put("guest", true);
            }
            return session(customer).put("isNewUser", true);
        });

        shop.route("POST", "/api/v1/customer/emailLogin", request -> {
            String email = email(request);
            String password = shop.data.with("passwords").path(email).asText(null);
            ObjectNode customer = customerByEmail(shop, email);
            if (customer == null || password == null || !password.equals(request.param("password"))) {
                throw new ShopServer.Failure(401, "Wrong e-mail or password");
            }
            return session(customer);
        });

        shop.route("POST", "/api/v1/customer/forgotPassword", request -> {
            String email = email(request);
            if (!shop.data.with("passwords").has(email)) {
                throw new ShopServer.Failure(400, "This e-mail is not registered");
            }
            shop.data.with("mails").put(email, "Your link to set a new password: /reset/" + UUID.randomUUID());
            return ShopServer.JSON.createObjectNode();
        });
    }

    private static String email(ShopServer.Request request) throws ShopServer.Failure {
        String email = request.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ShopServer.Failure(400, "Enter a valid e-mail address");
        }
        return email.toLowerCase();
    }

    private static ObjectNode customerByEmail(ShopServer shop, String email) {
        for (JsonNode customer : shop.array("customers")) {
            if (customer.path("email").asText().equalsIgnoreCase(email)) {
                return (ObjectNode) customer;
            }
        }
        return null;
    }

    private static ObjectNode newCustomer(ShopServer shop) {
        int next = 1001;
        for (JsonNode customer : shop.array("customers")) {
            next = Math.max(next, customer.path("customerId").asInt() + 1);
        }
        return shop.array("customers").addObject().put("customerId", String.valueOf(next))
                .put("token", UUID.randomUUID().toString());
    }

    private static ObjectNode session(ObjectNode customer) {
        return ShopServer.JSON.createObjectNode().put("token", customer.path("token").asText())
                .put("customerId", customer.path("customerId").asText());
    }
}
