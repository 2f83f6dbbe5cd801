/*
 * Runs the reader's bookmarks panel for one issue. The constructor injects dependencies, wires the
 * list and the add button, then starts LoadBookmarks to fill the list from the database. Tapping a
 * bookmark shows its page through the callback and hides the panel. A long press asks whether to
 * remove the bookmark, and the add button stores the pager's current item. After each add or
 * remove, the thumbnail adapter reloads its bookmarks and LoadBookmarks runs again, replacing both
 * bookmarksArray and the list adapter on the UI thread.
 */
package com.dorvavo.magclonerreader.reader.controllers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
import com.dorvavo.magclonerreader.datamodel.Bookmark;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.adapters.ReaderBookmarksAdapter;
import com.dorvavo.magclonerreader.reader.interfaces.StandardReaderCallback;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.Dialogs;

import java.util.ArrayList;

import javax.inject.Inject;

public class BookmarksController {

    private Context mContext;
    private StandardReaderCallback mCallback;

    private ReaderPrintActivity mBaseReader;
    private Issue mIssue;

    private ListView bookmarksList;
    /**
     * List positions index into this array. It is null until the first LoadBookmarks finishes.
     */
    private ArrayList<Bookmark> bookmarksArray;

    private LinearLayout bookmarksLayout;
    private Animation animInRight, animOutRight;

    private int longClickPosition;

    @Inject OrientationUtil mOrientationUtil;

    /**
     * Injection runs first so that mOrientationUtil is set before any addBookmark call reads it.
     */
    public BookmarksController(Context context, StandardReaderCallback callback, ReaderPrintActivity readerProtectedView, Issue issue){
        ((BaseApplication)context.getApplicationContext()).getAppComponent().plusActivityComponent(new ActivityModule(context)).plusReaderActivity(new ReaderModule(context)).inject(this);
        mContext = context;
        mCallback = callback;
        mBaseReader = readerProtectedView;
        mIssue = issue;
        
        // initUi has to run before LoadBookmarks, because onPostExecute sets the adapter on
        // bookmarksList.
        initUi();
        new LoadBookmarks().execute();

    }

    private void initUi(){
        animInRight = AnimationUtils.loadAnimation(mContext, R.anim.in_from_right);
        animOutRight = AnimationUtils.loadAnimation(mContext, R.anim.out_to_right);
        
        bookmarksList = (ListView) mBaseReader.findViewById(R.id.readerBookmarksListView);
        bookmarksList.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
                // pos can be used as an array index because bookmarksArray and the adapter are
                // replaced together.
                Bookmark obj = bookmarksArray.get(pos);
                if (obj != null) {
                    mCallback.showPage(obj.page);
                    hide();
                }
            }
        });
        bookmarksList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // position is captured at the long press, but bookmarksArray is read only when the
                // user confirms. A reload that finishes in between shifts which bookmark is
                // removed.
                Dialogs.showRemoveBookmark(mContext,  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(i == DialogInterface.BUTTON_POSITIVE) removeBookmark(bookmarksArray.get(position));
                        dialogInterface.dismiss();
                    }
                });
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
        if(bookmarksList != null) {
            View viewEmpty = mBaseReader.findViewById(R.id.readerBookmarksEmpty);
            bookmarksList.setEmptyView(viewEmpty);
        }

        bookmarksLayout = (LinearLayout) mBaseReader.findViewById(R.id.readerBookmarksLayout);

        Button btnBookmarksAdd = (Button) mBaseReader.findViewById(R.id.readerBookmarksAddButton);

        btnBookmarksAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception thrown while reading the pager or saving ends the click with
                    // no bookmark and no message.
                    addBookmark(mCallback.getPager().getCurrentItem());
                } catch (Exception ex) {
                }
            }
        });


    }

    public void showBookmarks(){
        if(bookmarksLayout != null){
            bookmarksLayout.setVisibility(View.VISIBLE);
            bookmarksLayout.startAnimation(animInRight);
        }
    }

    public void hide(){
        // The panel animates out only when it is visible, so repeated hide calls do not replay the
        // animation.
        if(bookmarksLayout != null && bookmarksLayout.getVisibility() == View.VISIBLE){
            bookmarksLayout.setVisibility(View.GONE);
            bookmarksLayout.startAnimation(animOutRight);
        }
    }

    private  void addBookmark(int page) {


        OrientationUtil.OrientationMode orientationMode = mOrientationUtil.getOrientation(mBaseReader, mIssue);

        if(orientationMode == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE){
            // In double-page landscape mode, the pager item index is doubled and capped. For
            // example, with getNumberOfPages() = 5 and item 4, the page is min(8, 5*2-3 = 7) = 7,
            // stored as "Page 8".
            page =  Math.min(page * 2, mCallback.getNumberOfPages() * 2 - 3);
        }

        DBBookmarks db = new DBBookmarks(mContext);
        db.open();

        // Default bookmark name is "Page N", with N counted from 1.
        long row = db.createBookmark(mIssue, mContext.getString(R.string.page) + " " + (page + 1), page);

        db.close();

        // A row id of zero or less counts as not inserted and is reported with the bookmark-exists
        // message.
        if(row > 0){
            if(mCallback.getThumbnailAdapterRecycler() != null) {
                mCallback.getThumbnailAdapterRecycler().loadBookmarks();
                mCallback.getThumbnailAdapterRecycler().notifyDataSetChanged();
            }
        }else{
            Toast.makeText(mContext, R.string.bookmarks_exists, Toast.LENGTH_LONG).show();
        }

        // The list reloads whether the insert succeeded or not.
        new LoadBookmarks().execute();
    }


    private void removeBookmark(Bookmark bookmark) {
        DBBookmarks db = new DBBookmarks(mContext);
        db.open();

        // A bookmark is identified by its issue guid and page, not by list position.
        boolean didDelete = db.deleteBookmark(bookmark.issueGuid, bookmark.page);
        db.close();

        // The thumbnail adapter's bookmark marks are refreshed only when a row was actually
        // deleted.
        if(didDelete) {
            mCallback.getThumbnailAdapterRecycler().loadBookmarks();
            mCallback.getThumbnailAdapterRecycler().notifyDataSetChanged();
        }
        new LoadBookmarks().execute();
    }




    /**
     * Reads the issue's bookmarks off the UI thread and gives the list a new adapter.
     * bookmarksArray is reassigned on the UI thread together with the adapter, as it is also read
     * by the click handlers. With no bookmarks the adapter stays null, which clears the list so
     * its empty view shows.
     */
    public class LoadBookmarks extends AsyncTask<Void, Void, Boolean> {

        private ReaderBookmarksAdapter adapter;
        private ArrayList<Bookmark> loadedArray;

        protected Boolean doInBackground(Void... voids) {

            try{

                // This empty list is replaced by whatever the database returns, which may be null.
                loadedArray = new ArrayList<>();

                DBBookmarks db = new DBBookmarks(mContext);
                db.open();
                loadedArray = db.getBookmarksForIssue(mIssue.getGuid());
                db.close();

                if(loadedArray != null && loadedArray.size() > 0) {
                    adapter = new ReaderBookmarksAdapter(loadedArray, mContext, mIssue);
                    return true;
                }

            }catch(Exception ex){
                ex.printStackTrace();
                // On failure, onPostExecute leaves the current list and array untouched.
                return false;
            }


            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if(result){
                bookmarksArray = loadedArray;
                bookmarksList.setAdapter(adapter);
            }

        }

    }

    public boolean isVisible() {
        return (bookmarksLayout.getVisibility() == View.VISIBLE);
    }

    public void removeBookmarksContextCalled() {
        removeBookmark(bookmarksArray.get(longClickPosition));
    }
}
