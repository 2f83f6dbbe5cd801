/*
 * Backs a dialog list of subscription options, one row per SubsInfoAppData showing its name,
 * human-readable price and a footer string. The footer depends on whether the option auto-renews,
 * whether it has a free trial and an app check on AppInfo. The inflater, AppInfo and Resources
 * fields are injected in the constructor through the application's component, so the context's
 * application must be a BaseApplication.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubscriptionOptionsAdapter extends BaseAdapter {
    /**
     * Held by reference; a null list gives zero rows.
     */
    private ArrayList<SubsInfoAppData> _subsInfoAppDataArray;

    @Inject
    LayoutInflater inflater;
    @Inject
    AppInfo mAppInfo;
    @Inject
    Resources mResources;

    public SubscriptionOptionsAdapter(ArrayList<SubsInfoAppData> subsInfoAppDataArray , Context context) {
        ((BaseApplication) context.getApplicationContext()).getAppComponent()
                .plusActivityComponent(new ActivityModule(context))
                .inject(this);
        // Injection happens first, so the fields are set before any getView call.
        _subsInfoAppDataArray = subsInfoAppDataArray;
    }

    @Override
    public int getCount() {
        return _subsInfoAppDataArray != null ? _subsInfoAppDataArray.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through the adapter; callers get null and must read the list they
        // supplied.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.item_dialog_list, viewGroup, false);

        TextView title = ((TextView) v.findViewById(R.id.textViewSubscriptionOptionsTitle));
        TextView footer = ((TextView) v.findViewById(R.id.textViewSubscriptionOptionsFooter));
        TextView price = ((TextView) v.findViewById(R.id.textViewSubscriptionOptionsPrice));

        // getName needs Resources, which is why mResources is injected.
        title.setText(_subsInfoAppDataArray.get(i).getName(mResources));
        price.setText(_subsInfoAppDataArray.get(i).getHumanPrice());

        // Non-renewing options get the credit footer; renewing options with a free trial get the
        // trial footer unless the app check is true; all other renewing options get the standard
        // footer.
        if ( !  _subsInfoAppDataArray.get(i).isAutorenewable()){
            footer.setText(R.string.pm_credit_subscription_footer);
        }else{
            if ( ! mAppInfo.isPocketmagsApp() && _subsInfoAppDataArray.get(i).hasFreeTrial() ) {
                footer.setText(R.string.subscription_options_item_footer);
            } else {
                footer.setText(R.string.pm_subscription_options_item_footer);
            }
        }

        return v;
    }
}
