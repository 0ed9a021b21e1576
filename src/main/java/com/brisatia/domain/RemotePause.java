/*
 * Final-field Parcelable record of a pause point. It holds chapter, catalog and season ids, a
 * catalog type, a time value, the moment of pausing, the device name and unique id, a type string,
 * a chapter order string and a string-to-string map of extra data. writeToParcel writes these as
 * an untagged sequence. The Parcel constructor, used by CREATOR, reads the sequence back field by
 * field, so both methods must list the fields in one shared order. The Date and the map are held
 * by reference and returned as is by their getters.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

public final class RemotePause implements Parcelable {
  final long mChapterId;
  final long mCatalogId;
  final String mCatalogType;
  final int mTime;
  final Date mPausedAt;
  final String mDeviceName;
  final String mDeviceUniqueId;
  final String mType;
  final long mSeasonId;
  /**
   * Chapter order is held as text, not as a number, and is sent with writeString and read back
   * with readString.
   */
  final String mChapterOrder;
  /**
   * getData returns this same map, so changes made by a caller show up in this record.
   */
  final HashMap<String, String> mData;

  public RemotePause(long chapterId, long catalogId, String catalogType, int time, Date pausedAt, String deviceName, String deviceUniqueId, String type, long seasonId, String chapterOrder, HashMap<String, String> data) {
    mChapterId = chapterId;
    mCatalogId = catalogId;
    mCatalogType = catalogType;
    mTime = time;
    mPausedAt = pausedAt;
    mDeviceName = deviceName;
    mDeviceUniqueId = deviceUniqueId;
    mType = type;
    mSeasonId = seasonId;
    mChapterOrder = chapterOrder;
    mData = data;
  }

  @Override public String toString() {
    return "RemotePause{"
            + "mChapterId=" + mChapterId + ","
            + "mCatalogId=" + mCatalogId + ","
            + "mCatalogType=" + mCatalogType + ","
            + "mTime=" + mTime + ","
            + "mPausedAt=" + mPausedAt + ","
            + "mDeviceName=" + mDeviceName + ","
            + "mDeviceUniqueId=" + mDeviceUniqueId + ","
            + "mType=" + mType + ","
            + "mSeasonId=" + mSeasonId + ","
            + "mChapterOrder=" + mChapterOrder + ","
            + "mData=" + mData + "}";    }

  // Parcelable

  public static final Parcelable.Creator<RemotePause> CREATOR
            = new Parcelable.Creator<RemotePause>() {
        @Override
        public RemotePause createFromParcel(Parcel in) {
            return new RemotePause(in);
        }

        @Override
        public RemotePause[] newArray(int size) {
            return new RemotePause[size];
        }
    };

    /**
     * Each read mirrors the write in the same place in writeToParcel. For example, mTime is the
     * fourth value, an int, and reading it as a long would shift mPausedAt and every field after
     * it.
     */
    public RemotePause(Parcel in) {
          mChapterId = in.readLong();
          mCatalogId = in.readLong();
          mCatalogType = in.readString();
          mTime = in.readInt();
          // The timestamp is rebuilt from epoch milliseconds as a new Date, equal to the original
          // only by getTime.
          mPausedAt = new Date(in.readLong());
          mDeviceName = in.readString();
          mDeviceUniqueId = in.readString();
          mType = in.readString();
          mSeasonId = in.readLong();
          mChapterOrder = in.readString();
          // readMap needs a map to fill, so an empty HashMap is created before it; an empty map
          // written out comes back empty.
          mData = new HashMap<>();
    in.readMap(mData, getClass().getClassLoader());
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(mChapterId);
          dest.writeLong(mCatalogId);
          dest.writeString(mCatalogType);
          dest.writeInt(mTime);
          // mPausedAt must be non-null here, since getTime is called on it without a check.
          dest.writeLong(mPausedAt.getTime());
          dest.writeString(mDeviceName);
          dest.writeString(mDeviceUniqueId);
          dest.writeString(mType);
          dest.writeLong(mSeasonId);
          dest.writeString(mChapterOrder);
      // The map is written last, matching the final readMap in the Parcel constructor.
      dest.writeMap(mData);
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public long getCatalogId() {
    return mCatalogId;
  }

  public String getCatalogType() {
    return mCatalogType;
  }

  public long getChapterId() {
    return mChapterId;
  }

  public String getChapterOrder() {
    return mChapterOrder;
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

  public Date getPausedAt() {
    return mPausedAt;
  }

  public long getSeasonId() {
    return mSeasonId;
  }

  public int getTime() {
    return mTime;
  }

  public String getType() {
    return mType;
  }
}
