/*
 * Shows a picker's gallery images in a vertical ListView, one row per image, each row as tall as
 * the list. The base constructor calls initUi to create the list and its click handling.
 * onImageGalleryLoaded runs after the first layout and again each time the hot spot is shown; it
 * attaches a new adapter and scrolls to the start page. While a finger is down or moving on the
 * list, the shared scrolling flag is set, and any other touch action clears it.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;

public class PickerVerticalGallery extends PickerGalleryBase {

    private ListView mListView;

    public PickerVerticalGallery(Context context) {
        super(context);
    }

    @Override
    protected void initUi() {
        mListView = new ListView(mContext);
        FrameLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(lp);
        mListView.setDivider(null);
        addView(mListView);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click reports picker index 0 and the row position to the callback; clicks
                // before setPicker are dropped because mCallback is still null.
                if (mCallback != null)
                    mCallback.onPickerClicked(mPicker, 0, position, view);
            }
        });

        mListView.setFastScrollEnabled(true);
    }

    @Override
    public void onHotSpotShown() {
        // Unlike the paged gallery, showing the hot spot always rebuilds the adapter, even when
        // one is attached.
        onImageGalleryLoaded();
    }

    @Override
    public void onHotSpotHide() {
        mListView.setAdapter(null);
    }

    @Override
    protected void onImageGalleryLoaded() {
        mListView.setAdapter(new GalleryAdapter());
        // Makes mStartPage the first visible row.
        mListView.setSelection(mStartPage);

        if(mListView != null){
            mListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int id = event.getAction();
                    switch (id){
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            setScrolling(true);
                            break;
                        case MotionEvent.ACTION_UP:
                        default:
                            setScrolling(false);
                            break;
                    }
                    return false;
                }
            });
        }
    }

    private class GalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null image list gives zero rows.
            return mPicker.getListIssueGalleryImageAppData() == null ? 0 : mPicker.getListIssueGalleryImageAppData().size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewPickerGalleryItem pickerItem;

            if (convertView == null) {
                pickerItem = new ViewPickerGalleryItem(mContext);
                // Row height is the list's height at the moment the row is first created; recycled
                // rows keep that height.
                pickerItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mListView.getHeight()));
            } else {
                pickerItem = (ViewPickerGalleryItem) convertView;
            }
            // Recycled rows are bound again to the image at the new position on every call.
            pickerItem.setPickerItem(mPicker, mIssueGalleryImages.get(position), mIssue, mCallback,
                    mInterceptController.getInterceptPager(), mInterceptController.getInterceptListView(), position);
            // An analytics event fires for every row bound, both the first rows shown and every
            // recycled row.
            mAnalyticsSuite.pickerEvent(mPicker, mIssue, "galleryscrolled", mIsCustom);

            return pickerItem;
        }
    }
}
