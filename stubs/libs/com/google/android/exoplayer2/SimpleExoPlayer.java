// Stand-in for ExoPlayer 2's SimpleExoPlayer: plays nothing, but keeps the state a player has
// (prepared, play-when-ready, position) and tells its listeners of each state change.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private final CopyOnWriteArrayList<EventListener> mListeners = new CopyOnWriteArrayList<>();
    private int mPlaybackState = STATE_IDLE;
    private boolean mPlayWhenReady;
    private long mPosition;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    /** The media is taken as loaded at once: the player is READY at position 0. */
    public void prepare(MediaSource mediaSource) {
        mPosition = 0;
        setPlaybackState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady != playWhenReady) {
            mPlayWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public int getPlaybackState() {
        return mPlaybackState;
    }

    public void seekTo(long positionMs) {
        mPosition = Math.max(0, positionMs);
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    /** Nothing is decoded, so no length is known. */
    public long getDuration() {
        return 0;
    }

    public void release() {
        mListeners.clear();
        mPlaybackState = STATE_IDLE;
        mPosition = 0;
    }

    private void setPlaybackState(int playbackState) {
        mPlaybackState = playbackState;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, mPlaybackState);
        }
    }
}
