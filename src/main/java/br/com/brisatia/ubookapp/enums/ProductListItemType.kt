package br.com.brisatia.ubookapp.enums

/**
 * Kind of a row of a product list.
 */
enum class ProductListItemType {
    /* A digital license addon whose book is still to be chosen. */
    SUBSCRIPTION_ADDON,

    /* A digital license addon already exchanged for its book. */
    SUBSCRIPTION_ADDON_EXCHANGED
}
