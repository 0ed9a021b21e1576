/*
 * Bundles the filters for searching the products in the local archive: catalog types, sort field
 * and direction, source, download state, text, list id and a catalog flag. The filters travel
 * between Android components via Parcelable. Both enums are written as their ordinal ints and
 * restored by indexing values(), and the catalog types go as a parcel list.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisatia.enumerator.SearchParamDownloadedTypeEnum;
import com.brisatia.enumerator.SearchParamOrderAscendingTypeEnum;

import java.util.ArrayList;

/**
 * An object that encapsulates search parameters for filtering
 * the products stored locally in the user archive.
 */
public final class MyProductSearchOptions implements Parcelable {


    /**
     * Stores the list reference as given, so later edits to the caller's list show through
     * getCatalogTypeList.
     */
    public MyProductSearchOptions(ArrayList<String> mCatalogTypeList, String mOrderField, SearchParamOrderAscendingTypeEnum mOrderAscensing, String mSource, SearchParamDownloadedTypeEnum mDownloaded, String mText, long mListId, boolean mCatalogPlus) {
        this.mCatalogTypeList = mCatalogTypeList;
        this.mOrderField = mOrderField;
        this.mOrderAscensing = mOrderAscensing;
        this.mSource = mSource;
        this.mDownloaded = mDownloaded;
        this.mText = mText;
        this.mListId = mListId;
        this.mCatalogPlus = mCatalogPlus;
    }


    @Override
    public String toString() {
        return "MyProductSearchOptions{" +
                "mCatalogTypeList=" + mCatalogTypeList +
                ",mOrderField=" + mOrderField +
                ",mOrderAscensing=" + mOrderAscensing +
                ",mSource=" + mSource +
                ",mDownloaded=" + mDownloaded +
                ",mText=" + mText +
                ",mListId=" + mListId +
                ",mCatalogPlus=" + mCatalogPlus +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The layout order must match the Parcel constructor, which reads the same types at the
        // same positions.
        out.writeList(mCatalogTypeList);
        out.writeString(mOrderField);
        // Enums are written as ordinal numbers, so both enum references must be non-null here;
        // reordering or inserting constants changes which constant a stored number maps to.
        out.writeInt(mOrderAscensing.ordinal());
        out.writeString(mSource);
        out.writeInt(mDownloaded.ordinal());
        out.writeString(mText);
        out.writeLong(mListId);
        out.writeByte((byte) (mCatalogPlus ? 1 : 0));
    }

    public static final Creator<MyProductSearchOptions> CREATOR =
            new Creator<MyProductSearchOptions>() {

                public MyProductSearchOptions createFromParcel(Parcel in) {
                    return new MyProductSearchOptions(in);
                }

                public MyProductSearchOptions[] newArray(int size) {
                    return new MyProductSearchOptions[size];
                }
            };
    public MyProductSearchOptions(Parcel in) {
        // readList appends into an existing list, so an empty one is created first and filled
        // using this class's class loader.
        mCatalogTypeList = new ArrayList();
        in.readList(mCatalogTypeList, getClass().getClassLoader());
        mOrderField = in.readString();
        // The int read back selects the constant by position; for example an ordinal of 1 yields
        // values()[1]. A number outside the array range throws ArrayIndexOutOfBoundsException.
        mOrderAscensing = SearchParamOrderAscendingTypeEnum.values()[in.readInt()];
        mSource = in.readString();
        mDownloaded = SearchParamDownloadedTypeEnum.values()[in.readInt()];
        mText = in.readString();
        mListId = in.readLong();
        // Any non-zero byte means true, matching the 1 or 0 that was written.
        mCatalogPlus = (in.readByte() != 0);
    }


    public boolean getCatalogPlus() {
        return mCatalogPlus;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter these options.
     */
    public ArrayList<String> getCatalogTypeList() {
        return mCatalogTypeList;
    }

    public SearchParamDownloadedTypeEnum getDownloaded() {
        return mDownloaded;
    }

    public long getListId() {
        return mListId;
    }

    public SearchParamOrderAscendingTypeEnum getOrderAscensing() {
        return mOrderAscensing;
    }

    public String getOrderField() {
        return mOrderField;
    }

    public String getSource() {
        return mSource;
    }

    public String getText() {
        return mText;
    }


    final ArrayList<String> mCatalogTypeList;
    final String mOrderField;
    final SearchParamOrderAscendingTypeEnum mOrderAscensing;
    final String mSource;
    final SearchParamDownloadedTypeEnum mDownloaded;
    final String mText;
    final long mListId;
    final boolean mCatalogPlus;


}
