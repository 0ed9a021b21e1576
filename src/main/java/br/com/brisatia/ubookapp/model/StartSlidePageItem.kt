/*
 * Holds one start slide page: title, subtitle and an integer background value.
 */
package br.com.brisatia.ubookapp.model

data class StartSlidePageItem(
    var title: String,
    var subtitle: String,
    var background: Int
)
