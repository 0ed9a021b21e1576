/*
 * Holds a layout's title and screen name and parcels them as two strings, title first. Because
 * both values are strings, swapping the order on only one side would not fail. It would silently
 * exchange title and screen name, so the write and read sequences must be changed together.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the FeaturedDataLayout entity
 */
public final class FeaturedDataLayout
  implements android.os.Parcelable
{

  final String mTitle;

  final String mScreenName;

  /**
   * Create a new instance of the FeaturedDataLayout class.
   *
   * @param title Defines layout title.
   * @param screenName Defines screen name.
   */
  public FeaturedDataLayout(final String title, final String screenName)
  {
    this.mTitle = title;
    this.mScreenName = screenName;
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("FeaturedDataLayout{");
    sb.append("mTitle=");
    sb.append(this.mTitle);
    sb.append(",mScreenName=");
    sb.append(this.mScreenName);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Reads title first, then screen name, matching writeToParcel. Either value may come back null
   * if null was written.
   */
  public FeaturedDataLayout(final Parcel parcel)
  {
    this.mTitle = parcel.readString();
    this.mScreenName = parcel.readString();
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(this.mTitle);
    dest.writeString(this.mScreenName);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * The platform requires a static field with exactly this name to unparcel the type.
   */
  public final static Parcelable.Creator<FeaturedDataLayout> CREATOR =
    new FeaturedDataLayout.Creator();

  public String getScreenName()
  {
    return this.mScreenName;
  }

  public String getTitle()
  {
    return this.mTitle;
  }

  /**
   * Delegates each rebuild to the Parcel constructor.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<FeaturedDataLayout>
  {

    @Override
    public FeaturedDataLayout createFromParcel(final Parcel parcel)
    {
      return new FeaturedDataLayout(parcel);
    }

    @Override
    public FeaturedDataLayout[] newArray(final int size)
    {
      return new FeaturedDataLayout[size];
    }

  }

}
