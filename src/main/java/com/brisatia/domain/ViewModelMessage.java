/*
 * A plain pair of a type string and a message string, set once in the constructor and read through
 * getters; unlike the other records here, it is not Parcelable.
 */
package com.brisatia.domain;

public final class ViewModelMessage {
  final String mType;
  final String mMessage;

  public ViewModelMessage(String type, String message) {
    mType = type;
    mMessage = message;
  }

  @Override
  public String toString() {
    return "ViewModelMessage{"
            + "mType=" + mType + ","
            + "mMessage=" + mMessage + "}";
  }

  public String getMessage() {
    return mMessage;
  }

  public String getType() {
    return mType;
  }
}
