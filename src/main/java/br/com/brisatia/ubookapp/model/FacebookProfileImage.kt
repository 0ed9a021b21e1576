/*
 * Serializable wrapper that nests the image URL object under a data field.
 */
package br.com.brisatia.ubookapp.model

import kotlinx.serialization.Serializable

@Serializable
data class FacebookProfileImage(val data: FacebookProfileImageData)
