/*
 * Drives a video picker view using the player and prepareMedia from its base class. It decides the
 * start state of the icon, controls and player visibility from the picker's type and settings, and
 * picks a downloaded file or the picker's hyperlink as the source. init must come before
 * setPicker, because both use mView, and setPicker also needs mFileTools injected. When the base
 * class reports that playback has finished, the view returns to its start state. A fullscreen flag
 * flips on toggle presses and on back presses.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.utils.FileTools;

import javax.inject.Inject;

class PickerVideoViewPresenter extends BasePickerMediaPresenter implements SimpleExoPlayer.VideoListener {

    /**
     * These are the calls the presenter makes on its view; PickerVideoView implements them.
     */
    interface View {
        void setFullscreen(boolean isFullscreen);
        void setFullscreenButton(@DrawableRes int icon);

        void setPlayer(SimpleExoPlayer player);
        void setIconVisible(boolean visible);
        void setIconResource(@DrawableRes int icon);
        void setPlayerVisible(boolean visible);
        void setControlsEnabled(boolean enabled);

        Context getViewContext();
    }

    @Inject FileTools mFileTools;

    private View mView;
    private Picker mPicker;
    /**
     * True when the picker has its own activity, which forces autoplay and player visibility and
     * hides the icon. It is stored so that onPlaybackFinished can restore the same start state.
     */
    private boolean isActivity;

    @Inject PickerVideoViewPresenter() {}

    void init(View view) {
        mView = view;
        mView.setPlayer(getPlayer());
    }

    void setPicker(Picker picker, Issue issue) {
        setPicker(picker, issue, false);
    }

    void setPicker(Picker picker, Issue issue, boolean isActivity){
        mPicker = picker;
        this.isActivity = isActivity;
        setupControls(isActivity);

        // Autoplay happens when the type autostarts and the picker is not a fullscreen hotspot,
        // and always in activity mode. For example, an autostart type with a fullscreen hotspot
        // plays only when isActivity is true.
        boolean playWhenReady = (picker.getType().isAutoStartVideo() && !picker.getSettings().isFullScreenHotSpot()) || isActivity;
        getPlayer().setPlayWhenReady(playWhenReady);

        String videoPath;
        // A downloaded copy for this issue takes priority; otherwise the picker's hyperlink is
        // parsed as the source URI.
        if (mFileTools.videoExists(issue, picker)){
            videoPath = mFileTools.getVideoPath(issue, picker);
        } else {
            videoPath = picker.getHyperlink();
        }

        prepareMedia(Uri.parse(videoPath));
    }




    /**
     * Unlike pause, start also shows the player, because a picker that does not autostart begins
     * with the player hidden.
     */
    public void start() {
        getPlayer().setPlayWhenReady(true);
        mView.setPlayerVisible(true);
    }

    void pause() {
        getPlayer().setPlayWhenReady(false);
    }

    /**
     * Starts false and changes only in onFullscreenTogglePress; onBackPressed reads it to leave
     * fullscreen first.
     */
    private boolean isFullscreen;
    void onFullscreenTogglePress(){
        if (isFullscreen) {
            mView.setFullscreen(false);
            mView.setFullscreenButton(R.drawable.ic_fullscreen);
        } else {
            mView.setFullscreen(true);
            mView.setFullscreenButton(R.drawable.ic_fullscreen_exit);
        }
        // The flag flips after the view calls, so the branch above reads the old state: from false
        // it enters fullscreen and shows the exit icon.
        isFullscreen = !isFullscreen;
    }



    private void setupControls(boolean isActivity){
        // The icon resource is set only in the case where setPlayerViewStartState makes the icon
        // visible; audio pickers get the audio icon and all others the large video icon.
        if (!isActivity && mPicker.getSettings().isPlayButtonShown()){
            if (mPicker.getType().isAudio()){
                mView.setIconResource(R.drawable.audio_icon);
            } else {
                mView.setIconResource(R.drawable.video_icon_large);
            }
        }
        setPlayerViewStartState(isActivity);
    }

    private void setPlayerViewStartState(boolean isActivity) {
        mView.setIconVisible(mPicker.getSettings().isPlayButtonShown() && !isActivity);
        mView.setControlsEnabled(!mPicker.getSettings().hideControls());
        // The player starts hidden unless in activity mode or the type autostarts; start,
        // restartVideo and onPlaybackStarted reveal it.
        mView.setPlayerVisible(isActivity || mPicker.getType().isAutoStartVideo());
    }

    public boolean onClick() {
        // Returns false only for an autostart video that has not ended, leaving the touch to
        // others. An ended autostart video, or any non-autostart video, restarts from 0 and
        // consumes the touch.
        if (mPicker.getType().isAutoStartVideo()){
            if (getPlayer().getPlaybackState() == ExoPlayer.STATE_ENDED) {
                restartVideo();
            } else {
                return false;
            }
        } else {
            restartVideo();
        }
        return true;
    }

    private void restartVideo() {
        // Seeking to 0 first makes a finished video replay from the start rather than stay at its
        // end.
        getPlayer().seekTo(0);
        getPlayer().setPlayWhenReady(true);
        mView.setPlayerVisible(true);
        mView.setIconVisible(false);
    }



    @Override
    Context getContext() {
        return mView.getViewContext();
    }

    @Override
    void onPlaybackStarted() {
        mView.setPlayerVisible(true);
    }

    @Override
    void onPlaybackFinished() {
        // Uses the stored isActivity so that a finished video returns to the same icon and
        // visibility state that setPicker set.
        setPlayerViewStartState(isActivity);
    }


    /**
     * Returns true when the back press was used to leave fullscreen.
     */
    boolean onBackPressed() {
        if (isFullscreen) {
            onFullscreenTogglePress();
            return true;
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }
}
