/*
 * Supplies the rows of a RecyclerView of thumbnails for a CustomIssue, one row per scroll page.
 * Each row shows the low-resolution image of the scroll page's first custom page on top and, if
 * there is one, its second custom page below. The image files come from paths that FilePathBuilder
 * builds in the CUSTOM_LOW folder. The constructor fills the injected inflater, loader and path
 * builder before any binding, and a tap on a row reports the row's current adapter position to the
 * ThumbnailClickListener.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;

import javax.inject.Inject;

public class CustomThumbnailAdapterRecycler extends RecyclerView.Adapter<CustomThumbnailAdapterRecycler.ViewHolder>{

    @Inject
    LayoutInflater mLayoutInflater;
    @Inject
    ThumbnailImageLoader mLoader;
    @Inject
    FilePathBuilder mFilePathBuilder;

    private Context mContext;

    private CustomIssue mCustomIssue;

    private ThumbnailClickListener mListener;
    /**
     * The application context must be a BaseApplication, or the cast throws ClassCastException.
     * Injection runs first, so mLayoutInflater, mLoader and mFilePathBuilder are set before
     * RecyclerView can call onCreateViewHolder or onBindViewHolder.
     */
    public CustomThumbnailAdapterRecycler(Context context, CustomIssue customIssue, ThumbnailClickListener listener) {

        ((BaseApplication)context.getApplicationContext()).getAppComponent().plusViewComponent(new ViewModule(context)).inject(this);

        mContext                    = context;
        mCustomIssue               = customIssue;
        mListener                   = listener;
    }


    /**
     * Receives the row's adapter position, not a page number.
     */
    public interface ThumbnailClickListener{
        void onThumbnailClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mRoot;
        public ImageView mImageViewTop;
        public ImageView mImageViewBottom;
        public ViewHolder(View v) {
            super(v);
            mRoot                   = v.findViewById(R.id.customReaderThumbnailsRoot);
            mImageViewTop           = (ImageView)v.findViewById(R.id.customReaderThumbnailImageTop);
            mImageViewBottom        = (ImageView)v.findViewById(R.id.customReaderThumbnailImageBottom);

        }



    }



    @Override
    public CustomThumbnailAdapterRecycler.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.custom_reader_thumbnail_image, viewGroup, false);
        return new CustomThumbnailAdapterRecycler.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Issues without vertical pages keep only the top image in each row.
        if(!mCustomIssue.hasVerticalPages()){
            viewHolder.mImageViewBottom.setVisibility(View.GONE);
        }
        try {
            // A scroll page with no custom pages makes get(0) throw IndexOutOfBoundsException, and
            // the catch below turns that into two empty images; the same happens if position is
            // past the end of getScrollPages().
            File f = new File(mFilePathBuilder.getImagePath(mCustomIssue.getIssue(), PathBuilderBase.FOLDER.CUSTOM_LOW, mCustomIssue.getScrollPages().get(position).getCustomPages().get(0).getPage()));
            mLoader.loadBitmap(f, viewHolder.mImageViewTop, null);


            // With two or more custom pages, the second fills the bottom image. With exactly one,
            // the bottom bitmap is cleared so a recycled row does not keep the previous row's
            // picture. Example: a scroll page whose custom pages report pages 7 and 8 shows 7 on
            // top and 8 below.
            if( mCustomIssue.getScrollPages().get(position).getCustomPages().size() > 1 ) {
                File f1 = new File(mFilePathBuilder.getImagePath(mCustomIssue.getIssue(), PathBuilderBase.FOLDER.CUSTOM_LOW, mCustomIssue.getScrollPages().get(position).getCustomPages().get(1).getPage()));
                mLoader.loadBitmap(f1, viewHolder.mImageViewBottom, null);
            }else{
                viewHolder.mImageViewBottom.setImageBitmap(null);
            }
        }catch (IndexOutOfBoundsException ex){
            viewHolder.mImageViewTop.setImageBitmap(null);
            viewHolder.mImageViewBottom.setImageBitmap(null);
            ex.printStackTrace();
        }


        // getAdapterPosition is read at click time instead of capturing position, so the reported
        // index follows later inserts or removals; it is RecyclerView.NO_POSITION (-1) if the row
        // has left the adapter.
        viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onThumbnailClick(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * The row count equals the number of scroll pages, which onBindViewHolder indexes with the
     * same position.
     */
    @Override
    public int getItemCount() {
        return mCustomIssue.getScrollPages().size();
    }

}
