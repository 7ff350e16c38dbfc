package in.dortarix.ec.sdk.activities.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.collection.ArrayMap;

import in.dortarix.ec.sdk.R;

import java.util.Map;

public class Theming {
    public static void init(@NonNull Context context) {
        Drawables.init(context);
    }

    /**
     * Returns the resource id each attribute resolves to in the context's theme, in argument
     * order. An entry is -1 where the attribute has no resource id.
     */
    public static int[] getResourceIdsForCustomThemeAttrs(Context context, @AttrRes @Size(min=1) int... attributeIdsToLoad) {
        TypedArray colorIds = context.obtainStyledAttributes(attributeIdsToLoad);
        // obtainStyledAttributes returns one entry per requested attribute, so the two lengths
        // match.
        int[] resourceIds = new int[colorIds.length()];
        for (int i = 0; i < attributeIdsToLoad.length; i++) {
            resourceIds[i] = colorIds.getResourceId(i, -1);
        }

        // The TypedArray must not be touched after recycle, which is why the ids are copied out
        // first.
        colorIds.recycle();
        return resourceIds;
    }

    public static class Drawables {
        /**
         * Filled by init. getIcon and getTickIcon read it, so init must run first.
         */
        private static volatile Map<Integer, Drawable> icons;

        /**
         * Loads the drawables from the input resources and caches them in the form of Drawables.
         * Can also support color inversion for further derived elements
         *
         * @param context Context from which resources will be derived
         */
        public static synchronized void init(@NonNull Context context) {
            // A new map is created on every call, so calling init again drops all cached icons and
            // rebuilds the tick icon for the current theme.
            icons = new ArrayMap<>();
            int[] colors = Theming.getResourceIdsForCustomThemeAttrs(context, R.attr.orderSummaryClosedBackground);

            Drawable checkIcon = context.getResources().getDrawable(R.drawable.check);
            checkIcon.setColorFilter(context.getResources().getColor(colors[0]), PorterDuff.Mode.XOR);

            icons.put(R.drawable.check, checkIcon);
        }


        /**
         * Get icons registered/loaded from resources. If it doesn't exist, a default drawable will be
         * generated based on the provided id
         *
         * @param drawableId local drawable layer to be used for drawable lookup
         * @param resources resources to be used for drawable lookup
         * @return the corresponding icon from the locally defined resources
         */
        public static @NonNull Drawable getIcon(@DrawableRes int drawableId, @NonNull Resources resources) {
            // Takes the same lock as init, so a lookup never sees the map while init is refilling
            // it.
            synchronized (Drawables.class) {
                if (!icons.containsKey(drawableId)) {
                    // The first Drawable loaded for an id is cached. Later calls return that same
                    // instance, so any change made to it shows wherever it is used.
                    icons.put(drawableId, resources.getDrawable(drawableId));
                }
                return icons.get(drawableId);
            }
        }

        /**
         * Helper to return the tick icon which has been set based on the background colors
         *
         * @return tick icon based on the theme colors
         */
        public static @NonNull
        Drawable getTickIcon() {
            return icons.get(R.drawable.check);
        }
    }

}
