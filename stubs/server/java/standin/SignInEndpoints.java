/*
 * The stand-in shop server's endpoints that signing in goes on to: a signed-in customer's saved
 * addresses (data.json's "addresses", customer id to list), which decide whether a new session
 * goes on to the address steps.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;

final class SignInEndpoints {

    private SignInEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/personal/2/address/list", request -> {
            String customerId = request.param("customerId");
            for (JsonNode customer : shop.array("customers")) {
                if (customer.path("customerId").asText().equals(customerId)
                        && customer.path("token").asText().equals(request.token)) {
                    return ShopServer.JSON.createObjectNode()
                            .set("addressList", shop.data.with("addresses").withArray(customerId));
                }
            }
            throw new ShopServer.Failure(401, "Please log in again");
        });
    }
}
