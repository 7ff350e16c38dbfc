/*
 * Defines a Volley request whose Builder collects the method, the URL, one target type (a Class or
 * a Jackson TypeReference), the listeners and an optional JSON body before build() creates the
 * request. The constructor fixes the headers and reads the stored token at that moment. Volley
 * calls getHeaders and getBody when sending. It then calls parseNetworkResponse on a worker thread
 * to turn the bytes into T, and deliverResponse with the result. Empty replies and parse failures
 * go to the error listener instead.
 */
package com.melrovex.app.utils.networking;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrovex.app.features.common.exceptions.NoContentError;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request of the app. The reply is parsed with Jackson into the type the Builder was given
 * (String, org.json.JSONObject and Gson's JsonObject are taken as they are); an empty reply is
 * delivered as NoContentError. The stored login token goes out as the "Authorization" header.
 */
public class APIRequest<T> extends Request<T> {

    /**
     * One mapper serves every request and every Builder. Unknown JSON fields are skipped rather
     * than failing the parse, so a reply with extra fields still maps onto the model.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The Builder sets exactly one of responseClass and responseType, and parseNetworkResponse
     * tries the class first.
     */
    private final Class<T> responseClass;
    private final TypeReference<T> responseType;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers = new HashMap<>();
    private final String body;

    private APIRequest(Builder<T> builder) {
        super(builder.method, builder.url, builder.errorListener);
        responseClass = builder.responseClass;
        responseType = builder.responseType;
        listener = builder.listener;
        body = builder.body;
        headers.put("Content-Type", "application/json");
        // The token is read once, here. A request built before login carries no Authorization
        // header even if it is sent afterwards, and a null or empty token adds none.
        String token = PreferenceManager.getInstance(builder.context).getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", token);
        }
    }

    /** The request's own headers; callers may add to them before the request is queued. */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Sends no body, as for a GET, when none was set.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // An empty reply, such as a 204, never reaches the parsers below, which would fail on
        // empty text.
        if (response.data == null || response.data.length == 0) {
            return Response.error(new NoContentError(response));
        }
        try {
            // Decodes with the charset named in the reply's Content-Type header, falling back to
            // UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result;
            if (responseClass == String.class) {
                result = (T) json;
            } else if (responseClass == JSONObject.class) {
                result = (T) new JSONObject(json);
            } else if (responseClass == JsonObject.class) {
                // Throws when the reply is a JSON array or primitive rather than an object; the
                // catch below turns that into a ParseError.
                result = (T) JsonParser.parseString(json).getAsJsonObject();
            } else if (responseClass != null) {
                result = MAPPER.readValue(json, responseClass);
            } else {
                // Generic targets such as a list of models need the TypeReference, since a Class
                // cannot carry type arguments.
                result = MAPPER.readValue(json, responseType);
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, whether from org.json, Gson or Jackson, reaches the error listener as a
            // ParseError wrapping the cause.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener, a successful reply is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final int method;
        private final Class<T> responseClass;
        private final TypeReference<T> responseType;
        private final String url;
        private final Response.Listener<T> listener;
        private final Response.ErrorListener errorListener;
        private String body;

        public Builder(Context context, int method, Class<T> responseClass, String url,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
            this(context, method, responseClass, null, url, listener, errorListener);
        }

        public Builder(Context context, int method, TypeReference<T> responseType, String url,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
            this(context, method, null, responseType, url, listener, errorListener);
        }

        private Builder(Context context, int method, Class<T> responseClass, TypeReference<T> responseType,
                        String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            this.context = context;
            this.method = method;
            this.responseClass = responseClass;
            this.responseType = responseType;
            this.url = url;
            this.listener = listener;
            this.errorListener = errorListener;
        }

        /** The JSON text to send. */
        public void setRequestBody(String body) {
            this.body = body;
        }

        /**
         * Chosen over the Object overload for a JSONObject argument, so org.json's own toString is
         * what gets sent; a null body throws NullPointerException here.
         */
        public void setRequestBody(JSONObject body) {
            this.body = body.toString();
        }

        /** A model object, sent as the JSON that Jackson writes for it. */
        public void setRequestBody(Object body) {
            // Overloads are picked by static type, so a String held in an Object variable comes
            // here and is sent as a quoted JSON string rather than raw text. A serialisation
            // failure is rethrown unchecked.
            try {
                this.body = MAPPER.writeValueAsString(body);
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public APIRequest<T> build() {
            return new APIRequest<>(this);
        }
    }
}
