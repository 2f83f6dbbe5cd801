/*
 * Keeps a list of rectangular tap regions for a magazine page, each tied to a Picker, draws them
 * onto the page canvas according to picker type, turns taps into picker, video or hot-spot
 * actions, and attaches or detaches per-picker child views on the MagazinePage. The constructor
 * must run first because it injects mAddPickerViews, which addPickerViews depends on.
 * addClickPoint fills mClickPoints; drawing, view adding and hit testing all walk that list in
 * order, and getTappedPoint maps touch coordinates into the same page space the points use.
 * Hot-spot visibility flags on the Picker objects are shared state: tap handling toggles them, and
 * drawing, view adding and hit testing skip hidden hot spots.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.anim.HotSpotAnimation;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.interfaces.iPickerLoader;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoActivity;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

import javax.inject.Inject;

//This class is used for making click points in the Picker
public class StandardPicker implements IPickerCallback{

    private static final int OPACITY_SOLID = 70;
    private static final int OPACITY_EPUB = 128;
    /**
     * Alpha for the outline, circle and underline shapes of standard buttons.
     */
    private static final int OPACITY_OUTLINE = 200;
    /**
     * Stroke widths in pixels; the thicker one is used while a standard button is being touched.
     */
    private static final int STROKE_DEFAULT = 2;
    private static final int STROKE_CLICKED = 4;

    /**
     * List order is hit-test priority: getTappedPoint returns the first visible point containing
     * the tap.
     */
    private ArrayList<ClickPoint> mClickPoints;
	private Context mContext;
    private MagazinePage magazinePage;
    private iReaderSingleClick clickCallback;
	private Bitmap videoLinkImage;
	private Bitmap audioLinkImage;
	private Bitmap galleryLinkImage;

	/**
	 * Both rectangles are reused on every draw pass to avoid allocating per point; videoRect holds
	 * the small corner icon square and rDst the centred gallery thumbnail.
	 */
	private Rect videoRect = new Rect();
	private Rect rDst = new Rect();
	private Paint linkPaint;
	private Paint videoPaint;
	private Paint galleryPaint;
    private Paint mImagePaint;
    private Paint outlinePaint;
    private Paint outlinePaintClick;

    /**
     * Set only by the inject call in the constructor, so it is null until construction finishes.
     */
    @Inject PickerViewGenerator mAddPickerViews;

    /**
     * Loads the images for the Picker links and sets paint colours
     * @param context
     */
    public StandardPicker(final Context context, MagazinePage magazinePage, iReaderSingleClick clickCallback, Issue issue) {
        ((BaseApplication) context.getApplicationContext()).
                getAppComponent().
                plusActivityComponent(new ActivityModule(context))
                .plusReaderActivity(new ReaderModule(context))
                .inject(this);
        // Must follow the inject call above, which is the only place mAddPickerViews is assigned.
        mAddPickerViews.setIssue(issue);
        mAddPickerViews.init(this,null,magazinePage.mViewPager,true);
		this.mContext = context;
        this.magazinePage = magazinePage;
		this.clickCallback = clickCallback;
		linkPaint = new Paint ();
		// Translucent yellow fill, used for filled buttons and as the fallback drawing when an
		// icon bitmap is missing; its colour is changed during drawing, since it is shared by
		// every point.
		linkPaint.setARGB(70, 255, 240, 0);

		videoPaint = new Paint ();
		videoPaint.setAlpha(0xFF);

		galleryPaint = new Paint ();
		galleryPaint.setARGB(255, 255, 255, 255);

        mImagePaint = new Paint();
        mImagePaint.setAntiAlias(true);

        outlinePaint = createOutlinePaint(STROKE_DEFAULT);
        outlinePaintClick = createOutlinePaint(STROKE_CLICKED);

		mClickPoints = new ArrayList<ClickPoint>();
		// A decode failure is swallowed, leaving the icon null; the draw code then falls back to a
		// linkPaint rectangle.
		try {
			videoLinkImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.video_icon_large);
			audioLinkImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.audio_icon);
			galleryLinkImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.gallery_icon);
		} catch (Exception e){
		}
	}

	private Paint createOutlinePaint(float strokeWidth) {
		Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(strokeWidth);
		return outlinePaint;
	}

	/**
	 * Adds click area
	 * @param obj the picker object
	 * @param left as per the ScaledRect
	 * @param top as per the ScaledRect
	 * @param right as per the ScaledRect
	 * @param bottom as per the ScaledRect
	 */
	public void addClickPoint(final Picker obj, float left, float top, float right, float bottom) {
		// Recreates the list if it is null, so adding never fails on a missing list.
		if (mClickPoints == null)
			mClickPoints = new ArrayList<ClickPoint>();
		ClickPoint clickPoint = new ClickPoint(obj, left, top, right, bottom);
		mClickPoints.add(clickPoint);
	}

	/**
	 * Views are removed before the list is cleared because removePickerViews finds them through
	 * mClickPoints; clearing first would leave the views attached to the page.
	 */
	public void clearClickPointsList(){
		if (mClickPoints != null && mClickPoints.size() > 0) {
            removePickerViews();
            mClickPoints.clear();
        }
	}

    /**
     * Used for recycling images and removing them from memory
     */
	public void recycleImages(){
		// Each bitmap is set to null after recycling so that drawing falls back to a plain
		// rectangle instead of drawing a recycled bitmap.
		if (videoLinkImage != null) {
			videoLinkImage.recycle();
			videoLinkImage = null;
		}
		if (audioLinkImage != null) {
			audioLinkImage.recycle();
			audioLinkImage = null;
		}
		if (galleryLinkImage != null) {
			galleryLinkImage.recycle();
			galleryLinkImage = null;
		}
	}

    /**
     * Method to draw the click points on the canvas
     * @param canvas
     * @param bCanvasIsZoomed
     */
	public void drawPickerItemsOnCanvas(Canvas canvas, boolean bCanvasIsZoomed ) {
		// Points are drawn in list order, so later points paint over earlier ones where they
		// overlap.
		for ( ClickPoint point : mClickPoints) {
            if (point.picker.isHotSpot() && !point.picker.isHotSpotVisible()) {
                continue;
            }
			if (  point.picker.getSettings().isTransparentBackground() ) {
				continue;
			}
			int width = canvas.getWidth();
			int height = canvas.getHeight();
			// The icon size is an eighth of the shorter canvas side, computed with integer
			// division, and a quarter of that when not zoomed; for an 800x1200 canvas, 800/8 =
			// 100, or 25 when unzoomed.
			float size = Math.min(width, height)/8;
			if (bCanvasIsZoomed == false){
				size = size/4;
			}
			// The audio icon is a square of side size anchored to the bottom-left corner of the
			// point.
			if ( point.getPicker().getType().isAudio() && point.getPicker().getSettings().isPlayButtonShown() ) {
				videoRect.left   = (int) point.left;
				videoRect.top    = (int) (point.bottom-size);
				videoRect.right  = (int) (point.left+size);
				videoRect.bottom = (int) point.bottom;
				if (audioLinkImage != null) {
					canvas.drawBitmap(audioLinkImage, null, videoRect, mImagePaint);
				} else {
					canvas.drawRect(point.getRectF(), linkPaint);
				}
            } else if ( point.getPicker().getType().isVideo() )  {
				// A video point with an icon and a shown play button draws nothing here; a
				// rectangle marks it only when either is missing.
				if (videoLinkImage == null || point.getPicker().getSettings().isPlayButtonShown() == false) {
					canvas.drawRect(point.getRectF(), linkPaint);
                }
			} else if ( point.getPicker().getType().isGallery() ) {
                // The thumbnail is drawn only when gallery images exist and galleryPage is loaded,
                // and, for a hot spot, only when it is visible and not full screen.
                if(point.picker.getListIssueGalleryImageAppData() != null && point.picker.getListIssueGalleryImageAppData().size() > 0 && point.galleryPage != null
                        && (!point.picker.isHotSpot()
                        || (point.picker.isHotSpot() && point.picker.isHotSpotVisible() && !point.getPicker().getSettings().isFullScreenHotSpot()))) {
                    //scale the gallery thumbnail to fit and centre it in the click point
                    float imageWidth = point.galleryPage.getWidth();
                    float imageHeight = point.galleryPage.getHeight();

                    // The smaller of the two ratios fits the whole image inside the point; for a
                    // 200x100 point and a 400x400 image, ratios 0.5 and 0.25 give 0.25, a 100x100
                    // image, offsetX 50 and offsetY 0, so it is centred horizontally.
                    float scaleFactorW = (point.right - point.left) / imageWidth;
                    float scaleFactorH = (point.bottom - point.top) / imageHeight;
                    float scaleFactor = Math.min(scaleFactorW, scaleFactorH);

                    imageWidth *= scaleFactor;
                    imageHeight *= scaleFactor;

                    float offsetX = ((point.right - point.left) - imageWidth) /2;
                    float offsetY = ((point.bottom - point.top) - imageHeight) /2;

                    rDst.left = (int) (point.left+offsetX);
                    rDst.right  = (int) (point.right-offsetX);
                    rDst.top    = (int) (point.top+offsetY);
                    rDst.bottom = (int) (point.bottom-offsetY);

                    // draw a white background if transparent background is not selected
                    if ( point.getPicker().getSettings().isTransparentBackground() == false ) {
                        canvas.drawRect(point.getRectF(), galleryPaint);
                    }

                    canvas.drawBitmap( point.galleryPage, null, rDst,null );
                }

				//show a small gallery icon unless the gallery has a single image
				if (point.picker.getListIssueGalleryImageAppData() == null
						|| point.picker.getListIssueGalleryImageAppData().size() != 1) {
					videoRect.left = (int) point.left;
					videoRect.top = (int) (point.bottom - size);
					videoRect.right = (int) (point.left + size);
					videoRect.bottom = (int) point.bottom;
					if (galleryLinkImage != null) {
						canvas.drawBitmap(galleryLinkImage, null, videoRect, videoPaint);
					} else {
						canvas.drawRect(point.getRectF(), linkPaint);
					}
				}
            } else if (point.getPicker().getType().IsHotSpotActivator()) {
                // An activator with a hyperlink shows a remote icon: the first pass starts the
                // load, and later passes draw it once loadIcon has stored the bitmap and asked for
                // a redraw.
                if (!point.picker.getHyperlink().equals("")) {
                    if (point.icon != null) {
                        point.drawIcon(canvas);
                    } else {
                        point.loadIcon();
                    }
                } else {
                    // linkPaint is shared by every point, so its previous colour is restored
                    // after this fully transparent rect is drawn.
                    int previousLinkColour = linkPaint.getColor();
                    linkPaint.setColor(0x00000000);
                    canvas.drawRect(point.getRectF(), linkPaint);
                    linkPaint.setColor(previousLinkColour);
                }
            } else if (point.picker.getType().isStandardButton()) {
				// Both outline paints get the colour because either one may be chosen below,
				// depending on whether the point is being touched.
				outlinePaint.setColor(point.getColour(OPACITY_OUTLINE));
				outlinePaintClick.setColor(point.getColour(OPACITY_OUTLINE));
				switch (point.picker.getShape().get()){
					case CIRCLE:
						canvas.drawOval(point.getRectF(), point.getIsTouching() ? outlinePaintClick : outlinePaint);
						break;
					case OUTLINE:
						canvas.drawRect(point.getRectF(), point.getIsTouching() ? outlinePaintClick : outlinePaint);
						break;
					case UNDERLINE:
						canvas.drawLine(point.left, point.bottom, point.right, point.bottom, point.getIsTouching() ? outlinePaintClick : outlinePaint);
						break;
					case TRANSPARENT:
						break;
					default: //case FILLED
						// If a colour cannot be built from the picker, the default yellow at the
						// current touch alpha is used instead.
						try {
							if (point.getIsTouching()) {
								linkPaint.setColor(point.getColourTouching());
							} else {
								linkPaint.setColor(point.getColour());
							}
						} catch (Exception e){
							linkPaint.setColor(point.getDefaultColour());
						}
						canvas.drawRect(point.getRectF(), linkPaint);
				}
            } else if (point.picker.getType().isEpub()
                && point.getIsTouching()) {
            	// An epub point gets a dark outline only while it is being touched; this recolours
            	// the shared outlinePaint, which the next standard button sets again before use.
            	outlinePaint.setColor(point.getEpubColour());
				outlinePaint.setStyle(Paint.Style.STROKE);
				canvas.drawRect(point.getRectF(), outlinePaint);
			}
        }
	}

	/**
	 * Does nothing without a magazine page or in single-page landscape mode; sizes are scaled by
	 * zoomFactor, so a 600-pixel-wide page at zoom 1.5 is passed as 900.
	 */
	public void addPickerViews (float zoomFactor, float offsetX, float offsetY, int pageWidth, int pageHeight, int mPositionRight, OrientationUtil.OrientationMode orientationMode) {
        if(magazinePage == null || orientationMode == OrientationUtil.OrientationMode.LANDSCAPE_SINGLE_PAGE) {
            return;
        }
		for ( ClickPoint point : mClickPoints) {
            // Hidden hot spots lose their view here so that showing them again re-adds a fresh
            // view on a later call.
            if (point.picker.isHotSpot() && !point.picker.isHotSpotVisible()) {
				if (point.isAdded && point.view != null){
					removePickerView(point.view);
					point.isAdded = false;
					MCLog.v("StandardPicker", "Removing hot spot view");
				}
				continue;
			}
			// isAdded stops repeated calls from adding a second view for the same point.
			if (point.isAdded)
				continue;
			MCLog.v("StandardPicker", "Adding point: " + point.picker.toString());
			// The view is placed on the right-hand page when the picker's page number equals
			// mPositionRight.
			boolean isRightPage = point.picker.getPageNumber() == mPositionRight;
			point.view = mAddPickerViews.getPickerView (point.picker, (int)(pageWidth * zoomFactor), (int)(pageHeight * zoomFactor), (int)offsetX, (int)offsetY, isRightPage, orientationMode);
			if (point.view == null)
				continue;
			magazinePage.addView (point.view);
			// Loader views are started only after they are attached to the page.
			if (point.view instanceof iPickerLoader)
				((iPickerLoader)point.view).startPicker();
			point.isAdded = true;
			magazinePage.invalidate();
		}
	}

	/**
	 * Also detaches views that are still children of the page but not marked as added; each
	 * point's exceptions are printed so one failure does not stop the rest.
	 */
	public void removePickerViews() {
		for ( ClickPoint point : mClickPoints) {
			try {
				if (point.isAdded && point.view != null) {
					removePickerView(point.view);
					point.isAdded = false;
				} else {
					if (point.view == null) {
						continue;
					}
					//the view may still be on the magazine page without being marked as added
					int iChildCount = magazinePage.getChildCount();
					for (int i = 0; i < iChildCount; i++) {
						View view = magazinePage.getChildAt(i);
						if (view == point.view) {
							//found the picker view. so remove it
							removePickerView(point.view);
							point.isAdded = false;
						}
					}
				}
			} catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	/**
	 * A 360 gallery stops animating before it is detached, then the page is redrawn without it.
	 */
	private void removePickerView(View v){
		if ( v instanceof Picker360Gallery){
			((Picker360Gallery)v).stopAnimating();
		}
        magazinePage.removeView (v);
        magazinePage.invalidate();
    }

	/**
	 * Matches by id, so every point sharing the picker's id fades out; the visibility flag drops
	 * at once, so drawing and hit testing ignore it while the fade runs, and the view is removed
	 * when the fade ends.
	 */
	private void removePickerView(final Picker picker){
		for ( final ClickPoint cp : mClickPoints) {
			if (cp.picker.getId() == picker.getId()) {
				HotSpotAnimation.startFadeOut(cp.view, new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd (Animator a){
						removePickerView(cp.view);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
				cp.picker.setHotSpotVisible(false);
			}
		}
	}

	public void setClickPointTouching (MotionEvent event, Rect mRectClipping, Matrix mMatrix, float[] valueMatrix ) {
		// Passes true for longClicked so that epub points can also be highlighted.
		ClickPoint point = getTappedPoint (event, mRectClipping, mMatrix, valueMatrix, true);
		if (point != null) {
			point.setIsTouching(true);
		}
	}

	public void resetClickPoints() {
		// Clears the highlight on every point, for example when the touch ends.
		if (mClickPoints.size() > 0) {
			for (ClickPoint point : mClickPoints) {
				point.setIsTouching(false);
			}
		}
	}



	/**
	 * Maps view coordinates to page coordinates by dividing by the matrix's x scale and adding the
	 * clipping origin; with x 300, scale 2 and left 100, clickPointX is 250. valueMatrix must hold
	 * at least nine floats for Matrix.getValues.
	 */
	public ClickPoint getTappedPoint (MotionEvent event, Rect mRectClipping, Matrix mMatrix, float[] valueMatrix, boolean longClicked ) {
		if (mClickPoints.size() > 0) {
            int _canvasLeft= mRectClipping.left;
            int canvasTop = mRectClipping.top;

            mMatrix.getValues( valueMatrix );
            float mScaleFactor = valueMatrix[0];

			float clickPointX = (event.getX() / mScaleFactor) + _canvasLeft;
			float clickPointY = (event.getY() / mScaleFactor) + canvasTop;
			MCLog.v("clickPoints",""+clickPointX+" / "+clickPointY);
			for (ClickPoint point : mClickPoints) {
                if (point.picker.isHotSpot() && !point.picker.isHotSpotVisible()) {
                    continue;
                }

				if (point.isClickWithinPoint(clickPointX, clickPointY)) {
					MCLog.v("Click Points", "Click Point touched");

                    // A short tap on an epub point returns null right away rather than falling
                    // through to a later point underneath it.
                    if (point.picker.getType().isEpub() && (longClicked == false)) {
                        return null;
                    }
                    return point;
				}
			}
		}
		return null;
	}

	@Override
	public void onPickerClicked(Picker picker, int seekTo, int page, View view) {
		if (clickCallback != null) {
            // A seekTo of -100 is handled as a plain single click with no event; otherwise hot
            // spots fade out, a positive seekTo goes to videoClick, and everything else goes to
            // pickerClick.
            if(seekTo == -100){
                try {
                    clickCallback.singleClick( null, 0, 0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
			} else if (picker.isHotSpot()) {
				removePickerView(picker);
            } else if (seekTo > 0) {
				clickCallback.videoClick(picker);
            } else {
				clickCallback.pickerClick(picker, page, view);
            }
        }
	}

	@Override
	public Point getActivitySize() {
		// Always returns null.
		return null;
	}

	/**
	 * Returns false when the tap only changed hot-spot visibility, and true when it was passed on
	 * as a gallery, picker or single click; clickCallback is used without a null check here.
	 */
	public boolean onMagazineViewClicked(MotionEvent event, int viewW, int viewH, Rect rectClipping, Matrix matrix,
										 float[] valueBuffer, View mMagazineView, boolean longClick) {
		//find if the user has clicked a picker link
		if ( clickCallback.isGalleryShown() ) {
			//user is currently in a gallery, so pass the click on
			clickCallback.singleClick(event, viewW, viewH);
		} else {
			ClickPoint pointHit = getTappedPoint(event, rectClipping, matrix, valueBuffer, longClick);

            if (pointHit != null) {
                // The tapped hot spot names its target through getPickerElementId: a full-screen
                // target opens a video or gallery screen, any other target is toggled, and every
                // other point is hidden.
                if (pointHit.picker.getType().isHotSpot()) {
                    for (ClickPoint point : mClickPoints){
                        if (point.picker.getId() == pointHit.picker.getPickerElementId()){
                            if (point.picker.getSettings().isFullScreenHotSpot()) {
                                if (point.picker.getType().isVideo()){
                                    PickerVideoActivity.show(mContext, magazinePage.mIssue, point.picker);
                                } else if (point.picker.getType().isGallery()){
									PickerActivity.showGallery(mContext, magazinePage.mIssue, point.picker, 1, false, mMagazineView);
                                }
                            } else {
                                point.picker.setHotSpotVisible(!point.picker.isHotSpotVisible());
                                MCLog.v("StandardPicker", point.picker.getId() + ": Hot spot set to: " + point.picker.isHotSpotVisible());
                            }
                        } else {
                            point.picker.setHotSpotVisible(false);
                            MCLog.v("StandardPicker", point.picker.getId() + ": Hot spot set to: " + point.picker.isHotSpotVisible());
                        }
                    }
                    return false;
                } else if (pointHit.picker.getType().isMultiHotSpot()) {
                    // A multi hot spot toggles each listed overlay item and leaves all other
                    // points as they are.
                    for (int pickerId : pointHit.picker.getListOverlayItems()) {
                        for (ClickPoint point : mClickPoints) {
                            if (point.picker.getId() == pickerId) {
                                point.picker.setHotSpotVisible(!point.picker.isHotSpotVisible());
                                MCLog.v("StandardPicker", point.picker.getId() + ": Hot spot set to: " + point.picker.isHotSpotVisible());
                            }
                        }
                    }
                    return false;
				} else if (pointHit.picker.getType().isCloseButton()) {
					// The close button's overlay parent identifies the hot spot that opened it; if
					// no parent is found, nothing is hidden.
					Picker openingHotspot = null;
					for (ClickPoint point : mClickPoints) {
						if (point.picker.getId() == pointHit.picker.getOverlayParentId()) {
							openingHotspot = point.picker;
							break;
						}
					}

					if (openingHotspot != null) {
						if (openingHotspot.getType().isHotSpot()) {
							for (ClickPoint point : mClickPoints) {
								// Hides the single target and the close button itself, stopping at
								// the first match.
								if (point.picker.getId() == pointHit.picker.getPickerElementId()) {
									point.picker.setHotSpotVisible(false);
									MCLog.v("StandardPicker", point.picker.getId() + ": Hot spot set to: " + point.picker.isHotSpotVisible());
									pointHit.picker.setHotSpotVisible(false);
									break;
								}
							}
						} else if (openingHotspot.getType().isMultiHotSpot()) {
							// Hides every overlay item listed on the close button.
							for (int pickerId : pointHit.picker.getListOverlayItems()) {
								for (ClickPoint point : mClickPoints) {
									if (point.picker.getId() == pickerId) {
										point.picker.setHotSpotVisible(false);
										MCLog.v("StandardPicker", point.picker.getId() + ": Hot spot set to: " + point.picker.isHotSpotVisible());
									}
								}
							}
						}
						openingHotspot.setHotSpotVisible(false);
					}
					return false;
                } else {
					// Any other picker type is passed on with page 0.
					clickCallback.pickerClick(pointHit.picker, 0, mMagazineView);
                }
            } else {
                clickCallback.singleClick(event,viewW,viewH);
            }
        }
		return true;
    }

	/**
	 * Called from the Glide callback so that a loaded icon gets drawn.
	 */
	private void invalidateView(){
		magazinePage.invalidateView();
	}

    /**
     * A tap region in page coordinates bound to one Picker; view and isAdded track the child view
     * attached to the magazine page, while icon and galleryPage hold bitmaps drawn on the canvas.
     */
    class ClickPoint{

        /**
         * Fill alphas for the normal and touched states.
         */
        private static final int ALPHA_DEFAULT = 70;
        private static final int ALPHA_TOUCHED = 95;
		/**
		 * Touched fills scale each channel to 70%, so red 200 becomes 140; the min with 255 keeps
		 * each channel in range.
		 */
		public static final double CLICKED_RGB_MOD = 0.7;

		private final Picker picker;
        public float left;
        public float top;
        public float right;
        public float bottom;
        private boolean isTouching = false;
        public boolean isAdded = false;
        public View view;
        /**
         * Built lazily from the bounds on first use, so later changes to the public bound fields
         * are not reflected; loadIcon replaces it with the icon's fitted rectangle.
         */
        private RectF mRectF;
		private Rect mIconRect;

		public Bitmap icon;
		public Bitmap galleryPage;

		public ClickPoint(Picker obj, float left, float top, float right, float bottom) {
            this.picker = obj;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public void setIsTouching(boolean value){
            this.isTouching = value;
        }

        public boolean getIsTouching() {
            return isTouching;
        }

        public int getAlpha(){
            return isTouching ? ALPHA_TOUCHED : ALPHA_DEFAULT;
        }

        public RectF getRectF(){
            if (mRectF == null) {
                mRectF = new RectF(left, top, right, bottom);
            }
            return mRectF;
        }

        /**
         * Bounds are inclusive on all four edges.
         */
        public boolean isClickWithinPoint (float x, float y){
            return x >= left && x <= right && y >= top && y <= bottom;
        }

        @ColorInt
        public int getColour(int alpha){
            return Color.argb(alpha, picker.getRed(), picker.getGreen(), picker.getBlue());
        }

        @ColorInt
        public int getColour() {
            return Color.argb(getAlpha(),picker.getRed(),picker.getGreen(),picker.getBlue());
        }

		@ColorInt
		public int getColourTouching() {
			return Color.argb(getAlpha(),
					Math.min((int) (picker.getRed()   * CLICKED_RGB_MOD ),255),
					Math.min((int) (picker.getGreen() * CLICKED_RGB_MOD ),255),
					Math.min((int) (picker.getBlue()  * CLICKED_RGB_MOD),255));
        }

		@ColorInt
		public int getDefaultColour() {
			return Color.argb(getAlpha(),255,240,0);
		}

        @ColorInt
        public int getEpubColour() {
            return Color.argb(OPACITY_EPUB, 0, 0, 0);
        }

		public void loadIcon(){
			// Loads only while no icon is held and the hyperlink is non-empty; Glide delivers the
			// bitmap asynchronously.
			if (icon == null && !picker.getHyperlink().equalsIgnoreCase("")){
				Glide.with(mContext).load(picker.getHyperlink()).asBitmap().into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bm, GlideAnimation<? super Bitmap> glideAnimation) {
						icon = bm;
						int width = icon.getWidth();
						int height = icon.getHeight();

						//calculate the scale factor used by the image matrix
						float scaleW = width/(right-left);
						float scaleH = height/(bottom - top);
						float scaleFactor = scaleW > scaleH ? scaleW : scaleH;

						//calculate the size of the scaled image
						float targetWidth = icon.getWidth() / scaleFactor;
						float targetHeight = icon.getHeight()/ scaleFactor;
						mRectF = new RectF(left, top, left+targetWidth, top + targetHeight);
						// Asks for a redraw so that the next pass takes the drawIcon branch.
						invalidateView();
					}
				});
			}
		}

        public void drawIcon(Canvas canvas) {
			// mIconRect is never assigned here, so the whole bitmap is drawn into mRectF; icon
			// must be non-null.
			canvas.drawBitmap(icon, mIconRect, mRectF, mImagePaint);
        }

		public Picker getPicker(){
			return picker;
		}

    }
}
