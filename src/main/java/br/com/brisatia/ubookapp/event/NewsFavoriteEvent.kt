package br.com.brisatia.ubookapp.event

/**
 * Carries only the favorite flag, with no item identifier.
 */
class NewsFavoriteEvent(val isFavorite: Boolean)
