/*
 * Sends one JSON POST and reads its JSON answer on Volley's worker thread. The body object is
 * turned into JSON once in the constructor, so changes made to that object later are not sent.
 */
package com.dorvavo.magclonerreader.server.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * A POST that sends body as Gson JSON and reads the JSON answer into clazz. Never cached.
 * Either listener may be null.
 */
public class PostJsonRequest<T> extends Request<T> {

    private static final Gson GSON = new Gson();
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Class<T> mClazz;
    private final String mBody;
    private final Response.Listener<T> mListener;

    public PostJsonRequest(String url, Class<T> clazz, Object body,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mClazz = clazz;
        mBody = GSON.toJson(body);
        mListener = listener;
        // With Volley's cache off, the cache headers parsed below are never used to store the
        // answer.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        // Encoded as UTF-8 on every call, matching the charset named in CONTENT_TYPE.
        return mBody.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = GSON.fromJson(json, mClazz);
            // Gson returns null for an empty or blank body, which becomes a ParseError so the
            // listener never receives null.
            if (result == null) {
                return Response.error(new ParseError(new JsonParseException("Empty answer from " + getUrl())));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            // An unknown charset in the answer's headers or malformed JSON ends up here, since a
            // JSON syntax error is also a JsonParseException.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
