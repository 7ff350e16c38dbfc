package com.melrovex.app.features.discovery.category.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuListData;
import com.melrovex.app.features.discovery.menu.adapters.MenuListAdapter;

import java.util.List;

/**
 * Opens and closes a seller's custom menu in the panel the listing screen gives it. Each call of
 * revealLayoutFun toggles the panel; opening fills it with the menu's blocks.
 */
public class MenuReveal {

    private LinearLayout revealLay;

    public MenuReveal(Activity activity) {
    }

    public void revealLayoutFun(LinearLayout revealLay, List<CustomMenuListData> menu, Context context) {
        this.revealLay = revealLay;
        if (revealLay.getVisibility() == View.VISIBLE) {
            dismiss(true);
            return;
        }
        revealLay.removeAllViews();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MenuListAdapter(context, menu));
        revealLay.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        revealLay.setVisibility(View.VISIBLE);
    }

    /** Closes the panel; with animate the change is faded out. */
    public void dismiss(boolean animate) {
        if (revealLay == null) {
            return;
        }
        if (animate) {
            revealLay.animate().alpha(0f).withEndAction(() -> {
                revealLay.setVisibility(View.GONE);
                revealLay.setAlpha(1f);
            });
        } else {
            revealLay.setVisibility(View.GONE);
        }
    }
}
