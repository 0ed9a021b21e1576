/*
 * Holds the fields of one push notification as nullable strings and passes them between Android
 * components as a Parcel. All nine fields are written and read back in the same fixed order, so
 * adding a field means changing writeToParcel and the Parcel constructor at the same position. The
 * companion is both the Parcelable creator and the home of the MT_-prefixed string constants and
 * the vibration flag value.
 */
package br.com.brisatia.ubookapp.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class PushNotification : BaseModel, Parcelable {

    var mt: String? = null
    var title: String? = null
    var message: String? = null
    var tt: String? = null
    var stt: String? = null
    var catalogId: String? = null
    var url: String? = null
    var vibrate: String? = null
    var sound: String? = null

    /**
     * Only the exact string "1" enables vibration: "1" gives true, while null, "0" or "true" give
     * false.
     */
    val isVibrationEnabled: Boolean
        get() = !TextUtils.isEmpty(vibrate) && vibrate == VIBRATE_ENABLED

    constructor() {}

    constructor(`in`: Parcel) {
        mt = `in`.readString()
        title = `in`.readString()
        message = `in`.readString()
        tt = `in`.readString()
        stt = `in`.readString()
        catalogId = `in`.readString()
        url = `in`.readString()
        vibrate = `in`.readString()
        sound = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mt)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(tt)
        dest.writeString(stt)
        dest.writeString(catalogId)
        dest.writeString(url)
        dest.writeString(vibrate)
        dest.writeString(sound)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotification> {

        const val MT_SIMPLE = "simple"
        const val MT_PRODUCT = "product"
        const val MT_EXTERNAL_URL = "external-url"
        const val MT_INTERNAL_URL = "internal-url"
        const val MT_POPUP_URL = "popup-url"
        private const val VIBRATE_ENABLED = "1"

        override fun createFromParcel(parcel: Parcel): PushNotification {
            return PushNotification(parcel)
        }

        override fun newArray(size: Int): Array<PushNotification?> {
            return arrayOfNulls(size)
        }
    }
}
