package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding three strings, any of which may be null, written in the order thread UUID,
 * message, voice.
 */
public final class AiChatQuestion implements Parcelable
{
  final String mThreadUuid;
  final String mMessage;
  final String mVoice;

  public AiChatQuestion(String threadUuid,
                        String message,
                        String voice)
  {
    mThreadUuid = threadUuid;
    mMessage = message;
    mVoice = voice;
  }

  public String toString()
  {
    return "AiChatQuestion{"
             + "mThreadUuid=" + mThreadUuid + ","
             + "mMessage=" + mMessage + ","
             + "mVoice=" + mVoice
             + "}";
  }

  /* Parcelable support */

  public static final Creator<AiChatQuestion> CREATOR = new Creator<AiChatQuestion>()
  {

    public AiChatQuestion createFromParcel(Parcel in)
    {
      return new AiChatQuestion(in);
    }

    public AiChatQuestion[] newArray(int size)
    {
      return new AiChatQuestion[size];
    }

  };

  /**
   * Must read in the same order as writeToParcel. All three are strings, so a swap still unparcels
   * without error but puts values in the wrong fields.
   */
  public AiChatQuestion(Parcel in)
  {
    mThreadUuid = in.readString();
    mMessage = in.readString();
    mVoice = in.readString();
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(mThreadUuid);
    dest.writeString(mMessage);
    dest.writeString(mVoice);
  }

  public int describeContents()
  {
    return 0;
  }

  public String getMessage()
  {
    return mMessage;
  }

  public String getThreadUuid()
  {
    return mThreadUuid;
  }

  public String getVoice()
  {
    return mVoice;
  }

}
