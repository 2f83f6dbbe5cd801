/*
 * Backs a list of bookmarks for one issue, with one row per Bookmark in the given list. Each row
 * inflates bookmarks_row2 once and caches its views in a holder kept on the view's tag. It then
 * loads the bookmarked page's low-resolution image through the thumbnail loader and prints the
 * page number counted from one. The inflater, loader and path builder used here are fields of
 * BaseReaderAdapter.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Bookmark;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.util.ArrayList;

public class ReaderBookmarksAdapter extends BaseReaderAdapter {

    private ArrayList<Bookmark>       mArray;
    private Issue mIssue;

    public ReaderBookmarksAdapter(ArrayList<Bookmark> array, Context context, Issue issueObject){
        super(context);
        mArray = array;
        mIssue = issueObject;
    }

    @Override
    public int getCount() {
        // Rows map one-to-one onto the list passed to the constructor, so a null list throws here.
        return mArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mArray.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot be used to tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row inflates the layout and stores the views it finds in a holder on its tag; a
        // recycled row takes the holder back and skips findViewById.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.bookmarks_row2, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.contentsImageView);
            holder.page = (TextView)convertView.findViewById(R.id.contentsPageTextView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The LOW folder holds the small page images, and the bookmark's page picks which file to
        // load.
        File f = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, mArray.get(position).page));
        mThumbnailImageLoader.loadBitmap(f, holder.image, null);
        // Bookmark pages are counted from zero, so page 0 shows as "1".
        holder.page.setText(String.valueOf(mArray.get(position).page + 1));
        return convertView;
    }

    private class ViewHolder{
        ImageView image;
        TextView page;
    }
}
