package br.com.brisatia.ubookapp.enums

/**
 * Kind of a row of a product list.
 */
enum class ProductListItemType
