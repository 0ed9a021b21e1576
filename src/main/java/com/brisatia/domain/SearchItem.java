/*
 * Final-field Parcelable record of a search entry: an id, a type string, the terms and a creation
 * Date. writeToParcel writes a long, two strings and the Date as epoch milliseconds. The Parcel
 * constructor behind CREATOR reads them back in that order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class SearchItem implements Parcelable {
  final long mId;
  final String mType;
  final String mTerms;
  final Date mCreatedAt;

  public SearchItem(long id, String type, String terms, Date createdAt) {
    mId = id;
    mType = type;
    mTerms = terms;
    mCreatedAt = createdAt;
  }

  @Override public String toString() {
    return "SearchItem{"
            + "mId=" + mId + ","
            + "mType=" + mType + ","
            + "mTerms=" + mTerms + ","
            + "mCreatedAt=" + mCreatedAt + "}";    }

  // Parcelable

  public static final Parcelable.Creator<SearchItem> CREATOR
            = new Parcelable.Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel in) {
            return new SearchItem(in);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };

    public SearchItem(Parcel in) {
          mId = in.readLong();
          mType = in.readString();
          mTerms = in.readString();
          // The timestamp comes back as a new Date built from the stored milliseconds, so it
          // matches the original only by getTime.
          mCreatedAt = new Date(in.readLong());
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(mId);
          dest.writeString(mType);
          dest.writeString(mTerms);
          // mCreatedAt must be non-null, because getTime is called on it without a check.
          dest.writeLong(mCreatedAt.getTime());
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public Date getCreatedAt() {
    return mCreatedAt;
  }

  public long getId() {
    return mId;
  }

  public String getTerms() {
    return mTerms;
  }

  public String getType() {
    return mType;
  }
}
