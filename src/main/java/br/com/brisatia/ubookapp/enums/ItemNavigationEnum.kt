package br.com.brisatia.ubookapp.enums

/**
 * An item of the app's navigation that EventChangeItemNavigation selects.
 */
enum class ItemNavigationEnum
