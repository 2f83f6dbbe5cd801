/*
 * Turns each cursor row into a suggestion view, with text from the name column and an image that
 * depends on the type column. Its two dependencies come from the view component it builds in the
 * constructor. The cursor must have the name, type and image columns of PmSearchTitleUtil.
 */
package com.dorvavo.magclonerbase.pm.search;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import javax.inject.Inject;

/**
 * Rows of the store search drop-down: past searches (type 0, text only) and suggested titles
 * (type 1, with a small cover). The cursor comes from PmSearchTitleUtil.getCursor.
 */
public class SearchSuggestionsAdapter extends CursorAdapter {

    /**
     * Set in the constructor after super runs, so it is null only while CursorAdapter's own
     * constructor is running.
     */
    @Inject
    ImageLoaderStatic mImageLoaderStatic;
    @Inject
    LayoutInflater mLayoutInflater;

    /**
     * The flags go unchanged to CursorAdapter, and injection then uses the application context to
     * reach the app component.
     */
    public SearchSuggestionsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        ((BaseApplication) context.getApplicationContext()).getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
    }

    /**
     * The column is looked up by name on each call; 0 marks a history row and any other value a
     * title row.
     */
    public int getType(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(PmSearchTitleUtil.COLUMN_TYPE));
    }

    /**
     * Returns the text of the row the cursor is on, history text or title name alike.
     */
    public String getTitleName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(PmSearchTitleUtil.COLUMN_NAME));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is inflated with attachToRoot false, so the list can add it to the parent
        // itself.
        return mLayoutInflater.inflate(R.layout.pm_search_suggestion_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView text = view.findViewById(R.id.pm_search_suggestion_text);
        ImageView image = view.findViewById(R.id.pm_search_suggestion_image);
        text.setText(getTitleName(cursor));
        // History rows carry a null image, and a title without a cover URL may also carry null.
        String imageUrl = cursor.getString(cursor.getColumnIndex(PmSearchTitleUtil.COLUMN_IMAGE));
        // A cover is loaded only for a title row that has a URL; a type-1 row with a null URL is
        // shown like a history row.
        if (getType(cursor) != 0 && imageUrl != null) {
            image.setVisibility(View.VISIBLE);
            mImageLoaderStatic.volleyLoadImage(imageUrl, image);
        } else {
            // Rows are recycled, so the drawable is cleared to keep an earlier row's cover from
            // showing; INVISIBLE, unlike GONE, keeps the image's space, so the text lines up on
            // every row.
            image.setImageDrawable(null);
            image.setVisibility(View.INVISIBLE);
        }
    }
}
