/*
 * Wraps a lazily created ExoPlayer for picker media and ties its playback to system audio focus.
 * Subclasses supply the Context and react through onPlaybackStarted and onPlaybackFinished, which
 * fire from player state changes and from a permanent loss of focus. The player is built on the
 * first getPlayer call through the replaceable PlayerFactory, with this object registered as its
 * listener. release tears it down so that a later call builds a new one. prepareMedia loads a URI
 * into that player, and playback starts only once the caller sets play-when-ready.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dorvavo.magclonerreader.utils.AppInfo;

import javax.inject.Inject;

abstract class BasePickerMediaPresenter implements ExoPlayer.EventListener {


    /**
     * Package-visible so code in this package can replace the factory; it has to be set before the
     * first getPlayer call, because a player is created only once until release.
     */
    PlayerFactory mPlayerFactory = new PlayerFactoryImpl();
    @Inject AudioManager mAudioManager;
    @Inject AppInfo mAppInfo;
    /**
     * Null until getPlayer or prepareMedia first needs a player, and null again after release.
     */
    private @Nullable SimpleExoPlayer mPlayer;

    /**
     * Reports 0 without creating a player when none exists, unlike getPlayer.
     */
    public long getCurrentPosition(){
        return (mPlayer == null) ? 0 : mPlayer.getCurrentPosition();
    }

    abstract void onPlaybackStarted();
    abstract void onPlaybackFinished();
    abstract Context getContext();

    /**
     * Only a permanent loss acts here: playback pauses and the subclass is told playback finished,
     * while transient loss and regained focus change nothing.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (mPlayer != null) {
                    mPlayer.setPlayWhenReady(false);
                }
                onPlaybackFinished();
            }
        }
    };

    /**
     * Registering this object as listener is what routes state changes into onPlayerStateChanged.
     */
    private void createPlayer(){
        mPlayer = mPlayerFactory.getPlayer();
        mPlayer.addListener(this);
    }

    /**
     * Pauses before releasing, then clears the field so the next getPlayer builds a fresh player;
     * focus is abandoned even when no player existed.
     */
    void release(){
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mPlayer.release();
            mPlayer = null;
        }
        mAudioManager.abandonAudioFocus(afChangeListener);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Every use of the player goes through here, so whichever caller comes first creates it.
     */
    SimpleExoPlayer getPlayer() {
        if (mPlayer == null)
            createPlayer();
        return mPlayer;
    }

    /**
     * READY while set to play requests music focus and reports started; READY while paused
     * abandons focus and reports finished; ENDED abandons focus and reports finished. BUFFERING
     * and IDLE are ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == ExoPlayer.STATE_ENDED) {
            mAudioManager.abandonAudioFocus(afChangeListener);
            onPlaybackFinished();
        } else if (playbackState == ExoPlayer.STATE_READY) {
            if (playWhenReady) {
                mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                onPlaybackStarted();
            } else {
                mAudioManager.abandonAudioFocus(afChangeListener);
                onPlaybackFinished();
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity() {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    interface PlayerFactory{
        SimpleExoPlayer getPlayer();
    }

    /**
     * Builds a SimpleExoPlayer with an adaptive track selector fed by a new bandwidth meter;
     * getContext is called here, so the subclass must be able to supply a context by then.
     */
    private class PlayerFactoryImpl implements PlayerFactory{
        @Override
        public SimpleExoPlayer getPlayer() {
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            return ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        }
    }

    /**
     * Loads the URI through a default data source, which handles both file paths and network URIs,
     * using a user agent built from the app name and default extractors to detect the container.
     * The null handler and listener mean load events are not reported here, and playback is not
     * started.
     */
    void prepareMedia(Uri mediaUri){
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), mAppInfo.getAppName()), bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource videoSource = new ExtractorMediaSource(mediaUri, dataSourceFactory, extractorsFactory, null, null);
        getPlayer().prepare(videoSource);
    }

    /**
     * The position is in milliseconds, matching the seekbar range taken from the player's
     * duration.
     */
    void setPosition(long progress){
        getPlayer().seekTo(progress);
    }


}
