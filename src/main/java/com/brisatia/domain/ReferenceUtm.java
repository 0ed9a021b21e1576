/*
 * Carries four tracking strings (source, medium, content, campaign) in final fields, as a
 * Parcelable value. writeToParcel writes them as four strings in a row. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReferenceUtm implements Parcelable {
  final String mUtmSource;
  final String mUtmMedium;
  final String mUtmContent;
  final String mUtmCampaign;

  /**
   * Arguments are stored exactly as given, with no null checks, so any of the four values may be
   * null.
   */
  public ReferenceUtm(String utmSource, String utmMedium, String utmContent, String utmCampaign) {
    mUtmSource = utmSource;
    mUtmMedium = utmMedium;
    mUtmContent = utmContent;
    mUtmCampaign = utmCampaign;
  }

  @Override public String toString() {
    return "ReferenceUtm{"
            + "mUtmSource=" + mUtmSource + ","
            + "mUtmMedium=" + mUtmMedium + ","
            + "mUtmContent=" + mUtmContent + ","
            + "mUtmCampaign=" + mUtmCampaign + "}";    }

  // Parcelable

  public static final Parcelable.Creator<ReferenceUtm> CREATOR
            = new Parcelable.Creator<ReferenceUtm>() {
        @Override
        public ReferenceUtm createFromParcel(Parcel in) {
            return new ReferenceUtm(in);
        }

        @Override
        public ReferenceUtm[] newArray(int size) {
            return new ReferenceUtm[size];
        }
    };

    /**
     * Parcel strings carry no field names, so these reads must stay in the order of the writes in
     * writeToParcel. Swapping two lines would quietly put, for example, the medium value into
     * mUtmSource.
     */
    public ReferenceUtm(Parcel in) {
          mUtmSource = in.readString();
          mUtmMedium = in.readString();
          mUtmContent = in.readString();
          mUtmCampaign = in.readString();
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mUtmSource);
          dest.writeString(mUtmMedium);
          dest.writeString(mUtmContent);
          dest.writeString(mUtmCampaign);
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public String getUtmCampaign() {
    return mUtmCampaign;
  }

  public String getUtmContent() {
    return mUtmContent;
  }

  public String getUtmMedium() {
    return mUtmMedium;
  }

  public String getUtmSource() {
    return mUtmSource;
  }
}
