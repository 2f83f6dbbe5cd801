// Stand-in for Google Play services' common.api.Api: a named token for GoogleApiClient.addApi.
package com.google.android.gms.common.api;

public class Api {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
