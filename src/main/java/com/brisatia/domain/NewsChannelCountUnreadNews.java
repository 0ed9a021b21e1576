/*
 * Pairs a channel identifier with a count in an immutable value that can cross Android component
 * boundaries in a Parcel. writeToParcel emits a long and then an int, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Quantidade de não lidos por 'NewsChannel' (newsChannelId).
 */
public final class NewsChannelCountUnreadNews implements Parcelable
{
   final long mNewsChannelId;
   final int mQuantity;

   public NewsChannelCountUnreadNews(
         long inNewsChannelId,
         int inQuantity)
   {
      mNewsChannelId = inNewsChannelId;
      mQuantity = inQuantity;
   }

   // debug
   @Override
   public String toString()
   {
      return "NewsChannelCountUnreadNews" + "{" + "mNewsChannelId=" + mNewsChannelId
                                              + "," + "mQuantity=" + mQuantity + "}";
   }

   // parcelable
   public NewsChannelCountUnreadNews(Parcel in)
   {
      // Read order must match writeToParcel, long first and then int; swapping them would misread
      // both values.
      mNewsChannelId = in.readLong();
      mQuantity = in.readInt();
   }

   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeLong(mNewsChannelId);
      out.writeInt(mQuantity);
   }

   /**
    * 0 means the parcel holds no file descriptors.
    */
   @Override public int describeContents() { return 0; }

   public static final Creator<NewsChannelCountUnreadNews> CREATOR = new Creator<NewsChannelCountUnreadNews>()
   {
      public NewsChannelCountUnreadNews createFromParcel(Parcel in) { return new NewsChannelCountUnreadNews(in); }

      public NewsChannelCountUnreadNews[] newArray(int size) { return new NewsChannelCountUnreadNews[size]; }
   };

   /// getters
   public long getNewsChannelId() { return mNewsChannelId; }

   public int getQuantity() { return mQuantity; }

}
