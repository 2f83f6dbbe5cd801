/*
 * Hosts one full-screen picker view, chosen from the Picker passed in by the two static starters.
 * showGallery and showWebView pack the issue, picker, custom flag and, for galleries, a start page
 * into intent extras under the KEY_ constants. onCreate reads them back, builds the matching
 * gallery or web view and sets it as the content view. It finishes instead when extras or a usable
 * view are missing, and any click reported by the hosted view also finishes it.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;

public class PickerActivity extends BaseActivity implements IPickerCallback{

    /**
     * Extra keys written by showGallery and showWebView and read back in onCreate; both sides must
     * use these same constants.
     */
    private static final String KEY_ISSUE = "issue";
    private static final String KEY_PICKER = "picker";
    private static final String KEY_PAGE = "page";
    private static final String KEY_IS_CUSTOM = "custom";
    /**
     * At most one of these view fields is assigned per launch, the one matching the picker's
     * gallery type or the web type chosen in onCreate.
     */
    private PickerGallery pickerGallery;
    private PickerVerticalGallery pickerVerticalGallery;
    private PickerWebView pickerWebView;
    private Picker360Gallery picker360Gallery;
    private PickerPanImage pickerPanImage;
    private PickerFlipGallery mPickerFlipGallery;
    private Issue issue;
    private Picker picker;
    /**
     * Start page read from KEY_PAGE; it stays 0 for web-view launches because showWebView never
     * writes that key and Bundle.getInt returns 0 for a missing key.
     */
    private int gotoPage;
    private boolean mCustom;

    /**
     * Displays a full page gallery view for either a gallery or another app
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void showGallery(Context context, Issue issue, Picker picker, int page, boolean custom, View buttonClicked) {
        // Any exception while building or starting the intent is printed and swallowed, so a
        // failed launch leaves the caller on its current screen.
        try{
	        Intent galleryIntent = new Intent(context,PickerActivity.class);
	        Bundle b = new Bundle();
	        b.putParcelable(KEY_ISSUE, issue);
	        b.putParcelable(KEY_PICKER, picker);
	        b.putInt(KEY_PAGE, page);
	        b.putBoolean(KEY_IS_CUSTOM, custom);
	        galleryIntent.putExtras(b);
	
	        // Starts the activity with transition options that ActivityAnimations.scaleUp builds
	        // from the clicked view.
	        context.startActivity(galleryIntent, ActivityAnimations.scaleUp(buttonClicked));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Displays a full page web view for a picker
     */
    public static void showWebView(Context context, Issue issue, Picker picker, boolean custom) {
        // Carries the same extras as showGallery minus the page, and starts with no transition
        // options.
        Intent webIntent = new Intent(context,PickerActivity.class);
        Bundle b = new Bundle();
        b.putParcelable(KEY_ISSUE, issue);
        b.putParcelable(KEY_PICKER, picker);
        b.putBoolean(KEY_IS_CUSTOM, custom);
        webIntent.putExtras(b);

        context.startActivity(webIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's onCreate time for Firebase Performance's app start trace before
        // the superclass runs; onStart and onResume record their own stages the same way.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerreader.reader.picker.PickerActivity");
        super.onCreate(savedInstanceState);

        try{
            // Requests immersive sticky full screen so the picker covers the status and navigation
            // bars, and the layout flags lay content out as if the bars were hidden. A failure
            // here is printed and ignored so setup continues.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Bundle b = getIntent().getExtras();
        // Without extras there is nothing to show, so the activity closes.
        if (b == null) {
            finish();
        } else {
            issue = b.getParcelable(KEY_ISSUE);
            picker = b.getParcelable(KEY_PICKER);
            // Missing keys fall back to Bundle defaults: false for the custom flag and 0 for the
            // page.
            mCustom = b.getBoolean(KEY_IS_CUSTOM);
            gotoPage = b.getInt(KEY_PAGE);
            View v = null;
            if (picker == null) {
                finish();
            }
            try{
                // Gallery types are tested in a fixed order: pan, then vertical, then 360 or
                // animated, then flip, else a plain gallery; a type matching several checks takes
                // the first matching branch.
                if (picker.getType().isGallery()) {
                    Picker.GalleryType galleryType = picker.getGalleryType();
                    if (galleryType.isPan()) {
                        pickerPanImage = new PickerPanImage(this);
                        pickerPanImage.setPicker(issue, picker, this, null, null);
                        v = pickerPanImage;
                    }else if(galleryType.isVertical()){
                        pickerVerticalGallery = new PickerVerticalGallery(this);
                        // The paged galleries each get a black background, the start page and the
                        // custom flag, while the pan image receives only the issue, the picker and
                        // this activity as callback.
                        pickerVerticalGallery.setPicker(issue, picker, this, Color.BLACK, null, gotoPage, null, mCustom);
                        v = pickerVerticalGallery;
                    } else if (galleryType.is360() || galleryType.isAnimated()) {
                        picker360Gallery = new Picker360Gallery(this);
                        picker360Gallery.setPicker(issue, picker, this, Color.BLACK, null, gotoPage, null, mCustom);
                        v = picker360Gallery;
                    } else {
                        if (galleryType.isFlip()) {
                            mPickerFlipGallery = new PickerFlipGallery(this);
                            mPickerFlipGallery.setPicker(issue, picker, this, Color.BLACK, null, gotoPage, null, mCustom);
                            v = mPickerFlipGallery;
                        } else {
                            pickerGallery = new PickerGallery(this);
                            pickerGallery.setPicker(issue, picker, this, Color.BLACK, null, gotoPage, null, mCustom);
                            v = pickerGallery;
                        }
                    }
                } else if (picker.getType().isWebView()) {
                    pickerWebView = new PickerWebView(this);
                    // The web view needs its picker and issue set before loadPage is called.
                    pickerWebView.setPicker(picker, issue);
                    pickerWebView.loadPage();
                    v = pickerWebView;
                }
            }catch (NullPointerException npx){
                finish();
            }

            // v is still null when the picker is neither a gallery nor a web view, or when setup
            // threw, and then the activity finishes.
            if (v != null) {
                setContentView(v);
            } else {
                finish();
            }
        }
    }

    /**
     * Picker callback, it will only be used for flipping pages in a gallery, so just finish activity
     */
    @Override
    public void onPickerClicked( Picker picker, int seekTo, int page, View pickerView) {
        // Ignores all arguments: any click the hosted view reports closes the activity.
        finish();
    }

    @Override
    public Point getActivitySize() {
        // Always returns null, so this activity reports no size to the picker views.
        return null;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerreader.reader.picker.PickerActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerreader.reader.picker.PickerActivity");
        super.onStart();
    }

}
