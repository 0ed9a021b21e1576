/*
 * Final-field Parcelable record linking an addon to a subscription and a request. It holds a month
 * and year, a scheduled delivery Date, a nested Product and a catalog library id. writeToParcel
 * writes the numbers and the Date, then passes the same Parcel to Product.writeToParcel so the
 * product's values sit inline, and then writes the library id. The Parcel constructor, used by
 * CREATOR, reads in that same order and builds the Product with its own Parcel constructor.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class SubscriptionAddon implements Parcelable {
  final long mRequestId;
  final long mSubscriptionId;
  final long mAddonId;
  final int mMonth;
  final int mYear;
  final Date mDeliveryScheduledTo;
  final Product mProduct;
  final long mCatalogLibraryId;

  public SubscriptionAddon(long requestId, long subscriptionId, long addonId, int month, int year, Date deliveryScheduledTo, Product product, long catalogLibraryId) {
    mRequestId = requestId;
    mSubscriptionId = subscriptionId;
    mAddonId = addonId;
    mMonth = month;
    mYear = year;
    mDeliveryScheduledTo = deliveryScheduledTo;
    mProduct = product;
    mCatalogLibraryId = catalogLibraryId;
  }

  @Override public String toString() {
    return "SubscriptionAddon{"
            + "mRequestId=" + mRequestId + ","
            + "mSubscriptionId=" + mSubscriptionId + ","
            + "mAddonId=" + mAddonId + ","
            + "mMonth=" + mMonth + ","
            + "mYear=" + mYear + ","
            + "mDeliveryScheduledTo=" + mDeliveryScheduledTo + ","
            + "mProduct=" + mProduct + ","
            + "mCatalogLibraryId=" + mCatalogLibraryId + "}";    }

  // Parcelable

  public static final Parcelable.Creator<SubscriptionAddon> CREATOR
            = new Parcelable.Creator<SubscriptionAddon>() {
        @Override
        public SubscriptionAddon createFromParcel(Parcel in) {
            return new SubscriptionAddon(in);
        }

        @Override
        public SubscriptionAddon[] newArray(int size) {
            return new SubscriptionAddon[size];
        }
    };

    public SubscriptionAddon(Parcel in) {
          mRequestId = in.readLong();
          mSubscriptionId = in.readLong();
          mAddonId = in.readLong();
          mMonth = in.readInt();
          mYear = in.readInt();
          mDeliveryScheduledTo = new Date(in.readLong());
          // Product reads from the middle of this Parcel. mCatalogLibraryId after it comes out
          // right only if Product's Parcel constructor reads exactly the values that
          // Product.writeToParcel wrote.
          mProduct = new Product(in);
          mCatalogLibraryId = in.readLong();
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(mRequestId);
          dest.writeLong(mSubscriptionId);
          dest.writeLong(mAddonId);
          dest.writeInt(mMonth);
          dest.writeInt(mYear);
          // mDeliveryScheduledTo must be non-null; it is stored as epoch milliseconds and rebuilt
          // as a new Date.
          dest.writeLong(mDeliveryScheduledTo.getTime());
          // The product is written inline rather than with writeParcelable, so no class name is
          // stored and the reader has to call new Product(in) at this exact spot. mProduct must be
          // non-null.
          mProduct.writeToParcel(dest, flags);
          dest.writeLong(mCatalogLibraryId);
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public long getAddonId() {
    return mAddonId;
  }

  public long getCatalogLibraryId() {
    return mCatalogLibraryId;
  }

  public Date getDeliveryScheduledTo() {
    return mDeliveryScheduledTo;
  }

  public int getMonth() {
    return mMonth;
  }

  public Product getProduct() {
    return mProduct;
  }

  public long getRequestId() {
    return mRequestId;
  }

  public long getSubscriptionId() {
    return mSubscriptionId;
  }

  public int getYear() {
    return mYear;
  }
}
