package br.com.brisatia.ubookapp.event

import com.brisatia.domain.DownloadQueueItem
import com.brisatia.enumerator.DownloadStateEnum

/**
 * Same fields as the catalog-id event; only the class type tells them apart.
 */
class EventDownloadQueueItemStateChangedByCatalogIdAndChapterId(val state: DownloadStateEnum, val queueItem: DownloadQueueItem)
