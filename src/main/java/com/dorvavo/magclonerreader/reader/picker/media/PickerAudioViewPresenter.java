/*
 * Drives the picker audio player. It holds the track list, the index of the current track and the
 * view, and turns view actions into calls on the base class's lazily created ExoPlayer.
 * startPlaying is the one path that loads a track: it uses a local file when one exists, otherwise
 * the picker's hyperlink, then prepares the track and sets play-when-ready. The base class's state
 * callbacks then switch the play icon and refresh progress. updateProgress copies position and
 * duration to the seekbar and reschedules itself through the view about once a second while the
 * view is visible and the player is active. init must run first, because most methods call into
 * mView.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

class PickerAudioViewPresenter extends BasePickerMediaPresenter{

    private final static String TAG = "PickerAudioViewPresenter";
    /**
     * Milliseconds, compared against the player position.
     */
    private final static int MIN_PROGRESS_FOR_SKIP = 2000; //2 seconds
    @Inject AudioManager mAudioManager;
    @Inject FilePathBuilder mFilePathBuilder;
    private Adapter mAdapter;
    private ArrayList<Picker> mArray;
    private Issue mIssue;
    /**
     * Index into mArray of the current track, or -1 when there is none; the adapter bolds this
     * row.
     */
    private int mIndexPlaying = -1;
    private View mView;

    @Inject PickerAudioViewPresenter() {
    }

    void init(View view){
        mView = view;
        updateProgress();
    }

    /**
     * A null or empty array keeps the previous list, though the issue is still replaced. Unnamed
     * pickers get the audio_track string plus their 1-based position, so the third picker, if
     * unnamed, gets that label followed by 3.
     */
    void setPickerArray(ArrayList<Picker> array, Issue issue){
        mIssue = issue;
        if(array == null || array.size() == 0)
            return;
        mArray = array;
        int i = 1;
        for (Picker picker : mArray){
            if(picker.getName() == null || picker.getName().equals(""))
                picker.setName(getContext().getString(R.string.audio_track) + " " + i);
            i++;
        }
        // The flag is true only when there are at least two tracks.
        mView.setSkipButtonsEnabled(!(array.size() <= 1));
        createAdapter();
    }

    boolean isPickerPlaying(Picker picker){
        // Compares with equals rather than identity; mArray must already be set whenever
        // mIndexPlaying is non-negative.
        return mIndexPlaying > -1 && mArray.get(mIndexPlaying).equals(picker);
    }

    void startTrack(int position){
        // Out-of-range positions are logged and ignored; mArray must be non-null by now.
        if(position > mArray.size() -1 || position < 0) {
            MCLog.e(TAG, "Track position out of bounds");
            return;
        }
        startPlaying(mArray.get(position));
    }

    /**
     * Hides the view and stops progress ticks, while playback itself continues.
     */
    void close() {
        mView.hide();
        mView.removeAudioCallback(updateProgressAction);
    }

    void togglePlaying() {
        // An idle player has nothing prepared, either on first use or after release, so it starts
        // from the first track. The index is reset first because startPlaying ignores a picker
        // whose index equals mIndexPlaying. Otherwise play-when-ready is flipped, which reaches
        // onPlayerStateChanged and swaps the icon.
        if(getPlayer().getPlaybackState() == ExoPlayer.STATE_IDLE){
            mIndexPlaying = -1;
            startTrack(0);
        }
        else
            getPlayer().setPlayWhenReady(!isPlaying());
    }

    void previous(){
        // More than 2 s into a track, this restarts the current track; within the first 2 s it
        // moves to the previous track, wrapping to the last one.
        if(getPlayer().getCurrentPosition() > MIN_PROGRESS_FOR_SKIP)
            rewind();
        else
            startTrack(getPreviousTrackIndex());
    }

    void next() {
        startTrack(getNextTrackIndex());
    }

    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                mAudioManager.abandonAudioFocus(afChangeListener);
            }
        }
    };

    /**
     * Called when the view detaches, and only stops the progress ticks.
     */
    void onDestroy() {
        mView.removeAudioCallback(updateProgressAction);
    }

    /**
     * Valid only after init, since mView supplies the context; the base class's player factory
     * depends on this.
     */
    @Override
    Context getContext() {
        return mView.getViewContext();
    }

    @Override
    void onPlaybackStarted() {
        mView.setPlayButtonImage(R.drawable.ic_audio_pause);
        updateProgress();
    }

    @Override
    void onPlaybackFinished() {
        mView.setPlayButtonImage(R.drawable.ic_audio_play);
        updateProgress();
    }

    /**
     * indexOf gives -1 for a picker not in mArray, which equals the idle value, so such a picker
     * is not started while nothing is playing.
     */
    void startPlaying(@NonNull Picker picker) {
        if(picker == null){
            MCLog.e(TAG, "Picker is null");
            return;
        }
        if (mIndexPlaying == mArray.indexOf(picker)){
            MCLog.v(TAG, "Track is already playing");
            return;
        }
        mIndexPlaying = mArray.indexOf(picker);
        // A failure anywhere here, such as a bad path or URI, is logged and clears the current
        // index, but the view is still shown afterwards.
        try {
            mAdapter.notifyDataSetChanged();
            mView.scrollToPosition(mIndexPlaying);
            mView.setTrackName(picker.getName());
            File file = mFilePathBuilder.getPickerFile(mIssue, picker);
            String audioPath;
            // A downloaded file takes priority; otherwise the picker's hyperlink is streamed.
            if (file.exists()){
                audioPath = mFilePathBuilder.getPickerPath(mIssue, picker);
            }
            else {
                audioPath = picker.getHyperlink();
            }
            prepareMedia(Uri.parse(audioPath));
            getPlayer().setPlayWhenReady(true);
        }
        catch (Exception ex){
            ex.printStackTrace();
            MCLog.e(TAG, "Error loading audio");
            mIndexPlaying = -1;
        }
        mView.show();
    }

    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    void updateProgress() {
        // Removing the pending tick first keeps at most one scheduled, whichever path called this
        // method.
        mView.removeAudioCallback(updateProgressAction);
        if(!mView.isVisible())
            return;
        long position = 0;
        long duration = 0;
        if (getPlayer() != null) {
            position = getPlayer().getCurrentPosition();
            duration = getPlayer().getDuration();
        }
        mView.setSeekbarDuration((int)duration);
        mView.setSeekbarProgress((int)position);

        // Schedule an update if necessary.
        int playbackState = getPlayer() == null ? ExoPlayer.STATE_IDLE : getPlayer().getPlaybackState();
        if (playbackState != ExoPlayer.STATE_IDLE && playbackState != ExoPlayer.STATE_ENDED) {
            long delayMs;
            if (getPlayer().getPlayWhenReady() && playbackState == ExoPlayer.STATE_READY) {
                // While playing, the next tick lines up with the next whole second. At 3450 ms the
                // delay is 550 ms. At 3850 ms it would be 150 ms, under 200, so 1000 is added to
                // give 1150 ms and avoid back-to-back ticks.
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                // When paused or buffering, it polls every 1 s.
                delayMs = 1000;
            }
            mView.postDelayedRunnable(updateProgressAction, delayMs);
        }
    }

    private boolean isPlaying() {
        // Buffering counts as not playing, because the state must be READY.
        return getPlayer().getPlaybackState() == ExoPlayer.STATE_READY && getPlayer().getPlayWhenReady();
    }

    /**
     * Updates the seekbar at once instead of waiting for the next tick.
     */
    private void rewind(){
        getPlayer().seekTo(0);
        mView.setSeekbarProgress(0);
    }

    private int getPreviousTrackIndex(){
        // Wraps around: from index 0 in a list of 4 this gives 3, and with mIndexPlaying at -1 it
        // also gives the last index.
        return (mIndexPlaying - 1 > -1) ? mIndexPlaying -1 : mArray.size() - 1;
    }

    private int getNextTrackIndex(){
        // Wraps around: from index 3 in a list of 4 this gives 0, and from -1 it gives 0.
        return (mIndexPlaying + 1 < mArray.size()) ? mIndexPlaying + 1 : 0;
    }

    /**
     * One adapter per track list; startPlaying calls notifyDataSetChanged on it to move the bold
     * row.
     */
    private void createAdapter(){
        mAdapter = new Adapter();
        mView.setAdapter(mAdapter);
    }

    /**
     * Implemented by PickerAudioView; postDelayedRunnable and removeAudioCallback carry the
     * progress ticks.
     */
    interface View{
        Context getViewContext();
        void show();
        void hide();
        void postDelayedRunnable(@NonNull Runnable runnable, long delay);
        void removeAudioCallback(@NonNull Runnable runnable);
        void setSkipButtonsEnabled(boolean enabled);
        void setSeekbarDuration(int duration);
        void setSeekbarProgress(int progress);
        void setTrackName(String name);
        void setPlayButtonImage(@DrawableRes int image);
        void setAdapter(Adapter adapter);
        void scrollToPosition(int index);
        boolean isVisible();
    }

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads mArray live, so the count follows whatever list setPickerArray last stored.
            return mArray.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows are reused, with their text views fetched from the tag instead of
            // inflated again.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.reader_audio_row, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.pickerAudioRowTitle);
                holder.subTitle = (TextView) convertView.findViewById(R.id.pickerAudioRowSubTitle);
                convertView.setTag(holder);
            }
            else{
                holder = (ViewHolder)convertView.getTag();
            }

            holder.title.setText(mArray.get(position).getName());
            // Page numbers are shown 1-based, so a picker on page 0 is shown as page 1.
            holder.subTitle.setText(getContext().getString(R.string.page) + " " + (mArray.get(position).getPageNumber() + 1));
            // Both branches set the typeface, because a recycled row may still be bold from
            // another track.
            if(position == mIndexPlaying) {
                holder.title.setTypeface(null, Typeface.BOLD);
                holder.subTitle.setTypeface(null, Typeface.BOLD);
            }
            else {
                holder.title.setTypeface(null, Typeface.NORMAL);
                holder.subTitle.setTypeface(null, Typeface.NORMAL);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView title;
            TextView subTitle;
        }
    }

}
