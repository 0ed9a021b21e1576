package br.com.brisatia.ubookapp.enums

/* How the web popup asks for its page. */
enum class PopupWebMethodType {
    GET,
    POST
}
