/*
 * Holds a licence record of id, catalog id, licence string and creation time, and parcels it. The
 * creation Date is flattened to epoch milliseconds with getTime and rebuilt as a new Date on read.
 * The order is long, long, string, long on both sides.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Representation of the FindawayLicence entity
 */
public final class FindawayLicence
  implements android.os.Parcelable
{

  final long mId;

  final long mCatalogId;

  final String mLicence;

  final Date mCreatedAt;

  /**
   * Create a new instance of the FindawayLicence class.
   *
   * @param id Licence identifier
   * @param catalogId Catalog identifier.
   * @param licence Findaway licence.
   * @param createdAt Licence creation timestamp.
   */
  public FindawayLicence(final long id, final long catalogId,
    final String licence, final Date createdAt)
  {
    this.mId = id;
    this.mCatalogId = catalogId;
    this.mLicence = licence;
    this.mCreatedAt = createdAt;
  }

  @Override
  public String toString()
  {
    // The creation time is printed with Date's own toString.
    final StringBuilder sb = new StringBuilder();
    sb.append("FindawayLicence{");
    sb.append("mId=");
    sb.append(this.mId);
    sb.append(",mCatalogId=");
    sb.append(this.mCatalogId);
    sb.append(",mLicence=");
    sb.append(this.mLicence);
    sb.append(",mCreatedAt=");
    sb.append(this.mCreatedAt);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Read order must match writeToParcel exactly. The two leading longs, id and catalog id, would
   * swap silently if only one side changed.
   */
  public FindawayLicence(final Parcel parcel)
  {
    this.mId = parcel.readLong();
    this.mCatalogId = parcel.readLong();
    this.mLicence = parcel.readString();
    // Rebuilds the timestamp from milliseconds, so the reader gets a new Date with the same
    // instant. For example, 0 becomes the epoch start.
    this.mCreatedAt = new Date(parcel.readLong());
  }

  /**
   * mCreatedAt must be non-null here, because getTime is called on it directly.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeLong(this.mId);
    dest.writeLong(this.mCatalogId);
    dest.writeString(this.mLicence);
    dest.writeLong(this.mCreatedAt.getTime());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android requires this static field, named exactly CREATOR, for unparcelling.
   */
  public final static Parcelable.Creator<FindawayLicence> CREATOR =
    new FindawayLicence.Creator();

  public long getCatalogId()
  {
    return this.mCatalogId;
  }

  public Date getCreatedAt()
  {
    return this.mCreatedAt;
  }

  public long getId()
  {
    return this.mId;
  }

  public String getLicence()
  {
    return this.mLicence;
  }

  /**
   * Delegates reconstruction to the Parcel constructor.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<FindawayLicence>
  {

    @Override
    public FindawayLicence createFromParcel(final Parcel parcel)
    {
      return new FindawayLicence(parcel);
    }

    @Override
    public FindawayLicence[] newArray(final int size)
    {
      return new FindawayLicence[size];
    }

  }

}
