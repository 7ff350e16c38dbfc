package com.melrovex.app.features.common.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Delivered by APIRequest instead of a parsed reply when the server answers with an empty body.
 */
public class NoContentError extends VolleyError {

    public NoContentError(NetworkResponse response) {
        super(response);
    }
}
