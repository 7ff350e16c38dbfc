package com.melrovex.app.helper.customization;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegularHtml;

/**
 * Copies the bottom sheet's views into its fields. unbind() clears those fields so the sheet stops
 * holding the view tree.
 */
public class CustomizationGroupBottomSheet_ViewBinding implements Unbinder {
    private CustomizationGroupBottomSheet target;

    @UiThread
    public CustomizationGroupBottomSheet_ViewBinding(CustomizationGroupBottomSheet target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
        target.img_veg = Utils.findRequiredViewAsType(source, R.id.img_veg, "field 'img_veg'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", ProximaNovaTextViewRegular.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", ProximaNovaTextViewRegular.class);
        target.toppingLayout = Utils.findRequiredViewAsType(source, R.id.toppingLayout, "field 'toppingLayout'", LinearLayout.class);
        target.mButtonCustomItem = Utils.findRequiredViewAsType(source, R.id.mButtonCustomItem, "field 'mButtonCustomItem'", ProximaNovaTextViewRegularHtml.class);
        target.mButtonAddToCart = Utils.findRequiredViewAsType(source, R.id.mButtonAddToCart, "field 'mButtonAddToCart'", MelrovexButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizationGroupBottomSheet target = this.target;
        // A second unbind() throws instead of passing silently, because target was already cleared
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.img_veg = null;
        target.itemName = null;
        target.productPrice = null;
        target.toppingLayout = null;
        target.mButtonCustomItem = null;
        target.mButtonAddToCart = null;
    }
}
