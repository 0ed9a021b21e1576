/*
 * Holds an immutable snapshot of seventeen values (fourteen strings and three floats) and lets it
 * cross Android component or process boundaries as a Parcelable. Instances come either from the
 * full constructor or from reading back a Parcel. Because a Parcel carries no field names,
 * writeToParcel and the Parcel constructor must move the fields in exactly the same order and with
 * the same types. Getters return the stored values unchanged, and toString prints every field.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceData implements Parcelable {
    /**
     * Fields are final and package-private: classes in com.brisatia.domain can read them directly,
     * but nothing can reassign them after construction.
     */
    final String mUniqueIdentifier;
    final String mName;
    final String mSystemName;
    final String mSystemVersion;
    final String mModel;
    final String mLocalizedModel;
    final String mAppVersion;
    final String mAppShortVersion;
    final String mAppName;
    /**
     * The three floats are the only non-string values, and they sit in the middle of the parcel
     * layout, right after the ninth string.
     */
    final float mScreenWidth;
    final float mScreenHeight;
    final float mScreenScale;
    final String mSystemOsName;
    final String mLanguage;
    final String mImei;
    final String mRegion;
    final String mAppStore;

    /**
     * Each argument is stored exactly as given, with no null or range checks, so null strings and
     * any float value, including negative or NaN, are kept.
     */
    public DeviceData(String uniqueIdentifier, String name, String systemName, String systemVersion, String model, String localizedModel, String appVersion, String appShortVersion, String appName, float screenWidth, float screenHeight, float screenScale, String systemOsName, String language, String imei, String region, String appStore) {
        mUniqueIdentifier = uniqueIdentifier;
        mName = name;
        mSystemName = systemName;
        mSystemVersion = systemVersion;
        mModel = model;
        mLocalizedModel = localizedModel;
        mAppVersion = appVersion;
        mAppShortVersion = appShortVersion;
        mAppName = appName;
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        mScreenScale = screenScale;
        mSystemOsName = systemOsName;
        mLanguage = language;
        mImei = imei;
        mRegion = region;
        mAppStore = appStore;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null and each float through
        // Float.toString, for example a width of 1080 prints as 1080.0.
        return "DeviceData{" +
            "mUniqueIdentifier=" + mUniqueIdentifier + "," +
            "mName=" + mName + "," +
            "mSystemName=" + mSystemName + "," +
            "mSystemVersion=" + mSystemVersion + "," +
            "mModel=" + mModel + "," +
            "mLocalizedModel=" + mLocalizedModel + "," +
            "mAppVersion=" + mAppVersion + "," +
            "mAppShortVersion=" + mAppShortVersion + "," +
            "mAppName=" + mAppName + "," +
            "mScreenWidth=" + mScreenWidth + "," +
            "mScreenHeight=" + mScreenHeight + "," +
            "mScreenScale=" + mScreenScale + "," +
            "mSystemOsName=" + mSystemOsName + "," +
            "mLanguage=" + mLanguage + "," +
            "mImei=" + mImei + "," +
            "mRegion=" + mRegion + "," +
            "mAppStore=" + mAppStore + "}";
    }



    /**
     * Reads in the order writeToParcel writes: nine strings, three floats, then five strings.
     * Adding, removing or reordering a read without the matching write shifts every later value,
     * so a float slot would be read from bytes that encoded a string.
     */
    public DeviceData(Parcel in) {
        // readString gives back null wherever writeString was handed null, so null fields survive
        // the round trip.
        mUniqueIdentifier = in.readString();
        mName = in.readString();
        mSystemName = in.readString();
        mSystemVersion = in.readString();
        mModel = in.readString();
        mLocalizedModel = in.readString();
        mAppVersion = in.readString();
        mAppShortVersion = in.readString();
        mAppName = in.readString();
        mScreenWidth = in.readFloat();
        mScreenHeight = in.readFloat();
        mScreenScale = in.readFloat();
        mSystemOsName = in.readString();
        mLanguage = in.readString();
        mImei = in.readString();
        mRegion = in.readString();
        mAppStore = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUniqueIdentifier);
        dest.writeString(mName);
        dest.writeString(mSystemName);
        dest.writeString(mSystemVersion);
        dest.writeString(mModel);
        dest.writeString(mLocalizedModel);
        dest.writeString(mAppVersion);
        dest.writeString(mAppShortVersion);
        dest.writeString(mAppName);
        // The floats are written between the ninth and tenth strings, matching the three readFloat
        // calls in the Parcel constructor.
        dest.writeFloat(mScreenWidth);
        dest.writeFloat(mScreenHeight);
        dest.writeFloat(mScreenScale);
        dest.writeString(mSystemOsName);
        dest.writeString(mLanguage);
        dest.writeString(mImei);
        dest.writeString(mRegion);
        dest.writeString(mAppStore);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened content holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unmarshalling a
     * DeviceData, so renaming it or making it non-static breaks reading from a Parcel.
     */
    public static final Creator<DeviceData> CREATOR = new Creator<DeviceData>() {
        @Override
        public DeviceData createFromParcel(Parcel in) {
            return new DeviceData(in);
        }

        @Override
        public DeviceData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the Parcel machinery
            // then populates when reading typed arrays.
            return new DeviceData[size];
        }
    };

    public String getAppName() {
        return mAppName;
    }

    public String getAppShortVersion() {
        return mAppShortVersion;
    }

    public String getAppStore() {
        return mAppStore;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getImei() {
        return mImei;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getLocalizedModel() {
        return mLocalizedModel;
    }

    public String getModel() {
        return mModel;
    }

    public String getName() {
        return mName;
    }

    public String getRegion() {
        return mRegion;
    }

    public float getScreenHeight() {
        return mScreenHeight;
    }

    public float getScreenScale() {
        return mScreenScale;
    }

    public float getScreenWidth() {
        return mScreenWidth;
    }

    public String getSystemName() {
        return mSystemName;
    }

    public String getSystemOsName() {
        return mSystemOsName;
    }

    public String getSystemVersion() {
        return mSystemVersion;
    }

    public String getUniqueIdentifier() {
        return mUniqueIdentifier;
    }
}
