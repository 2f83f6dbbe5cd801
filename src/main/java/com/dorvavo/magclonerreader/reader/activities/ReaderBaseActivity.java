/*
 * An abstract base activity for reading one magazine issue. It drives a view pager, a thumbnail
 * strip tied to a seek bar, a contents panel and bookmarks, and shows or hides immersive system UI
 * and the toolbar together with the thumbnail gallery. Taps on interactive page regions (pickers)
 * are sent to audio, gallery, page jump, link, video, phone, email, web view or text message
 * handling. Download progress comes from a DownloadServiceTool through two weak-referencing
 * handlers; subclasses supply page counts, bitmaps and page loading, and mDownloadState is shared
 * between those handlers, the menu, toggleDownload and saved instance state.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.analytics.IssueEditionType;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.datamodel.GetHomeLayout;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.picker.PickerActivity;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerTextMessage;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoActivity;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.views.CustomViewPager;
import com.dorvavo.magclonerreader.reader.views.ReversibleSeekBar;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.ReaderUtils;
import com.dorvavo.magclonerreader.utils.Share;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public abstract class ReaderBaseActivity extends BaseActivity implements ReaderBasePresenter.View, iReaderSingleClick {

	public static final int DOWNLOAD_STATE_DOWNLOADING = 0;
	public static final int DOWNLOAD_STATE_PAUSED = 1;
	public static final int DOWNLOAD_STATE_DOWNLOAD_COMPLETE = 2;
	private static final String TAG = "ReaderBaseActivity";
	private static final int ANIMATION_DURATION = 250;
	private static final String KEY_DOWNLOAD_STATE = "downloadstate";
	protected static final String KEY_PAGE = "page";
	protected static final String KEY_ISSUE = "issue";
	private MenuItem menuAudio;
	protected boolean mHasAudio;
	protected MenuItem menuToggleDownload;
	/**
	 * Restricts setDownloadState to the three DOWNLOAD_STATE constants; with SOURCE retention it
	 * is only a compile-time lint check.
	 */
	@IntDef({DOWNLOAD_STATE_DOWNLOADING,
		DOWNLOAD_STATE_PAUSED,
		DOWNLOAD_STATE_DOWNLOAD_COMPLETE})
	@Retention(RetentionPolicy.SOURCE)
	@interface DownloadState{}

	/**
	 * Starts as complete, so no progress bar or download menu item shows until a download update
	 * or toggle says otherwise; onCreate overwrites it from saved state.
	 */
	protected int mDownloadState = DOWNLOAD_STATE_DOWNLOAD_COMPLETE;
	protected CustomIssue mCustomIssue;
	@Nullable
	protected Issue mIssue;
	protected Context mContext;
	protected Activity mActivity;
	protected int lastPage;
	protected DownloadServiceTool mDownloadServiceTool;
	/**
	 * Created lazily in loadReader's callback and then reused, so every progress message goes
	 * through one handler per activity.
	 */
	private UiProgressHandler uiProgressHandler;
	/**
	 * Cleared in onPause and set again one second after onResume, so the system UI change caused
	 * by hideSystemUi on resume does not toggle the gallery.
	 */
	private boolean shouldListenToUiChanges = true;
	private View mDecorView;
	private PickerAudioView mPickerAudioView;
	private Animation galleryAnimIn;
	private Animation animInLeft;
	private Animation animOutLeft;
	private LinearLayoutManager mLayoutManager;
	@BindView(R.id.readerProgressBar)	ProgressBar mDownloadingProgressBar;
	@Nullable @BindView(R.id.readerContentsLayout) protected LinearLayout contentsLayout;
	@BindView(R.id.viewPager)	protected CustomViewPager mPager;
	@BindView(R.id.readerUnderlinePageIndicator)	protected UnderlinePageIndicator mPageIndicator;
	@BindView(R.id.reader_recyclerview_thumbnails)	protected RecyclerView mRecyclerViewThumbnails;
	@BindView(R.id.readerSeekBar)	protected ReversibleSeekBar mSeekBar;
	@BindView(R.id.readerRootLayout) FrameLayout mRoot;
	@BindView(R.id.readerThumbnailsBackground)	View mThumbnailsBackground;
	protected BookmarksController mBookmarksController;

	@Inject	protected GetBitmap mGetBitmap;
	@Inject	ThumbnailImageLoader mThumbnailImageLoader;
	@Inject	ReaderUtils mReaderUtils;
	@Inject protected FileTools mFileTools;
	@Inject	Share mShare;
	@Inject	AnalyticsSuite mAnalyticsSuite;
	@Inject DeviceInfo mDeviceInfo;
	@Inject	OrientationUtil mOrientationUtil;
	@Inject	protected ReaderRequests mReaderRequests;
	@Inject ReaderPreferences mReaderPreferences;
	@Inject LocalIssueCache mLocalIssueCache;
	@Inject FilePathBuilder mFilePathBuilder;

	@Override
	public void onInject() {
		((BaseApplication) getApplication()).getAppComponent()
			.plusActivityComponent(new ActivityModule(this))
			.plusReaderActivity(new ReaderModule(this))
			.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;

		setContentView(getContentViewId());
		ButterKnife.bind(this);

		mDecorView = getWindow().getDecorView();
		// Keeps the thumbnail gallery in step with the system bars: when the user brings the bars
		// back, the gallery opens, and when they hide, it closes.
		mDecorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				if (shouldListenToUiChanges) {
					// A clear 0x2 bit in the visibility flags is read as system UI visible.
					boolean uiVisible = ((visibility & 0x00000002) == 0);
					if (!uiVisible && mThumbnailsBackground.getVisibility() == View.VISIBLE) {
						uiVisible = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
					}
					MCLog.v(TAG, "SystemUi: " + uiVisible);
					if (uiVisible) {
						showThumbnails();
					} else {
						hideThumbnails();
					}
				}
			}
		});

		// Restores the paused or downloading state so that recreation, such as after rotation,
		// does not restart a download the user paused.
		if (savedInstanceState != null) {
			mDownloadState = savedInstanceState.getInt(KEY_DOWNLOAD_STATE);
		}
	}

	/**
	 * Needs mIssue set first, because it is saved as the last read issue and later compared
	 * against download messages. The service is not bound here; onResume binds it and onPause
	 * unbinds it only when this tool exists. Once connected, a download starts unless the issue is
	 * already downloaded or the user paused it.
	 */
	protected void loadReader(Intent intent) {
		mLocalIssueCache.saveLastReadIssue(mIssue);
		final ReaderBaseActivity activity = this;
		mDownloadServiceTool = new DownloadServiceTool(new DownloadServiceTool.DownloadServiceCallback() {
			@Override
			public Handler getProgressHandler() {
				if (uiProgressHandler == null) {
					uiProgressHandler = new UiProgressHandler(activity);
				}
				return uiProgressHandler;
			}
			@Override
			public Handler getFinishHandler() {
				// Unlike the progress handler, a new finish handler is made on every call.
				return new FinishHandler(activity);
			}
			@Override
			public void onServiceConnected() {
				if (!isIssueDownloaded() && mDownloadState != DOWNLOAD_STATE_PAUSED) {
					startDownload();
				}
			}
		});

		notifyFirstRead();
	}

	protected abstract void startDownload();


	private void notifyFirstRead() {
		mReaderUtils.issueReadFirstPage(mIssue);
	}

	private boolean mSentReadNotification;
	/**
	 * mSentReadNotification makes the two-pages-read event fire at most once per activity
	 * instance.
	 */
	protected void notifyRead2Pages() {
		if (!mSentReadNotification) {
			mReaderUtils.issueRead2Pages(mIssue);
			mSentReadNotification = true;
		}
	}

	@Override
	protected void initUi() {
		super.initUi();
		setUpActionBar();
		// Runs onPagerLoaded only after the pager's first layout, when it has real sizes, and then
		// removes itself so later layouts do not call it again.
		ViewTreeObserver vtObserver = mPager.getViewTreeObserver();
		vtObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				onPagerLoaded();
				mPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		setUpThumbnails();
		galleryAnimIn = AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom);
		animInLeft = AnimationUtils.loadAnimation(this, R.anim.in_from_left);
		animOutLeft = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			// Only user drags scroll the thumbnails; setProgress calls from the thumbnail scroll
			// listener arrive with fromUser false, which prevents a feedback loop.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					mRecyclerViewThumbnails.scrollToPosition(progress);
				}
			}
		});
		// Starts the reader with the gallery closed and immersive mode on.
		hideThumbnails();
		setColours();
	}

	/**
	 * Tapping the dimmed area behind the thumbnails closes the gallery and hides the system bars
	 * again.
	 */
	@OnClick void onClickThumbnailBackground(){
		hideThumbnails();
		hideSystemUi();
	}

	/**
	 * Only in the Pocketmags app, tints the progress bar, page indicator and seek bar with the
	 * home layout's button colour. Tinting needs Lollipop or later for setProgressTintList, and
	 * request errors are ignored, so the default colours stay.
	 */
	private void setColours() {
		if (mAppInfo.isPocketmagsApp()){
			mReaderRequests.getHomeLayout(false, mIssue, new Response.Listener<GetHomeLayout>() {
				@Override
				public void onResponse(GetHomeLayout getHomeLayout) {
					if (getHomeLayout!=null && getHomeLayout.value!=null && DeviceInfo.isMinLollipop()) {
						mDownloadingProgressBar.setProgressTintList(ColorStateList.valueOf(getHomeLayout.value.getButtonColour()));
						mPageIndicator.setSelectedColor(getHomeLayout.value.getButtonColour());
						mSeekBar.setColour(getHomeLayout.value.getButtonColour());
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError) {
				}
			});
		}
	}

	private void setUpThumbnails(){
		ViewGroup.LayoutParams lp = mRecyclerViewThumbnails.getLayoutParams();
		// The strip height comes from the subclass through getThumbnailsHeight.
		lp.height = getThumbnailsHeight();
		mRecyclerViewThumbnails.setLayoutParams(lp);
		mRecyclerViewThumbnails.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Right-to-left print issues lay thumbnails out in reverse; custom issues are never
		// reversed.
		mLayoutManager.setReverseLayout(mCustomIssue == null && mIssue != null && mIssue.getIsRtl());
		mRecyclerViewThumbnails.setLayoutManager(mLayoutManager);
		mRecyclerViewThumbnails.setOnScrollListener(new RecyclerView.OnScrollListener() {
			public int mLastThumbnailPosition;
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Moves the seek bar only when the first visible thumbnail changes, e.g. scrolling
				// from showing thumbnail 4 first to thumbnail 5 first sets progress 5 once.
				int pos = mLayoutManager.findFirstVisibleItemPosition();
				if (pos != mLastThumbnailPosition) {
					mSeekBar.setProgress(pos);
					mLastThumbnailPosition = pos;
				}
			}
		});
	}

	public void setUpActionBar() {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
			if (mIssue != null) {
				if (mAppInfo.isPocketmagsApp() && mIssue.getTitleName() != null) {
					actionBar.setTitle(mIssue.getTitleName() + " | " + mIssue.getName());
				} else {
					actionBar.setTitle(mIssue.getName());
				}
			}
			// The toolbar starts invisible; showToolbar makes it visible and slides it in from
			// above the first time the gallery opens.
			mToolbar.setVisibility(View.INVISIBLE);
		}
	}

	protected void onPagerLoaded() { }

	/**
	 * The background's visibility decides the direction. Opening also brings back the system bars,
	 * and hideThumbnails hides them itself.
	 */
	protected void toggleGallery() {
		if (mThumbnailsBackground.getVisibility() == View.GONE) {
			showThumbnails();
			showSystemUi();
		} else {
			hideThumbnails();
		}
	}

	private void showSystemUi() {
		if (mDecorView != null) {
			mDecorView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	/**
	 * Immersive mode: the bars hide while the layout flags keep content laid out full screen, so
	 * the pages do not jump when the bars come back.
	 */
	protected void hideSystemUi() {
		if (mDecorView != null) {
			mDecorView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	private void showThumbnails() {
		if (mThumbnailsBackground.getVisibility() != View.VISIBLE) {
			showToolbar();
			// Turns the pager item into a page index. In landscape double-page print issues each
			// item holds two pages, so item n maps to 2n−1: item 3 gives 5, and item 0 gives −1,
			// which is clamped to 0. mIssue.getPageNumber then maps that index to a thumbnail
			// position.
			int gotoPage = mPager.getCurrentItem();


			if (isLandscapeDoublePage() && mCustomIssue == null) {
				gotoPage = (gotoPage * 2) -1;
			}
			if (gotoPage < 0){
				gotoPage = 0;
			}
			mRecyclerViewThumbnails.scrollToPosition(mIssue.getPageNumber(gotoPage));
			mSeekBar.setProgress(mIssue.getPageNumber(gotoPage));
			// Only one overlay is open at a time, so opening the gallery closes contents and
			// bookmarks.
			hideContents();
			if (mBookmarksController != null) {
				mBookmarksController.hide();
			}
			mThumbnailsBackground.setVisibility(View.VISIBLE);
			ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mThumbnailsBackground, "alpha", 0f, 1f);
			fadeOut.setDuration(ANIMATION_DURATION);
			fadeOut.start();
			mRecyclerViewThumbnails.setVisibility(View.VISIBLE);
			mRecyclerViewThumbnails.startAnimation(galleryAnimIn);
			mSeekBar.setVisibility(View.VISIBLE);
			mSeekBar.startAnimation(galleryAnimIn);
		}
	}

	protected boolean isLandscapeDoublePage() {
		return mOrientationUtil.getOrientation(this, mIssue) == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE;
	}

	/**
	 * Always hides the system UI and toolbar, but animates only when the gallery is open. The
	 * background becomes GONE only when the 250 ms fade ends, so isGalleryShown stays true during
	 * the fade.
	 */
	protected void hideThumbnails(){
		hideSystemUi();
		hideToolbar();
		if (mThumbnailsBackground.getVisibility() != View.GONE) {
			ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mThumbnailsBackground, "alpha", 1f, 0f);
			fadeOut.setDuration(ANIMATION_DURATION);
			fadeOut.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					mThumbnailsBackground.setVisibility(View.GONE);
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			fadeOut.start();
			mRecyclerViewThumbnails.startAnimation(hideThumbnailsAnimation(mRecyclerViewThumbnails));
			mSeekBar.startAnimation(hideThumbnailsAnimation(mSeekBar));
		}
	}

	private void showToolbar() {
		if (mToolbar.getVisibility() == View.INVISIBLE){
			mToolbar.setVisibility(View.VISIBLE);
			// On first showing, the toolbar is placed one toolbar height above its place so the
			// following animation slides it down into view.
			mToolbar.setY(-mToolbar.getHeight());
		}
		mToolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
	}

	private void hideToolbar() {
		mToolbar.animate().translationY(-mToolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
	}

	/**
	 * Each view gets its own animation instance so that each end listener sets only its own view
	 * to GONE.
	 */
	private Animation hideThumbnailsAnimation(final View view) {
		final Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.out_to_bottom);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		return anim;
	}

	private void showContents() {
		if (contentsLayout != null) {
			contentsLayout.setVisibility(View.VISIBLE);
			contentsLayout.startAnimation(animInLeft);
		}
	}

	protected void hideContents() {
		if (contentsLayout != null && contentsLayout.getVisibility() == View.VISIBLE) {
			// Sets visibility before starting the out animation; the animation still plays on the
			// view's drawing, and a second call does nothing because of the VISIBLE check.
			contentsLayout.setVisibility(View.GONE);
			contentsLayout.startAnimation(animOutLeft);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Tells the bookmarks controller that a context menu action happened, then returns false
		// so normal menu processing continues.
		if (mBookmarksController != null) mBookmarksController.removeBookmarksContextCalled();
		return false;
	}

	protected void showHelpScreen(boolean forceShow) {
		// The seen-flag is stored separately for custom and print issues, so each kind shows its
		// own guide once unless forceShow is set, as it is from the help menu.
		boolean hasSeenHowTo = mReaderPreferences.getHasSeenHowToRead(mCustomIssue != null);
		if (!hasSeenHowTo || forceShow) {
			if (mCustomIssue == null) {
				Dialogs.showHowToRead(this);
			} else {
				Dialogs.showHowToReadCustom(this);
			}
			mReaderPreferences.setHasSeenHowToRead(true, mCustomIssue != null);
		}
	}

	/**
	 * Closes an open gallery, then changes page through the page indicator rather than the pager,
	 * and only when the target is not already current.
	 */
	protected void showPage(int page){
		if (mThumbnailsBackground.getVisibility() == View.VISIBLE) {
			toggleGallery();
		}
		if (mPager.getCurrentItem() != page) {
			MCLog.v(TAG, "setCurrentItem: " + page);
			mPageIndicator.setCurrentItem(page);
		}
	}

	@Override
	public void singleClick(@Nullable MotionEvent e, int viewWidth, int viewHeight) {
		// A tap opens or closes the gallery only when neither contents nor bookmarks are open;
		// otherwise it just closes those panels.
		if ((contentsLayout == null || contentsLayout.getVisibility() == View.GONE) && !(mBookmarksController != null && mBookmarksController.isVisible())) {
			toggleGallery();
		}
		hideContents();
		if (mBookmarksController != null) {
			mBookmarksController.hide();
		}
	}

	@Override
	public void pickerClick(Picker picker, int page, View view) {
		// While the gallery is open, a tap on a picker only closes the gallery instead of
		// activating it. Any exception below is printed and swallowed.
		if (isGalleryShown()) {
			toggleGallery();
		} else {
			try {
				Picker.Type type = picker.getType();
				if (type.isAudio()) {
					onAudioClick(picker);
				} else if (type.isGallery()) {
					// A visible hotspot with exactly one image is hidden on tap instead of opening
					// the gallery; non-expandable galleries act like a plain page tap.
					if (picker.isHotSpot() && picker.isHotSpotVisible() && picker.getListIssueGalleryImageAppData().size() == 1) {
						picker.setHotSpotVisible(false);
					} else {
						if (picker.getSettings().isNonExpandable()) {
							singleClick(null, 0, 0);
						} else {
							PickerActivity.showGallery(mContext, mIssue, picker, page, mCustomIssue != null, view);
							mAnalyticsSuite.pickerEvent(picker, mIssue, "galleryexpanded", mCustomIssue != null);
						}
					}
				} else if (type.isPageJump()) {
					// The target comes from the digits in the picker name: "Page 12" gives 12, and
					// print issues subtract one to get pager index 11, while custom issues use 12
					// unchanged. A name with no digits throws NumberFormatException, which the
					// catch below swallows.
					int pageModifier = -1;
					if (mCustomIssue != null) {
						pageModifier = 0;
					}
					showPage(Integer.valueOf(picker.getName().replaceAll("\\D+", "")) + pageModifier);
				} else if (type.isUrl()) {
					WebViewActivity.show(this, picker.getHyperlink());
					trackHyperlinkClick(picker);
				} else if (type.isVideo()) {
					videoClick(picker);
				} else if (type.isPhone()) {
					String phoneNo = picker.getHyperlink().replace("http://", "");
					Intent iDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
					startActivity(iDial);
					trackHyperlinkClick(picker);
				} else if (type.isEmail()) {
					String email = picker.getHyperlink().replace("http://", "");
					Intent iEmail = new Intent(Intent.ACTION_SEND);
					iEmail.setType("text/plain");
					iEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
					startActivity(Intent.createChooser(iEmail, "Send email..."));
					trackHyperlinkClick(picker);
				} else if (type.isWebView()) {
					PickerActivity.showWebView(mContext, mIssue, picker, mCustomIssue != null);
					trackHyperlinkClick(picker);
				} else if (type.isTextMessage()) {
					Intent i;
					// With the include-page setting, the subclass renders the picker's page bitmap
					// and attaches it to the message.
					if (picker.getSettings().textMessageIncludePage()) {
						Bitmap b = getBitmap(picker.getPageNumber());
						i = PickerTextMessage.getImageMessageIntent(mContext, picker, b);
					} else {
						i = PickerTextMessage.getTextMessageIntent(picker);
					}
					// A null intent from PickerTextMessage is skipped.
					if (i != null) {
						startActivity(i);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected abstract Bitmap getBitmap(int i);

	private void trackVideoViewed(Picker picker) {
		mAnalyticsSuite.pickerEvent(picker, mIssue, "videoviewed", mCustomIssue != null);
	}

	private void trackHyperlinkClick(Picker picker){
		mAnalyticsSuite.pickerEvent(picker, mIssue, "hyperlinkclicked", mCustomIssue != null);
	}


	@Override
	public void videoClick(Picker picker) {
		PickerVideoActivity.show(mContext, mIssue, picker);
		trackVideoViewed(picker);
	}

	@Override
	public boolean isGalleryShown() {
		return mThumbnailsBackground.getVisibility() == View.VISIBLE;
	}

	/**
	 * Keeps only audio pickers. If there are any, the audio menu item is enabled through
	 * invalidateOptionsMenu, and one hidden, centred PickerAudioView is added to the root to play
	 * them.
	 */
	public void setAudio(ArrayList<Picker> array) {
		ArrayList<Picker> audioPicker = new ArrayList<Picker>();
			for (Picker p : array) {
				if (p.getType().isAudio()) {
					audioPicker.add(p);
				}
			}
			if (audioPicker.size() > 0) {
				try {
					mHasAudio = true;
					invalidateOptionsMenu();
					mPickerAudioView = new PickerAudioView(mContext);
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
					mPickerAudioView.setLayoutParams(lp);
					mRoot.addView(mPickerAudioView);
					mPickerAudioView.hide();
					mPickerAudioView.setPickerArray(audioPicker, mIssue);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
	}

	/**
	 * A first tap on a picker starts its audio and logs it; a tap while that picker plays only
	 * shows or hides the player.
	 */
	public void onAudioClick(Picker picker) {
		if (mHasAudio && mPickerAudioView != null) {
			if (!mPickerAudioView.isPlaying(picker)) {
				mPickerAudioView.startPlaying(picker);
				mAnalyticsSuite.pickerEvent(picker, mIssue, "audioplayed", mCustomIssue != null);
			} else {
				mPickerAudioView.toggleVisible();
			}
		}
	}

	/**
	 * Back closes the contents panel first, then bookmarks, and only then leaves the activity.
	 */
	@Override
	public void onBackPressed() {
		if (contentsLayout != null && contentsLayout.getVisibility() == View.VISIBLE) {
			hideContents();
		} else if (mBookmarksController != null && mBookmarksController.isVisible()){
			mBookmarksController.hide();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Unbinds the download service, stops reacting to system UI changes, stops audio and frees
	 * cached thumbnails while the reader is not visible.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mDownloadServiceTool != null) {
			mDownloadServiceTool.doUnbindService(mContext);
		}

		shouldListenToUiChanges = false;
		getPresenter().onPause();
		if (mPickerAudioView != null) {
			mPickerAudioView.stop();
		}
		mThumbnailImageLoader.clearCache();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enters immersive mode; the listener stays off for 1000 ms so this change does not
		// reopen the gallery.
		hideSystemUi();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				shouldListenToUiChanges = true;
			}
		}, 1000);
		if (mDownloadServiceTool != null) {
			mDownloadServiceTool.doBindService(mContext, true);
		}
		mAnalyticsSuite.issueOpened(mIssue, mCustomIssue != null ? IssueEditionType.CUSTOM : IssueEditionType.PRINT);
	}

	@Override
	protected void onDestroy() {
		// Unbinds once more in case the activity is destroyed while bound.
		super.onDestroy();
		if (mDownloadServiceTool != null) {
			mDownloadServiceTool.doUnbindService(mContext);
		}
	}

	abstract ReaderBasePresenter getPresenter();

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_DOWNLOAD_STATE, mDownloadState);
	}

	/**
	 * Holds the activity through a WeakReference so queued messages do not keep a finished
	 * activity in memory; a finish message hides the progress bar.
	 */
	private static class FinishHandler extends Handler{
		private WeakReference<ReaderBaseActivity> reference;
		private FinishHandler(ReaderBaseActivity readerBaseActivity){
			super();
			reference = new WeakReference<>(readerBaseActivity);
		}
		@Override
		public void handleMessage(Message msg) {
			if (reference != null && reference.get() != null) {
				reference.get().mDownloadingProgressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Reads the message bundle's "issueid", "downloadstatus" and "updatepagenumbers" keys.
	 * Messages for other issues are ignored; status 100 is handled as a lost connection.
	 * Otherwise, when a page list is present, progress is refreshed and each listed page is loaded
	 * by the subclass. Any exception is swallowed.
	 */
	private static class UiProgressHandler extends Handler{
		private WeakReference<ReaderBaseActivity> reference;
		private UiProgressHandler(ReaderBaseActivity readerBaseActivity){
			super();
			reference = new WeakReference<>(readerBaseActivity);
		}
		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			try {
				if (reference != null) {
					int downloadingIssueId = b.getInt("issueid");
					if (downloadingIssueId == reference.get().mIssue.getId()) {
						ReaderBaseActivity readerBaseActivity = reference.get();
						if (readerBaseActivity != null) {
							if (b.getInt("downloadstatus") == 100) {
								readerBaseActivity.wentOffline();
							} else {
								ArrayList<Integer> pages = b.getIntegerArrayList("updatepagenumbers");
								if (pages != null) {
									MCLog.v(TAG, "test handler message download get: " + pages.toString());
									readerBaseActivity.onDownloadUpdate();
									if (pages != null) {
										for (int page : pages) {
											readerBaseActivity.loadDownloadedPage(page);
										}
									}
								}
							}
						}
					}
				}
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Marks the download as paused so the menu offers to restart it, and tells the user that the
	 * connection was lost.
	 */
	private void wentOffline() {
		setDownloadState(DOWNLOAD_STATE_PAUSED);
		showToast(R.string.reader_connection_lost, Toast.LENGTH_SHORT);
	}

	private void onDownloadUpdate() {
		int totalPagesToDownload = getNumberOfPagesToDownload();
		int downloadedPages = getDownloadedPages();
		if (downloadedPages < totalPagesToDownload) {
			setDownloadState(DOWNLOAD_STATE_DOWNLOADING);
			// Percentage of pages done, e.g. 30 of 120 pages gives (100.0 / 120) × 30 = 25. The
			// thumbnail adapter is refreshed afterwards so newly downloaded pages show up.
			int percent = (int) ((100.0 / totalPagesToDownload) * downloadedPages);
			mDownloadingProgressBar.setIndeterminate(false);
			mDownloadingProgressBar.setProgress(percent);
		} else {
			setDownloadState(DOWNLOAD_STATE_DOWNLOAD_COMPLETE);
		}
		mRecyclerViewThumbnails.getAdapter().notifyDataSetChanged();
	}

	protected abstract int getDownloadedPages();

	protected abstract int getNumberOfPagesToDownload();

	protected abstract void loadDownloadedPage(int page);

	/**
	 * Downloading switches to paused and stops the service. Paused restarts only when online, from
	 * the current pager item and with the service's mobile-data setting. A complete download is
	 * left alone.
	 */
	protected void toggleDownload() {
		if (mDownloadState == DOWNLOAD_STATE_DOWNLOADING) {
			setDownloadState(DOWNLOAD_STATE_PAUSED);
			mDownloadServiceTool.stopDownloads(mContext);
		} else if (mDownloadState == DOWNLOAD_STATE_PAUSED) {
			if (mDeviceInfo.isOnline()) {
				setDownloadState(DOWNLOAD_STATE_DOWNLOADING);
				try {
					if (mDownloadServiceTool.getService(mContext, true) != null) {
						mDownloadServiceTool.getService(mContext, true).
							getPrintIssueDownload().
							startDownload(mIssue,
								mDownloadServiceTool.getService(mContext, true).getPrintIssueDownload().getAllowMobileData(),
								mPager.getCurrentItem());
					}
				} catch (Exception ex){ex.printStackTrace();}
			} else{
				Dialogs.showDialogNoInternet(mContext);
			}
		}
	}

	/**
	 * Every state change goes through here so the progress bar and menu item stay in step with
	 * mDownloadState.
	 */
	private void setDownloadState(@DownloadState int state) {
		mDownloadState = state;
		updateDownloadStatusMenu();
	}

	protected void updateDownloadStatusMenu() {
		// A fully downloaded issue overrides any stored state, so the menu never offers a download
		// for it.
		if (isIssueDownloaded()) {
			mDownloadState = DOWNLOAD_STATE_DOWNLOAD_COMPLETE;
		}
		switch (mDownloadState) {
			case DOWNLOAD_STATE_DOWNLOADING:
				mDownloadingProgressBar.setVisibility(View.VISIBLE);
				// The menu item is null until the options menu is created; the progress bar is
				// still updated.
				if (menuToggleDownload != null) {
					menuToggleDownload.setIcon(R.drawable.ic_vector_download_pause);
					menuToggleDownload.setTitle(R.string.pause_download);
					menuToggleDownload.setVisible(true);
				}
				break;
			case DOWNLOAD_STATE_PAUSED:
				mDownloadingProgressBar.setVisibility(View.VISIBLE);
				if (menuToggleDownload != null) {
					menuToggleDownload.setIcon(R.drawable.ic_vector_download_start);
					menuToggleDownload.setTitle(R.string.download);
					menuToggleDownload.setVisible(true);
				}
				break;
			case DOWNLOAD_STATE_DOWNLOAD_COMPLETE:
				mDownloadingProgressBar.setVisibility(View.GONE);
				if (menuToggleDownload != null) {
					menuToggleDownload.setVisible(false);
				}
				break;
		}
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.reader_menu, menu);
		menuAudio = menu.findItem(R.id.menu_audio);
		// mHasAudio may already be set by setAudio; invalidateOptionsMenu there leads to
		// onPrepareOptionsMenu, which updates the item again.
		menuAudio.setVisible(mHasAudio);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		if (menuAudio != null) {
			menuAudio.setVisible(mHasAudio);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		} else if (id == R.id.menu_goto_start) {
			showPage(0);
		} else if (id == R.id.menu_contents) {
			toggleGallery();
			showContents();
		} else if (id == R.id.menu_bookmarks) {
			toggleGallery();
			if (mBookmarksController != null) {
				mBookmarksController.showBookmarks();
			}
		} else if (id == R.id.menu_help) {
            toggleGallery();
            showHelpScreen(true);
        } else if (id == R.id.menu_doublepage_toggle) {
            // Flips the double-page preference and restarts this activity with the same intent,
            // because the page layout is built when the reader starts.
            boolean doublepage = mReaderPreferences.getDoublePageMode();
            mReaderPreferences.setDoublePageMode(!doublepage);
            Intent i = getIntent();
            finish();
            startActivity(i);
        } else if (id == R.id.menu_audio) {
			toggleGallery();
			// The audio item is visible only when mHasAudio is set, which in setAudio comes with
			// creating mPickerAudioView.
			mPickerAudioView.toggleVisible();
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected boolean shouldAddPaddingToToolBar() {
		return true;
	}

	protected void shareIssue(Bitmap bitmap) {
		// Share needs a non-null intent; when none is built, nothing happens.
		final Intent i = mShare.getShareIntent(mIssue, bitmap);
		if (i != null) {
			startActivity(i);
		}
	}

	protected abstract boolean isIssueDownloaded();

	public int getDownloadState() {
		return mDownloadState;
	}

	protected void setMagazineOrientation(int requestedOrientation){
		setRequestedOrientation(requestedOrientation);
	}

	@LayoutRes
	protected abstract int getContentViewId();

	protected abstract int getThumbnailsHeight();

	/**
	 * Maps a pager item to a page index. In landscape double-page print issues, item × 2 is always
	 * even, so it is always decremented: item 3 gives 5 and item 0 gives −1, which is not clamped
	 * here as it is in showThumbnails. In all other cases the item is returned unchanged.
	 */
	public int getPageNumber(int currentItem) {
		int currentPage;

		if (isLandscapeDoublePage() && mCustomIssue == null) {
			currentPage = currentItem * 2;
			if (currentPage % 2 == 0) {
				currentPage--;
			}
		} else {
			currentPage = currentItem;
		}
		return currentPage;
	}

	@Override
	public long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Read time is measured and reported by the presenter, which reads the clock through
	 * getCurrentTime.
	 */
	protected void trackReadTime(int page) {
		getPresenter().trackPageReadTime(page);
	}

	/**
	 * Reports the page the reader closed on, marked as a custom or print edition.
	 */
	protected void trackClosedPage(int page) {
		mAnalyticsSuite.lastReadPage(mIssue, mCustomIssue != null, page);
	}
}
