/*
 * Binds a series header row in a RecyclerView, finding its title and synopsis TextViews once when
 * the holder is built and setting their text on request.
 */
package br.com.brisatia.ubookapp.ui.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R

class SeriesTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvTitle: TextView? = itemView.findViewById(R.id.tvTitle)
    val tvSynopsis: TextView? = itemView.findViewById(R.id.tvSynopsis)

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setSynopsis(synopsis: String) {
        tvSynopsis?.text = synopsis
    }

}
