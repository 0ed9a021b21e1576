package br.com.brisatia.ubookapp.data

/* Holds the reader's global data: the DRM key of the open EPUB. */
class ReaderData {

    var drmKey: String = ""
}
