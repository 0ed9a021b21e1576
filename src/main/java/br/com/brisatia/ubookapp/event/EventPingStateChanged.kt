package br.com.brisatia.ubookapp.event

import br.com.brisatia.ubookapp.enums.PingStateTypeEnum

/**
 * state is a var, so any holder of the event can reassign it.
 */
class EventPingStateChanged(
    var state: PingStateTypeEnum,
)
