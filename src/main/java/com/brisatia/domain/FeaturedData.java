/*
 * Holds an immutable record of scalar values and five typed lists, and carries it across Parcels.
 * writeToParcel writes a long, a string, two ints, two strings, the five lists in a fixed order,
 * and then two byte-encoded flags with a string between them. The Parcel constructor must read in
 * precisely that order, creating a fresh ArrayList for each list before filling it. Getters return
 * the stored lists themselves, so changes made through them are shared.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FeaturedData implements Parcelable {
    final long mId;
    final String mType;
    final int mWidth;
    final int mHeight;
    final String mTitle;
    final String mAppTemplate;
    /**
     * The five lists are stored by reference, never copied, in both the plain constructor and the
     * getters.
     */
    final ArrayList<Product> mProducts;
    final ArrayList<FeaturedDataBanner> mBanners;
    final ArrayList<FeaturedDataVideo> mVideos;
    final ArrayList<Category> mCategories;
    final ArrayList<FeaturedDataLayout> mLayouts;
    final boolean mShowSeeMore;
    final String mSeeMoreStyle;
    final boolean mRemoteConfigOnly;

    /**
     * No checks are made, so any list may be empty, null or shared with the caller.
     */
    public FeaturedData(long id, String type, int width, int height, String title, String appTemplate, ArrayList<Product> products, ArrayList<FeaturedDataBanner> banners, ArrayList<FeaturedDataVideo> videos, ArrayList<Category> categories, ArrayList<FeaturedDataLayout> layouts, boolean showSeeMore, String seeMoreStyle, boolean remoteConfigOnly) {
        mId = id;
        mType = type;
        mWidth = width;
        mHeight = height;
        mTitle = title;
        mAppTemplate = appTemplate;
        mProducts = products;
        mBanners = banners;
        mVideos = videos;
        mCategories = categories;
        mLayouts = layouts;
        mShowSeeMore = showSeeMore;
        mSeeMoreStyle = seeMoreStyle;
        mRemoteConfigOnly = remoteConfigOnly;
    }

    @Override
    public String toString() {
        return "FeaturedData{" +
            "mId=" + mId + "," +
            "mType=" + mType + "," +
            "mWidth=" + mWidth + "," +
            "mHeight=" + mHeight + "," +
            "mTitle=" + mTitle + "," +
            "mAppTemplate=" + mAppTemplate + "," +
            "mProducts=" + mProducts + "," +
            "mBanners=" + mBanners + "," +
            "mVideos=" + mVideos + "," +
            "mCategories=" + mCategories + "," +
            "mLayouts=" + mLayouts + "," +
            "mShowSeeMore=" + mShowSeeMore + "," +
            "mSeeMoreStyle=" + mSeeMoreStyle + "," +
            "mRemoteConfigOnly=" + mRemoteConfigOnly + "}";
    }



    public FeaturedData(Parcel in) {
        mId = in.readLong();
        mType = in.readString();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mTitle = in.readString();
        mAppTemplate = in.readString();
        // Each list is created empty and then filled, so after unparcelling none of the five lists
        // is null.
        mProducts = new ArrayList<>();
        // readList resolves each element's class with this class's loader; the elements must have
        // been written with type tags by writeList.
        in.readList(mProducts, this.getClass().getClassLoader());
        mBanners = new ArrayList<>();
        in.readList(mBanners, this.getClass().getClassLoader());
        mVideos = new ArrayList<>();
        in.readList(mVideos, this.getClass().getClassLoader());
        mCategories = new ArrayList<>();
        in.readList(mCategories, this.getClass().getClassLoader());
        mLayouts = new ArrayList<>();
        in.readList(mLayouts, this.getClass().getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        mShowSeeMore = in.readByte() != 0x00;
        mSeeMoreStyle = in.readString();
        mRemoteConfigOnly = in.readByte() != 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mType);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeString(mTitle);
        dest.writeString(mAppTemplate);
        // writeList writes the size and then each element through writeValue, so every element
        // must be a type Parcel can encode, such as a Parcelable; otherwise the write throws.
        dest.writeList(mProducts);
        dest.writeList(mBanners);
        dest.writeList(mVideos);
        dest.writeList(mCategories);
        dest.writeList(mLayouts);
        // The two flags each take one byte, with mSeeMoreStyle between them; moving the string on
        // only the write or only the read side misaligns both flags and the string.
        dest.writeByte((byte) (mShowSeeMore ? 0x01 : 0x00));
        dest.writeString(mSeeMoreStyle);
        dest.writeByte((byte) (mRemoteConfigOnly ? 0x01 : 0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this field by the name CREATOR to rebuild FeaturedData from a Parcel.
     */
    public static final Creator<FeaturedData> CREATOR = new Creator<FeaturedData>() {
        @Override
        public FeaturedData createFromParcel(Parcel in) {
            return new FeaturedData(in);
        }

        @Override
        public FeaturedData[] newArray(int size) {
            return new FeaturedData[size];
        }
    };

    public String getAppTemplate() {
        return mAppTemplate;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * contents.
     */
    public ArrayList<FeaturedDataBanner> getBanners() {
        return mBanners;
    }

    public ArrayList<Category> getCategories() {
        return mCategories;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getId() {
        return mId;
    }

    public ArrayList<FeaturedDataLayout> getLayouts() {
        return mLayouts;
    }

    public ArrayList<Product> getProducts() {
        return mProducts;
    }

    public boolean getRemoteConfigOnly() {
        return mRemoteConfigOnly;
    }

    public String getSeeMoreStyle() {
        return mSeeMoreStyle;
    }

    public boolean getShowSeeMore() {
        return mShowSeeMore;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public ArrayList<FeaturedDataVideo> getVideos() {
        return mVideos;
    }

    public int getWidth() {
        return mWidth;
    }
}
