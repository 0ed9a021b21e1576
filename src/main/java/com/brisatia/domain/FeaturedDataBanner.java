/*
 * Holds one banner record (type, image size and address, a nested Product, link, description, page
 * layout id, section and subscription plan id) in final fields, and moves it across Android
 * Parcels. writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. The Product is written and read inline in the middle of the same
 * stream instead of as a separate parcelable entry. The framework rebuilds instances through
 * CREATOR, which hands the parcel to the Parcel constructor.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the FeaturedDataBanner entity
 */
public final class FeaturedDataBanner
  implements android.os.Parcelable
{

  final String mType;

  final int mWidth;

  final int mHeight;

  final String mImage;

  final Product mProduct;

  final String mUrl;

  final String mDescriptionText;

  final long mPageLayoutId;

  final String mSection;

  final long mSubscriptionPlanId;

  /**
   * Create a new instance of the FeaturedDataBanner class.
   *
   * @param type Defines banner type.
   * @param width Defines banner image width.
   * @param height Defines banner image height.
   * @param image Defines banner image URL.
   * @param product Defines product information.
   * @param url Defines url information.
   * @param descriptionText Defines description text associated with this banner
   * @param pageLayoutId Identifies page associated with a layout.
   * @param section Defines section within a layout to which it belongs to.
   * @param subscriptionPlanId Identifies the subscription plan.
   */
  public FeaturedDataBanner(final String type, final int width,
    final int height, final String image, final Product product,
    final String url, final String descriptionText, final long pageLayoutId,
    final String section, final long subscriptionPlanId)
  {
    this.mType = type;
    this.mWidth = width;
    this.mHeight = height;
    this.mImage = image;
    this.mProduct = product;
    this.mUrl = url;
    this.mDescriptionText = descriptionText;
    this.mPageLayoutId = pageLayoutId;
    this.mSection = section;
    this.mSubscriptionPlanId = subscriptionPlanId;
  }

  @Override
  public String toString()
  {
    // Lists every field in declaration order for debugging. The nested Product is rendered by its
    // own toString, and a null string or Product appears as the text null.
    final StringBuilder sb = new StringBuilder();
    sb.append("FeaturedDataBanner{");
    sb.append("mType=");
    sb.append(this.mType);
    sb.append(",mWidth=");
    sb.append(this.mWidth);
    sb.append(",mHeight=");
    sb.append(this.mHeight);
    sb.append(",mImage=");
    sb.append(this.mImage);
    sb.append(",mProduct=");
    sb.append(this.mProduct);
    sb.append(",mUrl=");
    sb.append(this.mUrl);
    sb.append(",mDescriptionText=");
    sb.append(this.mDescriptionText);
    sb.append(",mPageLayoutId=");
    sb.append(this.mPageLayoutId);
    sb.append(",mSection=");
    sb.append(this.mSection);
    sb.append(",mSubscriptionPlanId=");
    sb.append(this.mSubscriptionPlanId);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
   * names, so reordering a field, or adding one on only one side, shifts every later read.
   */
  public FeaturedDataBanner(final Parcel parcel)
  {
    this.mType = parcel.readString();
    this.mWidth = parcel.readInt();
    this.mHeight = parcel.readInt();
    this.mImage = parcel.readString();
    // The same parcel is passed on, so Product takes its own fields from the current read position
    // before mUrl is read. Product's reader and writer must therefore consume the same amount of
    // data.
    this.mProduct = new Product(parcel);
    this.mUrl = parcel.readString();
    this.mDescriptionText = parcel.readString();
    this.mPageLayoutId = parcel.readLong();
    this.mSection = parcel.readString();
    this.mSubscriptionPlanId = parcel.readLong();
  }

  /**
   * This write order is the format the Parcel constructor depends on. mProduct must be non-null
   * here, because its writeToParcel is called on it directly.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(this.mType);
    dest.writeInt(this.mWidth);
    dest.writeInt(this.mHeight);
    dest.writeString(this.mImage);
    this.mProduct.writeToParcel(dest, flags);
    dest.writeString(this.mUrl);
    dest.writeString(this.mDescriptionText);
    dest.writeLong(this.mPageLayoutId);
    dest.writeString(this.mSection);
    dest.writeLong(this.mSubscriptionPlanId);
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  /**
   * Android finds this field by the exact name CREATOR when unparcelling, so it must stay public,
   * static and named as it is.
   */
  public final static Parcelable.Creator<FeaturedDataBanner> CREATOR =
    new FeaturedDataBanner.Creator();

  public String getDescriptionText()
  {
    return this.mDescriptionText;
  }

  public int getHeight()
  {
    return this.mHeight;
  }

  public String getImage()
  {
    return this.mImage;
  }

  public long getPageLayoutId()
  {
    return this.mPageLayoutId;
  }

  public Product getProduct()
  {
    return this.mProduct;
  }

  public String getSection()
  {
    return this.mSection;
  }

  public long getSubscriptionPlanId()
  {
    return this.mSubscriptionPlanId;
  }

  public String getType()
  {
    return this.mType;
  }

  public String getUrl()
  {
    return this.mUrl;
  }

  public int getWidth()
  {
    return this.mWidth;
  }

  /**
   * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
   * requested size with every slot null.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<FeaturedDataBanner>
  {

    @Override
    public FeaturedDataBanner createFromParcel(final Parcel parcel)
    {
      return new FeaturedDataBanner(parcel);
    }

    @Override
    public FeaturedDataBanner[] newArray(final int size)
    {
      return new FeaturedDataBanner[size];
    }

  }

}
