/*
 * Requests the issue's table of contents through ReaderRequests as soon as it is constructed. If
 * the response has entries, they fill the contents list, and tapping one opens its page through
 * the callback. The contents menu item should be visible only after entries have loaded. Because
 * the response may arrive before or after setMenuItem is called, both paths set the item's
 * visibility: setMenuItem checks whether contentsArray has been set, and the response handlers
 * update an item that is already known.
 */
package com.dorvavo.magclonerreader.reader.controllers;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Contents;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueContents;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.adapters.ReaderContentsAdapter;
import com.dorvavo.magclonerreader.reader.interfaces.StandardReaderCallback;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import java.util.ArrayList;

import javax.inject.Inject;

public class ContentsController {

    private Context mContext;
    private StandardReaderCallback mCallback;
    private Issue mIssue;
    private ListView contentsList;
    private ArrayList<Contents> contentsArray;

    private MenuItem mMenuContents;

    @Inject ReaderRequests mReaderRequests;

    public ContentsController(Context context, StandardReaderCallback callback, Issue issue, ReaderPrintActivity readerProtectedView){
        ((BaseApplication)readerProtectedView.getApplication()).getAppComponent().inject(this);
        mContext = context;
        mCallback = callback;
        mIssue = issue;
        // The list is wired before the request starts, so a response can set its adapter.
        initUiActivity(readerProtectedView);
        downloadContents();
    }

    public void setMenuItem(MenuItem menuContents){
        mMenuContents = menuContents;
        // contentsArray is assigned only from a non-empty response, so a non-null array means
        // entries were shown.
        setMenuItemVisible(contentsArray != null);
    }

    private void initUiActivity(ReaderPrintActivity activity){
        contentsList = (ListView) activity.findViewById(R.id.readerContentsListView);
        setupUi();
    }

    private void setupUi(){
        contentsList.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
                Contents obj = contentsArray.get(pos);
                if (obj != null) mCallback.showPage(obj.PageNumber);
            }
        });
    }

    private void downloadContents(){
        mReaderRequests.getIssueContents(mIssue, new Response.Listener<GetIssueContents>() {
            @Override
            public void onResponse(GetIssueContents response) {
                // A null response leaves both the menu item and the list unchanged.
                if(response != null) onLoadedContents(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setMenuItemVisible(false);
            }
        }, false);
    }

    private void onLoadedContents(GetIssueContents getIssueContents){
        // A null or empty value hides the item but keeps any earlier contents in the list and
        // array.
        if (getIssueContents.value != null && getIssueContents.value.size() > 0) {
            setMenuItemVisible(true);
            contentsArray = getIssueContents.value;
            ReaderContentsAdapter adapter = new ReaderContentsAdapter(contentsArray, mContext, mIssue);
            if (contentsList != null) {
                contentsList.setAdapter(adapter);
            }
        }else{
            setMenuItemVisible(false);
        }
    }

    private void setMenuItemVisible(boolean value){
        // Before setMenuItem is called, visibility changes are dropped. setMenuItem then applies
        // the current state.
        if(mMenuContents != null) {
            mMenuContents.setVisible(value);
        }
    }
    
}
