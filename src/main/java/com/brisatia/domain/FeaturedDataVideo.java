/*
 * Holds one video card record (catalog id, size, image, message, autoplay flag, banner type, a
 * nested Product, link and video address) in final fields. It moves the record across Android
 * Parcels in one fixed field order shared by writeToParcel and the Parcel constructor. The Product
 * is written and read inline at its place in that sequence. The boolean autoplay flag travels as a
 * single byte, and CREATOR lets the framework rebuild instances.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the FeaturedDataVideo entity
 */
public final class FeaturedDataVideo
  implements android.os.Parcelable
{

  final long mCatalogId;

  final int mWidth;

  final int mHeight;

  final String mImage;

  final String mMessage;

  final boolean mAutoPlay;

  final String mBannerType;

  final Product mProduct;

  final String mUrl;

  final String mVideoUrl;

  /**
   * Create a new instance of the FeaturedDataVideo class.
   *
   * @param catalogId Defines catalog identifier.
   * @param width Defines video width.
   * @param height Defines video height.
   * @param image Defines video image URL
   * @param message Defines video message.
   * @param autoPlay Defines if video should be played automatically.
   * @param bannerType Defines video card banner type.
   * @param product Defines product information.
   * @param url Defines url information.
   * @param videoUrl Defines video URL.
   */
  public FeaturedDataVideo(final long catalogId, final int width,
    final int height, final String image, final String message,
    final boolean autoPlay, final String bannerType, final Product product,
    final String url, final String videoUrl)
  {
    this.mCatalogId = catalogId;
    this.mWidth = width;
    this.mHeight = height;
    this.mImage = image;
    this.mMessage = message;
    this.mAutoPlay = autoPlay;
    this.mBannerType = bannerType;
    this.mProduct = product;
    this.mUrl = url;
    this.mVideoUrl = videoUrl;
  }

  @Override
  public String toString()
  {
    // Prints every field in declaration order. The nested Product uses its own toString, and null
    // values print as null.
    final StringBuilder sb = new StringBuilder();
    sb.append("FeaturedDataVideo{");
    sb.append("mCatalogId=");
    sb.append(this.mCatalogId);
    sb.append(",mWidth=");
    sb.append(this.mWidth);
    sb.append(",mHeight=");
    sb.append(this.mHeight);
    sb.append(",mImage=");
    sb.append(this.mImage);
    sb.append(",mMessage=");
    sb.append(this.mMessage);
    sb.append(",mAutoPlay=");
    sb.append(this.mAutoPlay);
    sb.append(",mBannerType=");
    sb.append(this.mBannerType);
    sb.append(",mProduct=");
    sb.append(this.mProduct);
    sb.append(",mUrl=");
    sb.append(this.mUrl);
    sb.append(",mVideoUrl=");
    sb.append(this.mVideoUrl);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Mirrors writeToParcel field by field. Since parcels carry no names, changing the order on one
   * side only makes every later field read the wrong bytes.
   */
  public FeaturedDataVideo(final Parcel parcel)
  {
    this.mCatalogId = parcel.readLong();
    this.mWidth = parcel.readInt();
    this.mHeight = parcel.readInt();
    this.mImage = parcel.readString();
    this.mMessage = parcel.readString();
    // Any non-zero byte counts as true. For example, a written 1 yields true and a written 0
    // yields false.
    this.mAutoPlay = (parcel.readByte() != 0);
    this.mBannerType = parcel.readString();
    // Product consumes its own fields from the current position, so mUrl and mVideoUrl are read
    // only after it finishes.
    this.mProduct = new Product(parcel);
    this.mUrl = parcel.readString();
    this.mVideoUrl = parcel.readString();
  }

  /**
   * mProduct must be non-null, since its writeToParcel is invoked directly.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeLong(this.mCatalogId);
    dest.writeInt(this.mWidth);
    dest.writeInt(this.mHeight);
    dest.writeString(this.mImage);
    dest.writeString(this.mMessage);
    // Booleans are written as one byte, 1 for true and 0 for false, which the reader decodes with
    // a non-zero test.
    dest.writeByte((byte) (this.mAutoPlay ? 1 : 0));
    dest.writeString(this.mBannerType);
    this.mProduct.writeToParcel(dest, flags);
    dest.writeString(this.mUrl);
    dest.writeString(this.mVideoUrl);
  }

  /**
   * Returns 0 because no file descriptors are included.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Found by the framework through the exact name CREATOR.
   */
  public final static Parcelable.Creator<FeaturedDataVideo> CREATOR =
    new FeaturedDataVideo.Creator();

  public boolean getAutoPlay()
  {
    return this.mAutoPlay;
  }

  public String getBannerType()
  {
    return this.mBannerType;
  }

  public long getCatalogId()
  {
    return this.mCatalogId;
  }

  public int getHeight()
  {
    return this.mHeight;
  }

  public String getImage()
  {
    return this.mImage;
  }

  public String getMessage()
  {
    return this.mMessage;
  }

  public Product getProduct()
  {
    return this.mProduct;
  }

  public String getUrl()
  {
    return this.mUrl;
  }

  public String getVideoUrl()
  {
    return this.mVideoUrl;
  }

  public int getWidth()
  {
    return this.mWidth;
  }

  /**
   * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled array
   * of the given size.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<FeaturedDataVideo>
  {

    @Override
    public FeaturedDataVideo createFromParcel(final Parcel parcel)
    {
      return new FeaturedDataVideo(parcel);
    }

    @Override
    public FeaturedDataVideo[] newArray(final int size)
    {
      return new FeaturedDataVideo[size];
    }

  }

}
