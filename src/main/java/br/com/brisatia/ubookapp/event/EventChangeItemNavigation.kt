package br.com.brisatia.ubookapp.event

import br.com.brisatia.ubookapp.enums.ItemNavigationEnum

class EventChangeItemNavigation(var item: ItemNavigationEnum) {
    constructor(item: ItemNavigationEnum, fromPush: Boolean) : this(item) {
        this.fromPush = fromPush
    }

    constructor(item: ItemNavigationEnum, query: String) : this(item) {
        this.query = query
    }

    private var fromPush = false
    /**
     * Stays empty unless the query constructor is used. It is never null.
     */
    var query = ""
}
