package com.melrovex.app.features.discovery.productDetail.adapter;

import android.content.Context;

import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.discovery.home.adapter.ChildGridProductAdapter;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;

import java.util.List;

/**
 * A row of products like another one (similar, recently viewed, bought together). The home
 * screen's product grid adapter does the job: a tap opens the product through the listener.
 */
public class SimilarProductAdapter extends ChildGridProductAdapter {

    public SimilarProductAdapter(Context context, List<ProductCore> products, SimilarProductListener listener, String productType,
                                 String fromWhichScreen) {
        super(context, products, listener, productType, fromWhichScreen);
    }

    /** A home "shop by category" row; the category is not shown. */
    public SimilarProductAdapter(String shopByCategory, Context context, List<ProductCore> products, SimilarProductListener listener,
                                 String productType, String fromWhichScreen) {
        super(context, products, listener, productType, fromWhichScreen);
    }
}
