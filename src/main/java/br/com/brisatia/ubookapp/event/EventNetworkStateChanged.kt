package br.com.brisatia.ubookapp.event

class EventNetworkStateChanged(
    connected: Boolean,
    val type: Int,
) {
    /**
     * Mutable, unlike type, so any holder of the event can reassign it.
     */
    var isConnected = connected
}
