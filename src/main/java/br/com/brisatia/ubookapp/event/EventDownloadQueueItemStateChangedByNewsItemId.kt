package br.com.brisatia.ubookapp.event

import com.brisatia.domain.DownloadQueueItem
import com.brisatia.enumerator.DownloadStateEnum

/**
 * Same fields as the other download-state events; only the class type differs.
 */
class EventDownloadQueueItemStateChangedByNewsItemId(val state: DownloadStateEnum, val queueItem: DownloadQueueItem)
