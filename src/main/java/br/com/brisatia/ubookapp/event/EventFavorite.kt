package br.com.brisatia.ubookapp.event

class EventFavorite(state: Boolean) {
    /**
     * Copied once from the constructor argument and read-only afterwards.
     */
    val updateIconFavorite = state
}
