package br.com.brisatia.ubookapp.event

/**
 * The tab is a plain string, and nothing here validates it.
 */
class EventChangeFeaturedTab(val featuredTab: String)
