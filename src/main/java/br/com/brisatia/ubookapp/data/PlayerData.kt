/*
 * Holds the mutable playback state of one player in a single object. This covers the ExoPlayer,
 * media session and notification, and the content being played, which is a catalog product with
 * its chapter list, a news item list or a radio channel. It also keeps sleep and radio now-playing
 * timers, audio focus and phone call flags, and seek and progress values. The three Boolean
 * getters classify the content from product, newsItem and radioChannel. init calls reset, so a new
 * instance starts with playerSeekToTime at -1 and the first-play and store-start-position flags
 * true.
 */
package br.com.brisatia.ubookapp.data

import android.app.Notification
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.CountDownTimer
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat
import androidx.media3.exoplayer.ExoPlayer

import br.com.brisatia.ubookapp.enums.ActionPlaySourceEnum
import br.com.brisatia.ubookapp.enums.PlayerStateEnum

import com.brisatia.domain.LocalPause
import com.brisatia.domain.NewsItem
import com.brisatia.domain.Product
import com.brisatia.domain.ProductChapter
import com.brisatia.domain.RadioChannel
import com.brisatia.domain.RemotePause

import java.util.ArrayList
import java.util.Timer

class PlayerData {

    val safeCatalogType: String
        get() = this.catalogType ?: ""

    /**
     * True only for a product with catalogId above zero; a product with catalogId 0 is neither a
     * catalog item nor radio, because isRadio needs product to be null.
     */
    val isCatalogItem: Boolean
        get() = this.product != null && this.product!!.catalogId > 0

    val isNewsItem: Boolean
        get() = this.newsItem != null && this.newsItem!!.newsItemId > 0

    /**
     * Product and news item take precedence: with radioChannel set and a product present, this is
     * false.
     */
    val isRadio: Boolean
        get() = this.product == null && this.newsItem == null && this.radioChannel != null

    var player: ExoPlayer? = null
    var mediaSession: MediaSessionCompat? = null
    var notification: NotificationCompat.Builder? = null

    var isPlayerElapsedTimeNeedStoreStartPosition: Boolean = false
    var playerElapsedTimeStartPosition: Int = 0
    var playerElapsedTimeEndPosition: Int = 0

    var playerSeekingTime: Boolean = false
    /**
     * Ends up -1 on a new instance, because reset runs after this initializer.
     */
    var playerSeekToTime: Int = 0

    var playerMediaDuration: Long = 0
    var playerMediaDurationInSeconds: Long = 0
    var playerMediaCurrentPosition: Long = 0
    var playerMediaCurrentPositionInSeconds: Int = 0
    var playerMediaCurrentProgress: Int = 0
    var elapsedTime: Int = 0

    var catalogType: String? = null
    var catalogId: Long = 0
    var chapterId: Long = 0
    var currentChapter: ProductChapter? = null
    var chapters: ArrayList<ProductChapter>? = null
    var chapterIndex: Int = 0

    var radioChannelId: Long? = null
    var radioChannel: RadioChannel? = null

    var newsItemId: Long = 0
    var newsItem: NewsItem? = null
    var newsItemList: ArrayList<NewsItem>? = null
    var newsItemIndex: Int = 0

    var radioNowPlayingTimer: CountDownTimer? = null

    var radioSongArtist: String? = null
    var radioSongTitle: String? = null

    var coverImageBitmap: Bitmap? = null
    var playerNotification: Notification? = null

    /**
     * Stays TERMINATED on a new instance, since reset leaves it alone.
     */
    var playerState: PlayerStateEnum = PlayerStateEnum.TERMINATED
    var actionPlaySource: ActionPlaySourceEnum = ActionPlaySourceEnum.PLAYBACK_CONTROLS
    var playbackSpeed: Float = 0f

    var selectedTimeToSleep: Long = 0
    var sleepTimer: CountDownTimer? = null
    var sleepTimeEndChapterActive: Boolean = false

    var product: Product? = null
    var isPlayingChapterDownloaded: Boolean = false
    var isCoverImageBitmapLoaded: Boolean = false

    var isPreviewMode: Boolean = false
    var isFullNewsShelf: Boolean = false
    var isFirstPlayForCurrentProduct: Boolean = false

    var localPause: LocalPause? = null
    var lastProgressIndexSaved: Double = 0.0
    var timer: Timer? = null

    var audioManager: AudioManager? = null

    var isPlayWhenAudioGain: Boolean = false
    var isPlayWhenEndCall: Boolean = false

    var rewindValue: Int = 0
    var forwardValue: Int = 0

    var phoneStateListener: PhoneStateListener? = null
    var telephonyManager: TelephonyManager? = null

    var remotePause: RemotePause? = null

    // Runs after the property initializers so the reset values are kept
    init {
        reset()
    }

    /**
     * Restores only the seek, elapsed-time, first-play, download and cover-image values; content,
     * player, timers and playerState keep their values.
     */
    private fun reset() {
        playerSeekToTime = -1

        elapsedTime = 0

        isFirstPlayForCurrentProduct = true
        isPlayingChapterDownloaded = false
        isCoverImageBitmapLoaded = false

        playerElapsedTimeStartPosition = 0
        isPlayerElapsedTimeNeedStoreStartPosition = true
    }

}
