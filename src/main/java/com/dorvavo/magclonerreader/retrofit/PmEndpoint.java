package com.dorvavo.magclonerreader.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The store API calls made through Retrofit. DefaultParamsInterceptor adds the default query
 * parameters, and EnvelopingConverter hands back the value of the answer's envelope.
 */
public interface PmEndpoint {

    @GET("IssueRead/IssueFirstRead")
    Call<Boolean> issueFirstRead(@Query("userguid") String userGuid, @Query("issueid") int issueId);

    @GET("IssueRead/IssueFirstRead2Pages")
    Call<Boolean> issueFirstRead2Pages(@Query("userguid") String userGuid, @Query("issueid") int issueId);
}
