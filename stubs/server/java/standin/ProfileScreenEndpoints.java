/*
 * The stand-in shop server's endpoints of the profile screen (see ShopServer): a signed-in
 * customer's new mobile number verified by a code sent to it. The code is kept as that number's
 * SMS (SupportEndpoints.lastSms); the right code makes it the customer's number.
 */
package standin;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;

final class ProfileScreenEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private ProfileScreenEndpoints() {
    }

    static void register(ShopServer shop) {
        // Without an otp a code is sent to the mobile number; with one it is checked.
        shop.route("POST", "/personal/2/users/verifyMobile", request -> {
            ObjectNode customer = ProfileEndpoints.signedIn(shop, request);
            String mobile = request.param("mobile");
            if (mobile == null || !mobile.matches("\\d{10}")) {
                throw new ShopServer.Failure(400, "Enter a valid 10 digit mobile number");
            }
            ObjectNode sent = shop.data.with("mobileChecks").with(customer.path("customerId").asText());
            String otp = request.param("otp");
            if (otp == null) {
                String code = String.valueOf(1000 + RANDOM.nextInt(9000));
                sent.put(mobile, code);
                shop.data.with("sms").put(mobile, code + " is your code to verify your mobile number");
                return null;
            }
            if (!otp.equals(sent.path(mobile).asText(null))) {
                throw new ShopServer.Failure(400, "The code is not valid");
            }
            sent.remove(mobile);
            customer.put("mobile", mobile);
            return ShopServer.JSON.createObjectNode().put("status", 1);
        });
    }
}
