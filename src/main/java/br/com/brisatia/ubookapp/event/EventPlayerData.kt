package br.com.brisatia.ubookapp.event

import br.com.brisatia.ubookapp.enums.PlayerStateEnum
import com.brisatia.domain.NewsItem
import com.brisatia.domain.Product
import com.brisatia.domain.ProductChapter
import com.brisatia.domain.RadioChannel

/**
 * Player snapshot for one of three media kinds: product, news item or radio channel. Each
 * constructor fills exactly one of them, and the other two stay null. All setters are private, so
 * values are fixed once built.
 */
class EventPlayerData {
    lateinit var state: PlayerStateEnum
        private set
    var newsItem: NewsItem? = null
        private set
    /**
     * Every constructor assigns state and tag, so reading these lateinit fields never throws.
     */
    lateinit var tag: String
        private set
    var currentPosition: Long = 0
        private set
    var duration: Long = 0
        private set
    /**
     * The seconds values are passed in and never derived here from currentPosition or duration.
     */
    var currentPositionInSeconds: Long = 0
        private set
    var durationInSeconds: Long = 0
        private set
    var progress: Int = 0
        private set
    var isPreviewMode: Boolean = false
        private set
    var isDownloaded: Boolean = false
        private set
    var product: Product? = null
        private set
    /**
     * chapters and chapterIndex are set only by the product constructor. Otherwise they stay null
     * and 0.
     */
    var chapters: ArrayList<ProductChapter>? = null
        private set
    var chapterIndex: Int = 0
        private set
    var radioChannel: RadioChannel? = null
        private set

    constructor(
        state: PlayerStateEnum,
        product: Product?,
        chapters: ArrayList<ProductChapter>?,
        chapterIndex: Int,
        currentPosition: Long,
        duration: Long,
        currentPositionInSeconds: Long,
        durationInSeconds: Long,
        progress: Int,
        previewMode: Boolean,
        tag: String,
        isDownloaded: Boolean,
    ) {
        this.state = state
        this.product = product
        this.chapters = chapters
        this.tag = tag
        this.currentPosition = currentPosition
        this.duration = duration
        this.currentPositionInSeconds = currentPositionInSeconds
        this.durationInSeconds = durationInSeconds
        this.progress = progress
        this.chapterIndex = chapterIndex
        this.isPreviewMode = previewMode
        this.isDownloaded = isDownloaded
    }

    /**
     * News item variant, which leaves product, chapters and radioChannel unset.
     */
    constructor(
        state: PlayerStateEnum,
        newsItem: NewsItem?,
        currentPosition: Long,
        duration: Long,
        currentPositionInSeconds: Long,
        durationInSeconds: Long,
        progress: Int,
        previewMode: Boolean,
        tag: String,
        isDownloaded: Boolean,
    ) {
        this.state = state
        this.newsItem = newsItem
        this.tag = tag
        this.currentPosition = currentPosition
        this.duration = duration
        this.currentPositionInSeconds = currentPositionInSeconds
        this.durationInSeconds = durationInSeconds
        this.progress = progress
        this.isPreviewMode = previewMode
        this.isDownloaded = isDownloaded
    }

    /**
     * Radio variant, which leaves product, chapters and newsItem unset.
     */
    constructor(
        state: PlayerStateEnum,
        radioChannel: RadioChannel?,
        currentPosition: Long,
        duration: Long,
        currentPositionInSeconds: Long,
        durationInSeconds: Long,
        progress: Int,
        previewMode: Boolean,
        tag: String,
        isDownloaded: Boolean,
    ) {
        this.state = state
        this.radioChannel = radioChannel
        this.tag = tag
        this.currentPosition = currentPosition
        this.duration = duration
        this.currentPositionInSeconds = currentPositionInSeconds
        this.durationInSeconds = durationInSeconds
        this.progress = progress
        this.isPreviewMode = previewMode
        this.isDownloaded = isDownloaded
    }
}
