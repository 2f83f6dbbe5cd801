/*
 * Shows the panel at the end of an issue preview, with a buy button and, when subscriptions exist,
 * a subscribe button with its text. The constructor injects mAppRequests and inflates the layout.
 * The caller must then call loadEndOfPreview, which stores the issue, magazine, listener and flag
 * and calls loadData. loadData hides the subscription views, asks for subscriptions if the flag is
 * set and puts the price on the buy button. The request's reply shows the subscription views only
 * for a non-empty list, and clicks on either button go to the stored listener.
 */
package com.dorvavo.magclonerbase.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;

import javax.inject.Inject;

public class EndOfPreviewView extends LinearLayout implements View.OnClickListener {

	/**
	 * Callbacks the host implements to act on the two buttons; this view only forwards the click
	 * and does no purchasing itself.
	 */
	public interface PreviewPurchaseListener {
		void onStartPurchase();
		void onStartSubscription();
	}

	@Inject
	AppRequests mAppRequests;

	protected Issue mIssue;

	protected Activity parent;

	protected Button btnPurchase;
	protected Button btnSubscribe;

	private ImageView image;

	protected PreviewPurchaseListener mListener;

	protected GetSubscriptions mSubscriptionData;

	protected Magazine mMagazine;

	private boolean mShowSubscriptions;

	private TextView mTextSub;

	/**
	 * Injection runs before initLayout, so mAppRequests is set before any load can use it.
	 */
	public EndOfPreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);

		((BaseApplication)context.getApplicationContext()).getAppComponent()
				.plusViewComponent(new ViewModule(context))
				.inject(this);

		initLayout(context);
	}

	protected void initLayout(Context context){
		//Inflate the main layout
		LayoutInflater.from(context).inflate(R.layout.view_end_of_preview, this, true);

		image = (ImageView) findViewById(R.id.endOfPreviewImage);

		btnPurchase = (Button) findViewById(R.id.storePurchaseBtnPurchase);
		btnPurchase.setOnClickListener(this);

		mTextSub = (TextView) findViewById(R.id.preview_sub_text);

		btnSubscribe = (Button) findViewById(R.id.storePurchaseBtnSubscribe);
		btnSubscribe.setOnClickListener(this);

	}

	/**
	 * Must be called before either button is clicked, since onClick uses mListener and loadButtons
	 * reads mIssue.
	 */
	public void loadEndOfPreview(Issue _issue, Magazine magazine, Activity _parent, int page, PreviewPurchaseListener listener, boolean showSubscriptions){

		mIssue = _issue;
		parent = _parent;
		mListener = listener;
		mShowSubscriptions = showSubscriptions;
		mMagazine = magazine;
		loadData(page);
	}

	protected void loadData(int page){

		// Subscriptions stay hidden until the request confirms there are any
		hideSubsButton();

		// When the flag is false no request is made, so the subscription views stay hidden.
		if (mShowSubscriptions) {
			getSubscriptionData();
		} else {
			hideSubsButton();
		}

		loadButtons();

	}

	/**
	 * The views show only when the response, its value and its info list are all non-null and the
	 * list has at least one entry. A null part, an empty list, an exception during the check or an
	 * error response all hide them.
	 */
	private void getSubscriptionData() {
		mAppRequests.getSubscriptions(mMagazine,
				new Response.Listener<GetSubscriptions>() {
					@Override
					public void onResponse(GetSubscriptions response) {

						mSubscriptionData = response;

						try {
							if(mSubscriptionData != null && mSubscriptionData.value != null &&
									mSubscriptionData.value.getListSubsInfoAppData() != null && mSubscriptionData.value.getListSubsInfoAppData().size() != 0) {
								showSubsButton();
							} else {
								hideSubsButton();
							}
						} catch (Exception ex){
							ex.printStackTrace();
							hideSubsButton();
						}



					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hideSubsButton();
					}
				},
				false);
	}

	/**
	 * Null checks let this run even if a view id was not found in the inflated layout.
	 */
	private void hideSubsButton() {

		if (mTextSub != null) {
			mTextSub.setVisibility(View.GONE);
		}

		if (btnSubscribe != null) {
			btnSubscribe.setVisibility(View.GONE);
		}
	}

	private void showSubsButton() {

		if (mTextSub != null) {
			mTextSub.setVisibility(View.VISIBLE);
		}

		if (btnSubscribe != null) {
			btnSubscribe.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Appends the price to the store_buy text only when the price is non-null and non-empty. If
	 * that text is "Buy" and the price is "£2.99", the label reads "Buy - £2.99"; with an empty
	 * price it stays "Buy".
	 */
	protected void loadButtons(){

		String btnText =getContext().getString(R.string.store_buy);
		if(mIssue.getHumanPrice() != null && !mIssue.getHumanPrice().equals("")){
			btnText += " - " + mIssue.getHumanPrice();
		}
		btnPurchase.setText(btnText);

	}

	@Override
	public void onClick(View v) {
		// Picks the callback by view id; clicks on any other id do nothing.
		int id = v.getId();
		if (id == R.id.storePurchaseBtnPurchase) {

			mListener.onStartPurchase();

		} else if (id == R.id.storePurchaseBtnSubscribe) {

			mListener.onStartSubscription();

		}
	}

}
