/*
 * Loads a list of contact settings once in onCreate, through a request each subclass supplies, and
 * shows them in a ListView through an inner adapter. Row data sits in mSettings, and each row's
 * switch state sits in mChecked at the same index. When a switch is flipped, mChecked changes at
 * once and the subclass's setChecked sends the change. An error, or a reply without success, flips
 * that entry back and shows a toast. The list's empty view also serves as a status line: loading,
 * then empty, or the no-internet text when loading fails.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.model.GetAllEmailSettings;
import com.dorvavo.magclonerbase.model.GetEmailSettings;
import com.dorvavo.magclonerbase.requests.AppRequests;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Notification centre: one switch per title of the user for one kind of contact setting. The
 * subclasses say which setting is read and how a change is sent to the server.
 */
public abstract class ActivityPmNotificationCentreBase extends BaseActivity {

    /**
     * Protected so that subclasses can send their read and write requests through it.
     */
    @Inject
    protected AppRequests mAppRequests;

    private ListView mListView;
    private TextView mEmptyView;
    /**
     * mSettings and mChecked are rebuilt together in the load response, so they have the same
     * length after each load.
     */
    private final ArrayList<GetEmailSettings.EmailSettings> mSettings = new ArrayList<>();
    /**
     * The array starts empty so that nothing is indexed before the first response arrives. At that
     * point the adapter reports zero rows.
     */
    private boolean[] mChecked = new boolean[0];

    @StringRes
    protected abstract int getTitleRes();

    @StringRes
    protected abstract int getDescriptionRes();

    /**
     * A null response, or a null value list, leads to zero rows rather than an error.
     */
    protected abstract void getSettings(Response.Listener<GetAllEmailSettings> listener, Response.ErrorListener errorListener);

    /**
     * This is read only once per row, when a load completes. After that, a row's on/off state is
     * taken from mChecked.
     */
    protected abstract boolean isChecked(GetEmailSettings.EmailSettings settings);

    /**
     * The success flag in the reply decides whether the new state stays. A missing reply, or
     * success being false, rolls the switch back.
     */
    protected abstract void setChecked(GetEmailSettings.EmailSettings settings, boolean checked,
                                       Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener);

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_notification_centre);
        initUi();
        // The action bar can be missing, so the title and up button are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitleRes());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.pm_notification_centre_text)).setText(getDescriptionRes());
        mListView = findViewById(R.id.pm_notification_centre_list);
        mEmptyView = findViewById(R.id.pm_notification_centre_empty);
        // The empty view stands in for the list while it has no rows, which is how the loading and
        // error texts get shown.
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(mAdapter);
        // This is called last because the load callbacks write to mEmptyView, which has to be
        // assigned by then.
        loadSettings();
    }

    private void loadSettings() {
        // This text stays up until one of the two callbacks replaces it.
        mEmptyView.setText(R.string.pm_notification_centre_loading);
        getSettings(new Response.Listener<GetAllEmailSettings>() {
            @Override
            public void onResponse(GetAllEmailSettings response) {
                // Any old rows are dropped before the new ones are added, so a repeated response
                // does not duplicate them.
                mSettings.clear();
                if (response != null && response.value != null) {
                    mSettings.addAll(response.value);
                }
                // The state array is rebuilt to the new row count. For example, three settings
                // where only the second is on give [false, true, false].
                mChecked = new boolean[mSettings.size()];
                for (int i = 0; i < mChecked.length; i++) {
                    mChecked[i] = isChecked(mSettings.get(i));
                }
                // The text switches to the empty message only after a successful load. A user with
                // no titles then sees that message and not the loading text.
                mEmptyView.setText(R.string.pm_notification_centre_empty);
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the rows and states are left as they were, and only the status text
                // changes.
                mEmptyView.setText(R.string.pm_dialog_no_internt_title);
            }
        });
    }

    /**
     * The switch moves at once; it moves back when the server does not take the change.
     */
    private void onSwitchChanged(final int position, final boolean checked) {
        // This is an optimistic update: the new state is stored before the server answers, so a
        // rebind shows the switch where the user left it.
        mChecked[position] = checked;
        final Response.ErrorListener failed = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The old value is written back only while position still fits the current
                // mChecked array.
                if (position < mChecked.length) {
                    // For example, row 2 is switched on, so mChecked[2] is true. When the request
                    // fails it becomes false again, and the notify call redraws the switch as off.
                    mChecked[position] = !checked;
                    mAdapter.notifyDataSetChanged();
                }
                Toast.makeText(ActivityPmNotificationCentreBase.this, R.string.pm_notification_centre_error, Toast.LENGTH_LONG).show();
            }
        };
        setChecked(mSettings.get(position), checked, new Response.Listener<GetEmailSettings>() {
            @Override
            public void onResponse(GetEmailSettings response) {
                // A reply that came back but was not saved counts as a failure. It goes through
                // the same rollback and toast, using a VolleyError made up here.
                if (response == null || !response.success) {
                    failed.onErrorResponse(new VolleyError("not saved"));
                }
            }
        }, failed);
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mSettings.size();
        }

        @Override
        public Object getItem(int position) {
            return mSettings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position is used as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused when the list offers one, so every bound value has to be set on
            // each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pm_notification_centre_item, parent, false);
            }
            GetEmailSettings.EmailSettings settings = mSettings.get(position);
            ((TextView) convertView.findViewById(R.id.pm_notification_centre_item_title)).setText(settings.getTitleName());
            SwitchCompat switchView = convertView.findViewById(R.id.pm_notification_centre_item_switch);
            // The listener is removed before setChecked runs. Otherwise a recycled view's old
            // listener would fire for its previous row and send a request the user never made.
            switchView.setOnCheckedChangeListener(null);
            // The state comes from mChecked and not from the settings object, so optimistic
            // changes and rollbacks stay visible while the list scrolls.
            switchView.setChecked(mChecked[position]);
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position is captured per binding. A later bind replaces this listener,
                    // so a reused view always reports its current row.
                    onSwitchChanged(position, isChecked);
                }
            });
            return convertView;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes the screen. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
