/*
 * Final-field Parcelable record of a bookmark: ids, a revision, a time value, notes, a type,
 * device details and a string-to-string map of extra data. writeToParcel flattens the fields into
 * a fixed run of longs, ints, a millisecond timestamp, strings and a map. The Parcel constructor,
 * reached through CREATOR, reads that run in the same order. The Date and the map are kept by
 * reference, so the getters hand out the same objects the instance holds.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

public final class RemoteBookmark implements Parcelable {
  final long mId;
  final long mChapterId;
  final int mRevision;
  final int mTime;
  final long mRemoteId;
  final Date mBookmarkedAt;
  final String mNotes;
  final String mType;
  final String mDeviceName;
  final String mDeviceUniqueId;
  /**
   * Kept by reference, and getData returns this same map, so a caller that changes it also changes
   * this bookmark's data.
   */
  final HashMap<String, String> mData;

  public RemoteBookmark(long id, long chapterId, int revision, int time, long remoteId, Date bookmarkedAt, String notes, String type, String deviceName, String deviceUniqueId, HashMap<String, String> data) {
    mId = id;
    mChapterId = chapterId;
    mRevision = revision;
    mTime = time;
    mRemoteId = remoteId;
    mBookmarkedAt = bookmarkedAt;
    mNotes = notes;
    mType = type;
    mDeviceName = deviceName;
    mDeviceUniqueId = deviceUniqueId;
    mData = data;
  }

  @Override public String toString() {
    return "RemoteBookmark{"
            + "mId=" + mId + ","
            + "mChapterId=" + mChapterId + ","
            + "mRevision=" + mRevision + ","
            + "mTime=" + mTime + ","
            + "mRemoteId=" + mRemoteId + ","
            + "mBookmarkedAt=" + mBookmarkedAt + ","
            + "mNotes=" + mNotes + ","
            + "mType=" + mType + ","
            + "mDeviceName=" + mDeviceName + ","
            + "mDeviceUniqueId=" + mDeviceUniqueId + ","
            + "mData=" + mData + "}";    }

  // Parcelable

  public static final Parcelable.Creator<RemoteBookmark> CREATOR
            = new Parcelable.Creator<RemoteBookmark>() {
        @Override
        public RemoteBookmark createFromParcel(Parcel in) {
            return new RemoteBookmark(in);
        }

        @Override
        public RemoteBookmark[] newArray(int size) {
            return new RemoteBookmark[size];
        }
    };

    public RemoteBookmark(Parcel in) {
          // Reads must follow the write order exactly. For example, mRevision and mTime are the
          // two ints after two longs, and reading either as a long would shift every later field.
          mId = in.readLong();
          mChapterId = in.readLong();
          mRevision = in.readInt();
          mTime = in.readInt();
          mRemoteId = in.readLong();
          // The Date travels as epoch milliseconds, so the rebuilt Date is a new object that
          // matches the original only by getTime.
          mBookmarkedAt = new Date(in.readLong());
          mNotes = in.readString();
          mType = in.readString();
          mDeviceName = in.readString();
          mDeviceUniqueId = in.readString();
          // readMap fills an existing map instead of returning one, so an empty HashMap is created
          // first. An empty map that was written comes back empty.
          mData = new HashMap<>();
    in.readMap(mData, getClass().getClassLoader());
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(mId);
          dest.writeLong(mChapterId);
          dest.writeInt(mRevision);
          dest.writeInt(mTime);
          dest.writeLong(mRemoteId);
          // mBookmarkedAt must be non-null, because getTime is called on it directly.
          dest.writeLong(mBookmarkedAt.getTime());
          dest.writeString(mNotes);
          dest.writeString(mType);
          dest.writeString(mDeviceName);
          dest.writeString(mDeviceUniqueId);
      // The map is written last, to match the readMap call that ends the Parcel constructor.
      dest.writeMap(mData);
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public Date getBookmarkedAt() {
    return mBookmarkedAt;
  }

  public long getChapterId() {
    return mChapterId;
  }

  public HashMap<String, String> getData() {
    return mData;
  }

  public String getDeviceName() {
    return mDeviceName;
  }

  public String getDeviceUniqueId() {
    return mDeviceUniqueId;
  }

  public long getId() {
    return mId;
  }

  public String getNotes() {
    return mNotes;
  }

  public long getRemoteId() {
    return mRemoteId;
  }

  public int getRevision() {
    return mRevision;
  }

  public int getTime() {
    return mTime;
  }

  public String getType() {
    return mType;
  }
}
