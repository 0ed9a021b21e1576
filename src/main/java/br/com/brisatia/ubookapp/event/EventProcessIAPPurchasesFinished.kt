package br.com.brisatia.ubookapp.event

class EventProcessIAPPurchasesFinished(
    tag: String?,
    val purchasesCount: Int,
    addedToOtherCustomer: Boolean,
    val email: String,
) : BaseEvent() {
    /**
     * tag is assigned in init because BaseEvent takes no constructor arguments.
     */
    val isAddedToOtherCustomer = addedToOtherCustomer

    init {
        this.tag = tag
    }

    fun hasPurchases(): Boolean {
        return purchasesCount > 0
    }
}
