/*
 * Binds saved bookmarks into rows that show when each bookmark was made, its playback position as
 * a clock time, its notes and the title of its chapter. A null bookmark list counts as zero rows.
 * Each holder applies the current theme's text colour once, when it is created, and forwards row
 * and overflow clicks to the listener set through setListener.
 */
package br.com.brisatia.ubookapp.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.utils.Utils

import com.cioccarellia.kite.Kite
import com.brisatia.domain.LocalBookmark
import com.brisatia.domain.ProductChapter
import com.brisatia.helper.ProductChapterHelper

import java.text.DateFormat
import java.util.ArrayList
import java.util.TimeZone

/**
 * Player bookmark RecyclerView adapter.
 */
class PlayerBookmarkListAdapter(
    private val listData: ArrayList<LocalBookmark>?,
    private val chapters: ArrayList<ProductChapter>?
) : RecyclerView.Adapter<PlayerBookmarkListAdapter.ViewHolder>() {

    /**
     * This stays null until setListener is called. Clicks that happen before then are dropped by
     * the safe calls in ViewHolder.
     */
    private var listener: BookmarkListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_player_bookmark, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The !! is only reached for a real position: when listData is null, getItemCount returns
        // 0, so RecyclerView binds no rows.
        val bookmark = listData!![position]

        // A new formatter is built on every bind. It uses the default locale's short date and time
        // styles in the device time zone.
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        dateFormat.timeZone = TimeZone.getDefault()

        holder.tvBookmarkDateTime?.text = dateFormat.format(bookmark.bookmarkedAt)
        // The time is multiplied by 1000 before formatting, so a bookmark time of 90 is passed as
        // 90000.
        holder.tvBookmarkTime?.text = Utils.toClockTimestampInSecondsFormat(bookmark.time * 1000)
        holder.tvNotes?.text = bookmark.notes

        // The title is written only when a chapter list was given. Without one, the row's title
        // view is not touched on bind.
        if (chapters != null) {
            // API 24 and above use the fromHtml overload that takes flags; older versions use the
            // single-argument form. In both cases, markup in the chapter title renders as styled
            // text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvBookmarkTitle?.setText(
                    Html.fromHtml(
                        ProductChapterHelper.getTitleByChapterIdAndList(bookmark.chapterId, chapters),
                        Html.FROM_HTML_MODE_LEGACY
                    ), TextView.BufferType.SPANNABLE)
            } else {
                holder.tvBookmarkTitle?.setText(
                    Html.fromHtml(
                        ProductChapterHelper.getTitleByChapterIdAndList(bookmark.chapterId, chapters)
                    ), TextView.BufferType.SPANNABLE)
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 for a null list, which keeps onBindViewHolder from running.
        return listData?.size ?: 0
    }

    fun setListener(listener: BookmarkListListener) {
        this.listener = listener
    }

    /**
     * onItemClick fires for a tap on the whole row and onOverflowButtonClick for a tap on
     * btOverflow. Each receives the clicked view and the row's adapter position.
     */
    interface BookmarkListListener {
        fun onItemClick(v: View, position: Int)
        fun onOverflowButtonClick(view: View?, position: Int)
    }

    /**
     * The class is inner so its click handlers can read the adapter's listener field.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvBookmarkDateTime: TextView? = itemView.findViewById(R.id.tvBookmarkDateTime)
        val tvBookmarkTitle: TextView? = itemView.findViewById(R.id.tvBookmarkTitle)
        val tvBookmarkTime: TextView? = itemView.findViewById(R.id.tvBookmarkTime)
        val tvNotes: TextView? = itemView.findViewById(R.id.tvNotes)
        private val btOverflow: ImageView? = itemView.findViewById(R.id.btOverflow)

        init {
            // The colour is read from the current theme only here. Rows bound later keep the
            // colour that was set when their holder was created.
            tvBookmarkDateTime?.setTextColor(Kite.color[Application.instance.appData.currentTheme.textColor])
            tvBookmarkTitle?.setTextColor(Kite.color[Application.instance.appData.currentTheme.textColor])
            tvBookmarkTime?.setTextColor(Kite.color[Application.instance.appData.currentTheme.textColor])
            tvNotes?.setTextColor(Kite.color[Application.instance.appData.currentTheme.textColor])

            // The position is read when the click happens, not when the row is bound. It can be
            // RecyclerView.NO_POSITION if the item was just removed.
            btOverflow?.setOnClickListener { listener?.onOverflowButtonClick(it, absoluteAdapterPosition) }

            itemView.setOnClickListener {
                listener?.onItemClick(it, absoluteAdapterPosition)
            }
        }
    }
}
