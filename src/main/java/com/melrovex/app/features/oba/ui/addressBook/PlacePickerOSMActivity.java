package com.melrovex.app.features.oba.ui.addressBook;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.addressBook.adapter.PlacePickerOSMAdapter;
import com.melrovex.app.helper.osm.OSMSelectedLocationListener;
import com.melrovex.app.helper.osm.PlacePickerOSM;
import com.melrovex.app.helper.osm.SelectedAddressEvent;
import com.melrovex.app.helper.osm.model.PlacePickerOSMListener;
import com.melrovex.app.helper.osm.model.PlacePickerOSMs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen. Typed text goes to placePickerOSM after a pause and the results fill the list. A
 * picked place is posted on the EventBus, then the screen closes.
 */
public class PlacePickerOSMActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, PlacePickerOSMListener, OSMSelectedLocationListener {
    @BindView(R.id.img_ids)
    ImageView image_back;
    @BindView(R.id.edt_osm_picker)
    EditText edt_osm_picker;
    @BindView(R.id.recycler_place)
    RecyclerView recycler_place;
    @BindView(R.id.error_message)
    RelativeLayout error_message;
    private Unbinder unbind;
    private PlacePickerOSMAdapter adapter;
    private PlacePickerOSM placePickerOSM;
    private ArrayList<PlacePickerOSMs> emptyList;

    Handler handler = new Handler();
    long last_text_edit = 0;
    long delay = 1000; // 1 seconds after user stops typing
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker_osmactivity);
        unbind = ButterKnife.bind(this);

        image_back.setOnClickListener(this);
        emptyList = new ArrayList<>();
        edt_osm_picker.addTextChangedListener(this);
        placePickerOSM = new PlacePickerOSM(this, this);
        recycler_place.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlacePickerOSMAdapter(this, this);
        recycler_place.setAdapter(adapter);

        edt_osm_picker.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the search key so the action goes no further. Searching starts only
                // from the text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_ids:
                onBackPressed();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty or null text shows the message, hides the list and clears it with the shared empty
        // list.
        if (s != null && s.toString().length() > 0) {
            error_message.setVisibility(View.GONE);
            recycler_place.setVisibility(View.VISIBLE);
            // Every non-empty edit records its time and schedules its own check, so several checks
            // can be pending at once.
            last_text_edit = System.currentTimeMillis();
            handler.postDelayed(input_finish_checker, delay);
        } else {
            handler.removeCallbacks(input_finish_checker);
            error_message.setVisibility(View.VISIBLE);
            recycler_place.setVisibility(View.GONE);
            adapter.add(emptyList);
        }
    }

    private final Runnable input_finish_checker = new Runnable() {
        public void run() {
            // A check searches only if the last edit is more than 500 ms old. With edits at 0 and
            // 600 ms, the check at 1000 compares 1000 > 1100, which is false, so it skips. The
            // check at 1600 passes.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                isLoading = true;
                // Reads the field when the check runs, so the search uses the latest text, not the
                // text that scheduled it.
                placePickerOSM.searchPlace(edt_osm_picker.getText().toString());
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onSelectOSMAddress(List<PlacePickerOSMs> placePickerOSMS) {
        // Results go straight to the adapter. Nothing happens if it has not been created.
        if (adapter != null)
            adapter.add(placePickerOSMS);
    }

    @Override
    public void oError(String error) {
        Log.d("oError======>1234", error);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(input_finish_checker);
        if (unbind != null)
            unbind.unbind();
        super.onDestroy();
    }

    @Override
    public void onSelectedLocation(PlacePickerOSMs placePickerOSMs) {
        // The picked place is handed on through the EventBus, not as an activity result. The
        // screen closes right after posting.
        EventBus.getDefault().post(new SelectedAddressEvent(placePickerOSMs));
        onBackPressed();
    }
}
