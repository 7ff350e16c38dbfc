/*
 * Checks that PreferenceManager pairs whose setter and getter names differ still share one stored
 * value: the pickup hub id, the profile fields and the saved locale.
 */
package com.melrovex.app.helper.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    @Test
    public void valuesWrittenUnderOneNameAreReadUnderTheOther() {
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());

        // PaymentInteractor writes the hub with setPickupHubInstanceIds; checkout reads getPickupHubInstanceId.
        preferences.setPickupHubInstanceIds(7);
        assertEquals(7, preferences.getPickupHubInstanceId());

        Map<String, Object> data = new HashMap<>();
        data.put("firstName", "Asha");
        data.put("lastName", "Rao");
        data.put("email", "asha@example.com");
        Map<String, Object> profile = new HashMap<>();
        // The profile fields are read from the map under the key "d", the same envelope key the
        // server's replies use; the first name, last name and email are taken from inside it.
        profile.put("d", data);
        preferences.setProfileDetails(profile);
        assertEquals("Asha", preferences.getFirstNames());
        assertEquals("Rao", preferences.getLastNames());
        assertEquals("asha@example.com", preferences.getUserEmail());

        preferences.saveLocale("kn");
        // The read goes through a new getInstance call, so the saved locale must be visible to
        // later lookups, not just to this reference.
        assertEquals("kn", PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getSavedLocale());
    }
}
