package br.com.brisatia.ubookapp.utils

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

object ParcelableUtil {

    /**
     * Reads a Parcelable written with writeParcelable, through the typed call where the platform
     * has it (API 33+). A null written gives null.
     */
    fun <T : Parcelable> parcelableParser(clazz: Class<T>, parcel: Parcel): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(clazz.classLoader, clazz)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable(clazz.classLoader)
        }
    }
}
