// Stand-in for Google Play services' common.api.Api: the token handed to GoogleApiClient.addApi.
package com.google.android.gms.common.api;

public class Api {
}
