/*
 * Carries a configuration entry of id, position and type, and parcels it as a long, an int and a
 * string, in that order. The Parcel constructor reads the same sequence back, and CREATOR lets the
 * framework rebuild instances from a parcel.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the FeaturedDataConfig entity
 */
public final class FeaturedDataConfig
  implements android.os.Parcelable
{

  final long mId;

  final int mPosition;

  final String mType;

  /**
   * Create a new instance of the FeaturedDataConfig class.
   *
   * @param id Configuration identifier.
   * @param position Defines position.
   * @param type Defines configuration type.
   */
  public FeaturedDataConfig(final long id, final int position,
    final String type)
  {
    this.mId = id;
    this.mPosition = position;
    this.mType = type;
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("FeaturedDataConfig{");
    sb.append("mId=");
    sb.append(this.mId);
    sb.append(",mPosition=");
    sb.append(this.mPosition);
    sb.append(",mType=");
    sb.append(this.mType);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Read order must mirror writeToParcel: long, then int, then string. A mismatch would misread
   * the position and type without failing.
   */
  public FeaturedDataConfig(final Parcel parcel)
  {
    this.mId = parcel.readLong();
    this.mPosition = parcel.readInt();
    this.mType = parcel.readString();
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeLong(this.mId);
    dest.writeInt(this.mPosition);
    dest.writeString(this.mType);
  }

  /**
   * Returns 0 because there are no file descriptors to flag.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android looks this field up by the name CREATOR, so the name must not change.
   */
  public final static Parcelable.Creator<FeaturedDataConfig> CREATOR =
    new FeaturedDataConfig.Creator();

  public long getId()
  {
    return this.mId;
  }

  public int getPosition()
  {
    return this.mPosition;
  }

  public String getType()
  {
    return this.mType;
  }

  /**
   * Hands each parcel to the Parcel constructor, and allocates arrays sized as the framework asks.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<FeaturedDataConfig>
  {

    @Override
    public FeaturedDataConfig createFromParcel(final Parcel parcel)
    {
      return new FeaturedDataConfig(parcel);
    }

    @Override
    public FeaturedDataConfig[] newArray(final int size)
    {
      return new FeaturedDataConfig[size];
    }

  }

}
