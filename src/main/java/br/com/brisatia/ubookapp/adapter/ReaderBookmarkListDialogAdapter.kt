/*
 * RecyclerView adapter for the reader's bookmark dialog, showing one row per LocalBookmark with a
 * description that AppUtil builds from the bookmark's data. Row taps and delete-button taps both
 * go to OnItemClickListener as the row's adapter position, and the caller maps that back to a
 * bookmark. setBookmarkList only swaps the list reference and sends no notification, so the caller
 * has to refresh the adapter itself.
 */
package br.com.brisatia.ubookapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.utils.AppUtil

import com.brisatia.domain.LocalBookmark

class ReaderBookmarkListDialogAdapter(private var bookmarkList: ArrayList<LocalBookmark>?) : RecyclerView.Adapter<ReaderBookmarkListDialogAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null

    fun setBookmarkList(bookmarkList: ArrayList<LocalBookmark>) {
        this.bookmarkList = bookmarkList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bookmark_dialog, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (bookmarkList == null) {
            return
        }
        val bookmark = bookmarkList!![position]

        holder.tvBookmarkTitle?.text = AppUtil.getReaderBookmarkDescription(bookmark.data)


    }

    /**
     * The list must be non-null whenever RecyclerView asks for the count; a null list throws here.
     */
    override fun getItemCount(): Int = bookmarkList!!.size

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onDeleteItemClick(view: View, position: Int)
    }

    /**
     * The listeners are set once per holder and read the listener field at click time, so
     * assigning the listener after the holders exist still works. The position reported is
     * absoluteAdapterPosition at the moment of the tap, which is -1 (RecyclerView.NO_POSITION) for
     * a holder no longer in the adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBookmarkTitle: TextView? = null
        var btDelete: ImageButton? = null

        init {
            tvBookmarkTitle = itemView.findViewById(R.id.tvTitle)
            btDelete = itemView.findViewById(R.id.btDelete)

            itemView.setOnClickListener { view ->
                listener?.let {
                    it.onItemClick(view, absoluteAdapterPosition)
                }
            }
            btDelete?.setOnClickListener { view ->
                listener?.let {
                    it.onDeleteItemClick(view, absoluteAdapterPosition)
                }
            }
        }
    }
}
