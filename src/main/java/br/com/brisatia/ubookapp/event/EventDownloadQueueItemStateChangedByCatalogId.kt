package br.com.brisatia.ubookapp.event

import com.brisatia.domain.DownloadQueueItem
import com.brisatia.enumerator.DownloadStateEnum

/**
 * Carries the new download state together with the queue item it concerns.
 */
class EventDownloadQueueItemStateChangedByCatalogId(val state: DownloadStateEnum, val queueItem: DownloadQueueItem)
