package br.com.brisatia.ubookapp.event

import br.com.brisatia.ubookapp.enums.PlayerStateEnum

/**
 * All fields are mutable vars, and none is derived from another here.
 */
class EventPlayerMediaDataChanged(
    var state: PlayerStateEnum,
    var currentPosition: Long,
    var duration: Long,
    var currentPositionInSeconds: Long,
    var durationInSeconds: Long,
    var progress: Int
)
