package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * Parcelable access package. The fields are final, but the constructor keeps the caller's Date and
 * lists without copying, and the getters return them as they are, so every holder shares and can
 * change the same objects.
 */
public final class AccessPackage implements Parcelable
{
  final long mId;
  final String mName;
  final Date mExpireDate;
  final boolean mOfflineContent;
  final boolean mHasNews;
  final boolean mHasRadio;
  final ArrayList<CustomerLibrary> mLibraries;
  final ArrayList<CustomerLibrary> mDigitalLicenseLibraries;

  public AccessPackage(long id,
                       String name,
                       Date expireDate,
                       boolean offlineContent,
                       boolean hasNews,
                       boolean hasRadio,
                       ArrayList<CustomerLibrary> libraries,
                       ArrayList<CustomerLibrary> digitalLicenseLibraries)
  {
    mId = id;
    mName = name;
    mExpireDate = expireDate;
    mOfflineContent = offlineContent;
    mHasNews = hasNews;
    mHasRadio = hasRadio;
    mLibraries = libraries;
    mDigitalLicenseLibraries = digitalLicenseLibraries;
  }

  public String toString()
  {
    return "AccessPackage{"
             + "mId=" + mId + ","
             + "mName=" + mName + ","
             + "mExpireDate=" + mExpireDate + ","
             + "mOfflineContent=" + mOfflineContent + ","
             + "mHasNews=" + mHasNews + ","
             + "mHasRadio=" + mHasRadio + ","
             + "mLibraries=" + mLibraries + ","
             + "mDigitalLicenseLibraries=" + mDigitalLicenseLibraries
             + "}";
  }

  /* Parcelable support */

  public static final Creator<AccessPackage> CREATOR = new Creator<AccessPackage>()
  {

    public AccessPackage createFromParcel(Parcel in)
    {
      return new AccessPackage(in);
    }

    public AccessPackage[] newArray(int size)
    {
      return new AccessPackage[size];
    }

  };

  /**
   * Reads fields in exactly the order writeToParcel writes them. Adding, dropping or moving a
   * field in only one of the two methods shifts every later read.
   */
  public AccessPackage(Parcel in)
  {
    mId = in.readLong();
    mName = in.readString();
    // The expire date travels as epoch milliseconds, so it is never null after unparceling.
    mExpireDate = new Date(in.readLong());
    // Each flag travels as one byte, true as 1 and false as 0. Any non-zero byte reads back as
    // true.
    mOfflineContent = in.readByte() != 0;
    mHasNews = in.readByte() != 0;
    mHasRadio = in.readByte() != 0;
    mLibraries = new ArrayList<>();
    // The class's own loader rebuilds the CustomerLibrary elements. Both lists are always fresh
    // ArrayLists after unparceling.
    in.readList(mLibraries, getClass().getClassLoader());
    mDigitalLicenseLibraries = new ArrayList<>();
    in.readList(mDigitalLicenseLibraries, getClass().getClassLoader());
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(mId);
    dest.writeString(mName);
    // A null mExpireDate throws NullPointerException here, so an instance with no expire date
    // cannot be parceled.
    dest.writeLong(mExpireDate.getTime());
    dest.writeByte((byte) (mOfflineContent ? 1 : 0));
    dest.writeByte((byte) (mHasNews ? 1 : 0));
    dest.writeByte((byte) (mHasRadio ? 1 : 0));
    dest.writeList(mLibraries);
    dest.writeList(mDigitalLicenseLibraries);
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public ArrayList<CustomerLibrary> getDigitalLicenseLibraries()
  {
    return mDigitalLicenseLibraries;
  }

  public Date getExpireDate()
  {
    return mExpireDate;
  }

  public boolean getHasNews()
  {
    return mHasNews;
  }

  public boolean getHasRadio()
  {
    return mHasRadio;
  }

  public long getId()
  {
    return mId;
  }

  public ArrayList<CustomerLibrary> getLibraries()
  {
    return mLibraries;
  }

  public String getName()
  {
    return mName;
  }

  public boolean getOfflineContent()
  {
    return mOfflineContent;
  }

}
