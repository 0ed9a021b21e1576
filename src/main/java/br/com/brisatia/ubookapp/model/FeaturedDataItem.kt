/*
 * Wraps one FeaturedData in a BaseModel and adds a mutable videoProgress that starts at 0.
 */
package br.com.brisatia.ubookapp.model

import com.brisatia.domain.FeaturedData

class FeaturedDataItem (
    var featuredData: FeaturedData
) : BaseModel {

    var videoProgress: Long = 0

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

}
