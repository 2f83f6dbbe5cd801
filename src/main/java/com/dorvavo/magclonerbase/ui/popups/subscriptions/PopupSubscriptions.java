/*
 * Activity popup that lists subscription choices for an issue and returns the one the user picks
 * to the calling fragment. show packs the subscriptions, issue, single-issue price and colours
 * into an Intent. onCreate binds the views, hands those extras to the injected presenter and calls
 * its start, which drives this class through the PopupSubscriptionsPresenter.View methods. Each
 * option is inflated into mLinearLayout with a SubscriptionViewHolder whose button reports back to
 * the presenter, and onSubscriptionClick ends the activity with the chosen item as its result. A
 * menu entry opens a separate help dialog.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.ViewCornerTriangle;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;

import javax.inject.Inject;

public class PopupSubscriptions extends PopupBase implements PopupSubscriptionsPresenter.View {

    /**
     * Extra key under which onSubscriptionClick returns the chosen SubsInfoAppData; it is public
     * so the receiving fragment can read it.
     */
    public static final String KEY_SELECTED_SUB = "selectedsub";

    /**
     * Extra keys written by show and read back in onCreate.
     */
    private static final String KEY_SUBS = "subs";
    private static final String KEY_SINGLE_ISSUE_PRICE = "price";
    private static final String KEY_ISSUE = "issue";

    /**
     * Filled by the activity component in onInject; onCreate uses mPresenter directly, so
     * injection must have happened by then.
     */
    @Inject PopupSubscriptionsPresenter mPresenter;
    @Inject LayoutInflater mLayoutInflater;

    @BindView(R.id.popup_subscriptions_imageview_cover) ImageView mImageViewCover;
    @BindView(R.id.popup_subscriptions_textview_issue_price_amount) TextView mTextViewSingleIssuePrice;
    @BindView(R.id.popup_subscriptions_textview_issue_price) TextView mTextViewSingleIssuePriceDescription;
    @BindView(R.id.popup_subscriptions_textview_frequency_amount) TextView mTextViewFrequency;
    @BindView(R.id.popup_subscriptions_linearlayout_subs) LinearLayout mLinearLayout;

    /**
     * Starts the popup from fragment, so the result comes back to that fragment's onActivityResult
     * with request code 1001. subs may be null, in which case the presenter's start fills in
     * nothing.
     */
    public static void show(Fragment fragment, @Nullable GetSubscriptions.GetSubscriptionsValue subs, String singleIssuePrice, Issue issue, int toolbarColour, int buttonsColour){
        Intent intent = new Intent(fragment.getActivity(), PopupSubscriptions.class);
        intent.putExtra(KEY_SUBS, subs);
        intent.putExtra(KEY_SINGLE_ISSUE_PRICE, singleIssuePrice);
        intent.putExtra(KEY_ISSUE, issue);
        // onCreate reads only "button_colour"; "toolbar_colour" is not read anywhere in this
        // class.
        intent.putExtra("toolbar_colour", toolbarColour);
        intent.putExtra("button_colour", buttonsColour);
        fragment.startActivityForResult(intent, 1001);
    }

    /**
     * Builds an activity-scoped component with this activity's ActivityModule and injects
     * mPresenter and mLayoutInflater.
     */
    @Override
    protected void onInject() {
        ((BaseApplication)getApplication()).getAppComponent().plusActivityComponent(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's create time to Firebase Performance's start-up trace before any
        // other work; onStart and onResume do the same for their own steps.
        com.google.firebase.perf.metrics.AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions");
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
        setContentView(R.layout.activity_popup_subscriptions);
        ButterKnife.bind(this);
        setPopupWrapHeight();

        // subs is @Nullable: with no extra, the presenter's start draws nothing.
        GetSubscriptions.GetSubscriptionsValue subs = getIntent().getParcelableExtra(KEY_SUBS);
        Issue issue = getIntent().getParcelableExtra(KEY_ISSUE);
        String singleIssuePrice = getIntent().getStringExtra(KEY_SINGLE_ISSUE_PRICE);
        // 0 is the default when no colour was passed; the presenter then skips setColours and
        // falls back to the brand colour for highlights.
        int buttonsColour = getIntent().getIntExtra("button_colour", 0);

        // init gives the presenter this view and setData gives it its inputs; both must come
        // before start, which reads them.
        mPresenter.init(this);
        mPresenter.setData(subs, issue, singleIssuePrice, buttonsColour);

        initUi();

        setupToolbar();

        // Runs after view setup so the presenter's calls reach bound views.
        mPresenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.subscription_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the info item is handled here; anything else goes to the superclass, whose answer
        // is returned.
        if (item.getItemId() == R.id.menu_subs_info) {
            handled = true;
            showInfoDialog();
        }
        if(!handled) handled = super.onOptionsItemSelected(item);

        return handled;
    }

    /**
     * Shows an "info" dialog about subscriptions
     */
    private void showInfoDialog(){
        // Any failure while building or showing the dialog is printed and dropped, leaving the
        // popup open.
        try {
            // Inflated with no parent because the AlertDialog supplies its own container.
            @SuppressLint("InflateParams") final View view = mLayoutInflater.inflate(R.layout.popup_subscriptions_help, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view).setTitle(R.string.menu_subs_info).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadCoverImage(String url) {
        mImageLoaderStatic.volleyLoadImage(url, mImageViewCover, false);
    }

    @Override
    public void setIssuePriceVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the price's space, so the layout does not shift when
        // there is no price.
        mTextViewSingleIssuePrice.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setIssuePriceDescriptionVisible(boolean visible) {
        mTextViewSingleIssuePriceDescription.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSingleIssuePriceText(String text) {
        mTextViewSingleIssuePrice.setText(text);
    }

    @Override
    public void setFrequencyText(String text) {
        mTextViewFrequency.setText(text);
    }

    /**
     * Add a Subscription View (not a Subscription object... yet!)
     * @return SubscriptionViewHolder
     */
    @Override
    public SubscriptionViewHolder addSubscriptionOption(SubsInfoAppData sub) {
        // Inflated without a parent, so the root gets no layout params from the XML; the holder's
        // constructor sets them before the view is added.
        View view = mLayoutInflater.inflate(R.layout.popup_subscriptions_sub, null, false);
        PopupSubscriptions.SubscriptionViewHolder viewHolder = new PopupSubscriptions.SubscriptionViewHolder(view);
        // mSub must be set before the view is shown, since the button passes it to the presenter.
        viewHolder.setSubscription(sub);
        mLinearLayout.addView(view);
        return viewHolder;
    }

    @Override
    public void onSubscriptionClick(SubsInfoAppData sub) {
        // Finish this activity and let the caller handle the purchase
        Intent intent = new Intent();
        // Result 3002 with the chosen sub under KEY_SELECTED_SUB goes back to the fragment that
        // called show.
        intent.putExtra(KEY_SELECTED_SUB, sub);
        setResult(3002, intent);
        finish();
    }

    /**
     * Inner, not static, so its button can reach the activity's mPresenter. There is one instance
     * per option row; it keeps the option's SubsInfoAppData and applies the presenter's text and
     * colour calls to its own views.
     */
    class SubscriptionViewHolder implements PopupSubscriptionsPresenter.SubView {

        @BindView(R.id.popup_subscriptions_sub_textview_duration) TextView duration;
        @BindView(R.id.popup_subscriptions_sub_textview_details) TextView details;
        @BindView(R.id.popup_subscriptions_sub_textview_details2) TextView details2;
        @BindView(R.id.popup_subscriptions_sub_button) Button button;
        @BindView(R.id.popup_subscriptions_sub_best_value) View bestValueView;
        @BindView(R.id.popup_subscriptions_triangle) ViewCornerTriangle triangle;

        private SubsInfoAppData mSub;

        SubscriptionViewHolder(View view) {
            // Binds the fields through PopupSubscriptions$SubscriptionViewHolder_ViewBinding,
            // which also wires the button click to onClick.
            ButterKnife.bind(this, view);

            // Weight 1 with a wrap-content size makes the option views split mLinearLayout's spare
            // space equally; for example, three options each get a third of what is left after
            // their content.
            LinearLayout.LayoutParams in = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            in.weight = 1;
            view.setLayoutParams(in);
        }

        @OnClick(R.id.popup_subscriptions_sub_button)
        void onClick() {
            // The presenter checks connectivity before the activity finishes with this option.
            mPresenter.onClickSubscription(mSub);
        }

        public void setSubscription(SubsInfoAppData sub) {
            mSub = sub;
        }

        @Override
        public void setDurationText(String text) {
            duration.setText(text);
        }

        @Override
        public void setBestValueVisible(boolean visible) {
            // GONE, unlike the price fields, removes the badge's space when the option is not the
            // best value.
            bestValueView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setDetailsText(SpannableString text) {
            details.setText(text);
        }

        @Override
        public void setDetails2Text(String text) {
            details2.setText(text);
        }

        @Override
        public void setButtonText(String text) {
            button.setText(text);
        }

        @Override
        public void setButtonText(@StringRes int text) {
            button.setText(text);
        }

        @Override
        public void setColours(@ColorInt int colour) {
            // Only an AppCompatButton takes the background tint list here; the triangle is
            // coloured either way.
            if (button instanceof AppCompatButton) {
                ((AppCompatButton)button).setSupportBackgroundTintList(ColorStateList.valueOf(colour));
            }
            triangle.setColour(colour);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions");
        super.onStart();
    }

}
