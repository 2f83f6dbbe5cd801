/*
 * Shows a series of gallery images as a turntable in one ImageView. When the gallery data loads,
 * every image is requested from GalleryImageUtils and cached weakly in mBitmaps, and the image at
 * mCurrentPosition is shown as it arrives. Animated galleries advance a frame every TIMER_DURATION
 * ms through a Handler, while others step one frame for each drag past MOVE_THRESHOLD. A tap
 * restarts a stopped animation or reports the click to mCallback. Detaching stops the animation,
 * records whether to resume and empties the cache.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

public class Picker360Gallery extends PickerGalleryBase implements View.OnTouchListener {

	/**
	 * Pixels of horizontal travel since the last frame change needed to step a frame; it is also
	 * the travel from the press below which a release counts as a tap.
	 */
	private static final float MOVE_THRESHOLD = 10;

	@Inject
	GalleryImageUtils mGalleryImageUtils;

	private int mCurrentPosition;
	private float lastX, startX;

	private ImageView mImageView;

	private Handler handler;
	/**
	 * Milliseconds between animation frames, so about ten frames a second.
	 */
	private static final int TIMER_DURATION = 100;
	private boolean mKeepAnimating;
	private boolean mResumeOnAttach;
	private boolean mTouching;

	/**
	 * Weak values let the garbage collector reclaim frames; setImageBitmap reloads any frame whose
	 * reference has been cleared.
	 */
	private HashMap<Integer,WeakReference<Bitmap>> mBitmaps;

	public Picker360Gallery(Context context) {
		super(context);
	}

	@Override
	protected void onInject() {
		((BaseApplication) getContext().getApplicationContext()).getAppComponent()
				.plusViewComponent(new ViewModule(getContext()))
				.inject(this);
	}

	@Override
	protected void initUi() {
		mImageView = new ImageView(mContext);
		mImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mImageView.setAdjustViewBounds(true);
		addView(mImageView);
		mImageView.setOnTouchListener(this);
	}

	@Override
	public void onHotSpotShown() {
		//Do nothing
	}

	@Override
	public void onHotSpotHide() {
		//Do nothing
	}

	@Override
	protected void onImageGalleryLoaded() {
		loadAllImages();
		mCurrentPosition = mStartPage;
		if (mPicker.getGalleryType().isAnimated()) {
			startAnimating();
		}
	}

	private void loadAllImages() {
        for (int i = 0; i < mPicker.getListIssueGalleryImageAppData().size(); i++) {
            loadImage(i);
        }
	}

	/**
	 * The final index lets the callback cache the bitmap under the right key, and it is only shown
	 * if the view is still on that frame when it arrives.
	 */
	private void loadImage(final int i) {
		mGalleryImageUtils.loadGalleryImage(mPicker.getListIssueGalleryImageAppData().get(i), new GalleryImageUtils.OnGalleryImageLoaded() {
			@Override
			public void galleryImageLoaded(Bitmap bitmap) {
                addBitmapToMap(i, bitmap);
                if (mCurrentPosition == i) {
                    setImageBitmap(i);
                }
			}
		});
	}

	/**
	 * Synchronized, and creates the map on first use; a second load for the same index replaces
	 * the earlier reference.
	 */
	private synchronized void addBitmapToMap(int i, Bitmap bitmap) {
		if(mBitmaps == null) {
			mBitmaps = new HashMap<>();
		}
		mBitmaps.put(i, new WeakReference<Bitmap>(bitmap));
	}

	private void setImageBitmap(int i) {
		// Out-of-range indices are ignored. For a missing or collected bitmap a reload is
		// requested and mCurrentPosition still moves, so the reload's callback shows it.
		if (i < mPicker.getListIssueGalleryImageAppData().size()) {
			try {
				MCLog.v("360Gallery", "Loading mImageView: " + i);
				if(mBitmaps !=null && mBitmaps.get(i) !=null && mBitmaps.get(i).get()!=null) {
					mImageView.setImageBitmap(mBitmaps.get(i).get());
				} else {
					loadImage(i);
				}
				mCurrentPosition = i;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void startAnimating() {
		// The flag is set before the first post so that updateImage keeps rescheduling itself.
		mKeepAnimating = true;
		handler = new Handler();
		handler.postDelayed(updateImage, TIMER_DURATION);
	}

	public void stopAnimating() {
		try {
			mKeepAnimating = false;
			if (handler != null) {
				handler.removeCallbacks(updateImage);
				handler = null;
			}
		} catch (Exception e) {}
	}

	private Runnable updateImage = new Runnable() {

		public void run() {
			// Past the last frame the position wraps to 0; for example with 36 frames, 35 goes to
			// 0. With playAnimationOnce, frame 0 is still shown and then nothing more is posted.
			int position = mCurrentPosition + 1;
			if(mPicker.getListIssueGalleryImageAppData()!=null &&position >= mPicker.getListIssueGalleryImageAppData().size()){
				position = 0;
				if(mPicker.getSettings().playAnimationOnce()){
					mKeepAnimating = false;
				}
			}
			setImageBitmap(position);
			// Rescheduling depends on both conditions, so either stopAnimating or a single
			// completed pass ends the loop.
			if (handler != null && mKeepAnimating) {
				handler.postDelayed(updateImage, TIMER_DURATION);
			}
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// The mask removes the pointer index, so multi-touch actions match their base constants.
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:// touches the screen
				setScrolling(true);
				mTouching = true;
				// The press sets startX as the tap origin and lastX as the drag reference.
				startX = lastX = event.getX();
				break;
			case MotionEvent.ACTION_UP:// single touch or loosing a pointer
			case MotionEvent.ACTION_POINTER_UP:// touching 2 fingers and loosing
				// one
				actionUp(event);
				break;
			case MotionEvent.ACTION_MOVE:// moving
				// Drag-scrubbing is for non-animated galleries only. Each move event more than 10
				// px right of lastX shows the next frame and resets lastX, so a slow 35 px drag
				// steps at most three frames.
				if (!mPicker.getGalleryType().isAnimated()) {
					setScrolling(true);
					float currentX = event.getX();

					if (currentX - lastX > MOVE_THRESHOLD) {
						int position = mCurrentPosition + 1;
						if(mPicker.getListIssueGalleryImageAppData() != null && position > mPicker.getListIssueGalleryImageAppData().size()-1)
							position = 0;
						setImageBitmap(position);
						lastX = currentX;
					} else if (currentX - lastX < -MOVE_THRESHOLD) {
						int position = mCurrentPosition - 1;
						// A leftward step from frame 0 wraps to the last frame.
						if (position < 0)
							position = mPicker.getListIssueGalleryImageAppData().size() -1;
						setImageBitmap(position);
						lastX = currentX;
					}
				}
				break;
		}

		return true;
	}

	private void actionUp(MotionEvent event) {
		setScrolling(false);
		// Only the first release of a gesture counts, so lifting two fingers taps once.
		if (!mTouching) {
			return;
		}
		mTouching = false;
		// Both bounds are strict, so a release 6 px from the press is a tap and one exactly 10 px
		// away is not.
		if (event.getX() - startX < MOVE_THRESHOLD && event.getX() - startX > -MOVE_THRESHOLD) {
			// In animated galleries a tap restarts a stopped animation, and only a tap during
			// playback reports the click with the current frame.
			if(mPicker.getGalleryType().isAnimated()){
				if(!mKeepAnimating){
					startAnimating();
				}else{
					if(mCallback!=null)
						mCallback.onPickerClicked(mPicker, 0, mCurrentPosition, this);
				}
			}else{
				if(mCallback!=null)
					mCallback.onPickerClicked(mPicker, 0, mCurrentPosition, this);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes an animation that was running when the view was detached, and clears the flag so
		// this happens only once.
		if (mResumeOnAttach) {
			mResumeOnAttach = false;
			startAnimating();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Whether to resume must be saved before stopAnimating clears mKeepAnimating.
		mResumeOnAttach = mKeepAnimating;
		stopAnimating();
		if(mBitmaps !=null) {
			mBitmaps.clear();
		}
	}
}
