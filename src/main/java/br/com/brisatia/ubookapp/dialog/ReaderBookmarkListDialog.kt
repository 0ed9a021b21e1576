/*
 * Lists the bookmarks passed in at creation in dialog_reader_list and reports choices and
 * deletions to a listener set with setListener. newInstance puts the list in the arguments.
 * onCreateView reads it back on each creation and gives that same ArrayList to the adapter, so
 * removing from bookmarkList changes what the adapter shows. The empty message follows the list's
 * size after creation and after each delete.
 */
package br.com.brisatia.ubookapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.ReaderBookmarkListDialogAdapter
import com.brisatia.domain.LocalBookmark

/* The e-book's bookmarks: a tap on one hands it to the listener and closes the list; delete removes it. */
class ReaderBookmarkListDialog : DialogFragment(), ReaderBookmarkListDialogAdapter.OnItemClickListener {

    private var bookmarkList = ArrayList<LocalBookmark>()
    /**
     * Held only in memory; it is not part of the arguments.
     */
    private var listener: ReaderBookmarkListDialogListener? = null
    private var tvEmpty: TextView? = null
    private var adapter: ReaderBookmarkListDialogAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bookmarkList = requireArguments().getParcelableArrayList(ARG_BOOKMARKS) ?: ArrayList()
        val view = inflater.inflate(R.layout.dialog_reader_list, container, false)
        view.findViewById<TextView>(R.id.tvReaderListTitle).setText(R.string.reader_bookmarks)
        tvEmpty = view.findViewById<TextView>(R.id.tvReaderListEmpty).apply { setText(R.string.reader_no_bookmarks) }
        adapter = ReaderBookmarkListDialogAdapter(bookmarkList).also { it.listener = this }
        view.findViewById<RecyclerView>(R.id.rvReaderList).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter means the RecyclerView's own property.
            adapter = this@ReaderBookmarkListDialog.adapter
        }
        showEmpty()
        return view
    }

    override fun onItemClick(view: View, position: Int) {
        listener?.onReaderBookmarkListSelectedBookmark(bookmarkList[position])
        dismiss()
    }

    override fun onDeleteItemClick(view: View, position: Int) {
        // Removing from the shared list before notifyItemRemoved keeps the adapter's count in step
        // with the notification; for example, deleting the only bookmark leaves zero rows and
        // shows the empty message.
        val bookmark = bookmarkList.removeAt(position)
        adapter?.notifyItemRemoved(position)
        showEmpty()
        // The listener hears of the deletion last, after the dialog has updated itself.
        listener?.onReaderBookmarkListDeletedBookmark(bookmark)
    }

    private fun showEmpty() {
        tvEmpty?.visibility = if (bookmarkList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setListener(listener: ReaderBookmarkListDialogListener) {
        this.listener = listener
    }

    interface ReaderBookmarkListDialogListener {
        fun onReaderBookmarkListSelectedBookmark(bookmark: LocalBookmark)
        fun onReaderBookmarkListDeletedBookmark(bookmark: LocalBookmark)
    }

    companion object {
        private const val ARG_BOOKMARKS = "bookmarks"

        fun newInstance(bookmarkList: ArrayList<LocalBookmark>): ReaderBookmarkListDialog {
            return ReaderBookmarkListDialog().apply { arguments = bundleOf(ARG_BOOKMARKS to bookmarkList) }
        }
    }
}
