/*
 * Shows the details of one magazine title and hosts rows of related titles below them. newInstance
 * puts the magazine and a toolbar colour into the fragment's arguments. onAttach keeps the host as
 * ActivityPmHome and onInject fills the injected fields. onCreateView then binds the layout,
 * builds the header image, applies the toolbar colour and hands the magazine to the presenter. The
 * presenter calls back into setData to fill the header, and into addRow to append a carousel to
 * mRoot. onSeeMoreMagazines forwards a list to the host activity, which opens a titles list.
 */
package com.dorvavo.magclonerbase.ui.fragments.titleinfo;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedList;
import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.util.ArrayList;

import javax.inject.Inject;

public class PmTitleInfoFragment extends FragmentPmBase implements PmTitleInfoPresenter.View {
    @Inject
    PmTitleInfoPresenter mPresenter;
    @Inject
    SetCardItems mSetCardItems;

    @BindView(R.id.pm_publisher_info_fl)
    FrameLayout mHeader;

    @BindView(R.id.pm_publisher_info_synopsis)
    TextView mSynopsisTextView;
    @BindView(R.id.pm_publisher_info_title_text)
    TextView mTitleTextView;

    @BindView(R.id.pm_publisher_info_image_country)
    ImageView mCountryImageView;
    @BindView(R.id.pm_publisher_info_text_language_value)
    TextView mLanguageTextView;
    /* A Root linLayout, which Carousels will be added to*/
    @BindView(R.id.pm_publisher_info_linlayout)
    LinearLayout mRoot;

    /**
     * Argument key for the Parcelable magazine that onCreateView reads back.
     */
    private static final String KEY_MAGAZINE = "keymagazine";
    /**
     * Set by a cast in onAttach and used by resetToolbarColour, onCreateView and
     * onSeeMoreMagazines, so any host other than ActivityPmHome makes the cast throw
     * ClassCastException.
     */
    private ActivityPmHome mActivity;
    private static final String KEY_TOOLBAR = "toolbar_colour";
    /**
     * Read from the arguments in onCreateView, 0 when the key is absent, and applied again by
     * resetToolbarColour.
     */
    private int mToolbarColour;

    public PmTitleInfoFragment() {
    }

    /**
     * The values go into the arguments Bundle rather than fields because Android keeps a
     * fragment's arguments when it re-creates the fragment.
     */
    public static PmTitleInfoFragment newInstance(Magazine magazine, int toolbarColour) {
        PmTitleInfoFragment f = new PmTitleInfoFragment();
        Bundle b = new Bundle();
        b.putParcelable(KEY_MAGAZINE, magazine);
        b.putInt(KEY_TOOLBAR, toolbarColour);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (ActivityPmHome) activity;
    }

    @Override
    protected void resetToolbarColour() {
        mActivity.setToolbar(mToolbarColour, false);
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pm_title_info, container, false);
        // Binding must happen before initUi, which adds the header image into the bound mHeader;
        // onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, v);
        Magazine magazine = getArguments().getParcelable(KEY_MAGAZINE);

        initUi();

        mToolbarColour = getArguments().getInt(KEY_TOOLBAR, 0);
        mActivity.setToolbar(mToolbarColour, false);

        // init must come before start, because start calls setData on the view at once and may
        // send requests whose callbacks call addRow.
        mPresenter.init(this);
        mPresenter.setMagazine(magazine);
        mPresenter.start();
        return v;
    }

    private ImageView mHeaderImage;

    private void initUi() {
        mHeaderImage = new AppCompatImageView(mContext) {
            // Scales the image to the view's width, anchored at the top left
            @Override

            protected boolean setFrame(int l, int t, int r, int b) {
                if (getDrawable() != null) {
                    Matrix matrix = getImageMatrix();
                    // Example: a view 1080 px wide and a drawable 540 px wide give a factor of
                    // 2.0. The image is doubled on both axes from the top-left corner, and any
                    // height beyond the view is cut off at the bottom.
                    float scaleFactor = (float) getWidth() / (float) getDrawable().getIntrinsicWidth();
                    matrix.setScale(scaleFactor, scaleFactor, 0, 0);
                    setImageMatrix(matrix);
                }
                return super.setFrame(l, t, r, b);
            }

        };
        // The image only follows the matrix set in setFrame with the MATRIX scale type; any other
        // scale type replaces that matrix.
        mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
        mHeaderImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHeader.addView(mHeaderImage);

        // An activity need not have an action bar, so the up button is enabled only when one
        // exists.
        if (((BaseActivity) getActivity()).getSupportActionBar() != null) {
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((BaseActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        }

    }

    @Override
    public void setData(Magazine magazine) {
        // A null magazine leaves every view unchanged.
        if (magazine != null) {
            if (((BaseActivity) getActivity()).getSupportActionBar() != null)
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(magazine.getName());
            mTitleTextView.setText(magazine.getName());
            mSynopsisTextView.setText(magazine.getTitleSynopsis());
            mSetCardItems.setCountry(magazine.getCountryCode(), mCountryImageView);
            // The country view and the language view both take the country code; the language view
            // also takes the magazine's LanguageCode field.
            mSetCardItems.setLanguage(magazine.getCountryCode(), magazine.LanguageCode, mLanguageTextView);
            // Only URLs that begin with http, which includes https, are loaded into the header; a
            // missing or other URL leaves it empty.
            if (magazine.getMidCoverUrl() != null && magazine.getMidCoverUrl().startsWith("http"))
                mImageLoaderStatic.volleyLoadImage(magazine.getMidCoverUrl(), mHeaderImage, true, false);
        }
    }


    @Override
    public void onSeeMoreMagazines(int type, ArrayList<Magazine> magazines, String title) {
        // With no connection the tap does nothing, and the list is not opened.
        if (hasNoInternet()) return;
        mActivity.loadFragmentTitlesList(type, magazines, title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current colour under the same key used for the argument.
        outState.putInt(KEY_TOOLBAR, mToolbarColour);
    }

    @Override
    public void addRow(ArrayList<Magazine> magazines, int type, @StringRes int title) {

        // An exception while building a row is printed and only that row is skipped; rows added
        // earlier stay.
        try {
            PMFeaturedList list = new PMFeaturedList(mContext, this);
            // Uses mRoot's width at the moment the row is added; before the first layout pass that
            // width is 0.
            list.setViewWidth(mRoot.getWidth());
            list.setMagazineArray(magazines, type);
            list.setTitle(title);
            // Each row is appended after the existing children, so rows appear in the order the
            // presenter calls addRow.
            mRoot.addView(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView binds them again.
        unbinder.unbind();
    }

}
