/*
 * A spacer row in a RecyclerView whose gap is set as bottom padding on its main view.
 */
package br.com.brisatia.ubookapp.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R

class SpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var mainView: View? = null

    init {
        mainView = itemView.findViewById(R.id.mainView)
    }

    fun setSpace(space: Int) {
        // Sets the other three sides to zero, leaving only the bottom space.
        mainView?.setPadding(0, 0, 0, space)
    }

}
