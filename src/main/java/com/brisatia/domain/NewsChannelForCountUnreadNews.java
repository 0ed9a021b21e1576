/*
 * Carries a channel identifier together with a Date in an immutable Parcelable pair, so both can
 * be handed between Android components. The date travels as epoch milliseconds.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Representa o 'NewsChannel' e a data de visualização, para obter a quantidade de
 * novos 'NewsItem' por 'NewsChannel'.
 */
public final class NewsChannelForCountUnreadNews implements Parcelable
{
   final long mNewsChannelId;
   final Date mViewedAt;

   public NewsChannelForCountUnreadNews(
         long inNewsChannelId,
         Date inViewedAt)
   {
      mNewsChannelId = inNewsChannelId;
      // The Date is kept by reference, so later changes to the caller's object show through
      // getViewedAt. It must be non-null before writeToParcel runs.
      mViewedAt = inViewedAt;
   }

   // debug
   @Override
   public String toString()
   {
      return "NewsChannelForCountUnreadNews" + "{" + "mNewsChannelId=" + mNewsChannelId
                                                 + "," + "mViewedAt=" + mViewedAt + "}";
   }

   // parcelable
   public NewsChannelForCountUnreadNews(Parcel in)
   {
      mNewsChannelId = in.readLong();
      // Builds a new Date from the millisecond value that writeToParcel wrote; for example, 1500
      // yields a Date equal to new Date(1500).
      mViewedAt = new Date(in.readLong());
   }

   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeLong(mNewsChannelId);
      out.writeLong(mViewedAt.getTime());
   }

   @Override public int describeContents() { return 0; }

   public static final Creator<NewsChannelForCountUnreadNews> CREATOR = new Creator<NewsChannelForCountUnreadNews>()
   {
      public NewsChannelForCountUnreadNews createFromParcel(Parcel in) { return new NewsChannelForCountUnreadNews(in); }

      public NewsChannelForCountUnreadNews[] newArray(int size) { return new NewsChannelForCountUnreadNews[size]; }
   };

   /// getters
   public long getNewsChannelId() { return mNewsChannelId; }

   public Date getViewedAt() { return mViewedAt; }

}
