/*
 * Supplies an issue's preview page thumbnails to a horizontal RecyclerView. setData must be called
 * before the list binds, because binding reads mIssue and the click listener calls mPreviewClick.
 * Without a page list, eight positions are shown and each position is its own page number. With a
 * list, the list's size sets the count and each position maps to the page stored at that index.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import java.util.ArrayList;

import javax.inject.Inject;

class PopupIssueAdapter extends RecyclerView.Adapter<PopupIssueAdapter.ViewHolder> {

    /**
     * Item count used when setData received a null page list.
     */
    private static final int DEFAULT_PAGE_COUNT = 8;
    @Inject
    ImageLoaderStatic mImageLoaderStatic;
    @Inject
    LayoutInflater mLayoutInflater;

    private boolean mIsCustom;
    private Issue mIssue;
    private ArrayList<Integer> mPages;
    private PreviewClick mPreviewClick;

    @Inject
    PopupIssueAdapter() {
    }

    /**
     * The page list may be null, which selects the default count. A non-null list is stored as
     * given, not copied.
     */
    public void setData(Issue issue, @Nullable ArrayList<Integer> pageList, boolean isCustom, PreviewClick previewClick) {
        mIssue = issue;
        mPages = pageList;
        mIsCustom = isCustom;
        mPreviewClick = previewClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.popup_issue_thumbnail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int pos) {
        // The URL is built from the bound position and the custom flag. An empty string loads
        // nothing, and a null return would throw on equals.
        String imageUrl = mIssue.getPreviewPageUrl(pos, mIsCustom);
        if (!imageUrl.equals("")) {
            mImageLoaderStatic.volleyLoadImage(imageUrl, viewHolder.getImageView(), false, true);
        }
        viewHolder.getFrameLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not taken from the bound pos, so a
                // moved item reports its current slot. For example, with mPages [3, 5, 9], a click
                // on position 1 reports page 5, and with no list it reports page 1.
                int position = viewHolder.getAdapterPosition();
                mPreviewClick.onPreviewClick(mPages == null ? position : mPages.get(position), viewHolder.getImageView());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count does not depend on mIssue. With a null list it is always 8, whatever the
        // number of pages the issue actually has.
        return (mPages == null)
                ? DEFAULT_PAGE_COUNT
                : mPages.size();
    }

    interface PreviewClick {
        void onPreviewClick(int page, ImageView imageView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.popup_issue_thumbnail_imageview)
        ImageView mImageView;
        @BindView(R.id.popup_issue_thumbnail_root)
        FrameLayout mFrameLayout;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public ImageView getImageView() {
            return mImageView;
        }

        public FrameLayout getFrameLayout() {
            return mFrameLayout;
        }

    }
}
