package com.dorvavo.magclonerreader.analytics;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The analytics server: one GET per event, the event's fields as query parameters. Any 2xx answer
 * means the event was recorded.
 */
public interface AnalyticsEndpoint {

    @GET("analytics")
    Call<ResponseBody> sendAnalytic(@QueryMap HashMap<String, String> queryMap);
}
