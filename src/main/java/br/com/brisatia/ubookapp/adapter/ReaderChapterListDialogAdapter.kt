/*
 * RecyclerView adapter for the reader's chapter dialog, with one row per EbookChapter showing its
 * name. A row tap reports the row's adapter position to OnItemClickListener. setChapterList
 * replaces the list without notifying, so the caller refreshes the adapter.
 */
package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R

import com.brisatia.domain.EbookChapter

class ReaderChapterListDialogAdapter(private val context: Context, private var chapterList: ArrayList<EbookChapter>?) : RecyclerView.Adapter<ReaderChapterListDialogAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null

    fun setChapterList(chapterList: ArrayList<EbookChapter>) {
        this.chapterList = chapterList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chapter_dialog, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (chapterList == null) {
            return
        }
        val chapter = chapterList!![position]

        holder.tvChapterTitle?.text = chapter.name
    }

    /**
     * Requires a non-null chapter list; a null list throws when RecyclerView asks for the count.
     */
    override fun getItemCount(): Int = chapterList!!.size

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChapterTitle: TextView?

        init {
            tvChapterTitle = itemView.findViewById(R.id.tvChapter)

            // Registered once per holder; the listener and absoluteAdapterPosition are read when
            // the row is tapped.
            itemView.setOnClickListener { view ->
                listener?.let {
                    it.onItemClick(view, absoluteAdapterPosition)
                }
            }
        }
    }

}
