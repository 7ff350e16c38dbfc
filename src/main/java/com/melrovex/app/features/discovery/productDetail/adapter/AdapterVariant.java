/*
 * Builds one chip per value of a variant attribute into a FlexboxLayout and keeps track of which
 * one is selected. setView clears the layout and rebuilds every chip. A tap stores the new
 * position, rebuilds on the stored layout so only that chip gets the thick accent border, and then
 * passes the attribute key and value to the listener if one is set. Values come from a colour
 * model's name or from the item's string form.
 */
package com.melrovex.app.features.discovery.productDetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.productDetail.model.VariantColorModel;
import com.melrovex.app.helper.variant.VariantClickedListener;

import org.json.JSONObject;

import java.util.List;

/**
 * The values of one variant attribute as chips in a flexbox: colour swatches (type 1, items are
 * VariantColorModel) or text chips (type 0). Tapping a chip selects it and tells the listener the
 * attribute and the value.
 */
public class AdapterVariant {

    /**
     * Index of the highlighted chip; taps change it, and a value outside the list highlights none.
     */
    private int selectedPos;
    private final String attributeKey;
    private final Context mContext;
    private final List<Object> items;
    private final int type;
    private VariantClickedListener variantClickedListener;
    private FlexboxLayout flexboxLayout;

    public AdapterVariant(int selectedPos, String attributeKey, Context context, List<Object> items, int type) {
        this.selectedPos = selectedPos;
        this.attributeKey = attributeKey;
        this.mContext = context;
        this.items = items;
        this.type = type;
    }

    /** The variant already chosen; the chip at selectedPos shows it. */
    public void setSelectedVariant(JSONObject selectedVariant) {
    }

    public void setVariantClickListener(VariantClickedListener listener) {
        this.variantClickedListener = listener;
    }

    public void setView(FlexboxLayout flexboxLayout) {
        this.flexboxLayout = flexboxLayout;
        flexboxLayout.removeAllViews();
        if (items == null) {
            return;
        }
        // Chip size is 40 dp in pixels. At a density of 2.0 that is 80 px, which gives 20 px side
        // padding and a 40 px corner radius, so a swatch with no text is drawn as a circle.
        int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String value = valueAt(i);
            TextView chip = new TextView(mContext);
            chip.setGravity(Gravity.CENTER);
            chip.setMinWidth(size);
            chip.setMinHeight(size);
            chip.setPadding(size / 4, 0, size / 4, 0);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(size / 2f);
            boolean selected = i == selectedPos;
            // Stroke widths and margins are raw pixels, not dp: 4 for the selected chip and 1 for
            // the others.
            shape.setStroke(selected ? 4 : 1, mContext.getResources().getColor(selected ? R.color.accent_color : R.color.color_dfdfdf));
            // Type 1 casts each item to VariantColorModel, so such lists must hold only colour
            // models; the value goes into the content description because the swatch shows no
            // text.
            if (type == 1) {
                shape.setColor(parseColor(((VariantColorModel) items.get(i)).getColorCode()));
                chip.setContentDescription(value);
            } else {
                shape.setColor(Color.WHITE);
                chip.setText(value);
                chip.setTextColor(Color.BLACK);
            }
            chip.setBackground(shape);
            chip.setOnClickListener(v -> {
                selectedPos = position;
                // Rebuilding inside the click redraws all chips with the new selection before the
                // listener runs.
                setView(this.flexboxLayout);
                if (variantClickedListener != null) {
                    variantClickedListener.onVariantClicked(attributeKey, value);
                }
            });
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 8, 8, 8);
            flexboxLayout.addView(chip, params);
        }
    }

    private String valueAt(int i) {
        Object item = items.get(i);
        return item instanceof VariantColorModel ? ((VariantColorModel) item).getColorName() : String.valueOf(item);
    }

    private static int parseColor(String code) {
        try {
            return Color.parseColor(code);
        } catch (RuntimeException e) {
            return Color.LTGRAY;
        }
    }
}
