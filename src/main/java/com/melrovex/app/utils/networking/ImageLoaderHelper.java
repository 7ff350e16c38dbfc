package com.melrovex.app.utils.networking;

import android.content.Context;
import android.widget.ImageView;

import com.melrovex.app.MelrovexApplication;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads images into views through the app's Universal Image Loader.
 */
public class ImageLoaderHelper {

    /** The loader is the application's, so the context is not kept. */
    public ImageLoaderHelper(Context context) {
    }

    /** The listener, when given, hears how the load went. */
    public void loadImage(String url, ImageView imageView, ImageLoadingListener listener) {
        MelrovexApplication.getImageLoader().displayImage(url, imageView, listener);
    }

    public void loadImageCategory(String url, ImageView imageView) {
        loadImage(url, imageView, null);
    }
}
