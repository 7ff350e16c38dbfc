/*
 * The stand-in shop server's endpoints that signing in goes on to: a signed-in customer's saved
 * addresses (data.json's "addresses", customer id to list), which decide whether a new session
 * goes on to the address steps.
 */
package standin;

final class SignInEndpoints {

    private SignInEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/personal/2/address/list", request -> {
            String customerId = ProfileEndpoints.signedIn(shop, request).path("customerId").asText();
            return ShopServer.JSON.createObjectNode()
                    .set("addressList", shop.data.with("addresses").withArray(customerId));
        });
    }
}
