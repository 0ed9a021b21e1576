/*
 * Serializable data class carrying the single url string for the image.
 */
package br.com.brisatia.ubookapp.model

import kotlinx.serialization.Serializable

@Serializable
data class FacebookProfileImageData(val url: String)
