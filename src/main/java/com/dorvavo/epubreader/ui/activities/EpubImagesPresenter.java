/*
 * Runs the article image gallery. setData records the EPUB location, parses the article file for
 * its image list and keeps the tapped image. start() then builds a GalleryAdapter over that list,
 * gives it to the view and moves to the tapped image's page; a click on the adapter's views closes
 * the screen. init must run before start because it supplies mView, and setData must run before
 * start because start reads the list and the initial image.
 */
package com.dorvavo.epubreader.ui.activities;

import android.content.Context;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.tools.XmlParser;
import com.dorvavo.epubreader.ui.adapters.GalleryAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

class EpubImagesPresenter extends BasePresenter<EpubImagesPresenter.View> {

    interface View extends BaseView {

        void finishActivity();

        Context getActivityContext();

        void setCurrentIndex(int position);

        void setAdapter(GalleryAdapter mAdapter);
    }

    @Inject XmlParser mXmlParser;

    private String mEpubLocation;
    private ArrayList<String> mImageUrls;
    private String mInitialImage;

    @Inject EpubImagesPresenter() {}

    public void setData(String location, EpubArticle article, String image) {
        mEpubLocation = location;
        mImageUrls = getImagesForArticle(location, article);
        mInitialImage = image;
    }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @Override
    protected void start() {
        GalleryAdapter adapter = new GalleryAdapter(mView.getActivityContext(), mImageUrls, mEpubLocation, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mView.finishActivity();
            }
        });
        mView.setAdapter(adapter);
        mView.setCurrentIndex(getInitialPosition(mInitialImage, mImageUrls));
    }

    /**
     * Returns the image names referenced by the given article's file, or an empty list if it can't be parsed.
     */
    private ArrayList<String> getImagesForArticle(String epubLocation, EpubArticle article) {
        // The path is plain string concatenation, so the location must already end with a
        // separator. For example, "/books/a/" plus "ch1.xhtml" gives "/books/a/ch1.xhtml".
        File file = new File(epubLocation + article.getFileName());
        try {
            return mXmlParser.getArticleImages(file);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Keeps the text from the last "/" onward, slash included, and returns the index of the first
     * entry containing it. For example, "img/p2.jpg" gives "/p2.jpg", which matches
     * "OEBPS/img/p2.jpg" at its index. With no slash, lastIndexOf gives -1, which max turns into
     * 0, so the whole string is matched. With no match the gallery opens at the first page.
     */
    private int getInitialPosition(String image, ArrayList<String> images){
        String name = image.substring(Math.max(image.lastIndexOf("/"), 0));

        int position = 0;
        for (String item : images){
            if (item.contains(name)){
                return position;
            }
            position++;
        }

        return 0;
    }
}
