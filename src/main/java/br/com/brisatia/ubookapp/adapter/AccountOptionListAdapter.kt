/*
 * Binds a fixed list of account options to rows of item_account_option, one row per item in list
 * order, and turns a tap into a callback. onCreateViewHolder inflates the row, and
 * onBindViewHolder fills its two images from drawable resource ids and its two texts. It then sets
 * the click listener that passes the tapped item on.
 */
package br.com.brisatia.ubookapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.model.AccountOptionItem

/* The Account tab's rows: image, title, subtitle and icon; a click hands the row to onItemClick. */
class AccountOptionListAdapter(
    private val items: List<AccountOptionItem>,
    private val onItemClick: (AccountOptionItem) -> Unit
) : RecyclerView.Adapter<AccountOptionListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivAccountOptionImage)
        val tvTitle: TextView = view.findViewById(R.id.tvAccountOptionTitle)
        val tvSubTitle: TextView = view.findViewById(R.id.tvAccountOptionSubTitle)
        val ivIcon: ImageView = view.findViewById(R.id.ivAccountOptionIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_account_option, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.ivImage.setImageResource(item.image)
        holder.tvTitle.text = item.title
        holder.tvSubTitle.text = item.subTitle
        holder.ivIcon.setImageResource(item.icon)
        // The position is read when the tap happens, not taken from position, so the item passed
        // is the one the holder shows at that moment.
        holder.itemView.setOnClickListener { onItemClick(items[holder.absoluteAdapterPosition]) }
    }

    override fun getItemCount(): Int = items.size
}
