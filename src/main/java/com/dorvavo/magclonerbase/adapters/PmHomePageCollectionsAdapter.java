/*
 * Shows each MultiTitleMagazine as a RecyclerView card with three cover images and a name. A click
 * on a card passes the magazine, its first cover view and the fixed source string to the
 * OnFeatureItemClick callback. The image loader and the inflater are injected in the constructor
 * through the application's view subcomponent, and must be present before onCreateViewHolder
 * inflates anything. Each holder keeps one image container per cover slot, so that rebinding a
 * recycled card cancels its pending loads.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerreader.datamodel.v5.MultiTitleMagazine;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

public class PmHomePageCollectionsAdapter extends RecyclerView.Adapter<PmHomePageCollectionsAdapter.CollectionViewHolder> {

    /**
     * Null until the constructor runs inject; filled through package-visible field access.
     */
    @Inject
    ImageLoaderStatic mImageLoader;
    @Inject
    LayoutInflater mLayoutInflater;
    private ArrayList<MultiTitleMagazine> mArray;
    private final OnFeatureItemClick mCallback;
    private final String mFrom;

    public PmHomePageCollectionsAdapter(Context context, ArrayList<MultiTitleMagazine> array, OnFeatureItemClick callback, String from) {

        // The cast requires the application context to be a BaseApplication. Any other context
        // type throws ClassCastException here.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        // Injection runs before any field is used, so mLayoutInflater and mImageLoader are set
        // before the first onCreateViewHolder.
        application
                .getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
        mArray = array;
        mCallback = callback;
        mFrom = from;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.card_pm_homepage_collection, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectionViewHolder holder, int position) {
        // The magazine is final so the click listener can capture it. A new listener is set on
        // every bind, so a recycled card always reports the magazine it currently shows.
        final MultiTitleMagazine m = mArray.get(position);

        // Each container field is overwritten with the new request, so the next bind of this
        // holder cancels that request rather than an older one.
        holder.imageContainer1 = setImage(m.getLowCoverUrl(), holder.imageContainer1, holder.getImageView1());
        holder.imageContainer2 = setImage(m.getLowCoverUrl2(), holder.imageContainer2, holder.getImageView2());
        holder.imageContainer3 = setImage(m.getLowCoverUrl3(), holder.imageContainer3, holder.getImageView3());
        holder.getTextView().setText(m.getName());
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onMagazineClick(m, holder.getImageView1(), false, mFrom);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mArray == null) ? 0 : mArray.size();
    }

    /**
     * Cancels the slot's earlier request, then loads with the loader's default sizing. It returns
     * null if the load throws, and the next call accepts null.
     */
    private MCImageLoader.ImageContainer setImage(String url, MCImageLoader.ImageContainer imageContainer, ImageView image) {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
        }
        MCImageLoader.ImageContainer container = null;
        try {
            container = mImageLoader.volleyLoadImage(url, image);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return container;
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {

        private View mView;
        /**
         * Package-visible so the adapter can read and replace them directly; they are null until
         * the first bind.
         */
        MCImageLoader.ImageContainer imageContainer1;
        MCImageLoader.ImageContainer imageContainer2;
        MCImageLoader.ImageContainer imageContainer3;
        private ImageView mImageView1;
        private ImageView mImageView2;
        private ImageView mImageView3;
        private TextView mTextView;

        CollectionViewHolder(View view) {
            super(view);
            mView = view;
            mImageView1 = (ImageView) view.findViewById(R.id.card_pm_homepage_collection_image1);
            mImageView2 = (ImageView) view.findViewById(R.id.card_pm_homepage_collection_image2);
            mImageView3 = (ImageView) view.findViewById(R.id.card_pm_homepage_collection_image3);
            mTextView = (TextView) view.findViewById(R.id.card_pm_homepage_collection_textview);
        }

        ImageView getImageView1() {
            return mImageView1;
        }

        ImageView getImageView2() {
            return mImageView2;
        }

        ImageView getImageView3() {
            return mImageView3;
        }

        public TextView getTextView() {
            return mTextView;
        }
    }
}
