package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

import java.util.List;

/**
 * Spinner adapter. Until hasUserSelected is set, slot 0 shows a prompt and the reasons follow it.
 * After that, positions map straight onto data.
 */
public class CancellationAdapter extends ArrayAdapter<CancellationReason> {

    List<CancellationReason> data;
    int resourceId;
    Typeface typeface;
    private boolean hasUserSelected = false;

    public CancellationAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<CancellationReason> objects) {
        super(context, resource, objects);
        data = objects;
        resourceId = resource;
        typeface = new ProximaNovaTextViewRegular(context).getTypeface();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root ignores the root's layout params. The layout root must be
            // a TextView because it is cast below.
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
        }
        TextView textView = (TextView) convertView;
        // Example with 3 reasons: before a choice the count is 4, slot 0 shows the prompt and slot
        // 2 shows data[1]. After a choice, slot 2 shows data[2].
        if (hasUserSelected || position > 0) {
            convertView.setVisibility(View.VISIBLE);
            textView.setTypeface(typeface);
            Resources resources = getContext().getResources();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_14sp));
            int padding = (int) resources.getDimension(R.dimen.dimen_6dp);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_54));
            convertView.setPadding(padding, padding, padding, padding);
            textView.setText(data.get(hasUserSelected ? position : position - 1).getDisplayText());
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_12));
            textView.setText(R.string.myaccount_cancel_select_reason);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows use the same layout and the same prompt rule as the closed spinner.
        return getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        // The extra slot exists only while the prompt is shown.
        return hasUserSelected ? data.size() : data.size() + 1;
    }

    /**
     * Flipping the flag shifts every index by one. A position the Spinner already holds then
     * refers to a different reason.
     */
    public void setHasUserSelected(boolean hasUserSelected) {
        boolean changed = this.hasUserSelected != hasUserSelected;
        this.hasUserSelected = hasUserSelected;
        if(changed) {
            notifyDataSetChanged();
        }
    }

    public boolean hasUserSelected() {
        return hasUserSelected;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
