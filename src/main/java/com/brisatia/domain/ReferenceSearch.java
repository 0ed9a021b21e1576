/*
 * Holds one search term as a value that can be passed between Android components in a Parcel. The
 * CREATOR rebuilds it through the Parcel constructor, which reads back the single string that
 * writeToParcel wrote.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReferenceSearch implements Parcelable {
  final String mTerm;

  public ReferenceSearch(String term) {
    mTerm = term;
  }

  @Override public String toString() {
    return "ReferenceSearch{"
            + "mTerm=" + mTerm + "}";    }

  // Parcelable

  public static final Parcelable.Creator<ReferenceSearch> CREATOR
            = new Parcelable.Creator<ReferenceSearch>() {
        @Override
        public ReferenceSearch createFromParcel(Parcel in) {
            return new ReferenceSearch(in);
        }

        @Override
        public ReferenceSearch[] newArray(int size) {
            return new ReferenceSearch[size];
        }
    };

    /**
     * Reads the one string that writeToParcel wrote. Parcel strings may be null, so a null term
     * comes back as null.
     */
    public ReferenceSearch(Parcel in) {
          mTerm = in.readString();
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mTerm);
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public String getTerm() {
    return mTerm;
  }
}
