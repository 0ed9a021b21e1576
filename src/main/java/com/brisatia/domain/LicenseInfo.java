/*
 * Pairs a Product with its License and parcels both inline, Product first. Neither is written as a
 * separate parcelable entry. Each nested writer appends its own fields, and the Parcel constructor
 * replays them in the same order on the shared parcel. CREATOR lets the framework rebuild
 * instances.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the LicenseInfo entity
 */
public final class LicenseInfo
  implements android.os.Parcelable
{

  final Product mProduct;

  final License mLicense;

  /**
   * Create a new instance of the LicenseInfo class.
   *
   * @param product Product entity instance.
   * @param license License information.
   */
  public LicenseInfo(final Product product, final License license)
  {
    this.mProduct = product;
    this.mLicense = license;
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("LicenseInfo{");
    sb.append("mProduct=");
    sb.append(this.mProduct);
    sb.append(",mLicense=");
    sb.append(this.mLicense);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Product must consume exactly what its writer produced, otherwise License starts reading from
   * the wrong position.
   */
  public LicenseInfo(final Parcel parcel)
  {
    this.mProduct = new Product(parcel);
    this.mLicense = new License(parcel);
  }

  /**
   * Both members must be non-null, since their writeToParcel methods are called directly. The
   * order, product then license, is the format the Parcel constructor expects.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    this.mProduct.writeToParcel(dest, flags);
    this.mLicense.writeToParcel(dest, flags);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * The platform requires this field, named CREATOR, to unparcel the type.
   */
  public final static Parcelable.Creator<LicenseInfo> CREATOR =
    new LicenseInfo.Creator();

  public License getLicense()
  {
    return this.mLicense;
  }

  public Product getProduct()
  {
    return this.mProduct;
  }

  private static final class Creator
    implements android.os.Parcelable.Creator<LicenseInfo>
  {

    @Override
    public LicenseInfo createFromParcel(final Parcel parcel)
    {
      return new LicenseInfo(parcel);
    }

    @Override
    public LicenseInfo[] newArray(final int size)
    {
      return new LicenseInfo[size];
    }

  }

}
