// Stand-in for Kite (com.cioccarellia:kite), which no registry serves: reads the app's resources
// through one context given to fly(), by `Kite.string.get(id)` or `Kite.string[id]`.
package com.cioccarellia.kite

import android.content.Context
import androidx.core.content.ContextCompat

object Kite {
    private lateinit var context: Context

    fun fly(context: Context): Kite {
        this.context = context.applicationContext ?: context
        return this
    }

    val string = Facet { id -> context.getString(id) }
    val color = Facet { id -> ContextCompat.getColor(context, id) }
    val dimension = Facet { id -> context.resources.getDimension(id) }
    val integer = Facet { id -> context.resources.getInteger(id) }

    class Facet<T>(private val read: (Int) -> T) {
        operator fun get(id: Int): T = read(id)
    }
}
