package br.com.brisatia.ubookapp.enums

/**
 * Kind of a row of a category list.
 */
enum class CategoryListItemType
