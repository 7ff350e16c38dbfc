package com.melrovex.app.features.discovery.category.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.RefershListener;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

import java.util.List;

/**
 * The product list of a listing screen. CategoryAdapterNew does the job; this adds the form
 * without a checkout count view that the store, offer and "view more" screens use.
 */
public class CategoryAdapter extends CategoryAdapterNew {

    public CategoryAdapter(AppCompatActivity context, FragmentManager fragmentManager, RefershListener listener,
                           List<CategoryProducts> products, int fromWhichScreen) {
        super(null, listener, fragmentManager, context, products, fromWhichScreen);
    }

    public CategoryAdapter(CustomViewTextView count, RefershListener listener, FragmentManager fragmentManager,
                           AppCompatActivity context, List<CategoryProducts> products, int fromWhichScreen) {
        super(count, listener, fragmentManager, context, products, fromWhichScreen);
    }
}
