/*
 * Backs a list of table-of-contents entries for one issue, with one row per Contents item. Rows
 * reuse recycled views through a holder kept on the tag. Each row shows a low-resolution thumbnail
 * of the entry's page, its Description as the title, its Tagline as the description, and the page
 * number counted from one. Image paths come from the FilePathBuilder, and images from the
 * thumbnail loader held by BaseReaderAdapter.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Contents;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.util.ArrayList;

public class ReaderContentsAdapter extends BaseReaderAdapter{

    private ArrayList<Contents> mArray;
    private Issue mIssue;
    private Context mContext;

    public ReaderContentsAdapter(ArrayList<Contents> array, Context context, Issue issue){
        super(context);
        mArray = array;
        mIssue = issue;
        mContext = context;

    }

    @Override
    public int getCount() {
        // The row count is the size of the given list; a null list throws here.
        return mArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mArray.get(position);
    }

    /**
     * Every row returns id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // The layout is inflated and the four views looked up only for a fresh row; recycled rows
        // reuse the holder kept in the tag.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.contents_row, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.contentsImageView);
            holder.title = (TextView)convertView.findViewById(R.id.contentsTitleTextView);
            holder.description = (TextView)convertView.findViewById(R.id.contentsDescTextView);
            holder.page = (TextView)convertView.findViewById(R.id.contentsPageTextView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }


        // The LOW folder holds the small page images, and PageNumber picks which file to load.
        File f = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, mArray.get(position).PageNumber));
        mThumbnailImageLoader.loadBitmap(f, holder.image, null);
        // Description goes into the title view and Tagline into the description view.
        holder.title.setText(mArray.get(position).Description);
        holder.description.setText(mArray.get(position).Tagline);
        // PageNumber is counted from zero, so a PageNumber of 4 shows as "5".
        holder.page.setText(String.valueOf(mArray.get(position).PageNumber+1));
        return convertView;
    }

    private class ViewHolder{
        TextView description;
        TextView title;
        TextView page;
        ImageView image;
    }
}
