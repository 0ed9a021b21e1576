/*
 * Holds one subscription's plan, price, gateway and renewal values and carries them through an
 * Android Parcel. The main constructor stores arguments as given, writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that order. Besides going
 * through CREATOR, Customer's Parcel constructor builds this type directly from the middle of its
 * own parcel. The reads here must therefore consume exactly what writeToParcel writes, or every
 * Customer field that follows shifts.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class CustomerSubscription implements Parcelable
{
    /**
     * Listas de campos.
     */
    final long mId;
    /**
     * Both Date fields are parcelled as epoch milliseconds and must be non-null when written.
     */
    final Date mSubscriptionDate;
    final Date mExpireDate;
    /**
     * Stored exactly as passed in; this class never derives it from mExpireDate.
     */
    final boolean mExpired;
    final long mPlanId;
    final String mPlanName;
    final String mPlanPaymentMethod;
    final float mPrice;
    final String mPlanCurrency;
    final String mStatus;
    final int mGatewayId;
    final String mGatewayName;
    final String mBillingCode;
    final int mTrialPeriod;
    final String mCustomerCluster;
    /**
     * A plain id held as a long, not a reference to an AccessPackage object.
     */
    final long mAccessPackageId;
    final String mLifecycle;
    final int mRecurrence;
    final String mRecurrenceType;
    final boolean mAutoRenew;
    /**
     * A String rather than a Date, so unlike the two Date fields it may be null; writeString and
     * readString carry null through.
     */
    final String mCreditCardExpireDate;

    @Override
    public String toString()
    {
        // Concatenates every field. Null strings print as "null" and Dates use Date.toString.
        return "CustomerSubscription{"
            + "mId=" + mId
            + ",mSubscriptionDate=" + mSubscriptionDate
            + ",mExpireDate=" + mExpireDate
            + ",mExpired=" + mExpired
            + ",mPlanId=" + mPlanId
            + ",mPlanName=" + mPlanName
            + ",mPlanPaymentMethod=" + mPlanPaymentMethod
            + ",mPrice=" + mPrice
            + ",mPlanCurrency=" + mPlanCurrency
            + ",mStatus=" + mStatus
            + ",mGatewayId=" + mGatewayId
            + ",mGatewayName=" + mGatewayName
            + ",mBillingCode=" + mBillingCode
            + ",mTrialPeriod=" + mTrialPeriod
            + ",mCustomerCluster=" + mCustomerCluster
            + ",mAccessPackageId=" + mAccessPackageId
            + ",mLifecycle=" + mLifecycle
            + ",mRecurrence=" + mRecurrence
            + ",mRecurrenceType=" + mRecurrenceType
            + ",mAutoRenew=" + mAutoRenew
            + ",mCreditCardExpireDate=" + mCreditCardExpireDate
            + "}";
    }

    /**
     * Two parameter names differ from their fields: isExpired fills mExpired and
     * subscriptionStatus fills mStatus. No value is checked or copied.
     */
    public CustomerSubscription(final long id,
            final Date subscriptionDate,
            final Date expireDate,
            final boolean isExpired,
            final long planId,
            final String planName,
            final String planPaymentMethod,
            final float price,
            final String planCurrency,
            final String subscriptionStatus,
            final int gatewayId,
            final String gatewayName,
            final String billingCode,
            final int trialPeriod,
            final String customerCluster,
            final long accessPackageId,
            final String lifecycle,
            final int recurrence,
            final String recurrenceType,
            final boolean autoRenew,
            final String creditCardExpireDate)
    {
        mId = id;
        mSubscriptionDate = subscriptionDate;
        mExpireDate = expireDate;
        mExpired = isExpired;
        mPlanId = planId;
        mPlanName = planName;
        mPlanPaymentMethod = planPaymentMethod;
        mPrice = price;
        mPlanCurrency = planCurrency;
        mStatus = subscriptionStatus;
        mGatewayId = gatewayId;
        mGatewayName = gatewayName;
        mBillingCode = billingCode;
        mTrialPeriod = trialPeriod;
        mCustomerCluster = customerCluster;
        mAccessPackageId = accessPackageId;
        mLifecycle = lifecycle;
        mRecurrence = recurrence;
        mRecurrenceType = recurrenceType;
        mAutoRenew = autoRenew;
        mCreditCardExpireDate = creditCardExpireDate;
    }

    /**
     *
     * this constructor is used to instantiate data obtained from a Parcel
     * @param in Parcel
     */
    public CustomerSubscription(Parcel in) {
        // Reads in exactly writeToParcel's order. Changing the order here alone would shift every
        // later value of this object and of the enclosing Customer.
        mId = in.readLong();
        // Rebuilds the Date from its millisecond count; a written 0, for example, comes back as
        // the Unix epoch.
        mSubscriptionDate = new Date(in.readLong());
        mExpireDate = new Date(in.readLong());
        // Any non-zero byte reads back as true.
        mExpired = in.readByte() != 0;
        mPlanId = in.readLong();
        mPlanName = in.readString();
        mPlanPaymentMethod = in.readString();
        // Must stay readFloat to match writeFloat; reading a different primitive width would
        // misalign every field after it.
        mPrice = in.readFloat();
        mPlanCurrency = in.readString();
        mStatus = in.readString();
        mGatewayId = in.readInt();
        mGatewayName = in.readString();
        mBillingCode = in.readString();
        mTrialPeriod = in.readInt();
        mCustomerCluster = in.readString();
        mAccessPackageId = in.readLong();
        mLifecycle = in.readString();
        mRecurrence = in.readInt();
        mRecurrenceType = in.readString();
        mAutoRenew = in.readByte() != 0;
        // The final read, matching the final write.
        mCreditCardExpireDate = in.readString();
    }

    /**
     *
     * @param dest the destinated parcel
     * @param flags additional flags about how the object should be written.
     * May be 0, PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must mirror the Parcel constructor. flags is accepted but not used by this
        // method.
        dest.writeLong(mId);
        // getTime throws NullPointerException if mSubscriptionDate is null; mExpireDate on the
        // next line has the same requirement.
        dest.writeLong(mSubscriptionDate.getTime());
        dest.writeLong(mExpireDate.getTime());
        // Writes 1 for true and 0 for false.
        dest.writeByte((byte) (mExpired ? 1 : 0));
        dest.writeLong(mPlanId);
        dest.writeString(mPlanName);
        dest.writeString(mPlanPaymentMethod);
        dest.writeFloat(mPrice);
        dest.writeString(mPlanCurrency);
        dest.writeString(mStatus);
        dest.writeInt(mGatewayId);
        dest.writeString(mGatewayName);
        dest.writeString(mBillingCode);
        dest.writeInt(mTrialPeriod);
        dest.writeString(mCustomerCluster);
        dest.writeLong(mAccessPackageId);
        dest.writeString(mLifecycle);
        dest.writeInt(mRecurrence);
        dest.writeString(mRecurrenceType);
        dest.writeByte((byte) (mAutoRenew ? 1 : 0));
        dest.writeString(mCreditCardExpireDate);
    }

    /**
     *
     * @return a bitmask of special object kinds; always 0
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so the file-descriptor bit stays clear.
        return 0;
    }

    /**
     * parcelable static creator
     */
    public static final Parcelable.Creator<CustomerSubscription> CREATOR = new Parcelable.Creator<CustomerSubscription>() {
        /**
         * create a new instance of the parcelable class, instantiating it from the given Parcel whose
         * data had previously been written by
         * {@link Parcelable#writeToParcel(Parcel, int) Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public CustomerSubscription createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor; Android finds this public static CREATOR field
            // whenever it unparcels a CustomerSubscription on its own.
            return new CustomerSubscription(source);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         *         initialized to null.
         */
        @Override
        public CustomerSubscription[] newArray(int size) {
            return new CustomerSubscription[size];
        }
    };

    /**
     * Métodos para getter.
     */

    public long getAccessPackageId()
    {
        // Returns the stored id only; this class holds no reference to the matching package.
        return mAccessPackageId;
    }

    public boolean getAutoRenew()
    {
        return mAutoRenew;
    }

    public String getBillingCode()
    {
        return mBillingCode;
    }

    public String getCreditCardExpireDate()
    {
        return mCreditCardExpireDate;
    }

    public String getCustomerCluster()
    {
        return mCustomerCluster;
    }

    public Date getExpireDate()
    {
        // Returns the internal Date, so calling setTime on it changes this subscription.
        return mExpireDate;
    }

    public boolean getExpired()
    {
        // Reports the stored flag only; it is not worked out by comparing mExpireDate with the
        // current time.
        return mExpired;
    }

    public int getGatewayId()
    {
        return mGatewayId;
    }

    public String getGatewayName()
    {
        return mGatewayName;
    }

    public long getId()
    {
        return mId;
    }

    public String getLifecycle()
    {
        return mLifecycle;
    }

    public String getPlanCurrency()
    {
        return mPlanCurrency;
    }

    public long getPlanId()
    {
        return mPlanId;
    }

    public String getPlanName()
    {
        return mPlanName;
    }

    public String getPlanPaymentMethod()
    {
        return mPlanPaymentMethod;
    }

    public float getPrice()
    {
        return mPrice;
    }

    public int getRecurrence()
    {
        return mRecurrence;
    }

    public String getRecurrenceType()
    {
        return mRecurrenceType;
    }

    public String getStatus()
    {
        return mStatus;
    }

    public Date getSubscriptionDate()
    {
        // Returns the internal Date object, shared in the same way as the one from getExpireDate.
        return mSubscriptionDate;
    }

    public int getTrialPeriod()
    {
        return mTrialPeriod;
    }
}
