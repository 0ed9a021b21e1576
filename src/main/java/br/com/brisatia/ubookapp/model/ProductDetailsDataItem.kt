/*
 * Holds one product details entry: a chapter index, an integer type, an optional chapter and a
 * related-chapter flag. It travels between Android components as a Parcel, with the Parcel
 * constructor reading the four fields in the order writeToParcel writes them.
 */
package br.com.brisatia.ubookapp.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import br.com.brisatia.ubookapp.utils.ParcelableUtil
import com.brisatia.domain.ProductChapter

class ProductDetailsDataItem : BaseModel, Parcelable {

    var chapterIndex = 0
    var type = 0
    var chapter: ProductChapter? = null
    var isChapterRelated = false

    fun onResume() { }

    fun onPause() { }

    fun onDestroy() { }

    constructor() {}

    constructor(`in`: Parcel) {
        chapterIndex = `in`.readInt()
        type = `in`.readInt()
        chapter = ParcelableUtil.parcelableParser(ProductChapter::class.java, `in`)
        // The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isChapterRelated = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chapterIndex)
        dest.writeInt(type)
        dest.writeParcelable(chapter, flags)
        dest.writeByte((if (isChapterRelated) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsDataItem> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsDataItem {
            return ProductDetailsDataItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsDataItem?> {
            return arrayOfNulls(size)
        }
    }


}
