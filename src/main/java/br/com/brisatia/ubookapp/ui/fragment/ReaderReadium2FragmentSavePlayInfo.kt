/*
 * Queues two events about the reading session in EventRepository. The "elapsed" event holds the
 * progress and the navigator's current position. The "consumption" event holds the range of
 * positions read, the total size and whether this is a preview. Both carry the customer token and
 * are built with id 0L, false and the current date-time. The caller supplies the start and end
 * positions.
 */
package br.com.brisatia.ubookapp.ui.fragment

import com.brisatia.domain.Event
import com.brisatia.helper.CustomerHelper
import com.brisatia.repository.EventRepository
import com.brisatia.time.DateTime
import com.brisatia.util.Logger
import java.util.HashMap
import java.util.UUID

internal fun ReaderReadium2Fragment.savePlayInfoWithPositions(consumptionStartPosition: Int, consumptionEndPosition: Int) {
    val propertiesElapsed = HashMap<String, String>()
    propertiesElapsed.put("catalog-id", product.catalogId.toString())
    // Seconds here, while the consumption event's "event-at" below is in milliseconds.
    propertiesElapsed.put("event-at", DateTime.getCurrentTimestampInSecondsAsString())
    propertiesElapsed.put("progress", currentProgress.toString())
    propertiesElapsed.put("token", CustomerHelper.getToken())
    propertiesElapsed.put("source", "android")
    propertiesElapsed.put("position", navigator.currentLocator.value.locations.position.toString())


    val elapsedEvent = Event(
            0L,
            "elapsed",
            propertiesElapsed,
            false,
            DateTime.getCurrentDateTime()
    )
    EventRepository.insert(elapsedEvent)

    val properties = HashMap<String, String>()
    properties.put("token", CustomerHelper.getToken())
    properties.put("active-subscription-id", CustomerHelper.getSubscriptionId().toString())
    properties.put("content-consumption-source-id", EContentConsumptionSourceId.CANCELADO.toString())
    properties.put("source-id", product.catalogId.toString())
    properties.put("source-chapter-id", "0")
    // A fresh random id on each call, so two consumption events with identical positions still
    // differ.
    properties.put("unique-id", UUID.randomUUID().toString())
    properties.put("event-at", DateTime.getCurrentTimestampInMillisecondsAsString())
    properties.put("start-position", consumptionStartPosition.toString())
    // One is added to the end: positions 10 to 12 are sent as start 10 and end 13, and equal start
    // and end still span one position.
    properties.put("end-position", (consumptionEndPosition + 1).toString())
    properties.put("total-size", getConsumptionTotalSize().toString())
    properties.put("chapter-file", "")
    properties.put("chapter-revision", "0")

    // Sent as "yes"/"no" text because every property value is a string.
    if (previewMode) {
        properties.put("is-preview", "yes")
    } else {
        properties.put("is-preview", "no")
    }


    val event = Event(
            0L,
            "consumption",
            properties,
            false,
            DateTime.getCurrentDateTime()
    )

    EventRepository.insert(event)

    Logger.i("[ReaderReadium2Fragment : savePlayInfo] Play info adicionado com sucesso")
    Logger.d("[ReaderReadium2Fragment : savePlayInfo] Elapsed: ${elapsedEvent}")
    // Only the consumption properties are logged here, while the elapsed line logs the whole
    // event.
    Logger.d("[ReaderReadium2Fragment : savePlayInfo] Consumption: ${properties}")
}
