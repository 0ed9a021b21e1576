/*
 * Groups three strings into an immutable value that can travel in a Parcel. Every field is a
 * String, so each may be null and still survive the round trip, because Parcel marks null strings
 * and readString returns null again.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 'PodcastInfo'.
 */
public final class PodcastInfo implements Parcelable
{
   final String mAuthor;
   final String mLink;
   final String mCopyright;

   public PodcastInfo(
         String inAuthor,
         String inLink,
         String inCopyright)
   {
      mAuthor = inAuthor;
      mLink = inLink;
      mCopyright = inCopyright;
   }

   // debug
   @Override
   public String toString()
   {
      return "PodcastInfo" + "{" + "mAuthor=" + mAuthor
                                 + "," + "mLink=" + mLink
                                 + "," + "mCopyright=" + mCopyright + "}";
   }

   // parcelable
   public PodcastInfo(Parcel in)
   {
      mAuthor = in.readString();
      mLink = in.readString();
      mCopyright = in.readString();
   }

   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeString(mAuthor);
      out.writeString(mLink);
      out.writeString(mCopyright);
   }

   @Override public int describeContents() { return 0; }

   public static final Creator<PodcastInfo> CREATOR = new Creator<PodcastInfo>()
   {
      public PodcastInfo createFromParcel(Parcel in) { return new PodcastInfo(in); }

      public PodcastInfo[] newArray(int size) { return new PodcastInfo[size]; }
   };

   /// getters
   public String getAuthor() { return mAuthor; }

   public String getCopyright() { return mCopyright; }

   public String getLink() { return mLink; }

}
