/*
 * Holds an image width and height as two ints and parcels them width first. The Parcel constructor
 * reads the same order back, and CREATOR lets the framework rebuild instances.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Representation of the ImageSize entity
 */
public final class ImageSize
  implements android.os.Parcelable
{

  final int mWidth;

  final int mHeight;

  /**
   * Create a new instance of the ImageSize class.
   *
   * @param width Defines image width.
   * @param height Defines image height.
   */
  public ImageSize(final int width, final int height)
  {
    this.mWidth = width;
    this.mHeight = height;
  }

  @Override
  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("ImageSize{");
    sb.append("mWidth=");
    sb.append(this.mWidth);
    sb.append(",mHeight=");
    sb.append(this.mHeight);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Reads width, then height. Both are plain ints, so swapping only one side would silently turn a
   * 300 by 200 size into 200 by 300.
   */
  public ImageSize(final Parcel parcel)
  {
    this.mWidth = parcel.readInt();
    this.mHeight = parcel.readInt();
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeInt(this.mWidth);
    dest.writeInt(this.mHeight);
  }

  /**
   * Returns 0 because nothing here is a file descriptor.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * The platform locates this field by the name CREATOR.
   */
  public final static Parcelable.Creator<ImageSize> CREATOR =
    new ImageSize.Creator();

  public int getHeight()
  {
    return this.mHeight;
  }

  public int getWidth()
  {
    return this.mWidth;
  }

  /**
   * Rebuilds sizes through the Parcel constructor.
   */
  private static final class Creator
    implements android.os.Parcelable.Creator<ImageSize>
  {

    @Override
    public ImageSize createFromParcel(final Parcel parcel)
    {
      return new ImageSize(parcel);
    }

    @Override
    public ImageSize[] newArray(final int size)
    {
      return new ImageSize[size];
    }

  }

}
