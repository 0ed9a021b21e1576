package com.brisatia.domain;

/**
 * Plain pair of mode flags. Unlike its sibling classes it is not Parcelable, so it cannot go into
 * a Bundle as is.
 */
public final class ApplicationData
{
  final boolean mExploreMode;
  final boolean mKidsMode;

  public ApplicationData(boolean exploreMode,
                         boolean kidsMode)
  {
    mExploreMode = exploreMode;
    mKidsMode = kidsMode;
  }

  public String toString()
  {
    return "ApplicationData{"
             + "mExploreMode=" + mExploreMode + ","
             + "mKidsMode=" + mKidsMode
             + "}";
  }

  public boolean getExploreMode()
  {
    return mExploreMode;
  }

  public boolean getKidsMode()
  {
    return mKidsMode;
  }

}
