package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable chat message. Its parcel layout is two longs, six strings, one flag byte, two ints,
 * one string and one long, in declaration order.
 */
public final class AiChatMessage implements Parcelable
{
  final long mId;
  final long mThreadId;
  final String mThreadUuid;
  final String mParentMessageUuid;
  final String mUuid;
  final String mType;
  final String mMessage;
  final String mAudio;
  final boolean mRead;
  final int mSequence;
  final int mDurationMs;
  final String mStatus;
  final Date mCreatedAt;

  public AiChatMessage(long id,
                       long threadId,
                       String threadUuid,
                       String parentMessageUuid,
                       String uuid,
                       String type,
                       String message,
                       String audio,
                       boolean read,
                       int sequence,
                       int durationMs,
                       String status,
                       Date createdAt)
  {
    mId = id;
    mThreadId = threadId;
    mThreadUuid = threadUuid;
    mParentMessageUuid = parentMessageUuid;
    mUuid = uuid;
    mType = type;
    mMessage = message;
    mAudio = audio;
    mRead = read;
    mSequence = sequence;
    mDurationMs = durationMs;
    mStatus = status;
    mCreatedAt = createdAt;
  }

  public String toString()
  {
    return "AiChatMessage{"
             + "mId=" + mId + ","
             + "mThreadId=" + mThreadId + ","
             + "mThreadUuid=" + mThreadUuid + ","
             + "mParentMessageUuid=" + mParentMessageUuid + ","
             + "mUuid=" + mUuid + ","
             + "mType=" + mType + ","
             + "mMessage=" + mMessage + ","
             + "mAudio=" + mAudio + ","
             + "mRead=" + mRead + ","
             + "mSequence=" + mSequence + ","
             + "mDurationMs=" + mDurationMs + ","
             + "mStatus=" + mStatus + ","
             + "mCreatedAt=" + mCreatedAt
             + "}";
  }

  /* Parcelable support */

  public static final Creator<AiChatMessage> CREATOR = new Creator<AiChatMessage>()
  {

    public AiChatMessage createFromParcel(Parcel in)
    {
      return new AiChatMessage(in);
    }

    public AiChatMessage[] newArray(int size)
    {
      return new AiChatMessage[size];
    }

  };

  /**
   * Must mirror writeToParcel field for field. Six of the strings sit next to each other, so
   * swapping two of them raises no error but silently mixes the UUIDs, type, text and audio.
   */
  public AiChatMessage(Parcel in)
  {
    mId = in.readLong();
    mThreadId = in.readLong();
    mThreadUuid = in.readString();
    mParentMessageUuid = in.readString();
    mUuid = in.readString();
    mType = in.readString();
    // Strings may be null. Parcel's writeString and readString carry null through unchanged.
    mMessage = in.readString();
    mAudio = in.readString();
    // The flag is stored as a byte: 1 for read, 0 for unread, and any non-zero value reads as
    // true.
    mRead = in.readByte() != 0;
    mSequence = in.readInt();
    mDurationMs = in.readInt();
    mStatus = in.readString();
    // The creation time travels as epoch milliseconds and is never null after unparceling.
    mCreatedAt = new Date(in.readLong());
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(mId);
    dest.writeLong(mThreadId);
    dest.writeString(mThreadUuid);
    dest.writeString(mParentMessageUuid);
    dest.writeString(mUuid);
    dest.writeString(mType);
    dest.writeString(mMessage);
    dest.writeString(mAudio);
    dest.writeByte((byte) (mRead ? 1 : 0));
    dest.writeInt(mSequence);
    dest.writeInt(mDurationMs);
    dest.writeString(mStatus);
    // A null mCreatedAt throws NullPointerException here. Every message that is parceled needs a
    // creation date.
    dest.writeLong(mCreatedAt.getTime());
  }

  public int describeContents()
  {
    return 0;
  }

  public String getAudio()
  {
    return mAudio;
  }

  public Date getCreatedAt()
  {
    return mCreatedAt;
  }

  public int getDurationMs()
  {
    return mDurationMs;
  }

  public long getId()
  {
    return mId;
  }

  public String getMessage()
  {
    return mMessage;
  }

  public String getParentMessageUuid()
  {
    return mParentMessageUuid;
  }

  public boolean getRead()
  {
    return mRead;
  }

  public int getSequence()
  {
    return mSequence;
  }

  public String getStatus()
  {
    return mStatus;
  }

  public long getThreadId()
  {
    return mThreadId;
  }

  public String getThreadUuid()
  {
    return mThreadUuid;
  }

  public String getType()
  {
    return mType;
  }

  public String getUuid()
  {
    return mUuid;
  }

}
