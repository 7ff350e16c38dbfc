/*
 * The stand-in shop server's endpoints of the delivery location: a signed-in customer's saved
 * addresses (data.json's "addresses", customer id to list: add, update, delete, make default) and
 * the pincode look-up (data.json's "pincodes": city and state, and whether the shop delivers there),
 * and the address a cart is to be delivered to.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

final class LocationEndpoints {

    private static final String[] FIELDS = {"firstName", "lastName", "phoneNo", "email", "address", "building",
            "locality", "landmark", "city", "state", "pincode", "country", "label"};

    private LocationEndpoints() {
    }

    static void register(ShopServer shop) {
        shop.route("POST", "/api/v1/address/add", request -> {
            ArrayNode addresses = addressesOf(shop, request);
            int next = shop.data.path("nextAddressId").asInt(100);
            shop.data.put("nextAddressId", next + 1);
            ObjectNode address = addresses.addObject().put("addressId", String.valueOf(next))
                    .put("defaultAddress", addresses.size() == 1 ? 1 : 0);
            copy(request, address);
            address.put("countryPhoneCode", request.body.path("countryCode").asText());
            return ShopServer.JSON.createObjectNode().put("addressId", String.valueOf(next));
        });
        shop.route("POST", "/api/v1/address/update", request -> {
            ObjectNode address = find(addressesOf(shop, request), request.param("addressId"));
            copy(request, address);
            address.put("countryPhoneCode", request.body.path("countryPhoneCode").asText());
            return ShopServer.JSON.createObjectNode().put("addressId", address.path("addressId").asText());
        });
        shop.route("POST", "/api/v1/address/delete", request -> {
            ArrayNode addresses = addressesOf(shop, request);
            JsonNode address = find(addresses, request.param("addressId"));
            for (Iterator<JsonNode> it = addresses.elements(); it.hasNext(); ) {
                if (it.next() == address) {
                    it.remove();
                }
            }
            if (address.path("defaultAddress").asInt() == 1 && addresses.size() > 0) {
                ((ObjectNode) addresses.get(0)).put("defaultAddress", 1);
            }
            return ShopServer.JSON.createObjectNode();
        });
        shop.route("POST", "/api/v1/address/setDefault", request -> {
            ArrayNode addresses = addressesOf(shop, request);
            ObjectNode chosen = find(addresses, request.param("addressId"));
            if (request.body.path("defaultAddress").asInt() == 1) {
                for (JsonNode address : addresses) {
                    ((ObjectNode) address).put("defaultAddress", address == chosen ? 1 : 0);
                }
            } else {
                chosen.put("defaultAddress", 0);
            }
            return ShopServer.JSON.createObjectNode().put("addressId", chosen.path("addressId").asText());
        });
        // A pincode the shop does not deliver to, or does not know, comes back with a blank city.
        shop.route("POST", "/api/v1/address/pincodeCheck", request -> {
            String pincode = String.valueOf(request.param("pincode")).trim();
            if (!pincode.matches("\\d{6}")) {
                throw new ShopServer.Failure(400, "Enter a valid pincode");
            }
            JsonNode place = shop.data.path("pincodes").path(pincode);
            ObjectNode d = ShopServer.JSON.createObjectNode().put("city", "").put("state", "");
            if (place.path("serviceable").asBoolean()) {
                d.put("city", place.path("city").asText()).put("state", place.path("state").asText())
                        .put("locality", place.path("locality").asText());
            }
            return d;
        });
    }

    /** The saved addresses of the customer that the request's token belongs to. */
    private static ArrayNode addressesOf(ShopServer shop, ShopServer.Request request) throws ShopServer.Failure {
        return (ArrayNode) shop.data.with("addresses").withArray(PurchaseEndpoints.customerOf(shop, request));
    }

    private static ObjectNode find(ArrayNode addresses, String addressId) throws ShopServer.Failure {
        for (JsonNode address : addresses) {
            if (address.path("addressId").asText().equals(addressId)) {
                return (ObjectNode) address;
            }
        }
        throw new ShopServer.Failure(404, "No address " + addressId);
    }

    private static void copy(ShopServer.Request request, ObjectNode address) throws ShopServer.Failure {
        if (request.param("pincode") == null || !request.param("pincode").matches("\\d{6}")) {
            throw new ShopServer.Failure(400, "Enter a valid pincode");
        }
        for (String field : FIELDS) {
            if (request.body.hasNonNull(field)) {
                address.put(field, request.body.get(field).asText());
            }
        }
    }
}
