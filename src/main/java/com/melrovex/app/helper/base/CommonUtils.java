package com.melrovex.app.helper.base;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.melrovex.app.R;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.Connectivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Small helpers shared by the screens: JSON conversion, validation, keyboard, snack bars and
 * messages.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Receives the action click of a snack bar shown with showSnackBar(SnackbarCallback, ...).
     */
    public interface SnackbarCallback {
        void onSnackbarActionClick();
    }

    public static float convertDpToPixel(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The object as JSON, or null when it cannot be written.
     */
    public static String convertPojoToString(Object pojo) {
        try {
            return MAPPER.writeValueAsString(pojo);
        } catch (Exception e) {
            LogUtils.logE(TAG, "convertPojoToString", e);
            return null;
        }
    }

    /**
     * The JSON read as the given type, or null when it cannot be read.
     */
    public static <T> T fromJSON(TypeReference<T> type, String json) {
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            LogUtils.logE(TAG, "fromJSON", e);
            return null;
        }
    }

    /**
     * The JSON read as the given class, or null when it cannot be read.
     */
    public static <T> T getClassFromString(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            LogUtils.logE(TAG, "getClassFromString", e);
            return null;
        }
    }

    /**
     * The line under an order's shipment: when it was delivered, else when it was ordered.
     */
    public static String getOrderSubText(String orderDate, String deliveredOn, Context context) {
        if (!TextUtils.isEmpty(deliveredOn)) {
            return context.getString(R.string.delivered_on, deliveredOn);
        }
        return TextUtils.isEmpty(orderDate) ? "" : context.getString(R.string.ordered_on, orderDate);
    }

    /**
     * The first e-mail address among the device's accounts, or "" without one or without the
     * GET_ACCOUNTS permission.
     */
    public static String getPrimaryEmailId(Activity activity) {
        try {
            for (Account account : AccountManager.get(activity).getAccounts()) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    return account.name;
                }
            }
        } catch (SecurityException e) {
            LogUtils.logE(TAG, "getPrimaryEmailId", e);
        }
        return "";
    }

    /**
     * The object as JSON text with the keys of every nested object in alphabetical order, so that
     * equal requests give equal text.
     */
    public static String getSortedJsonObject(JSONObject jsonObject) {
        return sorted(jsonObject).toString();
    }

    private static Object sorted(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            TreeMap<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, sorted(object.opt(key)));
            }
            return new JSONObject(map);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSONArray sortedArray = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                sortedArray.put(sorted(array.opt(i)));
            }
            return sortedArray;
        }
        return value;
    }

    public static boolean isInternetAvailable(Activity activity) {
        return Connectivity.isConnected(activity);
    }

    public static boolean isJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A person's name: letters, with spaces and dots between them.
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[a-zA-Z][a-zA-Z .]*");
    }

    /**
     * Makes a list inside a scrolling parent as tall as all its rows.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Shows the message, which may hold HTML such as &lt;b&gt;, in a dialog with an OK button.
     */
    public static void showMessageForUser(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showOrHideSoftKeyBoard(View view, boolean show) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSnackBar(View view, String message, int length) {
        Snackbar.make(view, message, length).show();
    }

    /**
     * Shows a snack bar whose action button calls the callback.
     */
    public static void showSnackBar(final SnackbarCallback callback, View view, String message, String action, int length) {
        Snackbar.make(view, message, length)
                .setAction(action, v -> callback.onSnackbarActionClick())
                .show();
    }

    /**
     * Keeps the links of the text view's text but draws them without underline.
     */
    public static void stripUnderlines(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new UnderlinelessUrlSpan(span.getURL()), start, end, 0);
        }
        textView.setText(text);
    }

    private static class UnderlinelessUrlSpan extends URLSpan {

        UnderlinelessUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setUnderlineText(false);
        }
    }
}
