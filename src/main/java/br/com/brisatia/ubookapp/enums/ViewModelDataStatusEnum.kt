package br.com.brisatia.ubookapp.enums

/**
 * Progress of a view model's request, as its screen shows it.
 */
enum class ViewModelDataStatusEnum {
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_EMPTY,
    LOAD_ERROR
}
