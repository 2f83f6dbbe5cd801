/*
 * Shows the picker audio player: a track list, a seekbar, the track title, and play, previous,
 * next and close buttons, all inflated from one layout. Every user action is forwarded to an
 * injected PickerAudioViewPresenter. The view implements that presenter's View interface, so the
 * presenter can update the widgets and schedule progress ticks on this view's handler. Outside
 * callers use setPickerArray, startPlaying, toggleVisible and stop, while attaching to and
 * detaching from the window start and stop the progress updates.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;

import java.util.ArrayList;

import javax.inject.Inject;

public class PickerAudioView extends LinearLayout implements PickerAudioViewPresenter.View {

    /**
     * Needed by isVisible, so progress updates do not keep running while the view is detached.
     */
    private boolean isAttachedToWindow;
    @Inject LayoutInflater mLayoutInflater;
    @Inject PickerAudioViewPresenter mPresenter;
    @BindView(R.id.pickerAudioPlay) ImageButton mPlayButton;
    @BindView(R.id.pickerAudioRewind) ImageButton mRewindButton;
    @BindView(R.id.pickerAudioNext) ImageButton mNextButton;
    @BindView(R.id.pickerAudioTrackName) TextView mTextViewTrackName;
    @BindView(R.id.pickerAudioSeekBar) SeekBar mSeekBar;
    @BindView(R.id.pickerAudioList) ListView mListView;

    public PickerAudioView(Context context) {
        super(context);

        ((BaseApplication)context.getApplicationContext())
                .getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);

        initUi();
        mPresenter.init(this);
    }

    private void initUi() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.reader_audio, this, true);
        ButterKnife.bind(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.startTrack(position);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set by updateProgress also fires this callback
                // with fromUser false, and acting on it would seek the player on every tick.
                if(fromUser)
                    mPresenter.setPosition(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

    }

    @OnClick(R.id.pickerAudioClose)
    void onClickClose(){
        mPresenter.close();
    }

    @OnClick(R.id.pickerAudioPlay)
    void onClickPlay(){
        mPresenter.togglePlaying();
    }

    @OnClick(R.id.pickerAudioRewind)
    void onClickPrevious(){
        mPresenter.previous();
    }

    @OnClick(R.id.pickerAudioNext)
    void onClickNext(){
        mPresenter.next();
    }

    @Override
    public void setSeekbarDuration(int duration) {
        mSeekBar.setMax(duration);
    }

    @Override
    public void setSeekbarProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    @Override
    public void setTrackName(String name) {
        mTextViewTrackName.setText(name);
    }

    @Override
    public void show() {
        // Showing restarts the progress loop, which stops while the view is hidden because
        // isVisible is then false.
        if(getVisibility() != View.VISIBLE){
            setVisibility(View.VISIBLE);
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter));
            mPresenter.updateProgress();
        }
    }

    @Override
    public void hide() {
        // The pending progress callback is not cancelled here; the next tick finds isVisible false
        // and does not reschedule.
        if(getVisibility() != View.GONE) {
            setVisibility(View.GONE);
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit));
        }
    }

    @Override
    public void scrollToPosition(int position) {
        mListView.smoothScrollToPosition(position);
    }

    @Override
    public void setPlayButtonImage(@DrawableRes int image) {
        mPlayButton.setImageResource(image);
    }

    @Override
    public void setSkipButtonsEnabled(boolean enabled) {

    }

    @Override
    public void setAdapter(PickerAudioViewPresenter.Adapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * Any state other than GONE, including INVISIBLE, leads to hide.
     */
    public void toggleVisible() {
        if(getVisibility() == GONE)
            show();
        else
            hide();
    }

    /**
     * Releases the player and abandons audio focus; the next play creates a new player.
     */
    public void stop() {
        mPresenter.release();
    }

    public void setPickerArray(ArrayList<Picker> array, Issue issue) {
        mPresenter.setPickerArray(array, issue);
    }

    public boolean isPlaying(Picker picker) {
        return mPresenter.isPickerPlaying(picker);
    }

    public void startPlaying(Picker picker) {
        mPresenter.startPlaying(picker);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public boolean isVisible() {
        // Both conditions are required, so a view that is visible but detached stops the progress
        // loop.
        return (getVisibility() == VISIBLE && isAttachedToWindow);
    }

    @Override
    public void postDelayedRunnable(Runnable runnable, long delay) {
        // Posts to this view's message queue, so the runnable runs on the UI thread.
        postDelayed(runnable, delay);
    }

    @Override
    public void removeAudioCallback(Runnable runnable) {
        removeCallbacks(runnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before updateProgress so that isVisible can pass and the loop starts.
        isAttachedToWindow = true;
        mPresenter.updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        // Only cancels the pending progress tick; the player is not released here.
        mPresenter.onDestroy();
    }

}
