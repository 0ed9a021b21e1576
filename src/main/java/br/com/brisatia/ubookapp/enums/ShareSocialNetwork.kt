package br.com.brisatia.ubookapp.enums

/**
 * id is a lowercase string key kept separate from the enum constant name.
 */
enum class ShareSocialNetwork(val id: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram"),
}
