package br.com.brisatia.ubookapp.model

/* One row of the player's options dialog: its icon (a drawable resource id) and title. */
class DialogOptions : BaseModel {
    var icon: Int = 0
    var title: String? = null
}
