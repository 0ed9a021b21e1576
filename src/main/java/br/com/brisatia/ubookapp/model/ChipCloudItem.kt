/*
 * Immutable BaseModel pairing a numeric index with a tag and a label.
 */
package br.com.brisatia.ubookapp.model

class ChipCloudItem (
        val index: Int,
        val tag: String,
        val label: String
) : BaseModel
