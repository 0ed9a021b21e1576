/*
 * Lists DialogOptions entries as rows, each with an icon resource and a title, and forwards a row
 * click with its adapter position to an optional listener. The list passed to the constructor is
 * shown as given.
 */
package br.com.brisatia.ubookapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.model.DialogOptions

import java.util.ArrayList

class PlayerOptionsDialogAdapter (
    private val dialogOptionsArrayList: ArrayList<DialogOptions>
) : RecyclerView.Adapter<PlayerOptionsDialogAdapter.ViewHolder>() {

    /**
     * This may stay null, in which case clicks are ignored.
     */
    var listener: PlayerOptionsListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_player_options_dialog, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dialogOption = dialogOptionsArrayList[position]
        // dialogOption.icon is used as a drawable resource id.
        holder.icon?.setImageResource(dialogOption.icon)
        holder.tvOptions?.text = dialogOption.title
    }

    override fun getItemCount(): Int {
        return dialogOptionsArrayList.size
    }

    interface PlayerOptionsListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * The class is inner so that onClick can read the adapter's listener. The position it reports
     * is read at click time and can be NO_POSITION for a row that was just removed.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val icon : ImageView? = itemView.findViewById(R.id.imIcon)
        val tvOptions : TextView? = itemView.findViewById(R.id.tvDialogOptions)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener?.onItemClick(v, absoluteAdapterPosition)
        }
    }
}
