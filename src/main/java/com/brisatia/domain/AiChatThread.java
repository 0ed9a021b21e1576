package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable chat thread. It is written as a long, two strings, a flag byte, an int and three
 * epoch-millisecond timestamps, in declaration order.
 */
public final class AiChatThread implements Parcelable
{
  final long mId;
  final String mUuid;
  final String mTitle;
  final boolean mRead;
  final int mUnreadCount;
  final Date mLastMessageReceivedAt;
  final Date mCreatedAt;
  final Date mUpdatedAt;

  public AiChatThread(long id,
                      String uuid,
                      String title,
                      boolean read,
                      int unreadCount,
                      Date lastMessageReceivedAt,
                      Date createdAt,
                      Date updatedAt)
  {
    mId = id;
    mUuid = uuid;
    mTitle = title;
    mRead = read;
    mUnreadCount = unreadCount;
    mLastMessageReceivedAt = lastMessageReceivedAt;
    mCreatedAt = createdAt;
    mUpdatedAt = updatedAt;
  }

  public String toString()
  {
    return "AiChatThread{"
             + "mId=" + mId + ","
             + "mUuid=" + mUuid + ","
             + "mTitle=" + mTitle + ","
             + "mRead=" + mRead + ","
             + "mUnreadCount=" + mUnreadCount + ","
             + "mLastMessageReceivedAt=" + mLastMessageReceivedAt + ","
             + "mCreatedAt=" + mCreatedAt + ","
             + "mUpdatedAt=" + mUpdatedAt
             + "}";
  }

  /* Parcelable support */

  public static final Creator<AiChatThread> CREATOR = new Creator<AiChatThread>()
  {

    public AiChatThread createFromParcel(Parcel in)
    {
      return new AiChatThread(in);
    }

    public AiChatThread[] newArray(int size)
    {
      return new AiChatThread[size];
    }

  };

  /**
   * Must mirror writeToParcel exactly. The three dates are all longs, so swapping two reads raises
   * no error but silently exchanges timestamps.
   */
  public AiChatThread(Parcel in)
  {
    mId = in.readLong();
    mUuid = in.readString();
    mTitle = in.readString();
    // One byte per flag: 1 is true, 0 is false, and any non-zero byte reads as true.
    mRead = in.readByte() != 0;
    mUnreadCount = in.readInt();
    mLastMessageReceivedAt = new Date(in.readLong());
    mCreatedAt = new Date(in.readLong());
    mUpdatedAt = new Date(in.readLong());
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(mId);
    dest.writeString(mUuid);
    dest.writeString(mTitle);
    dest.writeByte((byte) (mRead ? 1 : 0));
    dest.writeInt(mUnreadCount);
    // All three dates must be non-null, or writeToParcel throws NullPointerException. After
    // unparceling they are always non-null.
    dest.writeLong(mLastMessageReceivedAt.getTime());
    dest.writeLong(mCreatedAt.getTime());
    dest.writeLong(mUpdatedAt.getTime());
  }

  public int describeContents()
  {
    return 0;
  }

  public Date getCreatedAt()
  {
    return mCreatedAt;
  }

  public long getId()
  {
    return mId;
  }

  public Date getLastMessageReceivedAt()
  {
    return mLastMessageReceivedAt;
  }

  public boolean getRead()
  {
    return mRead;
  }

  public String getTitle()
  {
    return mTitle;
  }

  public int getUnreadCount()
  {
    return mUnreadCount;
  }

  public Date getUpdatedAt()
  {
    return mUpdatedAt;
  }

  public String getUuid()
  {
    return mUuid;
  }

}
