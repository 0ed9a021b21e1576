/*
 * Keeps mutable app-wide state in one plain class: device and theme flags, image size lists,
 * attribution references, shared dialogs, a video player with its flags, and load states for the
 * product lists. Nothing here synchronizes or validates, so callers that share a field must order
 * their own reads and writes. The lateinit theme fields must be assigned before any read, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package br.com.brisatia.ubookapp.data

import androidx.media3.exoplayer.ExoPlayer
import br.com.brisatia.ubookapp.dialog.CustomDialog
import br.com.brisatia.ubookapp.model.ReaderSettings
import br.com.brisatia.ubookapp.theme.BaseTheme
import br.com.brisatia.ubookapp.ui.dialog.RatingDialog
import com.brisatia.domain.ImageSize
import com.brisatia.domain.ReferenceAction
import com.brisatia.domain.ReferenceUtm
import com.brisatia.enumerator.LoadStateEnum

/* Holds data that is global for the application */
class AppData {

    var isTablet: Boolean = false

    var isUpgradeRequestShowed: Boolean = false

    lateinit var currentTheme: BaseTheme

    lateinit var themeList: List<BaseTheme>

    var squareImageSizeList: List<ImageSize>? = null

    var rectangularImageSizeList: List<ImageSize>? = null

    var newsRectangularImageSizeList: List<ImageSize>? = null

    var isCurrentAutoPlayOnlyOnWifi: Boolean = false

    var isAllServicesStarted: Boolean = false

    var isInAppEventOnOpenExecuted: Boolean = false

    var isCurrentNetworkChoiceAsWifi: Boolean = false

    // app is in background
    var isAppInBackground: Boolean = false

    var referenceUtm: ReferenceUtm? = null

    var referenceAction: ReferenceAction? = null

    var readerSettings: ReaderSettings? = null

    var ratingDialog: RatingDialog? = null

    var progressDialog: CustomDialog.CustomProgressDialog? = null

    var changedToOtherActivityFromMain: Boolean = false

    var videoPlayer: ExoPlayer? = null

    var videoPlayerIsSet: Boolean = false

    /**
     * Starts true, so the first check treats my products as needing a refresh until something sets
     * this to false.
     */
    var isForceRefreshMyProducts: Boolean = true

    var hasRadioNowPlaying: Boolean = true

    /**
     * The regular and kids product lists track their load states separately, and both start at
     * NOT_LOADED.
     */
    var myProductListRemoteDataLoadState: LoadStateEnum = LoadStateEnum.NOT_LOADED

    var kidsMyProductListRemoteDataLoadState: LoadStateEnum = LoadStateEnum.NOT_LOADED

    var videoPlayerIsMuted: Boolean = true
}
