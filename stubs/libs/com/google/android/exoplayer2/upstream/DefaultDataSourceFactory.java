// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: the stand-in player reads nothing, so it
// only keeps the user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    private final String mUserAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter listener) {
        mUserAgent = userAgent;
    }

    @Override
    public String toString() {
        return "DefaultDataSourceFactory{" + mUserAgent + "}";
    }
}
