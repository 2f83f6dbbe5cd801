/*
 * Builds app indexing view actions that describe store pages, keeping the GoogleApiClient supplied
 * by the caller. Each builder method describes a page as a Thing with a name, a description and a
 * URL. It then wraps that Thing in a VIEW Action whose status is marked completed.
 */
package com.dorvavo.magclonerbase.indexing;

import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;

public class PmAppIndexing {

    private final GoogleApiClient mGoogleApiClient;

    public PmAppIndexing(GoogleApiClient googleApiClient){
        mGoogleApiClient = googleApiClient;
    }

    public void start(Action action) {
    }

    public void stop(Action action) {
    }

    /**
     * magazine must not be null, as the declared NullPointerException signals. deepLinkUrl becomes
     * the URL that is indexed for the page.
     */
    public Action getTitleStoreAction(Magazine magazine, Uri deepLinkUrl) throws NullPointerException {
        Thing object = new Thing.Builder()
                .setName(magazine.getName())
                .setDescription(magazine.getTitleSynopsis())
                .setUrl(deepLinkUrl)
                .build();

        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * The category name serves as both the name and the description, and the indexed URL comes
     * from getFullSlugUrl.
     */
    public Action getCategoryStoreAction(StoreCategory storeCategory) throws NullPointerException {
        Thing object = new Thing.Builder()
                .setName(storeCategory.Name)
                .setDescription(storeCategory.Name)
                .setUrl(storeCategory.getFullSlugUrl())
                .build();

        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }
}
