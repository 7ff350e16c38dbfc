/*
 * Stand-in for the device's geocoding service (android.location.Geocoder's backend), which a
 * Robolectric host does not have: a Robolectric shadow that answers from the places of
 * stubs/server/data.json ("places", the gazetteer the OSM place search also answers from).
 * A position finds the nearest place within about 10 km; a name finds the places whose full
 * address holds every word of it. Every test uses it (robolectric.properties "shadows").
 */
package standin;

import android.location.Address;
import android.location.Geocoder;

import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class Gazetteer {

    private static final double NEAR = 0.1;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        JsonNode nearest = null;
        double best = NEAR * NEAR;
        for (JsonNode place : places()) {
            double dLat = place.path("lat").asDouble() - latitude;
            double dLon = place.path("lon").asDouble() - longitude;
            if (dLat * dLat + dLon * dLon <= best) {
                best = dLat * dLat + dLon * dLon;
                nearest = place;
            }
        }
        List<Address> found = new ArrayList<>();
        if (nearest != null && maxResults > 0) {
            found.add(address(nearest));
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        String[] words = name.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        for (JsonNode place : places()) {
            String full = place.path("display_name").asText().toLowerCase(Locale.ROOT);
            boolean matches = !name.trim().isEmpty();
            for (String word : words) {
                matches &= full.contains(word);
            }
            if (matches && found.size() < maxResults) {
                found.add(address(place));
            }
        }
        return found;
    }

    private static JsonNode places() throws IOException {
        return ShopServer.JSON.readTree(new File("stubs/server/data.json")).path("places");
    }

    /** "Name, City, State, Pincode, Country" as the address parts a geocoder gives. */
    private static Address address(JsonNode place) {
        String[] parts = place.path("display_name").asText().split(",\\s*");
        int n = parts.length;
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, place.path("display_name").asText());
        address.setFeatureName(parts[0]);
        address.setSubLocality(parts[0]);
        address.setLocality(parts[n - 4]);
        address.setSubAdminArea(parts[n - 4]);
        address.setAdminArea(parts[n - 3]);
        address.setPostalCode(place.path("address").path("postcode").asText());
        address.setCountryName(parts[n - 1]);
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.ENGLISH).equals(parts[n - 1])) {
                address.setCountryCode(code);
            }
        }
        address.setLatitude(place.path("lat").asDouble());
        address.setLongitude(place.path("lon").asDouble());
        return address;
    }
}
