package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency and amount pair held in Customer's mLtv. It travels as a list element, so Parcel
 * finds it through CREATOR when reading.
 */
public final class CustomerSubscriptionLtv implements Parcelable
{
    /**
     * Listas de campos.
     */
    final String mCurrency;
    /**
     * A float, so amounts are approximate. For example, 0.1 is not held exactly.
     */
    final float mAmount;

    @Override
    public String toString()
    {
        return "CustomerSubscriptionLtv{"
            + "mCurrency=" + mCurrency
            + ",mAmount=" + mAmount
            + "}";
    }

    public CustomerSubscriptionLtv(final String currency,
            final float amount)
    {
        mCurrency = currency;
        mAmount = amount;
    }


    /** this constructor is used to instantiate data obtained from a Parcel
     *
     * @param in Parcel
     */
    public CustomerSubscriptionLtv(Parcel in) {
        // Currency is read before amount, matching writeToParcel. Reordering one side misreads the
        // bytes of both fields.
        mCurrency = in.readString();
        mAmount = in.readFloat();
    }

    /**
     *
     * @param dest the destinated parcel
     * @param flags additional flags about how the object should be written.
     * May be 0, PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null currency is kept as null through the Parcel.
        dest.writeString(mCurrency);
        dest.writeFloat(mAmount);
    }

    /**
     *
     * @return a bitmask of special object kinds; always 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * parcelable static creator
     */
    public static final Parcelable.Creator<CustomerSubscriptionLtv> CREATOR = new Parcelable.Creator<CustomerSubscriptionLtv>() {
        /**
         * create a new instance of the parcelable class, instantiating it from the given Parcel whose
         * data had previously been written by
         * {@link Parcelable#writeToParcel(Parcel, int) Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public CustomerSubscriptionLtv createFromParcel(Parcel source) {
            return new CustomerSubscriptionLtv(source);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         *         initialized to null.
         */
        @Override
        public CustomerSubscriptionLtv[] newArray(int size) {
            return new CustomerSubscriptionLtv[size];
        }
    };

    /**
     * Métodos para getter.
     */

    public float getAmount()
    {
        return mAmount;
    }

    public String getCurrency()
    {
        return mCurrency;
    }
}
