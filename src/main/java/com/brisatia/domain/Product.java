/*
 * Holds one catalog product's metadata in final fields and passes it between Android components as
 * a Parcelable. An instance is built either from all values through the public constructor or from
 * a Parcel through CREATOR, which calls the Parcel constructor. writeToParcel writes the fields in
 * exactly the order that constructor reads them back, so the two must always be edited together.
 * The fields are final only as references: the constructor and the getters hand over the same
 * lists, map and Date objects, so anyone holding them can change them.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Every field is assigned exactly once, in one of the two constructors, and no method reassigns
 * them. Adding a field means touching the all-arguments constructor, toString, the Parcel
 * constructor and writeToParcel, keeping the last two in the same position.
 */
public final class Product implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    final long mId;
    final long mCatalogId;
    final String mCatalogType;
    final String mStatus;
    final String mCoverImage;
    final String mTitle;
    final String mSubtitle;
    final String mAuthor;
    final String mPublisher;
    final String mNarrator;
    final String mSynopsis;
    final int mRevision;
    final int mKbSize;
    final boolean mFreeContent;
    final String mEngine;
    /**
     * String-to-string pairs, serialized with writeMap and read back into a new HashMap, so the
     * receiver never gets the sender's map instance.
     */
    final HashMap<String, String> mEngineData;
    final int mDuration;
    /**
     * Written unconditionally with getTime, so it must be non-null whenever the product is
     * parcelled, unlike the two catalog-plus dates below.
     */
    final Date mExpireDate;
    final boolean mNotifyExpiration;
    final String mSampleAudio;
    final String mEpubPreview;
    final String mPdfPreview;
    /**
     * Lists that cross the Parcel with writeList and readList, using this class's class loader to
     * resolve element types on the reading side.
     */
    final ArrayList<ProductLibrary> mLibraries;
    final boolean mIsSerie;
    final long mSerieId;
    final String mProductUrl;
    final String mMostCommonColor;
    final String mChapterSequenceOrder;
    final boolean mBusinessModelSale;
    final boolean mBusinessModelCustomerSale;
    final boolean mBusinessModelPool;
    final boolean mBusinessModelBox;
    final ArrayList<Plan> mSuggestedPlans;
    final String mAnalyticsCategoryName;
    final String mAnalyticsSubcategoryName;
    final ArrayList<ProductSeason> mSeasons;
    final boolean mIsPodcast;
    final boolean mHasFreeChapters;
    final String mChapterOrder;
    final long mMainSubscriptionPlanId;
    final boolean mIsMiniSeries;
    /**
     * Parcelled as a float, so it keeps float precision only.
     */
    final float mRanking;
    final long mAudience;
    final int mFavoriteCount;
    final boolean mHasChannel;
    final boolean mCatalogPlus;
    /**
     * Both catalog-plus dates may be null, because writeToParcel writes a presence byte before
     * each and the Parcel constructor restores null when that byte is 0.
     */
    final Date mCatalogPlusStartDate;
    final Date mCatalogPlusEndDate;
    /**
     * Like the expire date, written without a null check, so it must be set before writeToParcel
     * runs.
     */
    final Date mCreatedAt;

    /**
     * Stores each argument as given, with no validation, defaulting or copying. Lists, map and
     * dates stay shared with the caller, so later changes made by the caller show up in this
     * product.
     */
    public Product(long mId, long mCatalogId, String mCatalogType, String mStatus, String mCoverImage,
                   String mTitle, String mSubtitle, String mAuthor, String mPublisher, String mNarrator,
                   String mSynopsis, int mRevision, int mKbSize, boolean mFreeContent, String mEngine,
                   HashMap<String, String> mEngineData, int mDuration, Date mExpireDate, boolean mNotifyExpiration,
                   String mSampleAudio, String mEpubPreview, String mPdfPreview, ArrayList<ProductLibrary> mLibraries,
            boolean mIsSerie, long mSerieId, String mProductUrl, String mMostCommonColor,
                   String mChapterSequenceOrder, boolean mBusinessModelSale, boolean mBusinessModelCustomerSale,
                   boolean mBusinessModelPool, boolean mBusinessModelBox, ArrayList<Plan> mSuggestedPlans,
                   String mAnalyticsCategoryName, String mAnalyticsSubcategoryName, ArrayList<ProductSeason> mSeasons,
                   boolean mIsPodcast, boolean mHasFreeChapters, String mChapterOrder, long mMainSubscriptionPlanId,
                   boolean mIsMiniSeries, float mRanking, long mAudience , int mFavoriteCount, boolean mHasChannel, boolean mCatalogPlus,
                   Date mCatalogPlusStartDate, Date mCatalogPlusEndDate, Date mCreatedAt) {
        this.mId = mId;
        this.mCatalogId = mCatalogId;
        this.mCatalogType = mCatalogType;
        this.mStatus = mStatus;
        this.mCoverImage = mCoverImage;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mAuthor = mAuthor;
        this.mPublisher = mPublisher;
        this.mNarrator = mNarrator;
        this.mSynopsis = mSynopsis;
        this.mRevision = mRevision;
        this.mKbSize = mKbSize;
        this.mFreeContent = mFreeContent;
        this.mEngine = mEngine;
        this.mEngineData = mEngineData;
        this.mDuration = mDuration;
        this.mExpireDate = mExpireDate;
        this.mNotifyExpiration = mNotifyExpiration;
        this.mSampleAudio = mSampleAudio;
        this.mEpubPreview = mEpubPreview;
        this.mPdfPreview = mPdfPreview;
        this.mLibraries = mLibraries;
        this.mIsSerie = mIsSerie;
        this.mSerieId = mSerieId;
        this.mProductUrl = mProductUrl;
        this.mMostCommonColor = mMostCommonColor;
        this.mChapterSequenceOrder = mChapterSequenceOrder;
        this.mBusinessModelSale = mBusinessModelSale;
        this.mBusinessModelCustomerSale = mBusinessModelCustomerSale;
        this.mBusinessModelPool = mBusinessModelPool;
        this.mBusinessModelBox = mBusinessModelBox;
        this.mSuggestedPlans = mSuggestedPlans;
        this.mAnalyticsCategoryName = mAnalyticsCategoryName;
        this.mAnalyticsSubcategoryName = mAnalyticsSubcategoryName;
        this.mSeasons = mSeasons;
        this.mIsPodcast = mIsPodcast;
        this.mHasFreeChapters = mHasFreeChapters;
        this.mChapterOrder = mChapterOrder;
        this.mMainSubscriptionPlanId = mMainSubscriptionPlanId;
        this.mIsMiniSeries = mIsMiniSeries;
        this.mRanking = mRanking;
        this.mAudience = mAudience;
        this.mFavoriteCount = mFavoriteCount;
        this.mHasChannel = mHasChannel;
        this.mCatalogPlus = mCatalogPlus;
        this.mCatalogPlusStartDate = mCatalogPlusStartDate;
        this.mCatalogPlusEndDate = mCatalogPlusEndDate;
        this.mCreatedAt = mCreatedAt;
    }

    /**
     * Concatenates every field in declaration order. Null Strings print as "null", and the lists,
     * map and dates use their own toString, so a product with many seasons or plans yields a long
     * string.
     */
    public String toString() {
        return "Product{" + "mId=" + mId + ",mCatalogId=" + mCatalogId + ",mCatalogType=" + mCatalogType +
                ",mStatus=" + mStatus + ",mCoverImage=" + mCoverImage + ",mTitle=" + mTitle +
                ",mSubtitle=" + mSubtitle + ",mAuthor=" + mAuthor + ",mPublisher=" + mPublisher +
                ",mNarrator=" + mNarrator + ",mSynopsis=" + mSynopsis + ",mRevision=" + mRevision +
                ",mKbSize=" + mKbSize + ",mFreeContent=" + mFreeContent + ",mEngine=" + mEngine +
                ",mEngineData=" + mEngineData + ",mDuration=" + mDuration + ",mExpireDate=" +
                mExpireDate + ",mNotifyExpiration=" + mNotifyExpiration + ",mSampleAudio=" +
                mSampleAudio + ",mEpubPreview=" + mEpubPreview + ",mPdfPreview=" + mPdfPreview +
                ",mLibraries=" + mLibraries + ",mIsSerie=" + mIsSerie + ",mSerieId=" + mSerieId +
                ",mProductUrl=" + mProductUrl + ",mMostCommonColor=" + mMostCommonColor + ",mChapterSequenceOrder=" + mChapterSequenceOrder +
                ",mBusinessModelSale=" + mBusinessModelSale +
                ",mBusinessModelCustomerSale=" + mBusinessModelCustomerSale +
                ",mBusinessModelPool=" + mBusinessModelPool +
                ",mBusinessModelBox=" + mBusinessModelBox +
                ",mSuggestedPlans=" + mSuggestedPlans +
                ",mAnalyticsCategoryName=" + mAnalyticsCategoryName +
                ",mAnalyticsSubcategoryName=" + mAnalyticsSubcategoryName +
                ",mSeasons=" + mSeasons +
                ",mIsPodcast=" + mIsPodcast +
                ",mHasFreeChapters=" + mHasFreeChapters +
                ",mChapterOrder=" + mChapterOrder +
                ",mMainSubscriptionPlanId=" + mMainSubscriptionPlanId +
                ",mIsMiniSeries=" + mIsMiniSeries +
                ",mRanking=" + mRanking +
                ",mAudience=" + mAudience +
                ",mFavoriteCount=" + mFavoriteCount +
                ",mHasChannel=" + mHasChannel +
                ",mCatalogPlus=" + mCatalogPlus +
                ",mCatalogPlusStartDate=" + mCatalogPlusStartDate +
                ",mCatalogPlusEndDate=" + mCatalogPlusEndDate +
                ",mCreatedAt=" + mCreatedAt +
                "}";
    }

    /**
     * Reads values in the exact sequence writeToParcel wrote them, since each read consumes the
     * next value in the Parcel. Swapping two int reads, such as mRevision and mKbSize, silently
     * swaps their values. A missing or extra read shifts every later field and usually corrupts
     * the rest of the object.
     */
    public Product(Parcel in) {
        this.mId = in.readLong();
        this.mCatalogId = in.readLong();
        this.mCatalogType = in.readString();
        this.mStatus = in.readString();
        this.mCoverImage = in.readString();
        this.mTitle = in.readString();
        this.mSubtitle = in.readString();
        this.mAuthor = in.readString();
        this.mPublisher = in.readString();
        this.mNarrator = in.readString();
        this.mSynopsis = in.readString();
        this.mRevision = in.readInt();
        this.mKbSize = in.readInt();
        // Booleans travel as a byte; the writer emits 1 or 0, and any nonzero byte is read as
        // true.
        this.mFreeContent = in.readByte() != 0;
        this.mEngine = in.readString();
        // A fresh map is created first because readMap fills an existing map rather than returning
        // one.
        this.mEngineData = new HashMap<String, String>();
        in.readMap(this.mEngineData, this.getClass().getClassLoader());
        this.mDuration = in.readInt();
        // No presence flag precedes this long, so the expire date always comes back as a non-null
        // Date, built from the milliseconds the writer took with getTime.
        this.mExpireDate = new Date(in.readLong());
        this.mNotifyExpiration = in.readByte() != 0;
        this.mSampleAudio = in.readString();
        this.mEpubPreview = in.readString();
        this.mPdfPreview = in.readString();

        // readList appends into this new list. Elements are resolved with Product's class loader,
        // and the generic element type is not checked at runtime.
        this.mLibraries = new ArrayList<>();
        in.readList(this.mLibraries, this.getClass().getClassLoader());

        this.mIsSerie = in.readByte() != 0;
        this.mSerieId = in.readLong();
        this.mProductUrl = in.readString();
        this.mMostCommonColor = in.readString();
        this.mChapterSequenceOrder = in.readString();

        this.mBusinessModelSale = in.readByte() != 0;
        this.mBusinessModelCustomerSale = in.readByte() != 0;
        this.mBusinessModelPool = in.readByte() != 0;
        this.mBusinessModelBox = in.readByte() != 0;

        // Same pattern as the libraries list: create empty, then fill from the Parcel in the
        // writer's order.
        this.mSuggestedPlans = new ArrayList<>();
        in.readList(this.mSuggestedPlans, this.getClass().getClassLoader());
        this.mAnalyticsCategoryName = in.readString();
        this.mAnalyticsSubcategoryName = in.readString();

        this.mSeasons = new ArrayList<>();
        in.readList(this.mSeasons, this.getClass().getClassLoader());
        this.mIsPodcast = in.readByte() != 0;
        this.mHasFreeChapters = in.readByte() != 0;
        this.mChapterOrder = in.readString();
        this.mMainSubscriptionPlanId = in.readLong();
        this.mIsMiniSeries = in.readByte() != 0;
        // Read with readFloat to match the writer's writeFloat; reading it as an int would
        // misalign the following long.
        this.mRanking = in.readFloat();
        this.mAudience = in.readLong();
        this.mFavoriteCount = in.readInt();

        this.mHasChannel = in.readByte() != 0;
        this.mCatalogPlus = in.readByte() != 0;
        // Reads a presence byte and only then, if it is nonzero, a long. With a null start date
        // and a set end date, the stream holds 0, then 1 and the end millis. The first line reads
        // 0 and yields null without consuming a long, and the second reads 1 and then the long.
        this.mCatalogPlusStartDate = in.readByte() == 0 ? null : new Date(in.readLong());
        this.mCatalogPlusEndDate = in.readByte() == 0 ? null : new Date(in.readLong());

        // Last value in the stream, matching the final writeLong in writeToParcel.
        this.mCreatedAt = new Date(in.readLong());
    }

    /**
     * Returns 0, reporting that the parcelled content holds no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted; every field is written the same way regardless of
     * context. The order below is the wire format that the Parcel constructor relies on.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.mId);
        out.writeLong(this.mCatalogId);
        out.writeString(this.mCatalogType);
        out.writeString(this.mStatus);
        out.writeString(this.mCoverImage);
        out.writeString(this.mTitle);
        out.writeString(this.mSubtitle);
        out.writeString(this.mAuthor);
        out.writeString(this.mPublisher);
        out.writeString(this.mNarrator);
        out.writeString(this.mSynopsis);
        out.writeInt(this.mRevision);
        out.writeInt(this.mKbSize);
        // Encodes the boolean as byte 1 or 0, which the reader turns back with a nonzero test.
        out.writeByte((byte)(this.mFreeContent ? 1 : 0));
        out.writeString(this.mEngine);
        // The map is written as a whole; the reader pairs this with readMap into a new HashMap.
        out.writeMap(this.mEngineData);
        out.writeInt(this.mDuration);
        // Calls getTime directly, so a null mExpireDate throws a NullPointerException here and the
        // Parcel is left partly written.
        out.writeLong(this.mExpireDate.getTime());
        out.writeByte((byte)(this.mNotifyExpiration ? 1 : 0));
        out.writeString(this.mSampleAudio);
        out.writeString(this.mEpubPreview);
        out.writeString(this.mPdfPreview);
        // The lists are written with writeList, so each element must be a type Parcel can write;
        // otherwise writing fails at this point.
        out.writeList(this.mLibraries);
        out.writeByte((byte)(this.mIsSerie ? 1 : 0));
        out.writeLong(this.mSerieId);
        out.writeString(this.mProductUrl);
        out.writeString(this.mMostCommonColor);
        out.writeString(this.mChapterSequenceOrder);
        out.writeByte((byte)(this.mBusinessModelSale ? 1 : 0));
        out.writeByte((byte)(this.mBusinessModelCustomerSale ? 1 : 0));
        out.writeByte((byte)(this.mBusinessModelPool ? 1 : 0));
        out.writeByte((byte)(this.mBusinessModelBox ? 1 : 0));
        out.writeList(this.mSuggestedPlans);
        out.writeString(this.mAnalyticsCategoryName);
        out.writeString(this.mAnalyticsSubcategoryName);
        out.writeList(this.mSeasons);
        out.writeByte((byte)(this.mIsPodcast ? 1 : 0));
        out.writeByte((byte)(this.mHasFreeChapters ? 1 : 0));
        out.writeString(this.mChapterOrder);
        out.writeLong(this.mMainSubscriptionPlanId);
        out.writeByte((byte) (this.mIsMiniSeries ? 1 : 0));
        // Written as float and followed by a long and an int, the same types and order the reader
        // uses.
        out.writeFloat(this.mRanking);
        out.writeLong(this.mAudience);
        out.writeInt(this.mFavoriteCount);
        out.writeByte((byte) (this.mHasChannel ? 1 : 0));
        out.writeByte((byte) (this.mCatalogPlus ? 1 : 0));

        // A marker byte precedes the optional date so the reader knows whether a long follows.
        // Null writes only 0, and a set date writes 1 and then its milliseconds.
        if(this.mCatalogPlusStartDate != null){
            out.writeByte((byte)1);
            out.writeLong(this.mCatalogPlusStartDate.getTime());
        }else{
            out.writeByte((byte)0);
        }

        // Same marker scheme as the start date, kept independent so either date can be null on its
        // own.
        if(this.mCatalogPlusEndDate != null){
            out.writeByte((byte)1);
            out.writeLong(this.mCatalogPlusEndDate.getTime());
        }else{
            out.writeByte((byte)0);
        }

        // Unguarded like the expire date, so mCreatedAt must be non-null here.
        out.writeLong(this.mCreatedAt.getTime());
    }

    /**
     * The Android Parcelable mechanism looks up this public static field by name to rebuild
     * products. createFromParcel delegates entirely to the Parcel constructor, so the read order
     * lives in one place.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        // Returns an array of the requested length with every slot null, for code that unparcels
        // arrays of products.
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    //region Getters
    public String getAnalyticsCategoryName() {
        return mAnalyticsCategoryName;
    }

    public String getAnalyticsSubcategoryName() {
        return mAnalyticsSubcategoryName;
    }

    public long getAudience() {
        return mAudience;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public boolean getBusinessModelBox() {
        return mBusinessModelBox;
    }

    public boolean getBusinessModelCustomerSale() {
        return mBusinessModelCustomerSale;
    }

    public boolean getBusinessModelPool() {
        return mBusinessModelPool;
    }

    public boolean getBusinessModelSale() {
        return mBusinessModelSale;
    }

    public long getCatalogId() {
        return mCatalogId;
    }

    public boolean getCatalogPlus() {
        return mCatalogPlus;
    }

    /**
     * May return null, since this date is optional both in the constructor and across a Parcel.
     */
    public Date getCatalogPlusEndDate() {
        return mCatalogPlusEndDate;
    }

    /**
     * May be null, like the end date; callers must check before using it.
     */
    public Date getCatalogPlusStartDate() {
        return mCatalogPlusStartDate;
    }

    public String getCatalogType() {
        return mCatalogType;
    }

    public String getChapterOrder() {
        return mChapterOrder;
    }

    public String getChapterSequenceOrder() {
        return mChapterSequenceOrder;
    }

    public String getCoverImage() {
        return mCoverImage;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getEngine() {
        return mEngine;
    }

    /**
     * Returns the stored map itself, not a copy, so entries a caller adds or removes change this
     * product.
     */
    public HashMap<String, String> getEngineData() {
        return mEngineData;
    }

    public String getEpubPreview() {
        return mEpubPreview;
    }

    /**
     * Returns the stored mutable Date, so calling setTime on it changes this product's expire
     * date.
     */
    public Date getExpireDate() {
        return mExpireDate;
    }

    public int getFavoriteCount() {
        return mFavoriteCount;
    }

    public boolean getFreeContent() {
        return mFreeContent;
    }

    public boolean getHasChannel() {
        return mHasChannel;
    }

    public boolean getHasFreeChapters() {
        return mHasFreeChapters;
    }

    public long getId() {
        return mId;
    }

    public boolean getIsMiniSeries() {
        return mIsMiniSeries;
    }

    public boolean getIsPodcast() {
        return mIsPodcast;
    }

    public boolean getIsSerie() {
        return mIsSerie;
    }

    public int getKbSize() {
        return mKbSize;
    }

    /**
     * Returns the live list: after unparcelling it is the list built in the Parcel constructor,
     * otherwise the constructor's argument.
     */
    public ArrayList<ProductLibrary> getLibraries() {
        return mLibraries;
    }

    public long getMainSubscriptionPlanId() {
        return mMainSubscriptionPlanId;
    }

    public String getMostCommonColor() {
        return mMostCommonColor;
    }

    public String getNarrator() {
        return mNarrator;
    }

    public boolean getNotifyExpiration() {
        return mNotifyExpiration;
    }

    public String getPdfPreview() {
        return mPdfPreview;
    }

    public String getProductUrl() {
        return mProductUrl;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public float getRanking() {
        return mRanking;
    }

    public int getRevision() {
        return mRevision;
    }

    public String getSampleAudio() {
        return mSampleAudio;
    }

    /**
     * Hands out the stored list directly, so callers must not modify it if other holders of this
     * product expect it unchanged.
     */
    public ArrayList<ProductSeason> getSeasons() {
        return mSeasons;
    }

    public long getSerieId() {
        return mSerieId;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Returns the same list reference that is written to the Parcel, so changes made through it
     * are included when the product is next parcelled.
     */
    public ArrayList<Plan> getSuggestedPlans() {
        return mSuggestedPlans;
    }

    public String getSynopsis() {
        return mSynopsis;
    }

    public String getTitle() {
        return mTitle;
    }
    //endregion
}
