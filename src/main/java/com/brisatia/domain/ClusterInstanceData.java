package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable message and URL pair. Both are strings that may be null, and they are parceled in
 * declaration order.
 */
public final class ClusterInstanceData implements Parcelable
{
  final String mMessage;
  final String mUrl;

  public ClusterInstanceData(String message,
                             String url)
  {
    mMessage = message;
    mUrl = url;
  }

  public String toString()
  {
    return "ClusterInstanceData{"
             + "mMessage=" + mMessage + ","
             + "mUrl=" + mUrl
             + "}";
  }

  /* Parcelable support */

  public static final Creator<ClusterInstanceData> CREATOR = new Creator<ClusterInstanceData>()
  {

    public ClusterInstanceData createFromParcel(Parcel in)
    {
      return new ClusterInstanceData(in);
    }

    public ClusterInstanceData[] newArray(int size)
    {
      return new ClusterInstanceData[size];
    }

  };

  /**
   * Both fields are strings, so reading them in the wrong order raises no error but swaps the
   * message and the URL.
   */
  public ClusterInstanceData(Parcel in)
  {
    mMessage = in.readString();
    mUrl = in.readString();
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(mMessage);
    dest.writeString(mUrl);
  }

  public int describeContents()
  {
    return 0;
  }

  public String getMessage()
  {
    return mMessage;
  }

  public String getUrl()
  {
    return mUrl;
  }

}
