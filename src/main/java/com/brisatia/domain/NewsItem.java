/*
 * Holds one news item as an immutable value, linked to its channel through mNewsChannelId, that
 * Android can move between components in a Parcel. The field constructor keeps each argument as
 * given. writeToParcel turns the four dates into epoch milliseconds and the flag into a byte. The
 * Parcel constructor, called through CREATOR, reads the eighteen fields back in the same order.
 * Getters return the stored references, so a caller gets the same Date objects this item holds.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * NewsItem: Item de Notícia.
 */
public final class NewsItem implements Parcelable
{
   /**
    * mId and mNewsItemId are separate longs, each carried through the parcel unchanged; neither is
    * computed from the other here.
    */
   final long mId;
   final long mNewsItemId;
   final long mNewsChannelId;
   final Date mNewsPublishedAt;
   final Date mNewsUpdatedAt;
   final String mTitle;
   final String mContent;
   final String mAudioUrl;
   final String mImageFilename;
   final String mImageDescription;
   final String mAuthorDescription;
   final int mKbSize;
   final int mDuration;
   final int mRevision;
   final String mMostCommonColor;
   final boolean mHasAudio;
   final Date mCreatedAt;
   final Date mUpdatedAt;

   /**
    * No checks are made. All four Date arguments must be non-null for writeToParcel to work, while
    * the String arguments may be null because Parcel string writes accept null.
    */
   public NewsItem(
         long inId,
         long inNewsItemId,
         long inNewsChannelId,
         Date inNewsPublishedAt,
         Date inNewsUpdatedAt,
         String inTitle,
         String inContent,
         String inAudioUrl,
         String inImageFilename,
         String inImageDescription,
         String inAuthorDescription,
         int inKbSize,
         int inDuration,
         int inRevision,
         String inMostCommonColor,
         boolean inHasAudio,
         Date inCreatedAt,
         Date inUpdatedAt)
   {
      mId = inId;
      mNewsItemId = inNewsItemId;
      mNewsChannelId = inNewsChannelId;
      mNewsPublishedAt = inNewsPublishedAt;
      mNewsUpdatedAt = inNewsUpdatedAt;
      mTitle = inTitle;
      mContent = inContent;
      mAudioUrl = inAudioUrl;
      mImageFilename = inImageFilename;
      mImageDescription = inImageDescription;
      mAuthorDescription = inAuthorDescription;
      mKbSize = inKbSize;
      mDuration = inDuration;
      mRevision = inRevision;
      mMostCommonColor = inMostCommonColor;
      mHasAudio = inHasAudio;
      mCreatedAt = inCreatedAt;
      mUpdatedAt = inUpdatedAt;
   }

   // debug
   @Override
   public String toString()
   {
      return "NewsItem" + "{" + "mId=" + mId
                             + "," + "mNewsItemId=" + mNewsItemId
                             + "," + "mNewsChannelId=" + mNewsChannelId
                             + "," + "mNewsPublishedAt=" + mNewsPublishedAt
                             + "," + "mNewsUpdatedAt=" + mNewsUpdatedAt
                             + "," + "mTitle=" + mTitle
                             + "," + "mContent=" + mContent
                             + "," + "mAudioUrl=" + mAudioUrl
                             + "," + "mImageFilename=" + mImageFilename
                             + "," + "mImageDescription=" + mImageDescription
                             + "," + "mAuthorDescription=" + mAuthorDescription
                             + "," + "mKbSize=" + mKbSize
                             + "," + "mDuration=" + mDuration
                             + "," + "mRevision=" + mRevision
                             + "," + "mMostCommonColor=" + mMostCommonColor
                             + "," + "mHasAudio=" + mHasAudio
                             + "," + "mCreatedAt=" + mCreatedAt
                             + "," + "mUpdatedAt=" + mUpdatedAt + "}";
   }

   // parcelable
   public NewsItem(Parcel in)
   {
      // Reads mirror writeToParcel exactly: three longs, two dates as longs, six strings, three
      // ints, one string, the flag byte, then two dates. A single reordering shifts every later
      // field.
      mId = in.readLong();
      mNewsItemId = in.readLong();
      mNewsChannelId = in.readLong();
      // new Date(millis) gives the rebuilt item its own Date objects, so it shares no mutable
      // state with the sender.
      mNewsPublishedAt = new Date(in.readLong());
      mNewsUpdatedAt = new Date(in.readLong());
      mTitle = in.readString();
      mContent = in.readString();
      mAudioUrl = in.readString();
      mImageFilename = in.readString();
      mImageDescription = in.readString();
      mAuthorDescription = in.readString();
      mKbSize = in.readInt();
      mDuration = in.readInt();
      mRevision = in.readInt();
      mMostCommonColor = in.readString();
      // Non-zero means true; writeToParcel writes exactly 1 or 0.
      mHasAudio = in.readByte() != 0;
      mCreatedAt = new Date(in.readLong());
      mUpdatedAt = new Date(in.readLong());
   }

   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeLong(mId);
      out.writeLong(mNewsItemId);
      out.writeLong(mNewsChannelId);
      // getTime() gives epoch milliseconds; a Date at 1500 writes 1500 and reads back as an equal
      // Date. Each of the four dates must be non-null at this point.
      out.writeLong(mNewsPublishedAt.getTime());
      out.writeLong(mNewsUpdatedAt.getTime());
      // Strings may be null: Parcel writes a marker for null, and readString returns null again on
      // the receiving side.
      out.writeString(mTitle);
      out.writeString(mContent);
      out.writeString(mAudioUrl);
      out.writeString(mImageFilename);
      out.writeString(mImageDescription);
      out.writeString(mAuthorDescription);
      out.writeInt(mKbSize);
      out.writeInt(mDuration);
      out.writeInt(mRevision);
      out.writeString(mMostCommonColor);
      out.writeByte((byte)(mHasAudio ? 1 : 0));
      out.writeLong(mCreatedAt.getTime());
      out.writeLong(mUpdatedAt.getTime());
   }

   @Override public int describeContents() { return 0; }

   public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>()
   {
      public NewsItem createFromParcel(Parcel in) { return new NewsItem(in); }

      // Returns an array of the requested length with every slot null, for the framework to fill.
      public NewsItem[] newArray(int size) { return new NewsItem[size]; }
   };

   /// getters
   public String getAudioUrl() { return mAudioUrl; }

   public String getAuthorDescription() { return mAuthorDescription; }

   public String getContent() { return mContent; }

   public Date getCreatedAt() { return mCreatedAt; }

   public int getDuration() { return mDuration; }

   public boolean getHasAudio() { return mHasAudio; }

   public long getId() { return mId; }

   public String getImageDescription() { return mImageDescription; }

   public String getImageFilename() { return mImageFilename; }

   public int getKbSize() { return mKbSize; }

   public String getMostCommonColor() { return mMostCommonColor; }

   public long getNewsChannelId() { return mNewsChannelId; }

   public long getNewsItemId() { return mNewsItemId; }

   public Date getNewsPublishedAt() { return mNewsPublishedAt; }

   public Date getNewsUpdatedAt() { return mNewsUpdatedAt; }

   public int getRevision() { return mRevision; }

   public String getTitle() { return mTitle; }

   public Date getUpdatedAt() { return mUpdatedAt; }

}
