/*
 * Holds one chapter of a catalog entry as an immutable set of ids, text, media, size, ranking and
 * date fields, and moves it between Android components through Parcelable. Callers build it with
 * the field constructor. writeToParcel flattens every field in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads the fields back in that same order. Dates travel as
 * epoch milliseconds and the boolean as one byte, so the writer and reader must always change
 * together.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The product chapter.
 */
public final class ProductChapter implements Parcelable {

    /**
     * Every field is package-private and final, and is set once by one of the two constructors.
     */
    final long mId;
    final long mChapterId;
    final long mCatalogId;
    final String mTitle;
    final int mSequence;
    final String mFileUrl;
    final int mRevision;
    final int mDuration;
    final int mKbSize;
    final String mCoverImage;
    final String mSynopsis;
    final String mAudio;
    final String mAudioType;
    final String mMostCommonColor;
    /**
     * writeToParcel calls getTime() on both Date fields, so each must be non-null before the
     * object is parcelled.
     */
    final Date mPubDate;
    final long mSeasonId;
    final boolean mFreeContent;
    final String mChapterType;
    final String mMediaType;
    final float mRanking;
    final long mAudience;
    final Date mCreatedAt;

    /**
     * Stores each argument as given, with no validation. Null values are accepted here, subject to
     * the Date rule above.
     */
    public ProductChapter(long id, long chapterId, long catalogId,
        String title, int sequence, String fileUrl, int revision, int duration, int kbSize, String coverImage,
        String synopsis, String audio, String audioType, String mostCommonColor, Date pubDate, long seasonId,
        boolean freeContent, String chapterType, String mediaType, float ranking, long audience,
        Date createdAt) {

        mId = id;
        mChapterId = chapterId;
        mCatalogId = catalogId;
        mTitle = title;
        mSequence = sequence;
        mFileUrl = fileUrl;
        mRevision = revision;
        mDuration = duration;
        mKbSize = kbSize;
        mCoverImage = coverImage;
        mSynopsis = synopsis;
        mAudio = audio;
        mAudioType = audioType;
        mMostCommonColor = mostCommonColor;
        mPubDate = pubDate;
        mSeasonId = seasonId;
        mFreeContent = freeContent;
        mChapterType = chapterType;
        mMediaType = mediaType;
        mRanking = ranking;
        mAudience = audience;
        mCreatedAt = createdAt;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. Null Strings or Dates print as the text null
        // through string concatenation, and Dates use Date.toString.
        return "ProductChapter{" +
            "mId=" + mId +
            ",mChapterId=" + mChapterId +
            ",mCatalogId=" + mCatalogId +
            ",mTitle=" + mTitle +
            ",mSequence=" + mSequence +
            ",mFileUrl=" + mFileUrl +
            ",mRevision=" + mRevision +
            ",mDuration=" + mDuration +
            ",mKbSize=" + mKbSize +
            ",mCoverImage=" + mCoverImage +
            ",mSynopsis=" + mSynopsis +
            ",mAudio=" + mAudio +
            ",mAudioType=" + mAudioType +
            ",mMostCommonColor=" + mMostCommonColor +
            ",mPubDate=" + mPubDate +
            ",mSeasonId=" + mSeasonId +
            ",mFreeContent=" + mFreeContent +
            ",mChapterType=" + mChapterType +
            ",mMediaType=" + mMediaType +
            ",mRanking=" + mRanking +
            ",mAudience=" + mAudience +
            ",mCreatedAt=" + mCreatedAt +
        "}";
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position, with no field names, so these writes are the wire format.
     * Adding, removing or reordering a write without mirroring it in the Parcel constructor shifts
     * every later read onto the wrong bytes.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mChapterId);
        dest.writeLong(mCatalogId);
        dest.writeString(mTitle);
        dest.writeInt(mSequence);
        dest.writeString(mFileUrl);
        dest.writeInt(mRevision);
        dest.writeInt(mDuration);
        dest.writeInt(mKbSize);
        dest.writeString(mCoverImage);
        dest.writeString(mSynopsis);
        dest.writeString(mAudio);
        dest.writeString(mAudioType);
        dest.writeString(mMostCommonColor);
        // A Date is sent as its millisecond count. For example, a value of 1000 ms is written as
        // the long 1000 and restored as new Date(1000).
        dest.writeLong(mPubDate.getTime());
        dest.writeLong(mSeasonId);
        // The flag becomes byte 1 for true or 0 for false. The reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (mFreeContent ? 1 : 0));
        dest.writeString(mChapterType);
        dest.writeString(mMediaType);
        dest.writeFloat(mRanking);
        dest.writeLong(mAudience);
        dest.writeLong(mCreatedAt.getTime());
    }

    /**
     * Reads each value with the same type and in the same sequence as writeToParcel. Each Date is
     * a new instance built from its milliseconds.
     */
    public ProductChapter(Parcel parcel) {
        mId = parcel.readLong();
        mChapterId = parcel.readLong();
        mCatalogId = parcel.readLong();
        mTitle = parcel.readString();
        mSequence = parcel.readInt();
        mFileUrl = parcel.readString();
        mRevision = parcel.readInt();
        mDuration = parcel.readInt();
        mKbSize = parcel.readInt();
        mCoverImage = parcel.readString();
        mSynopsis = parcel.readString();
        mAudio = parcel.readString();
        mAudioType = parcel.readString();
        mMostCommonColor = parcel.readString();
        mPubDate = new Date(parcel.readLong());
        mSeasonId = parcel.readLong();
        mFreeContent = parcel.readByte() != 0;
        mChapterType = parcel.readString();
        mMediaType = parcel.readString();
        mRanking = parcel.readFloat();
        mAudience = parcel.readLong();
        mCreatedAt = new Date(parcel.readLong());
    }

    public long getAudience() {
        return mAudience;
    }

    public String getAudio() {
        return mAudio;
    }

    public String getAudioType() {
        return mAudioType;
    }

    public long getCatalogId() {
        return mCatalogId;
    }

    public long getChapterId() {
        return mChapterId;
    }

    public String getChapterType() {
        return mChapterType;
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

    public String getFileUrl() {
        return mFileUrl;
    }

    public boolean getFreeContent() {
        return mFreeContent;
    }

    public long getId() {
        return mId;
    }

    public int getKbSize() {
        return mKbSize;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public String getMostCommonColor() {
        return mMostCommonColor;
    }

    public Date getPubDate() {
        return mPubDate;
    }

    public float getRanking() {
        return mRanking;
    }

    public int getRevision() {
        return mRevision;
    }

    public long getSeasonId() {
        return mSeasonId;
    }

    public int getSequence() {
        return mSequence;
    }

    public String getSynopsis() {
        return mSynopsis;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Android uses this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ProductChapter> CREATOR = new Creator<ProductChapter>() {
        @Override public ProductChapter createFromParcel(final Parcel parcel) {
            return new ProductChapter(parcel);
        }

        @Override public ProductChapter[] newArray(final int size) {
            return new ProductChapter[size];
        }
    };
}
