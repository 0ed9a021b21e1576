/*
 * Final-field Parcelable record of a voucher: its plan id, gateway id and gateway name, a status
 * string and two flags. writeToParcel stores each flag as a single byte. The Parcel constructor,
 * reached through CREATOR, turns each byte back into a boolean while reading the fields in the
 * order they were written.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class Voucher implements Parcelable {
  final long mSubscriptionPlanId;
  final int mGatewayId;
  final boolean mNotExpired;
  final String mStatus;
  final boolean mOnlyNewSubscriptions;
  final String mGatewayName;

  public Voucher(long subscriptionPlanId, int gatewayId, boolean notExpired, String status, boolean onlyNewSubscriptions, String gatewayName) {
    mSubscriptionPlanId = subscriptionPlanId;
    mGatewayId = gatewayId;
    mNotExpired = notExpired;
    mStatus = status;
    mOnlyNewSubscriptions = onlyNewSubscriptions;
    mGatewayName = gatewayName;
  }

  @Override public String toString() {
    return "Voucher{"
            + "mSubscriptionPlanId=" + mSubscriptionPlanId + ","
            + "mGatewayId=" + mGatewayId + ","
            + "mNotExpired=" + mNotExpired + ","
            + "mStatus=" + mStatus + ","
            + "mOnlyNewSubscriptions=" + mOnlyNewSubscriptions + ","
            + "mGatewayName=" + mGatewayName + "}";    }

  // Parcelable

  public static final Parcelable.Creator<Voucher> CREATOR
            = new Parcelable.Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    public Voucher(Parcel in) {
          mSubscriptionPlanId = in.readLong();
          mGatewayId = in.readInt();
          // Any nonzero byte reads as true, so the 1 written for true and the 0 written for false
          // come back exactly.
          mNotExpired =  in.readByte() != 0;
          mStatus = in.readString();
          // This second flag byte sits between the status and gateway name strings, just as in
          // writeToParcel.
          mOnlyNewSubscriptions =  in.readByte() != 0;
          mGatewayName = in.readString();
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(mSubscriptionPlanId);
          dest.writeInt(mGatewayId);
           // true is written as 1 and false as 0. This byte must stay in the same place as the
           // readByte for mNotExpired in the Parcel constructor.
           dest.writeByte(mNotExpired ? (byte) 1 : (byte) 0);
          dest.writeString(mStatus);
           // This byte must stay after the status string and before the gateway name, or every
           // later read in the Parcel constructor shifts.
           dest.writeByte(mOnlyNewSubscriptions ? (byte) 1 : (byte) 0);
          dest.writeString(mGatewayName);
          }

    @Override
    public int describeContents() {
      return 0;
    }

  public int getGatewayId() {
    return mGatewayId;
  }

  public String getGatewayName() {
    return mGatewayName;
  }

  public boolean getNotExpired() {
    return mNotExpired;
  }

  public boolean getOnlyNewSubscriptions() {
    return mOnlyNewSubscriptions;
  }

  public String getStatus() {
    return mStatus;
  }

  public long getSubscriptionPlanId() {
    return mSubscriptionPlanId;
  }
}
