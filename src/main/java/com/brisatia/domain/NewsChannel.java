/*
 * Holds one news channel record as an immutable value that Android can pass between components in
 * a Parcel. The field constructor keeps each argument as given. The Parcel constructor rebuilds
 * the same fields in the exact order writeToParcel emits them, and CREATOR connects the framework
 * to that constructor. Getters return the stored references, including the Date objects and the
 * ads map, so callers get the same mutable objects held here, not copies.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

/**
 * NewsChannel: canal de notícias.
 */
public final class NewsChannel implements Parcelable
{
   final long mId;
   final long mNewsChannelId;
   final String mName;
   final String mIcon;
   final boolean mFollowing;
   final boolean mNotify;
   final int mWeight;
   final int mAmountUnread;
   /**
    * After a Parcel round trip this is a new HashMap that readMap fills, so the rebuilt channel
    * shares no map with the sender.
    */
   final HashMap<String, String> mAdsData;
   final boolean mFreeContent;
   final Date mViewedAt;
   final Date mCreatedAt;
   final Date mUpdatedAt;

   /**
    * Stores every argument by reference with no checks. writeToParcel later calls getTime() on all
    * three dates, so they must be non-null for the object to be parcelled.
    */
   public NewsChannel(
         long inId,
         long inNewsChannelId,
         String inName,
         String inIcon,
         boolean inFollowing,
         boolean inNotify,
         int inWeight,
         int inAmountUnread,
         HashMap<String, String> inAdsData,
         boolean inFreeContent,
         Date inViewedAt,
         Date inCreatedAt,
         Date inUpdatedAt)
   {
      mId = inId;
      mNewsChannelId = inNewsChannelId;
      mName = inName;
      mIcon = inIcon;
      mFollowing = inFollowing;
      mNotify = inNotify;
      mWeight = inWeight;
      mAmountUnread = inAmountUnread;
      mAdsData = inAdsData;
      mFreeContent = inFreeContent;
      mViewedAt = inViewedAt;
      mCreatedAt = inCreatedAt;
      mUpdatedAt = inUpdatedAt;
   }

   // debug
   @Override
   public String toString()
   {
      return "NewsChannel" + "{" + "mId=" + mId
                             + "," + "mNewsChannelId=" + mNewsChannelId
                             + "," + "mName=" + mName
                             + "," + "mIcon=" + mIcon
                             + "," + "mFollowing=" + mFollowing
                             + "," + "mNotify=" + mNotify
                             + "," + "mWeight=" + mWeight
                             + "," + "mAmountUnread=" + mAmountUnread
                             + "," + "mAdsData=" + mAdsData
                             + "," + "mFreeContent=" + mFreeContent
                             + "," + "mViewedAt=" + mViewedAt
                             + "," + "mCreatedAt=" + mCreatedAt
                             + "," + "mUpdatedAt=" + mUpdatedAt + "}";
   }

   // parcelable
   public NewsChannel(Parcel in)
   {
      // Reads must mirror writeToParcel field by field: two longs, two strings, two flag bytes,
      // two ints, the map, a flag byte, then three millisecond longs. Any reordering shifts every
      // later value.
      mId = in.readLong();
      mNewsChannelId = in.readLong();
      mName = in.readString();
      mIcon = in.readString();
      // Any non-zero byte becomes true; writeToParcel only writes 1 or 0.
      mFollowing = in.readByte() != 0;
      mNotify = in.readByte() != 0;
      mWeight = in.readInt();
      mAmountUnread = in.readInt();
      mAdsData = new HashMap<String, String>();
      // readMap fills the map created on the line above and uses this class's loader to resolve
      // the stored types.
      in.readMap(mAdsData, getClass().getClassLoader());
      mFreeContent = in.readByte() != 0;
      // Each date comes back as a new Date built from epoch milliseconds; for example, a written
      // 1500 rebuilds a Date equal to new Date(1500).
      mViewedAt = new Date(in.readLong());
      mCreatedAt = new Date(in.readLong());
      mUpdatedAt = new Date(in.readLong());
   }

   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeLong(mId);
      out.writeLong(mNewsChannelId);
      out.writeString(mName);
      out.writeString(mIcon);
      // Each boolean takes one byte: true writes 1 and false writes 0.
      out.writeByte((byte)(mFollowing ? 1 : 0));
      out.writeByte((byte)(mNotify ? 1 : 0));
      out.writeInt(mWeight);
      out.writeInt(mAmountUnread);
      out.writeMap(mAdsData);
      out.writeByte((byte)(mFreeContent ? 1 : 0));
      out.writeLong(mViewedAt.getTime());
      out.writeLong(mCreatedAt.getTime());
      out.writeLong(mUpdatedAt.getTime());
   }

   /**
    * 0 means the parcel carries no file descriptors.
    */
   @Override public int describeContents() { return 0; }

   /**
    * The framework uses this to rebuild instances and typed arrays from a Parcel. newArray returns
    * an array whose slots are all null.
    */
   public static final Creator<NewsChannel> CREATOR = new Creator<NewsChannel>()
   {
      public NewsChannel createFromParcel(Parcel in) { return new NewsChannel(in); }

      public NewsChannel[] newArray(int size) { return new NewsChannel[size]; }
   };

   /// getters
   public HashMap<String, String> getAdsData() { return mAdsData; }

   public int getAmountUnread() { return mAmountUnread; }

   public Date getCreatedAt() { return mCreatedAt; }

   public boolean getFollowing() { return mFollowing; }

   public boolean getFreeContent() { return mFreeContent; }

   public String getIcon() { return mIcon; }

   public long getId() { return mId; }

   public String getName() { return mName; }

   public long getNewsChannelId() { return mNewsChannelId; }

   public boolean getNotify() { return mNotify; }

   public Date getUpdatedAt() { return mUpdatedAt; }

   public Date getViewedAt() { return mViewedAt; }

   public int getWeight() { return mWeight; }

}
