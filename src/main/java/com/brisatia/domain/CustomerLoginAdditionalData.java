package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pair of strings attached to a login. Customer writes it inline without a null marker, so an
 * instance must exist whenever a Customer is parcelled.
 */
public final class CustomerLoginAdditionalData implements Parcelable
{
    /**
     * Listas de campos.
     */
    final String mAction;
    final String mUrl;

    @Override
    public String toString()
    {
        return "CustomerLoginAdditionalData{"
            + "mAction=" + mAction
            + ",mUrl=" + mUrl
            + "}";
    }

    public CustomerLoginAdditionalData(final String action,
            final String url)
    {
        mAction = action;
        mUrl = url;
    }

    /**
     *
     * this constructor is used to instantiate data obtained from a Parcel
     * @param in Parcel
     */
    public CustomerLoginAdditionalData(Parcel in) {
        // Action is read before url, matching writeToParcel. Both are strings, so swapping the
        // order on one side swaps the values silently instead of failing.
        mAction = in.readString();
        mUrl = in.readString();
    }

    /**
     *
     * @param dest the destinated parcel
     * @param flags additional flags about how the object should be written.
     * May be 0, PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here: writeString marks them and readString returns null again.
        dest.writeString(mAction);
        dest.writeString(mUrl);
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
    public static final Parcelable.Creator<CustomerLoginAdditionalData> CREATOR = new Parcelable.Creator<CustomerLoginAdditionalData>() {
        /**
         * create a new instance of the parcelable class, instantiating it from the given Parcel whose
         * data had previously been written by
         * {@link Parcelable#writeToParcel(Parcel, int) Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public CustomerLoginAdditionalData createFromParcel(Parcel source) {
            return new CustomerLoginAdditionalData(source);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         *         initialized to null.
         */
        @Override
        public CustomerLoginAdditionalData[] newArray(int size) {
            return new CustomerLoginAdditionalData[size];
        }
    };

    /**
     * Métodos para getter.
     */

    public String getAction()
    {
        return mAction;
    }

    public String getUrl()
    {
        return mUrl;
    }
}
