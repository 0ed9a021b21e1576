/*
 * Holds a license's catalog id, type, expiry time and creation time, and parcels them in that
 * order. Each Date is written as its epoch milliseconds and rebuilt as a new Date on read. Because
 * expiry and creation are adjacent longs, their order on the write and read sides must stay
 * identical, or the two timestamps would swap without any error.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Representation of the License entity.
 */
public final class License
  implements android.os.Parcelable
{

  final long mCatalogId;

  final String mType;

  final Date mExpireAt;

  final Date mCreatedAt;

  /**
   * Create a new instance of the License class.
   *
   * @param catalogId Catalog identifier.
   * @param type License type.
   * @param expireAt License expiration timestamp.
   * @param createdAt License creation timestamp.
   */
  public License(final long catalogId, final String type,
    final Date expireAt, final Date createdAt)
  {
    this.mCatalogId = catalogId;
    this.mType = type;
    this.mExpireAt = expireAt;
    this.mCreatedAt = createdAt;
  }

  @Override
  public String toString()
  {
    // Dates are printed with Date's own toString.
    final StringBuilder sb = new StringBuilder();
    sb.append("License{");
    sb.append("mCatalogId=");
    sb.append(this.mCatalogId);
    sb.append(",mType=");
    sb.append(this.mType);
    sb.append(",mExpireAt=");
    sb.append(this.mExpireAt);
    sb.append(",mCreatedAt=");
    sb.append(this.mCreatedAt);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Reads catalog id, type, then expiry before creation time, mirroring writeToParcel.
   */
  public License(final Parcel parcel)
  {
    this.mCatalogId = parcel.readLong();
    this.mType = parcel.readString();
    this.mExpireAt = new Date(parcel.readLong());
    this.mCreatedAt = new Date(parcel.readLong());
  }

  /**
   * Both Dates must be non-null, because getTime is called on each directly. A null mExpireAt
   * would throw before mCreatedAt is written.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeLong(this.mCatalogId);
    dest.writeString(this.mType);
    dest.writeLong(this.mExpireAt.getTime());
    dest.writeLong(this.mCreatedAt.getTime());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Android finds this field by the exact name CREATOR.
   */
  public final static Parcelable.Creator<License> CREATOR =
    new License.Creator();

  public long getCatalogId()
  {
    return this.mCatalogId;
  }

  public Date getCreatedAt()
  {
    return this.mCreatedAt;
  }

  public Date getExpireAt()
  {
    return this.mExpireAt;
  }

  public String getType()
  {
    return this.mType;
  }

  /**
   * Delegates each rebuild to the Parcel constructor.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<License>
  {

    @Override
    public License createFromParcel(final Parcel parcel)
    {
      return new License(parcel);
    }

    @Override
    public License[] newArray(final int size)
    {
      return new License[size];
    }

  }

}
