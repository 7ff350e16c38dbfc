package com.melrovex.app.helper.app_theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melrovex.app.R;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.CirclePageIndicator;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.AppFunction;

/*class to apply common styles*/
public class CustomStyles {

    /**
     * All fields are static and are filled only by the constructor. Every static method below
     * needs a CustomStyles to have been constructed first; before that, preferences, editor,
     * mContext and metrics are null and any call throws NullPointerException. Each new instance
     * replaces all four, so the application context of the context passed last is the one every
     * later call uses.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static Context mContext;
    static DisplayMetrics metrics;

    /**
     * These strings are the preference names under which values persist across launches. Renaming
     * one makes the stored value unreachable, and the getters then return their defaults. Names
     * are case-sensitive, so the mixed case in TEXT_PRIMARY_DARK_COLOR must stay exactly as it is.
     */
    public interface KEYS {
        String BRAND_COLOR = "brand_color";
        String BUTTON_FILL_COLOR = "button_fill_color";
        String BUTTON_INACTIVE_COLOR = "button_inactive_color";
        String BUTTON_ACTIVE_COLOR = "button_active_color";
        String TEXT_PRIMARY_COLOR_LINK = "text_primary_color_link";
        String TEXT_PRIMARY_LIGHT_GREY = "text_primary_light_grey";
        String TEXT_PRIMARY_LABEL_ACTIVE_COLOR = "text_primary_label_active_color";
        String TEXT_PRIMARY_LIGHT_COLOR = "text_primary_light_color";
        String TEXT_PRIMARY_DARK_COLOR = "text_primary_DARK_color";
        String BOX_TERTIARY_FIL_COLOR = "box_tertiary_fil_color";
        String ICON_PRIMARY_HIGHLIGHTED_COLOR = "icon_primary_highlighted_color";
        String ICON_PRIMARY_STATIC_COLOR = "icon_primary_static_color";
        String BOX_PRIMARY_FIL_COLOR = "box_primary_fil_color";
        String BOX_PRIMARY_FIL_HIGHLIGHTED_COLOR = "box_primary_fil_highlighted_color";
        String BOX_PRIMARY_STROKE_COLOR = "box_primary_stroke_color";
        String BOX_PRIMARY_STROKE_LIGHT_COLOR = "box_primary_stroke_light_color";
        String LINE_PRIMARY_LIGHT_COLOR = "line_primary_light_color";
        String SUCCESS_PRIMARY_COLOR = "success_primary_color";
        String FAIL_PRIMARY_COLOR = "fail_primary_color";
        String CAUTION_PRIMARY_COLOR = "caution_primary_color";

        String FONT_FAMILY_REGULAR = "font_family_regular";
        String FONT_FAMILY_BOLD = "font_family_bold";
        String FONT_FAMILY_MEDIUM = "font_family_medium";
        String FONT_FAMILY_SEMI_BOLD = "font_family_semi_bold";

        String FONT_SIZE_8SP = "font_size_8sp";
        String FONT_SIZE_10SP = "font_size_10sp";
        String FONT_SIZE_12SP = "font_size_12sp";
        String FONT_SIZE_14SP = "font_size_14sp";
        String FONT_SIZE_16SP = "font_size_16sp";


    }

    public CustomStyles(Context activity) {
        mContext = activity.getApplicationContext();
        // One private preferences file, named after the package, holds every style value.
        preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        // A single editor is shared by all setters. Each setter calls apply(), which updates the
        // in-memory values at once and writes to disk in the background, so a getter called right
        // after a setter already sees the new value.
        editor = preferences.edit();
        // Metrics are captured once here. The font size getters divide by the scaled density, not
        // by the value at call time.
        metrics = activity.getResources().getDisplayMetrics();
    }
    //button common shape fill
    public static void btnActiveShape(Context activity, CustomViewButtonView button) {

        GradientDrawable back = new GradientDrawable();
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in pixels, so the same numbers look less rounded on denser screens.
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        // The ColorStateList overload of setColor exists only from API 21, hence the guard; on
        // older versions the drawable gets no fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The colour string from PreferenceManager must be one Color.parseColor accepts, or
            // this throws IllegalArgumentException; nothing in this method checks it first.
            back.setColor(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(activity).getDorvanexDefaultColor())));
        }
        button.setBackground(back);

    }

    /**
     * Uses fixed resource colours rather than stored theme values, so this works even before any
     * CustomStyles is constructed.
     */
    public static void imagCorosalPageIndicatorColor(AppCompatActivity activity, CirclePageIndicator indicator) {
        indicator.setPageColor(ContextCompat.getColor(activity, R.color.edit_box_color));
        indicator.setFillColor(ContextCompat.getColor(activity, R.color.pink_color));
        indicator.setStrokeColor(ContextCompat.getColor(activity, R.color.pink_color));
    }


    /**
     * A null, empty or rejected string stores a fixed fallback colour rather than keeping the
     * previous value. A valid string is stored parsed as an ARGB int, so its original text is not
     * kept. The other int colour setters follow this same pattern.
     */
    public static void brandColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BRAND_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BRAND_COLOR, Color.parseColor("#E19926")).apply();
    }

    /**
     * A key that was never written reads the default given here, not the setter's fallback.
     */
    public static int brandColor() {
        return preferences.getInt(KEYS.BRAND_COLOR, Color.parseColor("#981937"));
    }

    public static void btnFillColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BUTTON_FILL_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BUTTON_FILL_COLOR, Color.parseColor("#981937")).apply();
    }

    public static int btnFillColor() {
        return preferences.getInt(KEYS.BUTTON_FILL_COLOR, Color.parseColor("#981937"));
    }

    public static void btnInactiveColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BUTTON_INACTIVE_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BUTTON_INACTIVE_COLOR, Color.parseColor("#E4E7F0")).apply();
    }

    public static int btnInactiveColor() {
        return preferences.getInt(KEYS.BUTTON_INACTIVE_COLOR, Color.parseColor("#E4E7F0"));
    }


    public static void btnActiveFilColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BUTTON_ACTIVE_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BUTTON_ACTIVE_COLOR, Color.parseColor("#FFFFFF")).apply();
    }


    public static int btnActiveFilColor() {
        return preferences.getInt(KEYS.BUTTON_ACTIVE_COLOR, Color.parseColor("#FFFFFF"));
    }


    public static void txtPrimaryColorLink(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.TEXT_PRIMARY_COLOR_LINK, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.TEXT_PRIMARY_COLOR_LINK, Color.parseColor("#FF3E6B")).apply();
    }

    public static int txtPrimaryColorLink() {
        return preferences.getInt(KEYS.TEXT_PRIMARY_COLOR_LINK, Color.parseColor("#FF3E6B"));

    }

    /**
     * Unlike the int setters, this keeps the colour as its original text, so it can go straight
     * into markup; the same empty or invalid fallback applies.
     */
    public static void txtPrimaryHtmlColorLink(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putString(KEYS.BOX_TERTIARY_FIL_COLOR, color).apply();
        else
            editor.putString(KEYS.BOX_TERTIARY_FIL_COLOR, "#FF3E6B").apply();
    }

    /**
     * Returns the stored text, or "#FF3E6B" when nothing was ever written.
     */
    public static String txtPrimaryHtmlColorLink() {
        return preferences.getString(KEYS.BOX_TERTIARY_FIL_COLOR, "#FF3E6B");
    }


    public static void txtPrimaryColorLightGrey(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.TEXT_PRIMARY_LIGHT_GREY, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.TEXT_PRIMARY_LIGHT_GREY, Color.parseColor("#EDECEC")).apply();
    }

    public static int txtPrimaryColorLightGrey() {
        return preferences.getInt(KEYS.TEXT_PRIMARY_LIGHT_GREY, Color.parseColor("#EDECEC"));

    }

    public static void txtPrimaryLabelActiveColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.TEXT_PRIMARY_LABEL_ACTIVE_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.TEXT_PRIMARY_LABEL_ACTIVE_COLOR, Color.parseColor("#FF3E6B")).apply();
    }

    public static int txtPrimaryLabelActiveColor() {
        return preferences.getInt(KEYS.TEXT_PRIMARY_LABEL_ACTIVE_COLOR, Color.parseColor("#FF3E6B"));

    }

    public static void txtPrimaryLightColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.TEXT_PRIMARY_LIGHT_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.TEXT_PRIMARY_LIGHT_COLOR, Color.parseColor("#FFFFFF")).apply();
    }


    public static int txtPrimaryLightColor() {
        return preferences.getInt(KEYS.TEXT_PRIMARY_LIGHT_COLOR, Color.parseColor("#FFFFFF"));
    }


    public static void txtPrimaryDarkColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.TEXT_PRIMARY_DARK_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.TEXT_PRIMARY_DARK_COLOR, Color.parseColor("#121212")).apply();
    }

    public static String txtPrimaryHtmlDarkColor() {
        return String.format("#%06X", 0xFFFFFF & preferences.getInt(KEYS.TEXT_PRIMARY_DARK_COLOR, Color.parseColor("#121212")));
    }

    public static void txtPrimaryHtmlDarkColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.TEXT_PRIMARY_DARK_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.TEXT_PRIMARY_DARK_COLOR, Color.parseColor("#121212")).apply();
    }

    public static int boxTertiaryFilColor() {
        return Color.parseColor(preferences.getString(KEYS.BOX_TERTIARY_FIL_COLOR, "#121212"));

    }

    public static void boxTertiaryFilColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putString(KEYS.BOX_TERTIARY_FIL_COLOR, color).apply();
        else
            editor.putString(KEYS.BOX_TERTIARY_FIL_COLOR, "#121212").apply();
    }


    public static int txtPrimaryDarkColor() {
        return preferences.getInt(KEYS.TEXT_PRIMARY_DARK_COLOR, Color.parseColor("#121212"));

    }

    public static void iconPrimaryHighLightedColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.ICON_PRIMARY_HIGHLIGHTED_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.ICON_PRIMARY_HIGHLIGHTED_COLOR, Color.parseColor("#FFFFFF")).apply();
    }

    public static int iconPrimaryHighLightedColor() {
        return preferences.getInt(KEYS.ICON_PRIMARY_HIGHLIGHTED_COLOR, Color.parseColor("#FF3E6B"));

    }

    public static void iconPrimaryStaticColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.ICON_PRIMARY_STATIC_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.ICON_PRIMARY_STATIC_COLOR, Color.parseColor("#FFFFFF")).apply();
    }


    public static int iconPrimaryStaticColor() {
        return preferences.getInt(KEYS.ICON_PRIMARY_STATIC_COLOR, Color.parseColor("#121212"));
    }

    public static void boxPrimaryFilColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BOX_PRIMARY_FIL_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BOX_PRIMARY_FIL_COLOR, Color.parseColor("#FFFFFF")).apply();
    }

    public static int boxPrimaryFilColor() {
        return preferences.getInt(KEYS.BOX_PRIMARY_FIL_COLOR, Color.parseColor("#FFFFFF"));

    }


    public static void boxPrimaryFilHighLightedColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BOX_PRIMARY_FIL_HIGHLIGHTED_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BOX_PRIMARY_FIL_HIGHLIGHTED_COLOR, Color.parseColor("#FFF6F6")).apply();
    }

    public static int boxPrimaryFilHighLightedColor() {
        return preferences.getInt(KEYS.BOX_PRIMARY_FIL_HIGHLIGHTED_COLOR, Color.parseColor("#FFF6F6"));
    }

    public static void boxPrimaryStrokeFilColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BOX_PRIMARY_STROKE_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BOX_PRIMARY_STROKE_COLOR, Color.parseColor("#4F4E4D")).apply();
    }


    public static int boxPrimaryStrokeFilColor() {
        return preferences.getInt(KEYS.BOX_PRIMARY_STROKE_COLOR, Color.parseColor("#4F4E4D"));

    }

    public static void boxPrimaryStrokeFilHighLightedColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.BOX_PRIMARY_STROKE_LIGHT_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.BOX_PRIMARY_STROKE_LIGHT_COLOR, Color.parseColor("#EDECEC")).apply();
    }

    public static int boxPrimaryStrokeFilHighLightedColor() {
        return preferences.getInt(KEYS.BOX_PRIMARY_STROKE_LIGHT_COLOR, Color.parseColor("#EDECEC"));
    }

    public static void linePrimaryColorLight(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.LINE_PRIMARY_LIGHT_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.LINE_PRIMARY_LIGHT_COLOR, Color.parseColor("#EDECEC")).apply();
    }

    public static int linePrimaryColorLight() {
        return preferences.getInt(KEYS.LINE_PRIMARY_LIGHT_COLOR, Color.parseColor("#EDECEC"));

    }

    public static void successPrimaryColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.SUCCESS_PRIMARY_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.SUCCESS_PRIMARY_COLOR, Color.parseColor("#629E58")).apply();
    }

    public static int successPrimaryColor() {
        return preferences.getInt(KEYS.SUCCESS_PRIMARY_COLOR, Color.parseColor("#629E58"));

    }

    public static void failPrimaryColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.FAIL_PRIMARY_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.FAIL_PRIMARY_COLOR, Color.parseColor("#FF3E6B")).apply();
    }

    public static int failPrimaryColor() {
        return preferences.getInt(KEYS.FAIL_PRIMARY_COLOR, Color.parseColor("#FF3E6B"));

    }

    public static void cautionPrimaryColor(String color) {
        if (!TextUtils.isEmpty(color) && AppFunction.isValidColor(color))
            editor.putInt(KEYS.CAUTION_PRIMARY_COLOR, Color.parseColor(color)).apply();
        else
            editor.putInt(KEYS.CAUTION_PRIMARY_COLOR, Color.parseColor("#FF6746")).apply();
    }

    public static int cautionPrimaryColor() {
        return preferences.getInt(KEYS.CAUTION_PRIMARY_COLOR, Color.parseColor("#FF6746"));

    }

    //Font Management
    public static void fontRegular(String fontName) {
        if (!TextUtils.isEmpty(fontName))
            editor.putString(KEYS.FONT_FAMILY_REGULAR, fontName).apply();
        else
            editor.putString(KEYS.FONT_FAMILY_REGULAR, "mulish_regular.ttf").apply();
    }


    public static String fontRegular() {
        return preferences.getString(KEYS.FONT_FAMILY_REGULAR, "mulish_regular.ttf");

    }

    public static void fontBold(String fontName) {
        if (!TextUtils.isEmpty(fontName))
            editor.putString(KEYS.FONT_FAMILY_BOLD, fontName).apply();
        else
            editor.putString(KEYS.FONT_FAMILY_BOLD, "mulish_bold.ttf").apply();
    }


    public static String fontBold() {
        return preferences.getString(KEYS.FONT_FAMILY_BOLD, "mulish_bold.ttf");

    }

    public static void fontMedium(String fontName) {
        if (!TextUtils.isEmpty(fontName))
            editor.putString(KEYS.FONT_FAMILY_MEDIUM, fontName).apply();
        else
            editor.putString(KEYS.FONT_FAMILY_MEDIUM, "mulish_medium.ttf").apply();
    }


    public static String fontMedium() {
        return preferences.getString(KEYS.FONT_FAMILY_MEDIUM, "mulish_medium.ttf");

    }


    public static void fontSemiBold(String fontName) {
        if (!TextUtils.isEmpty(fontName))
            editor.putString(KEYS.FONT_FAMILY_SEMI_BOLD, fontName).apply();
        else
            editor.putString(KEYS.FONT_FAMILY_SEMI_BOLD, "mulish_semibold.ttf").apply();
    }

    public static String fontSemiBold() {
        return preferences.getString(KEYS.FONT_FAMILY_SEMI_BOLD, "mulish_semibold.ttf");

    }

    /**
     * The value is stored as given, and the getter divides it by scaled density, so callers must pass
     * pixels, as the fallback does. A null argument throws NullPointerException at toString(). A
     * Float's text is never empty, so only the > 0 test decides, and zero, negative or NaN sizes
     * store the resource dimension instead.
     */
    public static void fontSize_8SP(Float fontSize) {
        if (!TextUtils.isEmpty(fontSize.toString()) && fontSize > 0)
            editor.putFloat(KEYS.FONT_SIZE_8SP, fontSize).apply();
        else
            editor.putFloat(KEYS.FONT_SIZE_8SP, mContext.getResources().getDimension(R.dimen.dimen_8sp)).apply();
    }


    public static Float fontSize_8SP() {
        // Turns stored pixels back into an sp number. For example, an 8sp resource
        // at density 3.0 and font scale 1.0 is stored as 24 px and read as 24 / 3 = 8; at font
        // scale 1.3 it is stored as 31.2 px and read as 31.2 / 3.9 = 8.
        return preferences.getFloat(KEYS.FONT_SIZE_8SP, mContext.getResources().getDimension(R.dimen.dimen_8sp)) / metrics.scaledDensity;
    }

    /**
     * Same rules as fontSize_8SP(Float): pass pixels, and a non-positive value stores the
     * dimen_10sp resource in pixels.
     */
    public static void fontSize_10SP(Float fontSize) {
        if (!TextUtils.isEmpty(fontSize.toString()) && fontSize > 0)
            editor.putFloat(KEYS.FONT_SIZE_10SP, fontSize).apply();
        else
            editor.putFloat(KEYS.FONT_SIZE_10SP, mContext.getResources().getDimension(R.dimen.dimen_10sp)).apply();
    }


    /**
     * Stored pixels divided by the scaled density captured in the constructor, as in fontSize_8SP().
     */
    public static Float fontSize_10SP() {
        return preferences.getFloat(KEYS.FONT_SIZE_10SP, mContext.getResources().getDimension(R.dimen.dimen_10sp)) / metrics.scaledDensity;
    }

    /**
     * Same rules as fontSize_8SP(Float), falling back to dimen_12sp in pixels.
     */
    public static void fontSize_12SP(Float fontSize) {
        if (!TextUtils.isEmpty(fontSize.toString()) && fontSize > 0)
            editor.putFloat(KEYS.FONT_SIZE_12SP, fontSize).apply();
        else
            editor.putFloat(KEYS.FONT_SIZE_12SP, mContext.getResources().getDimension(R.dimen.dimen_12sp)).apply();
    }


    public static Float fontSize_12SP() {
        return preferences.getFloat(KEYS.FONT_SIZE_12SP, mContext.getResources().getDimension(R.dimen.dimen_12sp)) / metrics.scaledDensity;
    }

    /**
     * Same rules as fontSize_8SP(Float), falling back to dimen_14sp in pixels.
     */
    public static void fontSize_14SP(Float fontSize) {
        if (!TextUtils.isEmpty(fontSize.toString()) && fontSize > 0)
            editor.putFloat(KEYS.FONT_SIZE_14SP, fontSize).apply();
        else
            editor.putFloat(KEYS.FONT_SIZE_14SP, mContext.getResources().getDimension(R.dimen.dimen_14sp)).apply();
    }


    public static Float fontSize_14SP() {
        return preferences.getFloat(KEYS.FONT_SIZE_14SP, mContext.getResources().getDimension(R.dimen.dimen_14sp)) / metrics.scaledDensity;
    }

    /**
     * Same rules as fontSize_8SP(Float), falling back to dimen_16sp in pixels.
     */
    public static void fontSize_16SP(Float fontSize) {
        if (!TextUtils.isEmpty(fontSize.toString()) && fontSize > 0)
            editor.putFloat(KEYS.FONT_SIZE_16SP, fontSize).apply();
        else
            editor.putFloat(KEYS.FONT_SIZE_16SP, mContext.getResources().getDimension(R.dimen.dimen_16sp)).apply();
    }

    public static Float fontSize_16SP() {
        return preferences.getFloat(KEYS.FONT_SIZE_16SP, mContext.getResources().getDimension(R.dimen.dimen_16sp)) / metrics.scaledDensity;
    }

    public void txt_fontBoldHighLightedColor_12SP(CustomViewTextView view) {
    }

    public void txt_fontBoldHighLightedColor_14SP(CustomViewTextView view) {
    }

    public void txt_fontBoldHighLightedColor_16SP(CustomViewTextView view) {
    }

    public void txt_fontBoldStaticColor_12SP(CustomViewTextView view) {
    }

    public void txt_fontBoldStaticColor_14SP(final CustomViewTextView view) {
    }

    public void txt_fontBoldStaticColor_16SP(CustomViewTextView view) {
    }

    public static void arrow_back(ImageView arrow_back) {
        // setImageTintList replaces any tint given in the layout with the stored static icon
        // colour.
        arrow_back.setImageTintList(ColorStateList.valueOf(iconPrimaryStaticColor()));
    }


    public static void icon_location(ImageView image) {
        image.setImageTintList(ColorStateList.valueOf(iconPrimaryHighLightedColor()));
    }

    public static void icon_close(ImageView image) {
        image.setImageTintList(ColorStateList.valueOf(iconPrimaryStaticColor()));
    }

    public static void search_icon(ImageView image) {
        image.setImageTintList(ColorStateList.valueOf(iconPrimaryStaticColor()));
    }

    public static void map_button_location(ImageView button) {
        button.setImageTintList(ColorStateList.valueOf(iconPrimaryHighLightedColor()));
    }

    /**
     * Sets colour, bold font and size together, so calling another text helper afterwards
     * overrides all three.
     */
    public static void header_title(CustomViewTextView active__title) {

        active__title.setTextColor(txtPrimaryDarkColor());
        // The font name is passed on exactly as stored; non-empty names were stored without any
        // check.
        active__title.setCustomFont(mContext, CustomStyles.fontBold());
        // COMPLEX_UNIT_SP applies the number as sp, like the other helpers here.
        active__title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_16SP());

    }

    public static void edit_boxRegular(CustomViewEditTextView edt) {
        edt.setTextColor(txtPrimaryDarkColor());
        edt.setHintTextColor(CustomStyles.txtPrimaryDarkColor());
        edt.setCustomFont(mContext, CustomStyles.fontRegular());
        // The explicit sp unit gives the same result as the one-argument setTextSize used
        // elsewhere.
        edt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_14SP());

    }

    public static void orderDeliveredHere(RelativeLayout view) {

        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
        back.setColor(CustomStyles.boxTertiaryFilColor());
        view.setBackground(back);

    }

    public static void edit_boxRegular_12SP(CustomViewEditTextView edt) {
        edt.setTextColor(txtPrimaryDarkColor());
        edt.setHintTextColor(CustomStyles.txtPrimaryDarkColor());
        edt.setCustomFont(mContext, CustomStyles.fontRegular());
        edt.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_12SP());

    }

    public static void txtActiveLabelColor(final CustomViewTextView txt) {

        // The one-argument setTextSize takes the value as sp.
        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLabelActiveColor());
    }

    public static void txtActiveLabelColor_12SP(final CustomViewTextView txt) {

        txt.setTextSize(fontSize_12SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLabelActiveColor());
    }

    public static void btnActiveLabelColor(CustomViewButtonView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLabelActiveColor());
    }

    public static void txtPrimaryLightColor_12SP(final CustomViewTextView txt) {

        txt.setTextSize(fontSize_12SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLightColor());
    }

    public static void txtPrimaryLightColor_14SP(final CustomViewTextView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLightColor());

    }

    public static void active_hover(RelativeLayout back) {

        // Each call builds a new drawable, so views styled here never share one background
        // instance.
        GradientDrawable backGrnd = new GradientDrawable();
        backGrnd.setShape(GradientDrawable.RECTANGLE);
        backGrnd.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        backGrnd.setColor(CustomStyles.boxPrimaryFilHighLightedColor());
        back.setBackground(backGrnd);
    }

    public static void active_hover_wradius(RelativeLayout back) {

        GradientDrawable backGrnd = new GradientDrawable();
        backGrnd.setShape(GradientDrawable.RECTANGLE);
        // Zero radii give square corners; the fill is the same highlighted colour as in
        // active_hover.
        backGrnd.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        backGrnd.setColor(CustomStyles.boxPrimaryFilHighLightedColor());
        back.setBackground(backGrnd);
    }

    public static void inactive_hover(RelativeLayout back) {

        GradientDrawable backGrnd = new GradientDrawable();
        backGrnd.setShape(GradientDrawable.RECTANGLE);
        backGrnd.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        backGrnd.setColor(CustomStyles.txtPrimaryLightColor());
        // setAlpha takes 0 to 255, so 50 leaves the fill about 20% opaque (50 / 255 ≈ 0.2) over
        // whatever lies behind the layout.
        backGrnd.setAlpha(50);
        back.setBackground(backGrnd);
    }

    public static void inactive_hover_white(RelativeLayout back) {

        GradientDrawable backGrnd = new GradientDrawable();
        backGrnd.setShape(GradientDrawable.RECTANGLE);
        backGrnd.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        // Same as inactive_hover, but fully opaque.
        backGrnd.setColor(CustomStyles.txtPrimaryLightColor());
        back.setBackground(backGrnd);
    }

    public static void btnPrimaryLightColor_14SP(final CustomViewButtonView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLightColor());
    }

    public static void txtPrimaryLightColor_10SP(final CustomViewTextView txt) {

        txt.setTextSize(fontSize_10SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryLightColor());
    }

    public static void txtDarkColorLabelColor(CustomViewTextView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryLabelActiveColor());
    }

    public static void txtDarkColor(CustomViewTextView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColor_Html(CustomViewTextHtmlView txt) {

        txt.setTextSize(fontSize_12SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColor_16SP(CustomViewTextView txt) {

        txt.setTextSize(fontSize_16SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void btnDarkColor(CustomViewButtonView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtLinkColor(CustomViewTextView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.txtPrimaryColorLink());
    }


    public static void txtSuccessColorBold_10SP(CustomViewTextView txt) {

        txt.setTextSize(fontSize_10SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.successPrimaryColor());
    }

    public static void txtSuccessColorBold_12SP(CustomViewTextView txt) {

        txt.setTextSize(fontSize_12SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.successPrimaryColor());
    }

    public static void inputBoxShape(CustomViewEditTextView edt) {
        GradientDrawable back = new GradientDrawable();
        // The stroke width of 2 is in pixels, so the border looks thinner on denser screens.
        back.setStroke(2, CustomStyles.boxPrimaryStrokeFilColor());
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        edt.setBackground(back);
        edt.setCustomFont(mContext, CustomStyles.fontRegular());
        edt.setTextColor(CustomStyles.txtPrimaryDarkColor());
        edt.setHintTextColor(CustomStyles.txtPrimaryDarkColor());
        edt.setTextSize(fontSize_14SP());

    }

    public static void inputBoxShapeEdit(CustomViewEditTextView edt) {
        GradientDrawable back = new GradientDrawable();
        back.setStroke(2, CustomStyles.boxPrimaryStrokeFilHighLightedColor());
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        edt.setBackground(back);
        edt.setCustomFont(mContext, CustomStyles.fontRegular());
        edt.setTextColor(CustomStyles.txtPrimaryDarkColor());
        edt.setHintTextColor(CustomStyles.txtPrimaryDarkColor());
        edt.setTextSize(fontSize_12SP());

    }

    public static void txtCautionColorBold_10SP(CustomViewTextView txt) {

        txt.setTextSize(fontSize_10SP());
        txt.setCustomFont(mContext, CustomStyles.fontBold());
        txt.setTextColor(CustomStyles.cautionPrimaryColor());
    }

    public static void txtDarkColorRegular(CustomViewTextView txt) {

        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColorRegular_12SP(CustomViewTextView txt) {

        txt.setTextSize(fontSize_12SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColorRegular_12SP(CustomViewTextHtmlView txt) {

        txt.setTextSize(fontSize_12SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColorRegular_10SP(CustomViewTextHtmlView txt) {

        txt.setTextSize(fontSize_10SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColorRegularNOHtml_10SP(CustomViewTextView txt) {

        txt.setTextSize(fontSize_10SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColorRegular(CustomViewTextHtmlView txt) {
        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void txtDarkColorRegular_NoHTML(CustomViewTextView txt) {
        txt.setTextSize(fontSize_14SP());
        txt.setCustomFont(mContext, CustomStyles.fontRegular());
        txt.setTextColor(CustomStyles.txtPrimaryDarkColor());
    }

    public static void boxStrokeSearchShape(RelativeLayout layout) {

        GradientDrawable back = new GradientDrawable();
        // A radius of 45 px rounds the ends into a pill shape only when the view is at most about
        // 90 px tall; taller views keep straight sides between the curves.
        back.setCornerRadii(new float[]{45, 45, 45, 45, 45, 45, 45, 45});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.boxPrimaryStrokeFilHighLightedColor()));

        layout.setBackground(back);
    }

    public static void boxFillCautionShape(RelativeLayout layout) {

        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{45, 45, 45, 45, 45, 45, 45, 45});
        back.setColor(ColorStateList.valueOf(CustomStyles.cautionPrimaryColor()));

        layout.setBackground(back);
    }

    public static void boxEdtStrokeSearchShape(CustomViewEditTextView view) {

        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{45, 45, 45, 45, 45, 45, 45, 45});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.boxPrimaryStrokeFilHighLightedColor()));

        view.setBackground(back);
    }

    public static void boxStrokeShape(RelativeLayout layout) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.boxPrimaryStrokeFilHighLightedColor()));
        layout.setBackground(back);
    }

    public static void edt_box_stroke(CustomViewEditTextView tv) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.boxPrimaryStrokeFilHighLightedColor()));
        tv.setBackground(back);
        tv.setTextColor(CustomStyles.txtPrimaryDarkColor());
        tv.setHintTextColor(CustomStyles.txtPrimaryDarkColor());
        tv.setCustomFont(mContext, CustomStyles.fontRegular());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_14SP());
    }

    public static void edt_box_stroke_12SP(CustomViewEditTextView tv) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.boxPrimaryStrokeFilHighLightedColor()));
        tv.setBackground(back);
        tv.setTextColor(CustomStyles.txtPrimaryDarkColor());
        tv.setHintTextColor(CustomStyles.txtPrimaryDarkColor());
        tv.setCustomFont(mContext, CustomStyles.fontRegular());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_12SP());

    }

    public static void map_location_button(RelativeLayout button) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{45, 45, 45, 45, 45, 45, 45, 45});
        // The fill is fixed white rather than a stored theme colour; only the stroke follows the
        // theme.
        back.setColor(Color.WHITE);
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.txtPrimaryLabelActiveColor()));
        button.setBackground(back);

    }

    public static void successBoxStroke(CustomViewTextView tv) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{45, 45, 45, 45, 45, 45, 45, 45});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.successPrimaryColor()));
        tv.setBackground(back);

    }

    /**
     * Sets background, text colour, font and size together, so calling it after a text helper
     * overrides that helper's size and colour.
     */
    public static void btn_box_fill(CustomViewButtonView btn) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setColor(ColorStateList.valueOf(CustomStyles.btnFillColor()));
        btn.setBackground(back);
        btn.setTextColor(CustomStyles.txtPrimaryLightColor());
        btn.setCustomFont(mContext, CustomStyles.fontBold());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_14SP());
    }

    /**
     * This overload sets only the background, because a RelativeLayout has no text to style.
     */
    public static void btn_box_fill(RelativeLayout btn) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setColor(ColorStateList.valueOf(CustomStyles.btnFillColor()));
        btn.setBackground(back);

    }

    public static void boxActiveLabelPrimary(CustomViewButtonView btn) {
        GradientDrawable back = new GradientDrawable();
        // Outline only: no fill is set, and text colour, font and size are left as they were.
        back.setStroke(2, CustomStyles.txtPrimaryLabelActiveColor());
        back.setCornerRadii(new float[]{12, 12, 12, 12, 12, 12, 12, 12});
        btn.setBackground(back);

    }

    public static void boxInActiveLabelPrimary(CustomViewButtonView btn) {
        GradientDrawable back = new GradientDrawable();
        back.setStroke(2, CustomStyles.txtPrimaryColorLightGrey());
        back.setCornerRadii(new float[]{12, 12, 12, 12, 12, 12, 12, 12});
        btn.setBackground(back);

    }


    /**
     * Same shape and text styling as btn_box_fill, with the inactive fill colour.
     */
    public static void btn_box_fill_inactive(CustomViewButtonView btn) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setColor(ColorStateList.valueOf(CustomStyles.btnInactiveColor()));
        btn.setBackground(back);
        btn.setTextColor(CustomStyles.txtPrimaryLightColor());
        btn.setCustomFont(mContext, CustomStyles.fontBold());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_14SP());
    }

    public static void btn_box_stroke(CustomViewButtonView btn) {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.boxPrimaryStrokeFilHighLightedColor()));
        btn.setBackground(back);
        btn.setTextColor(CustomStyles.txtPrimaryDarkColor());
        btn.setCustomFont(mContext, CustomStyles.fontBold());
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize_14SP());
    }

    private void skipBtnShape() {
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        back.setColor(ColorStateList.valueOf(CustomStyles.btnActiveFilColor()));
        back.setStroke(2, ColorStateList.valueOf(CustomStyles.txtPrimaryColorLightGrey()));
    }


}
