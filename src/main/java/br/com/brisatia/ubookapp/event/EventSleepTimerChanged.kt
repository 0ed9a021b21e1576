package br.com.brisatia.ubookapp.event

class EventSleepTimerChanged {
    var timeToSleep: Long = 0
        private set
    var millisUntilFinished: Long = 0
        private set
    var canShow: Boolean = false
        private set

    constructor(timeToSleep: Long, millisUntilFinished: Long, canShow: Boolean) {
        this.timeToSleep = timeToSleep
        this.millisUntilFinished = millisUntilFinished
        this.canShow = canShow
    }

    /**
     * This constructor leaves timeToSleep and millisUntilFinished at 0, so only the visibility
     * flag is meaningful.
     */
    constructor(canShow: Boolean) {
        this.canShow = canShow
    }
}
