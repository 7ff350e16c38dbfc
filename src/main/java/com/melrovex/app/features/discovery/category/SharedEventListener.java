package com.melrovex.app.features.discovery.category;

import com.melrovex.app.features.discovery.category.CategoryPojo.SharedUrlResponseBody;

/** Told when a product's share link was made, or could not be. */
public interface SharedEventListener {
    void onSuccessSharedUrl(SharedUrlResponseBody response, String title, String text);

    void onFailedSharedUrl(int code, String message);
}
