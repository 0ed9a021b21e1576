package br.com.brisatia.ubookapp.model

/**
 * Marks the items that the app's lists hold.
 */
interface BaseModel
