/*
 * Shows bookmarked issues in a RecyclerView, one row per PMBookmarkIssue in the given list. The
 * constructor first has an image loader and an inflater injected through a view component built
 * for the context, so both are ready before any row is created. Each bound row shows the issue
 * name, requests the low-resolution cover and forwards a tap to the listener, and rows marked as
 * headers also show the title name.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PMBookmarkIssue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The issues that have bookmarks, grouped by title: the first issue of each title carries the
 * title's name above it.
 */
public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {

    @Inject
    ImageLoaderStatic mImageLoaderStatic;
    @Inject
    LayoutInflater mLayoutInflater;

    private final ArrayList<PMBookmarkIssue> mItems;
    private final OnBookmarkIssueClick mListener;

    public BookmarksAdapter(Context context, ArrayList<PMBookmarkIssue> items, OnBookmarkIssueClick listener) {
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
        // The list is kept by reference, so a caller that changes it must call the adapter's
        // notify methods.
        mItems = items;
        mListener = listener;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkViewHolder(mLayoutInflater.inflate(R.layout.list_item_bookmark_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        final PMBookmarkIssue item = mItems.get(position);
        // Both branches set visibility because holders are recycled: a header holder reused for a
        // plain row would otherwise keep its header shown.
        if (item.viewType == DBBookmarks.TYPE_HEADER) {
            holder.mHeader.setVisibility(View.VISIBLE);
            holder.mHeader.setText(item.titleName);
        } else {
            holder.mHeader.setVisibility(View.GONE);
        }
        holder.mName.setText(item.issueName);
        // The cover URL is obtained by wrapping the bookmark in an Issue and asking it for the
        // low-resolution cover.
        mImageLoaderStatic.volleyLoadImage(new Issue(item).getLowCoverUrl(), holder.mCover);
        // A new listener is attached on each bind and captures this position's item, so a reused
        // row reports the item it currently shows.
        holder.mRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBookmarkIssueClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnBookmarkIssueClick {
        void onBookmarkIssueClick(PMBookmarkIssue issue);
    }

    static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        final TextView mHeader;
        final View mRow;
        final ImageView mCover;
        final TextView mName;

        BookmarkViewHolder(View view) {
            super(view);
            mHeader = view.findViewById(R.id.bookmark_item_header);
            mRow = view.findViewById(R.id.bookmark_item_row);
            mCover = view.findViewById(R.id.bookmark_item_cover);
            mName = view.findViewById(R.id.bookmark_item_name);
        }
    }
}
