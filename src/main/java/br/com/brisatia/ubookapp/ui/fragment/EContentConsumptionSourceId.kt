package br.com.brisatia.ubookapp.ui.fragment

/* Why a content consumption event was written; sent by name. */
enum class EContentConsumptionSourceId {
    CANCELADO
}
