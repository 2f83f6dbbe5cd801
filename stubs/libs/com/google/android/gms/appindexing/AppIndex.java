// Stand-in for Google Play services' AppIndex: only the API token that a GoogleApiClient is built
// with; nothing is indexed or sent.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {

    public static final Api API = new Api();

    private AppIndex() {
    }
}
