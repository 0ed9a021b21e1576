package br.com.brisatia.ubookapp.event

import br.com.brisatia.ubookapp.enums.ActionPlaySourceEnum
import br.com.brisatia.ubookapp.enums.PlayerStateEnum
import com.brisatia.domain.NewsItem
import com.brisatia.domain.Product
import com.brisatia.domain.ProductChapter
import com.brisatia.domain.RadioChannel

/**
 * Every constructor sets the lateinit state. The news and radio constructors leave product,
 * chapter and actionPlaySource null, and leave previewMode and isDownloaded false.
 */
class EventPlayerStateChanged {
    lateinit var state: PlayerStateEnum
    var product: Product? = null
    var chapter: ProductChapter? = null
    var previewMode: Boolean = false
    /**
     * Nullable even though the product constructor requires a non-null source.
     */
    var actionPlaySource: ActionPlaySourceEnum? = null
    var isDownloaded: Boolean = false
    var newsItem: NewsItem? = null
    var radioChannel: RadioChannel? = null

    constructor(state: PlayerStateEnum,
                product: Product?,
                chapter: ProductChapter?,
                previewMode: Boolean,
                actionPlaySource: ActionPlaySourceEnum,
                isDownloaded: Boolean) {

        this.state = state
        this.product = product
        this.chapter = chapter
        this.previewMode = previewMode
        this.actionPlaySource = actionPlaySource
        this.isDownloaded = isDownloaded
    }

    constructor(newsItem: NewsItem?, state: PlayerStateEnum) {
        this.newsItem = newsItem
        this.state = state
    }

    constructor(radioChannel: RadioChannel?, state: PlayerStateEnum) {
        this.radioChannel = radioChannel
        this.state = state
    }
}
