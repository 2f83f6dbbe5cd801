/*
 * Shows a video picker in a frame view with an ExoPlayer view, an icon overlay and a fullscreen
 * toggle, and hands every decision to its injected presenter. Construction inflates the layout and
 * binds the child views, then calls presenter init, which gives this view the presenter's player.
 * The presenter then drives this view through the View interface methods for the icon, controls,
 * visibility and fullscreen. Detach, loss of visibility and unconsumed touches are forwarded so
 * the presenter can release, pause or restart playback. Fullscreen works by rewriting this view's
 * own FrameLayout params, using the first params it was given as the normal size.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.iPickerLoader;
import com.dorvavo.magclonerreader.reader.picker.PickerBase;

import javax.inject.Inject;

public class PickerVideoView extends PickerBase implements iPickerLoader, PickerVideoViewPresenter.View {

    public static final int SHOW_THUMBNAILS = -100;

    @BindView(R.id.exo_fullscreen) ImageButton mImageButtonFullscreen;
    @BindView(R.id.view_picker_video_exo_player) SimpleExoPlayerView mSimpleExoPlayerView;
    @BindView(R.id.view_picker_video_exo_icon) ImageView mImageView;

    @Inject PickerVideoViewPresenter mPresenter;

    private FrameLayout.LayoutParams mStartLayoutParams;

    public PickerVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public PickerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing defStyleAttr 0 sends both attribute-taking constructors through the
        // three-argument one, so init runs once.
        this(context, attrs, 0);
    }

    public PickerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs right after the super constructor returns and uses mLayoutInflater and mPresenter at
     * once, so both must already be set by then. The UI is bound before presenter init because
     * init calls setPlayer on the bound player view.
     */
    private void init() {
        initUi();
        mPresenter.init(this);

    }

    private void initUi() {
        // With attachToRoot true the layout's children become children of this view, which
        // ButterKnife then binds by id.
        mLayoutInflater.inflate(R.layout.view_picker_video_exo, this, true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInject() {
        ((BaseApplication)getContext().getApplicationContext())
                .getAppComponent()
                .plusViewComponent(new ViewModule(getContext()))
                .inject(this);
    }

    public void setPicker(Picker picker, Issue issue){
        mPresenter.setPicker(picker, issue);
    }

    public void setPicker(Picker picker, Issue issue, boolean isActivity){
        mPresenter.setPicker(picker, issue, isActivity);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPlayer(SimpleExoPlayer player) {
        mSimpleExoPlayerView.setPlayer(player);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.release();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both INVISIBLE and GONE pause playback; becoming visible again does not resume it here.
        if(visibility != VISIBLE){
            mPresenter.pause();
        }
    }

    @Override
    public void setIconVisible(boolean visible) {
        mImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setIconResource(@DrawableRes int icon) {
        mImageView.setImageResource(icon);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        mSimpleExoPlayerView.setUseController(enabled);
    }

    @Override
    public void setPlayerVisible(boolean visible) {
        mSimpleExoPlayerView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch reaches the presenter only when the superclass does not consume it. The
        // presenter returns false for an autostart video that has not ended, which leaves the
        // event unconsumed.
        return super.onTouchEvent(event) ? true : mPresenter.onClick();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The first params are copied into a new object rather than kept by reference, because
        // setFullscreen changes the live params in place. Later calls never replace the copy.
        // Params that are not FrameLayout params throw a ClassCastException here.
        super.setLayoutParams(params);
        if (mStartLayoutParams == null) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)params;
            mStartLayoutParams = new FrameLayout.LayoutParams(p.width, p.height);
            mStartLayoutParams.setMargins(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin);
        }
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
        // The live params are changed in place and then requestLayout is called. For example, a
        // 400x300 view in a 1080x1920 parent becomes 1080x1920 with zero margins on black. Leaving
        // fullscreen restores the saved size and margins, so setLayoutParams must have run at
        // least once before then.
        FrameLayout.LayoutParams existing = (FrameLayout.LayoutParams) getLayoutParams();
        if (isFullscreen) {
            View parent = (View) getParent();
            existing.setMargins(0, 0, 0, 0);
            existing.width = parent.getWidth();
            existing.height = parent.getHeight();
            setBackgroundColor(Color.BLACK);
        } else {
            existing.setMargins(mStartLayoutParams.leftMargin, mStartLayoutParams.topMargin, mStartLayoutParams.rightMargin, mStartLayoutParams.bottomMargin);
            existing.width = mStartLayoutParams.width;
            existing.height = mStartLayoutParams.height;
            setBackgroundColor(Color.TRANSPARENT);
        }
        requestLayout();
    }

    @Override
    public void setFullscreenButton(@DrawableRes int icon) {
        mImageButtonFullscreen.setImageResource(icon);
    }

    @OnClick(R.id.exo_fullscreen) void onFullscreenClick() {
        mPresenter.onFullscreenTogglePress();
    }

    /**
     * PickerVideoActivity uses this to hide the toggle.
     */
    void setFullscreenButtonVisibility(boolean visible) {
        mImageButtonFullscreen.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void pausePicker(){
        mPresenter.pause();
    }

    @Override
    public void startPicker(){
        mPresenter.start();
    }

    public void release(){
        mPresenter.release();
    }

    /**
     * The position getter and setter go straight to the presenter; the activity uses them to save
     * and restore playback across recreation.
     */
    public long getCurrentPosition(){
        return mPresenter.getCurrentPosition();
    }

    public void setPosition(long position) {
        mPresenter.setPosition(position);
    }
}
