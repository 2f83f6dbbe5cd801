/*
 * Wraps one homepage section for a list: either a list of Parcelable items or a single item, along
 * with a section type, a view code, a title, an optional subtitle, a category and a register
 * listener. Items sort and compare equal by section type alone, so two sections of the same type
 * count as the same section whatever they hold. getViewType folds the ten view codes into a
 * smaller set of values. The item travels through Android Parcels, with writeToParcel and the
 * Parcel constructor sharing one field order; the register listener is not written, so a recreated
 * item has it null.
 */
package com.dorvavo.magclonerbase.adapters;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.dorvavo.magclonerbase.pm.views.PmHomepageCardBase;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;

import java.util.ArrayList;

public class HomeViewItem<T extends Parcelable> implements Parcelable, Comparable<HomeViewItem> {
    /**
     * Section kinds; compareTo uses these for ordering and equals uses them for equality.
     */
    public static final int TYPE_LIST = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_REGISTER = 2;
    public static final int TYPE_LATEST_ISSUES = 3;
    public static final int TYPE_RATING = 4;
    public static final int TYPE_COLLECTIONS = 5;

    /**
     * Finer view codes stored in mViewType; getView returns them as stored, while getViewType maps
     * them to smaller values.
     */
    public static final int VIEW_ISSUES = 0;
    public static final int VIEW_CATEGORY_BANNER = 1;
    public static final int VIEW_SINGLE_ISSUE = 2;
    public static final int VIEW_MAGAZINES = 3;
    public static final int VIEW_SINGLE_MAGAZINE = 4;
    public static final int VIEW_REGISTER = 5;
    public static final int VIEW_RECOMMENDED_MAGAZINES = 6;
    public static final int VIEW_LATEST_ISSUES = 7;
    public static final int VIEW_RATING = 8;
    public static final int VIEW_COLLECTIONS = 9;

    private ArrayList<T> mArray;
    private T mItem;
    private int mType;
    private StoreCategory mCategory;
    private String mTitle;
    private String mSubTitle;
    private int mViewType;
    private PmHomepageCardBase.CardListener mRegisterListener;

    /**
     * Each constructor sets only some fields and leaves the rest null: the list form has no mItem,
     * the single-item form has no mArray, and the type-only form has no title.
     */
    public HomeViewItem(ArrayList<T> mArray, int type, String title, int viewtype) {
        this.mArray = mArray;
        this.mType = type;
        this.mTitle = title;
        mViewType = viewtype;
    }

    public HomeViewItem(T item, int type, String title, int viewtype) {
        mItem = item;
        this.mType = type;
        this.mTitle = title;
        mViewType = viewtype;
    }

    public HomeViewItem(int type, int viewtype) {
        this.mType = type;
        mViewType = viewtype;
    }

    public int getViewType() {
        // Maps each code to a value from 0 to 5, which matches a TYPE_ constant numerically. For
        // example, VIEW_LATEST_ISSUES (7) gives 3 and VIEW_RECOMMENDED_MAGAZINES (6) gives 0.
        // VIEW_SINGLE_MAGAZINE and any unlisted code take the default of 1.
        switch (mViewType) {
            case VIEW_CATEGORY_BANNER:
                return 1;
            case VIEW_SINGLE_ISSUE:
                return 1;
            case VIEW_COLLECTIONS:
                return 5;
            case VIEW_LATEST_ISSUES:
                return 3;
            case VIEW_RATING:
                return 4;
            case VIEW_SINGLE_MAGAZINE:
            default:
                return 1;
            case VIEW_MAGAZINES:
            case VIEW_RECOMMENDED_MAGAZINES:
            case VIEW_ISSUES:
                return 0;
            case VIEW_REGISTER:
                return 2;
        }
    }

    public int getView() {
        return mViewType;
    }

    /**
     * Returns the first Issue in the list whose isOwned is false. If every entry is owned or is
     * not an Issue, it falls back to the first element cast to Issue. It returns null only when
     * there is no list.
     */
    public Issue getFirstUnboughtIssue() {
        if (mArray != null) {
            for (T item : mArray) {
                if (item instanceof Issue && !((Issue) item).isOwned()) {
                    return (Issue) item;
                }
            }
            return (Issue) mArray.get(0);
        }
        return null;
    }

    @Override
    public int compareTo(@NonNull HomeViewItem another) {
        // Orders by the difference of section types, so lower TYPE_ values come first; TYPE_BANNER
        // against TYPE_RATING gives 1 - 4 = -3.
        return mType - another.getType();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HomeViewItem && ((HomeViewItem) o).getType() == getType();
    }

    public int getType() {
        return mType;
    }

    public StoreCategory getCategory() {
        return mCategory;
    }

    public void setCategory(StoreCategory mCategory) {
        this.mCategory = mCategory;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public PmHomepageCardBase.CardListener getRegisterListener() {
        return mRegisterListener;
    }

    public void setRegisterListener(PmHomepageCardBase.CardListener mRegisterListener) {
        this.mRegisterListener = mRegisterListener;
    }

    public ArrayList<T> getArray() {
        return mArray;
    }

    public T getItem() {
        return mItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds, in order: the element count (0 for a null or empty list), then the
        // first element's class and the list; a 0/1 flag, then the item's class and the item; then
        // type, category, title, subtitle and view code. The Parcel constructor reads in this
        // exact order, so both must change together.
        if (mArray != null && mArray.size() != 0) {
            dest.writeInt(mArray.size());
            // On reading, the first element's class supplies the class loader for the whole list.
            Class objectsType = mArray.get(0).getClass();
            dest.writeSerializable(objectsType);
            dest.writeList(mArray);
        } else {
            dest.writeInt(0);
        }
        if (mItem == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            Class objectType = mItem.getClass();
            dest.writeSerializable(objectType);
            dest.writeParcelable(mItem, flags);
        }
        dest.writeInt(mType);
        dest.writeParcelable(mCategory, flags);
        dest.writeString(mTitle);
        dest.writeString(mSubTitle);
        dest.writeInt(mViewType);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A count of 0 restores mArray as null, so
     * an empty list comes back as null.
     */
    public HomeViewItem(Parcel in) {
        int size = in.readInt();
        if (size == 0) {
            mArray = null;
        } else {
            Class type = (Class) in.readSerializable();
            mArray = new ArrayList<>(size);
            in.readList(mArray, type.getClassLoader());
        }
        // Any positive flag means an item follows, preceded by its class.
        int exists = in.readInt();
        if (exists > 0) {
            Class type = (Class) in.readSerializable();
            mItem = in.readParcelable(type.getClassLoader());
        }
        mType = in.readInt();
        mCategory = in.readParcelable(StoreCategory.class.getClassLoader());
        mTitle = in.readString();
        mSubTitle = in.readString();
        mViewType = in.readInt();
    }

    public static final Creator<HomeViewItem> CREATOR = new Creator<HomeViewItem>() {
        public HomeViewItem createFromParcel(Parcel in) {
            return new HomeViewItem(in);
        }

        public HomeViewItem[] newArray(int size) {
            return new HomeViewItem[size];
        }
    };
}
