/*
 * Shows a single video picker full screen in its own activity. show packs an issue and a picker
 * into intent extras, and onCreate builds a PickerVideoView from them with the activity flag set
 * and its fullscreen button hidden. The playback position survives recreation through the saved
 * state bundle, and the activity finishes at once when the intent has no extras.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;

public class PickerVideoActivity extends BaseActivity {

    private static final String KEY_POSITION = "position";
    private static final String KEY_PICKER = "picker";

    public static void show(Context context, Issue issue, Picker picker) {
        Intent iVideo = new Intent(context, PickerVideoActivity.class);
        // The issue uses a literal key while the picker uses KEY_PICKER; onCreate reads them back
        // under the same two keys.
        iVideo.putExtra("issue", issue);
        iVideo.putExtra(KEY_PICKER, picker);
        context.startActivity(iVideo);
    }

    PickerVideoView mPickerVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Picker mPicker = extras.getParcelable(KEY_PICKER);
            Issue issue = extras.getParcelable("issue");
            mPickerVideoView = new PickerVideoView(this);
            setContentView(mPickerVideoView);
            mPickerVideoView.setPicker(mPicker, issue, true);
            mPickerVideoView.setFullscreenButtonVisibility(false);
            // Restores the position written by onSaveInstanceState, falling back to 0 when the key
            // is missing.
            if (savedInstanceState != null) {
                long position = savedInstanceState.getLong(KEY_POSITION, 0L);
                mPickerVideoView.setPosition(position);
            }
        } else {
            finishActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only clears play-when-ready on the player; the view keeps its position, so
        // onSaveInstanceState can still read it afterwards.
        mPickerVideoView.pausePicker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_POSITION, mPickerVideoView.getCurrentPosition());
    }

}
