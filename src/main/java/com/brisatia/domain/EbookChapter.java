/*
 * Holds an immutable triple of a name string, an int index and a position string, and converts it
 * to and from a Parcel by writing and reading those three values in the same fixed order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class EbookChapter implements Parcelable {
    final String mName;
    final int mChapterIndex;
    final String mChapterPos;

    /**
     * Nothing is checked, so the index may be negative and either string may be null.
     */
    public EbookChapter(String name, int chapterIndex, String chapterPos) {
        mName = name;
        mChapterIndex = chapterIndex;
        mChapterPos = chapterPos;
    }

    @Override
    public String toString() {
        return "EbookChapter{" +
            "mName=" + mName + "," +
            "mChapterIndex=" + mChapterIndex + "," +
            "mChapterPos=" + mChapterPos + "}";
    }



    /**
     * Must read string, int, string, mirroring writeToParcel; if the readInt were moved, it would
     * consume bytes that encoded a string and corrupt every read after it.
     */
    public EbookChapter(Parcel in) {
        mName = in.readString();
        mChapterIndex = in.readInt();
        mChapterPos = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        // The int sits between the two strings in the layout, matching the readInt position in the
        // Parcel constructor.
        dest.writeInt(mChapterIndex);
        dest.writeString(mChapterPos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild EbookChapter instances from a
     * Parcel.
     */
    public static final Creator<EbookChapter> CREATOR = new Creator<EbookChapter>() {
        @Override
        public EbookChapter createFromParcel(Parcel in) {
            return new EbookChapter(in);
        }

        @Override
        public EbookChapter[] newArray(int size) {
            return new EbookChapter[size];
        }
    };

    public int getChapterIndex() {
        return mChapterIndex;
    }

    public String getChapterPos() {
        return mChapterPos;
    }

    public String getName() {
        return mName;
    }
}
