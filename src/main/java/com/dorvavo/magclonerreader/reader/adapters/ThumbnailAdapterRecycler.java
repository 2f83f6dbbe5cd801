/*
 * Supplies a RecyclerView of page thumbnails for an Issue, with one item per page. The constructor
 * reads the bookmarked page numbers from DBBookmarks. Each bind loads the page's low-resolution
 * image, shows the page label and marks bookmarked pages. It also sizes the item with layout
 * params worked out once, from the first item measured wider than 50 px. Positions are turned into
 * page numbers with Issue.getPageNumber, both for the bookmark check and for the number sent to
 * the ThumbnailClickListener.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
import com.dorvavo.magclonerreader.datamodel.Bookmark;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class ThumbnailAdapterRecycler extends RecyclerView.Adapter<ThumbnailAdapterRecycler.ViewHolder> {
    private static final String TAG = "ThumbnailAdapterRecycler";

    @Inject
    LayoutInflater mLayoutInflater;
    @Inject
    ThumbnailImageLoader mLoader;
    @Inject
    FilePathBuilder mFilePathBuilder;

    private FrameLayout.LayoutParams mLayoutParams;

    private Context mContext;
    private Issue mIssue;
    private ArrayList<Integer> mBookmarks;
    private ThumbnailClickListener mListener;
    /**
     * The application context must be a BaseApplication. Injection runs first, and loadBookmarks
     * comes after mContext and mIssue are set because it reads both.
     */
    public ThumbnailAdapterRecycler(Context context, Issue issue, ThumbnailClickListener listener) {

        ((BaseApplication)context.getApplicationContext()).getAppComponent().plusViewComponent(new ViewModule(context)).inject(this);
        mContext                    = context;
        mIssue                      = issue;
        mListener                   = listener;
        loadBookmarks();
    }

    /**
     * Receives a page number from Issue.getPageNumber, not an adapter position.
     */
    public interface ThumbnailClickListener{
        void onThumbnailClick(int page);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mRoot;
        public ImageView mImageViewPage;
        public TextView mTextView;
        public ImageView mImageViewBookmark;
        public ViewHolder(View v) {
            super(v);
            mRoot                   = (FrameLayout)v.findViewById(R.id.thumbnails_framelayout_root);
            mImageViewPage              = (ImageView)v.findViewById(R.id.thumbnails_imageview_page);
            mTextView                 = (TextView)v.findViewById(R.id.thumbnails_textview_pagenumber);
            mImageViewBookmark        = (ImageView)v.findViewById(R.id.thumbnails_imageview_bookmark);


        }
    }


    /**
     * Builds the shared layout params once, reusing the item's measured width and taking the
     * height from readerThumbnailImageHeight. A width of 50 px or less, such as 0 before a view
     * has been measured, leaves mLayoutParams null so a later bind tries again.
     */
    private void calculateDimensions(View v){
        if(mLayoutParams == null){
            int width = v.getMeasuredWidth();
            if(width > 50){
                mLayoutParams = new FrameLayout.LayoutParams(width, mContext.getResources().getDimensionPixelSize(R.dimen.readerThumbnailImageHeight));
            }
        }
    }

    /**
     * Replaces mBookmarks with a new list of page numbers from the database, so calling it again
     * picks up the current bookmarks; the database is opened only for this read. Repeated pages do
     * no harm because the list is only queried with contains.
     */
    public void loadBookmarks() {
        mBookmarks = new ArrayList<>();
        DBBookmarks db = new DBBookmarks(mContext);
        db.open();
        ArrayList<Bookmark> array = db.getBookmarksForIssue(mIssue.getGuid());
        for (Bookmark obj : array) {
            mBookmarks.add(obj.page);
        }
        db.close();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // No parent is passed to inflate; the item's size is set later from mLayoutParams in
        // onBindViewHolder.
        View v = mLayoutInflater.inflate(R.layout.reader_gallery_image, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The label is counted from one and starts hidden. It appears when the loader reports the
        // thumbnail loaded, or at once when the shared layout params already exist.
        viewHolder.mTextView.setText(String.valueOf(position+1));
        viewHolder.mTextView.setVisibility(View.INVISIBLE);
        File f = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, mIssue.getPageNumber(position)));
        mLoader.loadBitmap(f, viewHolder.mImageViewPage, new ThumbnailImageLoader.ThumbnailListener() {
            @Override
            public void onThumbnailLoaded() {
                viewHolder.mTextView.setVisibility(View.VISIBLE);
            }
        });

        // mBookmarks holds page numbers, so the position is mapped with getPageNumber first. Both
        // branches set visibility, so a recycled item does not keep a previous bookmark mark.
        if(mBookmarks.contains(mIssue.getPageNumber(position))){
            viewHolder.mImageViewBookmark.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mImageViewBookmark.setVisibility(View.GONE);
        }


        // Padding is in pixels: even positions get 15 px on the right and odd positions 15 px on
        // the left, so position 2 gets (0, 0, 15, 0).
        if(position % 2 == 0){
            viewHolder.mRoot.setPadding(0, 0, 15, 0);
        }else{
            viewHolder.mRoot.setPadding(15, 0, 0, 0);
        }

        // The position is read when the item is clicked and mapped to a page number then, so it
        // follows changes made after binding.
        viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onThumbnailClick(mIssue.getPageNumber(viewHolder.getAdapterPosition()));
            }
        });

        // Measurement is retried on each bind until a view is wide enough; from then on every item
        // shares the same LayoutParams object.
        if(mLayoutParams == null){
            calculateDimensions(viewHolder.mRoot);

        }
        if(mLayoutParams != null){
            viewHolder.mRoot.setLayoutParams(mLayoutParams);
            viewHolder.mTextView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The item count is the issue's page count, and each position is mapped through getPageNumber.
     */
    @Override
    public int getItemCount() {
        return mIssue.getNumberOfPages();
    }

}
