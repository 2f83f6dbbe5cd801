/*
 * Carries out one Volley request on OkHttp: copies the URL, the headers and, for POST, the body
 * into an OkHttp request. It then runs that request synchronously on the calling thread and wraps
 * the status, headers and body stream into Volley's HttpResponse.
 */
package com.dorvavo.magclonerreader.server.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack on top of the app's OkHttpClient, so Volley requests share its connections
 * and settings. Each request runs with its own Volley timeout.
 */
public class OkHttp3Stack extends BaseHttpStack {

    private final OkHttpClient mClient;

    public OkHttp3Stack(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder keeps the base client's connection pool and interceptors, so only the three
        // timeouts differ; a request timeout of 2500 ms gives 2500 ms each for connecting, reading
        // and writing, not 2500 ms in total.
        OkHttpClient client = mClient.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Volley's additional headers are put after the request's own, so on a name clash the
        // additional value wins; names that differ only in case are both sent.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // The app's requests are GETs (GsonRequest, MCImageRequest) and JSON POSTs (PostJsonRequest).
        if (request.getMethod() == Request.Method.POST) {
            builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()), request.getBody()));
        }

        Response response = client.newCall(builder.build()).execute();

        List<Header> responseHeaders = new ArrayList<>();
        Headers okHeaders = response.headers();
        // Repeated header names, such as several Set-Cookie lines, stay separate entries in their
        // order.
        for (int i = 0; i < okHeaders.size(); i++) {
            responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }
        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // OkHttp reports an unknown length as -1, which is passed on unchanged; the stream stays
        // open for Volley to read.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }
}
