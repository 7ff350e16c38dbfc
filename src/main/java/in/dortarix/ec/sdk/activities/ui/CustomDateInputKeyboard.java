package in.dortarix.ec.sdk.activities.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.dortarix.ec.sdk.R;

import java.util.Calendar;

/**
 * Picker with a 4×3 grid of months 1 to 12 and a list of 50 years starting from the current year.
 * Each choice is reported separately through OnDateSelectedListener.
 */
public class CustomDateInputKeyboard extends LinearLayout {
    /**
     * Holds the 1-based selected month, from 1 to 12. It starts at 1 so the first tap always has a
     * cell to un-highlight.
     */
    private int month;
    private int year;
    private OnDateSelectedListener dateSelectedListener;

    public interface OnDateSelectedListener {
        void onMonthSelected(int month);
        void onYearSelected(int year);
    }

    public CustomDateInputKeyboard(Context context) {
        super(context);
        month = 1;
        initializeViews();
    }

    public CustomDateInputKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        month = 1;
        initializeViews();
    }

    public CustomDateInputKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        month = 1;
        initializeViews();
    }

    private void initializeViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.date_input_keyboard, this);
    }

    /**
     * Must be called before the user taps. Both click handlers call the listener without checking
     * it for null.
     */
    public void setUp(@NonNull OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final TableLayout monthsKeypad = findViewById(R.id.date_input_months_table);
        // colors[0] is the resource id of orderSummaryOpenBackground. It colours the text of
        // unselected cells, the background of the selected cell and the divider.
        final int[] colors = Theming.getResourceIdsForCustomThemeAttrs(getContext(), R.attr.orderSummaryOpenBackground, R.attr.orderSummaryClosedBackground);

        this.setBackgroundColor(Color.WHITE);

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Maps the 1-based month to its grid cell: row (month - 1) / 3, column (month - 1)
                // % 3. For example, month 8 gives row 2, column 1.
                TableRow row = (TableRow) monthsKeypad.getChildAt((month - 1) / 3);
                TextView monthText = (TextView) row.getChildAt((month - 1) % 3);

                monthText.setBackgroundColor(Color.WHITE);
                monthText.setTextColor(getResources().getColor(colors[0]));
                monthText = (TextView) v;

                monthText.setBackgroundColor(getResources().getColor(colors[0]));
                monthText.setTextColor(Color.WHITE);
                // The cell text is the month number itself, so parsing it yields a value from 1 to
                // 12.
                month = Integer.parseInt(monthText.getText().toString());
                dateSelectedListener.onMonthSelected(Integer.parseInt(monthText.getText().toString()));
            }
        };

        // Four rows of three cells. Cell text is i * 3 + j + 1, e.g. i = 2, j = 1 gives 8, which
        // matches the lookup in the click handler.
        for (int i = 0; i < 4; i++) {
            TableRow row = new TableRow(getContext());
            // Height 0 with weight 1 splits the table height equally among the four rows.
            row.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            row.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < 3; j++) {
                TextView monthText = new TextView(getContext());
                monthText.setTextColor(getResources().getColor(colors[0]));
                monthText.setGravity(Gravity.CENTER);

                // Width 0 with weight 1 splits each row's width equally among its three cells.
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                monthText.setLayoutParams(layoutParams);

                monthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                monthText.setText(Integer.toString(i * 3 + j + 1));
                monthText.setOnClickListener(clickListener);

                row.addView(monthText);
            }
            monthsKeypad.addView(row);
        }

        ListView yearsList = findViewById(R.id.date_input_years_list);
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        // Years run from currentYear to currentYear + 49.
        for (int i = 0; i < 50; i++) {
            arrayAdapter.add(currentYear + i);
        }

        yearsList.setAdapter(arrayAdapter);

        yearsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Remembers the last checked row so the next tap can uncheck it.
            private CheckedTextView currentSelectedView;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentSelectedView != null) {
                    currentSelectedView.setChecked(false);
                }

                currentSelectedView = (CheckedTextView) view;
                currentSelectedView.setChecked(true);

                // Each row shows the Integer's string form, so parsing it gives the year back.
                dateSelectedListener.onYearSelected(Integer.parseInt(currentSelectedView.getText().toString()));
            }
        });

        View divider = findViewById(R.id.date_input_keyboard_vertical_seperator);
        divider.setBackgroundColor(getResources().getColor(colors[0]));

        setPadding(20, 20, 20, 20);
        setOrientation(LinearLayout.HORIZONTAL);
        setClickable(true);

        // Starts hidden. The owner is responsible for showing it.
        setVisibility(GONE);
    }
}
