package br.com.brisatia.ubookapp.ui.dialog

/* The app-rating dialog that AppData keeps; nothing shows it in this app. */
class RatingDialog
