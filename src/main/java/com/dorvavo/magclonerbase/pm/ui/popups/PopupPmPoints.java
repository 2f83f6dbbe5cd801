/*
 * Shows the signed-in user's points balance in a popup activity that is launched for a result.
 * onCreate injects dependencies, inflates and binds the layout, and adjusts the spend button for
 * anonymous users. It then requests the points asynchronously and logs a view event. When the
 * request succeeds, the total and any per-currency rows are filled in; when it fails, a toast is
 * shown. The spend button leads either to login or to a web page, and whatever result that screen
 * returns is passed straight back to the caller as the popup closes.
 */
package com.dorvavo.magclonerbase.pm.ui.popups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetPMPointsData;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PMPointsData;

import java.util.ArrayList;

import javax.inject.Inject;

public class PopupPmPoints extends PopupBase {

    @Inject
    AccountData mAccountData;
    @Inject
    AppRequests mAppRequests;
    @Inject
    AnalyticsSuite mAnalytics;

    private Context mContext;

    @BindView(R.id.pm_points_detail_total)
    TextView mTextPointsBalance;
    @BindView(R.id.pm_point_detail_balance_left)
    LinearLayout mLinCurrentBalanceLeft;
    @BindView(R.id.pm_point_detail_balance_right)
    LinearLayout mLinCurrentBalanceRight;
    @BindView(R.id.pm_point_button_spend)
    Button mButtonSpend;

    /**
     * Starts the popup with request code 1001, so the caller's onActivityResult later receives
     * whatever result code this popup forwards.
     */
    public static void show(Activity activity){
        Intent i = new Intent(activity, PopupPmPoints.class);
        activity.startActivityForResult(i, 1001);
    }

    @Override
    public void onInject() {
        ((BaseApplication)getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because initUi, getData and the analytics call all read injected
        // fields.
        onInject();

        setPopupWrapHeight();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_points_activity);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initUi already touches mButtonSpend.
        ButterKnife.bind(this);

        // Kept for the Toast in the error callback and for the TextViews created when the response
        // arrives.
        mContext = this;

        initUi();
        // The request is asynchronous, so the total keeps its layout text until a response or
        // error comes back.
        getData();

        mAnalytics.logEvent("view_points");
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Only the label changes here; onClickSpendButton repeats the same check at click time to
        // pick the matching action.
        if(mAccountData.getUserDetails().isAnonymous()){
            mButtonSpend.setText(R.string.account_signin_btn);
        }

    }

    @OnClick(R.id.pm_point_button_spend)
    void onClickSpendButton(){
        if(mAccountData.getUserDetails().isAnonymous()){
            LoginTools.showLoginPm(this);
        }else{
            WebViewActivity.show(this, "https://www.shop.example");
        }
    }

    private void getData(){
        mAppRequests.getPMPoints(
                new com.android.volley.Response.Listener<GetPMPointsData>() {
                    @Override
                    public void onResponse(GetPMPointsData response) {

                        // A null response or a null value list leaves the balance untouched, and
                        // no error is shown.
                        if(response != null
                                && response.value != null){

                            setCurrentBalance(response.value);

                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any request failure only shows a short toast; the displayed balance is
                        // left as it was.
                        Toast.makeText(mContext, R.string.dialog_error_no_server, Toast.LENGTH_SHORT).show();
                    }
                },
                false
        );
    }

    /**
     * Sums every entry's amount into an int total; rows are drawn only when there is more than one
     * entry. For example, entries (A, 10) and (B, 5) give a total of 15, plus two left rows with
     * the codes and two right rows with 10 and 5. A single entry shows only its amount, and a null
     * list shows 0. Rows are appended to whatever the two layouts already contain.
     */
    private void setCurrentBalance(ArrayList<PMPointsData> data){
        int total = 0;

        if(data != null) {
            for(PMPointsData point : data){
                total += point.getAmount();

                // The list size does not change during the loop, so either every entry gets a row
                // pair or none does.
                if(data.size() > 1){
                    mLinCurrentBalanceLeft.addView(getSubBalanceTextView(point.getCurrencyCode(), Gravity.END));
                    mLinCurrentBalanceRight.addView(getSubBalanceTextView(String.valueOf(point.getAmount()), Gravity.START));
                }
            }
        }

        mTextPointsBalance.setText(String.valueOf(total));

    }

    /**
     * Builds one row label for the balance columns; getDimension already returns pixels, so
     * COMPLEX_UNIT_PX keeps the size from being scaled a second time.
     */
    private TextView getSubBalanceTextView(String text, int gravity){
        TextView tv = new TextView(mContext);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_54_black));
        tv.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        tv.setGravity(gravity);
        tv.setText(text);

        return tv;
    }

    /**
     * Handles results from the login or web view screens the same way, ignoring requestCode: it
     * forwards resultCode to whoever opened the popup and then closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        setResult(resultCode);

        finish();
    }
}
