package br.com.brisatia.ubookapp.model

import com.brisatia.domain.FeaturedData
import com.brisatia.domain.Response

/**
 * Item com uma lista de objetos FeaturedData suportado por uma resposta.
 */
class FeaturedDataResponseItem(
    val response: Response,
    val list: ArrayList<FeaturedData>,
    val title: String,
    val headerBehavior: String
) : BaseModel
