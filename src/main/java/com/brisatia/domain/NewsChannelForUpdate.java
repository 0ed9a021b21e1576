/*
 * Packs the values needed to change one channel's notify flag and weight into an immutable
 * Parcelable. Fields are written and read in the same order: a long, a flag byte, then an int.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representa os dados de um 'NewsChannel' para atualizar (Notify, Weight).
 */
public final class NewsChannelForUpdate implements Parcelable
{
   final long mNewsChannelId;
   final boolean mNotify;
   final int mWeight;

   public NewsChannelForUpdate(
         long inNewsChannelId,
         boolean inNotify,
         int inWeight)
   {
      mNewsChannelId = inNewsChannelId;
      mNotify = inNotify;
      mWeight = inWeight;
   }

   // debug
   @Override
   public String toString()
   {
      return "NewsChannelForUpdate" + "{" + "mNewsChannelId=" + mNewsChannelId
                                          + "," + "mNotify=" + mNotify
                                          + "," + "mWeight=" + mWeight + "}";
   }

   // parcelable
   public NewsChannelForUpdate(Parcel in)
   {
      mNewsChannelId = in.readLong();
      // Any non-zero byte reads as true; writeToParcel only emits 1 for true and 0 for false.
      mNotify = in.readByte() != 0;
      mWeight = in.readInt();
   }

   /**
    * This order is the wire layout. The Parcel constructor reads the same sequence, so a new field
    * must be added at the same position in both places.
    */
   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeLong(mNewsChannelId);
      out.writeByte((byte)(mNotify ? 1 : 0));
      out.writeInt(mWeight);
   }

   @Override public int describeContents() { return 0; }

   public static final Creator<NewsChannelForUpdate> CREATOR = new Creator<NewsChannelForUpdate>()
   {
      public NewsChannelForUpdate createFromParcel(Parcel in) { return new NewsChannelForUpdate(in); }

      public NewsChannelForUpdate[] newArray(int size) { return new NewsChannelForUpdate[size]; }
   };

   /// getters
   public long getNewsChannelId() { return mNewsChannelId; }

   public boolean getNotify() { return mNotify; }

   public int getWeight() { return mWeight; }

}
