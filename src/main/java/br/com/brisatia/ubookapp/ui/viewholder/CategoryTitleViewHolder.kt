/*
 * Binds a title row in a RecyclerView: the title TextView is looked up once, then callers set its
 * text, its left or bottom padding, and its size in sp.
 */
package br.com.brisatia.ubookapp.ui.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R

class CategoryTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvTitle: TextView? = null

    init {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    fun setPaddingLeft(padding: Int) {
        // Reads back the other three sides so that only the left padding changes.
        tvTitle?.setPadding(padding, tvTitle?.paddingTop ?: 0, tvTitle?.paddingRight ?: 0, tvTitle?.paddingBottom ?: 0)
    }

    fun setPaddingBottom(padding: Int) {
        tvTitle?.setPadding(tvTitle?.paddingLeft ?: 0, tvTitle?.paddingTop ?: 0, tvTitle?.paddingRight ?: 0, padding)
    }

    fun setTextSize (textSize: Float){
        // Size is taken in sp, so it scales with the user's font setting.
        tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
    }

    fun setTextSize (textSize: Int){
        tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

}
