/*
 * Relays page-turn events inside the app through LocalBroadcastManager. sendBroadcast packs the
 * from page, the to page, the issue and the custom flag into an intent with action
 * CHANGE_PAGE_EVENT. Each instance registers a receiver for that action when it is built and
 * forwards the unpacked values to its ReaderListener. onDestroy must be called with a context to
 * unregister it; until then the receiver keeps delivering.
 */
package com.dorvavo.magclonerreader.reader.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.MCLog;

public class ReaderEventListener {

	private static final String TAG = "ReaderEventListener";
	private static final String CHANGE_PAGE_EVENT = "changepageevent";
	
	private static final String KEY_FROM = "from";
    private static final String KEY_TO = "to";
    private static final String KEY_ISSUE = "issue";
    private static final String KEY_CUSTOM = "custom";
	
	private final ReaderListener mListener;
	
	/**
	 * Registration happens in the constructor, so every instance receives events, including its
	 * own broadcasts, from creation until onDestroy.
	 */
	public ReaderEventListener(Context context, ReaderListener listener) {
		mListener = listener;
		LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter(CHANGE_PAGE_EVENT));
	}
	
	public void onDestroy(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
	}
	
	/**
	 * As a field initialiser this runs before the constructor body, so the receiver already exists
	 * when it is registered.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		
	  @Override
	  public void onReceive(Context context, Intent intent) {
	    MCLog.d(TAG, "Received message");
	    if(mListener!=null) {
	    	// Missing extras fall back to page 0, a null issue and false, and the listener is
	    	// still called.
	    	int from = intent.getIntExtra(KEY_FROM, 0);
	    	int to = intent.getIntExtra(KEY_TO, 0);
	    	Issue issue = intent.getParcelableExtra(KEY_ISSUE);
	    	boolean isCustom = intent.getBooleanExtra(KEY_CUSTOM, false);
	    	mListener.onPageTurn(from, to, issue, isCustom);
	    }
	  }
	};
	
	public static void sendBroadcast(Context context, int from, int to, Issue issue, boolean isCustomIssue ) {
		Intent intent = new Intent(CHANGE_PAGE_EVENT);
		intent.putExtra(KEY_FROM, from);
		intent.putExtra(KEY_TO, to);
		intent.putExtra(KEY_ISSUE, issue);
        intent.putExtra(KEY_CUSTOM, isCustomIssue);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		MCLog.d(TAG, "Broadcasting message");
	}
}
