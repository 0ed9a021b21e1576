package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the LastProduct entity
 */
public final class LastProduct
  implements android.os.Parcelable
{

  final long mCatalogId;

  final String mCatalogType;

  final long mChapterId;

  final String mCoverImage;

  final long mNewsItemId;

  final long mRadioChannelId;

  /**
   * Create a new instance of the LastProduct class.
   *
   * @param catalogId Defines catalog identifier.
   * @param catalogType Defines product type.
   * @param chapterId Defines chapter identifier.
   * @param coverImage Defines product image.
   * @param newsItemId Defines news item identifier.
   * @param radioChannelId Defines radio channel identifier.
   */
  public LastProduct(final long catalogId, final String catalogType,
    final long chapterId, final String coverImage, final long newsItemId,
    final long radioChannelId)
  {
    this.mCatalogId = catalogId;
    this.mCatalogType = catalogType;
    this.mChapterId = chapterId;
    this.mCoverImage = coverImage;
    this.mNewsItemId = newsItemId;
    this.mRadioChannelId = radioChannelId;
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("LastProduct{");
    sb.append("mCatalogId=");
    sb.append(this.mCatalogId);
    sb.append(",mCatalogType=");
    sb.append(this.mCatalogType);
    sb.append(",mChapterId=");
    sb.append(this.mChapterId);
    sb.append(",mCoverImage=");
    sb.append(this.mCoverImage);
    sb.append(",mNewsItemId=");
    sb.append(this.mNewsItemId);
    sb.append(",mRadioChannelId=");
    sb.append(this.mRadioChannelId);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Reads catalog id, catalog type, chapter id, cover image, news item id and radio channel id,
   * mirroring writeToParcel. Four of these are longs, so reordering longs on one side swaps ids
   * silently instead of failing.
   */
  public LastProduct(final Parcel parcel)
  {
    this.mCatalogId = parcel.readLong();
    this.mCatalogType = parcel.readString();
    this.mChapterId = parcel.readLong();
    this.mCoverImage = parcel.readString();
    // News item id and radio channel id are adjacent longs. Their read order must match writes
    // in writeToParcel exactly.
    this.mNewsItemId = parcel.readLong();
    this.mRadioChannelId = parcel.readLong();
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeLong(this.mCatalogId);
    dest.writeString(this.mCatalogType);
    dest.writeLong(this.mChapterId);
    dest.writeString(this.mCoverImage);
    dest.writeLong(this.mNewsItemId);
    dest.writeLong(this.mRadioChannelId);
  }

  @Override
  public int describeContents()
  {
    // Zero, since only longs and strings are written, no file descriptors.
    return 0;
  }

  /**
   * Public, static and named CREATOR so the Android framework can find it when recreating
   * instances.
   */
  public final static Parcelable.Creator<LastProduct> CREATOR =
    new LastProduct.Creator();

  public long getCatalogId()
  {
    return this.mCatalogId;
  }

  public String getCatalogType()
  {
    return this.mCatalogType;
  }

  public long getChapterId()
  {
    return this.mChapterId;
  }

  public String getCoverImage()
  {
    return this.mCoverImage;
  }

  public long getNewsItemId()
  {
    return this.mNewsItemId;
  }

  public long getRadioChannelId()
  {
    return this.mRadioChannelId;
  }

  private static final class Creator
    implements android.os.Parcelable.Creator<LastProduct>
  {

    @Override
    public LastProduct createFromParcel(final Parcel parcel)
    {
      return new LastProduct(parcel);
    }

    @Override
    public LastProduct[] newArray(final int size)
    {
      return new LastProduct[size];
    }

  }

}
