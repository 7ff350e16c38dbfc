// Stand-in for the Google Places SDK: the place search screen. The Places service is not had here,
// so typed text is looked up with the device's geocoder (android.location.Geocoder), limited to
// the country asked for; a tapped place comes back as RESULT_OK. Back gives RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    /** The status code of a call whose network request failed. */
    private static final int NETWORK_ERROR = 7;

    private final List<Address> found = new ArrayList<>();
    private ArrayAdapter<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setHint(android.R.string.search_go);
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(names);
        screen.addView(query);
        screen.addView(list);
        setContentView(screen);
        setResult(RESULT_CANCELED);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Address address = found.get(position);
            // Unlike the Places SDK, the id is the coordinates joined by a comma (1.5 and 2.25
            // give "1.5,2.25") rather than a Places id. The requested fields are never read, so
            // the same four values come back whatever was asked for.
            Place place = new Place(address.getLatitude() + "," + address.getLongitude(), address.getFeatureName(),
                    address.getAddressLine(0), new LatLng(address.getLatitude(), address.getLongitude()));
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
            finish();
        });
    }

    private void search(String text) {
        found.clear();
        names.clear();
        String country = getIntent().getStringExtra("places.country");
        try {
            if (!text.trim().isEmpty()) {
                // At most five matches come back for each query, and fewer once the country filter
                // drops some.
                for (Address address : new Geocoder(this).getFromLocationName(text, 5)) {
                    if (country == null || country.equalsIgnoreCase(address.getCountryCode())) {
                        found.add(address);
                        names.add(address.getAddressLine(0));
                    }
                }
            }
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS_CODE, NETWORK_ERROR)
                    .putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, String.valueOf(e.getMessage())));
        }
        names.notifyDataSetChanged();
    }
}
