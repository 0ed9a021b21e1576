package br.com.brisatia.ubookapp.event

open class BaseEvent {
    var tag: String? = null

    /**
     * A null tag never matches, so events without a tag compare false.
     */
    fun tagIsEqual(tagToCompare: String): Boolean {
        return tag?.let {
            return it == tagToCompare
        } ?: false
    }
}
