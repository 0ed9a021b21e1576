package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a single library id. Its Parcel form is just that one long.
 */
public final class CustomerLibrary implements Parcelable
{
    /**
     * Listas de campos.
     */
    final long mLibraryId;

    @Override
    public String toString()
    {
        return "CustomerLibrary{"
            + "mLibraryId=" + mLibraryId
            + "}";
    }

    public CustomerLibrary(final long libraryId)
    {
        mLibraryId = libraryId;
    }

    /**
     *
     * this constructor is used to instantiate data obtained from a Parcel
     * @param in Parcel
     */
    public CustomerLibrary(Parcel in) {
        // Must stay paired with the single writeLong in writeToParcel. Adding a field means adding
        // it to both sides in the same order.
        mLibraryId = in.readLong();
    }

    /**
     *
     * @param dest the destinated parcel
     * @param flags additional flags about how the object should be written.
     * May be 0, PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mLibraryId);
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
    public static final Parcelable.Creator<CustomerLibrary> CREATOR = new Parcelable.Creator<CustomerLibrary>() {
        /**
         * create a new instance of the parcelable class, instantiating it from the given Parcel whose
         * data had previously been written by
         * {@link Parcelable#writeToParcel(Parcel, int) Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public CustomerLibrary createFromParcel(Parcel source) {
            return new CustomerLibrary(source);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         *         initialized to null.
         */
        @Override
        public CustomerLibrary[] newArray(int size) {
            return new CustomerLibrary[size];
        }
    };

    /**
     * Métodos para getter.
     */

    public long getLibraryId()
    {
        return mLibraryId;
    }
}
