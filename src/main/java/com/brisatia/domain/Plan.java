/*
 * Describes one plan as an immutable value that can pass between Android components in a Parcel.
 * It holds identifiers, a name, a price with a currency string, billing and recurrence values, and
 * a trial period. writeToParcel and the Parcel constructor use the same order of longs, strings, a
 * float and ints, and CREATOR links the framework to that constructor. No field is a mutable
 * object, so getters expose nothing a caller can change.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plano.
 */
public final class Plan implements Parcelable
{
   final long mId;
   final String mInternalType;
   final long mPlanId;
   final long mCatalogId;
   final String mName;
   final String mCurrency;
   /**
    * The price is kept as a float, so a price such as 9.99 is stored as the nearest float value.
    * writeFloat and readFloat carry those exact bits, so the round trip adds no further rounding.
    */
   final float mPrice;
   final int mGatewayId;
   final String mBillingCode;
   final int mRecurrence;
   final String mRecurrenceType;
   final int mTrialPeriod;

   /**
    * Stores each argument as given with no validation. String fields may be null, which Parcel
    * string writes accept.
    */
   public Plan(
         long inId,
         String inInternalType,
         long inPlanId,
         long inCatalogId,
         String inName,
         String inCurrency,
         float inPrice,
         int inGatewayId,
         String inBillingCode,
         int inRecurrence,
         String inRecurrenceType,
         int inTrialPeriod)
   {
      mId = inId;
      mInternalType = inInternalType;
      mPlanId = inPlanId;
      mCatalogId = inCatalogId;
      mName = inName;
      mCurrency = inCurrency;
      mPrice = inPrice;
      mGatewayId = inGatewayId;
      mBillingCode = inBillingCode;
      mRecurrence = inRecurrence;
      mRecurrenceType = inRecurrenceType;
      mTrialPeriod = inTrialPeriod;
   }

   // debug
   @Override
   public String toString()
   {
      return "Plan" + "{" + "mId=" + mId
                          + "," + "mInternalType=" + mInternalType
                          + "," + "mPlanId=" + mPlanId
                          + "," + "mCatalogId=" + mCatalogId
                          + "," + "mName=" + mName
                          + "," + "mCurrency=" + mCurrency
                          + "," + "mPrice=" + mPrice
                          + "," + "mGatewayId=" + mGatewayId
                          + "," + "mBillingCode=" + mBillingCode
                          + "," + "mRecurrence=" + mRecurrence
                          + "," + "mRecurrenceType=" + mRecurrenceType
                          + "," + "mTrialPeriod=" + mTrialPeriod + "}";
   }

   // parcelable
   public Plan(Parcel in)
   {
      // Must follow writeToParcel step for step: long, string, long, long, string, string, float,
      // int, string, int, string, int. A mismatch misreads every later field.
      mId = in.readLong();
      mInternalType = in.readString();
      mPlanId = in.readLong();
      mCatalogId = in.readLong();
      mName = in.readString();
      mCurrency = in.readString();
      mPrice = in.readFloat();
      mGatewayId = in.readInt();
      mBillingCode = in.readString();
      mRecurrence = in.readInt();
      mRecurrenceType = in.readString();
      mTrialPeriod = in.readInt();
   }

   @Override public void writeToParcel(Parcel out, int flags)
   {
      out.writeLong(mId);
      out.writeString(mInternalType);
      out.writeLong(mPlanId);
      out.writeLong(mCatalogId);
      out.writeString(mName);
      out.writeString(mCurrency);
      out.writeFloat(mPrice);
      out.writeInt(mGatewayId);
      out.writeString(mBillingCode);
      out.writeInt(mRecurrence);
      out.writeString(mRecurrenceType);
      out.writeInt(mTrialPeriod);
   }

   /**
    * 0 means the parcel holds no file descriptors.
    */
   @Override public int describeContents() { return 0; }

   /**
    * The framework uses this to rebuild Plan objects and typed arrays from a Parcel.
    */
   public static final Creator<Plan> CREATOR = new Creator<Plan>()
   {
      public Plan createFromParcel(Parcel in) { return new Plan(in); }

      public Plan[] newArray(int size) { return new Plan[size]; }
   };

   /// getters
   public String getBillingCode() { return mBillingCode; }

   public long getCatalogId() { return mCatalogId; }

   public String getCurrency() { return mCurrency; }

   public int getGatewayId() { return mGatewayId; }

   public long getId() { return mId; }

   public String getInternalType() { return mInternalType; }

   public String getName() { return mName; }

   public long getPlanId() { return mPlanId; }

   public float getPrice() { return mPrice; }

   public int getRecurrence() { return mRecurrence; }

   public String getRecurrenceType() { return mRecurrenceType; }

   public int getTrialPeriod() { return mTrialPeriod; }

}
