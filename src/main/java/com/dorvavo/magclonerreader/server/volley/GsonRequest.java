package com.dorvavo.magclonerreader.server.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A GET whose JSON answer is read into clazz with Gson. Unless noCache is set, the answer is also
 * written to JsonDB under the request URL, where RequestsBase.GetLocalData and the hyperlink
 * lookups read it back, and Volley may keep it in its own cache.
 * Either listener may be null. Every caller passes null headers, so they are not kept.
 */
public class GsonRequest<T> extends Request<T> {

    private static final Gson GSON = new Gson();

    private final String mUrl;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    private final JsonDB mJsonDB;
    private final boolean mNoCache;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       JsonDB jsonDB, boolean noCache) {
        super(Method.GET, url, errorListener);
        mUrl = url;
        mClazz = clazz;
        mListener = listener;
        mJsonDB = jsonDB;
        mNoCache = noCache;
        setShouldCache(!noCache);
    }

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       JsonDB jsonDB, boolean noCache, RetryPolicy retryPolicy) {
        this(url, clazz, headers, listener, errorListener, jsonDB, noCache);
        setRetryPolicy(retryPolicy);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = GSON.fromJson(json, mClazz);
            if (result == null) {
                return Response.error(new ParseError(new JsonParseException("Empty answer from " + mUrl)));
            }
            if (!mNoCache && mJsonDB != null) {
                mJsonDB.putJson(mUrl, json);
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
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
