package com.melrovex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RawRes;

import com.google.android.gms.maps.model.LatLng;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers of the screens: input checks, locale, keyboard, geocoding with Android's
 * Geocoder, raw files and dates.
 * Dates travel to and from the server as "yyyy-MM-dd HH:mm:ss"; the date pickers hand over
 * Date.toString() text ("EEE MMM dd HH:mm:ss zzz yyyy"); dates are shown as "dd MMM yyyy".
 */
public class AppFunction {

    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String PICKER_DATE = "EEE MMM dd HH:mm:ss zzz yyyy";
    private static final String SHOWN_DATE = "dd MMM yyyy";

    /** A colour that Color.parseColor accepts. */
    public static boolean isValidColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A colour written as #RGB, #RRGGBB or #AARRGGBB. */
    public static boolean isValidHexaCode(String color) {
        return color != null && color.matches("#([0-9A-Fa-f]{3}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})");
    }

    /** A ten-digit Indian mobile number, which starts with 6, 7, 8 or 9. */
    public static boolean isValidPhoneNumber(String number) {
        return number != null && number.matches("[6-9][0-9]{9}");
    }

    /** A bank account number: 9 to 18 digits. */
    public static boolean isAccountNumberValid(String number) {
        return number != null && number.matches("[0-9]{9,18}");
    }

    /** An IFSC: four letters of the bank, a 0, then six letters or digits of the branch. */
    public static boolean isIfscCodeValid(String code) {
        return code != null && code.matches("[A-Za-z]{4}0[A-Za-z0-9]{6}");
    }

    /** Null, or an empty text, collection or map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    public static boolean isGpsEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Applies a saved locale such as "hi" or "en_US" to the activity's resources. An empty value
     * leaves the current locale.
     */
    public static void setLocale(String locale, Activity activity) {
        if (TextUtils.isEmpty(locale)) {
            return;
        }
        String[] parts = locale.split("_");
        Locale newLocale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(newLocale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(newLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---- Geocoding. A place that cannot be found gives "" (names) or 0,0 (positions). ----

    private static Address addressAt(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String fetchAddress(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getAddressLine(0));
    }

    public static String fetchBuilding(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getFeatureName());
    }

    public static String fetchLocality(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getSubLocality());
    }

    public static String fetchCity(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getLocality());
    }

    public static String fetchDistrict(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getSubAdminArea());
    }

    public static String fetchPincode(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getPostalCode());
    }

    public static String fetchCountry(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getCountryName());
    }

    public static String fetchCountryCode(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        return address == null ? "" : orEmpty(address.getCountryCode());
    }

    /** The position of an address or pincode, or null when it cannot be found. */
    public static LatLng getLocationFromAddress(Context context, String place) {
        if (TextUtils.isEmpty(place)) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(place, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The position of an address or pincode; 0,0 when it cannot be found. */
    public static LatLng fetchAddresstoLocation(Context context, String place) {
        LatLng latLng = getLocationFromAddress(context, place);
        return latLng == null ? new LatLng(0, 0) : latLng;
    }

    public static LatLng fetchAddresstoLocations(Context context, String place) {
        return fetchAddresstoLocation(context, place);
    }

    /** The text of a raw resource. */
    public static String fetchJson(Context context, @RawRes int resource) {
        try (InputStream in = context.getResources().openRawResource(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    // ---- Dates ----

    /** Formats a date given as text in one pattern into another; the text itself if it does not parse. */
    private static String reformat(String date, String from, String to) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        try {
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A picked date as "yyyy-MM-dd". */
    public static String convertDate(String pickedDate) {
        return reformat(pickedDate, PICKER_DATE, "yyyy-MM-dd");
    }

    /** A picked date in the server's format. */
    public static String convertDates(String pickedDate) {
        return reformat(pickedDate, PICKER_DATE, SERVER_DATE);
    }

    /** A server date as shown. */
    public static String convertDatess(String serverDate) {
        return reformat(serverDate, SERVER_DATE, SHOWN_DATE);
    }

    /** A picked date as shown. */
    public static String convertdateSubscriptionFormat(String pickedDate) {
        return reformat(pickedDate, PICKER_DATE, SHOWN_DATE);
    }

    /** A server date as shown. */
    public static String convertdateSubscriptionFormats(String serverDate) {
        return convertDatess(serverDate);
    }

    /** A server date as "dd-MM-yyyy". */
    public static String parseDateToddMMyyyy(String serverDate) {
        return reformat(serverDate, SERVER_DATE, "dd-MM-yyyy");
    }

    /** Now, in the server's format. */
    public static String getCurrentdate() {
        return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).format(new Date());
    }

    /**
     * Checks two picked dates: a till date before the from date (or no from date) shows the
     * error and marks the line red; otherwise both return to normal.
     */
    public static void compareDates(String fromDate, String tillDate, ProximaNovaTextViewBold errorView, View line) {
        boolean valid;
        try {
            SimpleDateFormat format = new SimpleDateFormat(PICKER_DATE, Locale.ENGLISH);
            valid = !format.parse(tillDate).before(format.parse(fromDate));
        } catch (ParseException e) {
            valid = false;
        }
        errorView.setVisibility(valid ? View.GONE : View.VISIBLE);
        line.setBackgroundColor(valid ? Color.LTGRAY : Color.RED);
    }

    public static String capitalizeFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
