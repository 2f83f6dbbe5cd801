/*
 * Models a parsed EPUB as an ordered list of sections holding articles, plus a page map keyed by
 * page number. Articles can be found three ways: by a flat position across all sections, by file
 * name, or by page number through the page map, whose entries name articles by file name.
 * Parceling writes the location, the name, the sections and then the page map's values as a list.
 * The parcel constructor reads them back in that order and rebuilds the map, keyed by each page's
 * own number.
 */
package com.dorvavo.epubreader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.TreeMap;

public class EPub implements Parcelable {

    @SuppressWarnings("UnusedDeclaration") public EPub() {
    }

    /**
     * Created lazily by addSection, so it stays null until the first section is added.
     */
    private ArrayList<Section> mSections;
    /**
     * Sorted by page number; after unparceling, each key is taken from MapPage.getPage.
     */
    private TreeMap<Integer, MapPage> mMapPages;
    private String mFileLocation;
    private String mName;

    public void addSection(Section section) {
        if (mSections == null) {
            mSections = new ArrayList<>();
        }
        mSections.add(section);
    }

    /**
     * Appends the ops subfolder to the stored value, so "/books/x" becomes "/books/x/ops/"; the
     * setter stores the path without it.
     */
    public String getFileLocation() {
        return mFileLocation + "/ops/";
    }

    public void setFileLocation(String fileLocation) {
        mFileLocation = fileLocation;
    }

    /**
     * Sums the per-section counts, where Section counts a missing article list as zero.
     */
    public int getArticleCount() {
        int count = 0;
        for (Section section : mSections) {
            count += section.getArticleCount();
        }
        return count;
    }

    /**
     * Maps a flat position onto a section by accumulating counts. With sections of 3 and 5
     * articles, position 4 fails 4 < 3, so tempCount becomes 3; then 4 < 8 holds and the second
     * section's article at index 1 is returned. Positions past the total return null.
     */
    @Nullable public EpubArticle getArticle(int position) {
        int tempCount = 0;
        EpubArticle epubArticle = null;
        for (Section section : mSections) {
            if (position < section.getArticleCount() + tempCount) {
                epubArticle = section.getArticle(position - tempCount);
                break;
            }
            tempCount += section.getArticleCount();
        }
        return epubArticle;
    }

    /**
     * Maps a page number to the article shown on that page, using the page map.
     *
     * @param pageNumber the page number that will be used.
     * @return the matching article, or null if none is found.
     */
    public EpubArticle getArticleForPageNumber(int pageNumber) {

        String articleFileName = null;

        // A page missing from the map gives a null file name here, which getEpubArticle turns into
        // a null result.
        MapPage mapPage = mMapPages.get(pageNumber);
        if (mapPage != null && mapPage.getMapArticles() != null && mapPage.getMapArticles().size() > 0) {
            //Its possible to have more than one article on a page, in which case we can only return
            //the one that has the lowest article reference
            articleFileName = mapPage.getMapArticles().get(mapPage.getMapArticles().firstKey()).getArticleFileName();
        }

        return getEpubArticle(articleFileName);
    }

    /**
     * A linear search over every article in section order that compares file names; the first
     * match wins, so a duplicate name in a later section is never returned.
     */
    @Nullable public EpubArticle getEpubArticle(@Nullable String articleFileName) {
        if (articleFileName == null || mSections == null) {
            return null;
        }

        for (Section section : mSections) {
            for (EpubArticle smallArticle : section.getArticles()) {
                if (smallArticle.getFileName().equals(articleFileName)) {
                    return smallArticle;
                }
            }
        }
        return null;
    }

    public ArrayList<Section> getSections() {
        return mSections;
    }


    /**
     * Concatenates the sections in order, so an index into this list matches the position used by
     * getArticle.
     */
    public ArrayList<EpubArticle> getAllArticles() {
        ArrayList<EpubArticle> allArticles = new ArrayList<>();
        for (Section section : mSections) {
            allArticles.addAll(section.getArticles());
        }
        return allArticles;
    }

    /**
     * Scans pages in ascending page order and returns the first page whose article map contains
     * this file name, so an article that spans several pages maps to its lowest page.
     */
    @Nullable public MapPage getMapPage(EpubArticle epubArticle) {
        MapPage mapPage = null;
        for (MapPage aMapPage : mMapPages.values()) {
            if (aMapPage.getMapArticles() == null) {
                continue;
            }

            MapArticle mapArticle = aMapPage.getMapArticles().get(epubArticle.getFileName());

            if (mapArticle != null) {
                mapPage = aMapPage;
                break;
            }

        }
        return mapPage;
    }


    public TreeMap<Integer, MapPage> getMapPages() {
        return mMapPages;
    }


    public void setMapPages(TreeMap<Integer, MapPage> mapPages) {
        mMapPages = mapPages;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFileLocation);
        dest.writeString(this.mName);
        dest.writeTypedList(mSections);

        // The TreeMap itself is not written: its values are copied into a list for writeTypedList,
        // and each key is recovered from the page's own number on read.
        ArrayList<MapPage> mapPages = new ArrayList<>();
        for(MapPage mapPage : mMapPages.values()) {
            mapPages.add(mapPage);
        }
        dest.writeTypedList(mapPages);
    }

    protected EPub(Parcel in) {
        // Reads must mirror writeToParcel exactly: location, name, sections, then map pages.
        this.mFileLocation = in.readString();
        this.mName = in.readString();
        this.mSections = in.createTypedArrayList(Section.CREATOR);

        ArrayList<MapPage> mapPages = in.createTypedArrayList(MapPage.CREATOR);
        mMapPages = new TreeMap<>();
        for(MapPage mapPage : mapPages) {
            mMapPages.put(mapPage.getPage(), mapPage);
        }
    }

    public static final Creator<EPub> CREATOR = new Creator<EPub>() {
        @Override public EPub createFromParcel(Parcel source) {
            return new EPub(source);
        }

        @Override public EPub[] newArray(int size) {
            return new EPub[size];
        }
    };
}
