/*
 * Shows the chapters given to newInstance as a list in dialog_reader_list and reports a tapped
 * chapter to a listener set with setListener. The list travels in the arguments as parcelables and
 * is read back in onCreateView. The adapter's taps arrive in onItemClick with a position into that
 * same list.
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
import br.com.brisatia.ubookapp.adapter.ReaderChapterListDialogAdapter
import com.brisatia.domain.EbookChapter

/* The e-book's chapters; a tap on one hands it to the listener and closes the list. */
class ReaderChapterListDialog : DialogFragment(), ReaderChapterListDialogAdapter.OnItemClickListener {

    private var chapterList = ArrayList<EbookChapter>()
    private var listener: ReaderChapterListDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        chapterList = requireArguments().getParcelableArrayList(ARG_CHAPTERS) ?: ArrayList()
        val view = inflater.inflate(R.layout.dialog_reader_list, container, false)
        view.findViewById<TextView>(R.id.tvReaderListTitle).setText(R.string.reader_chapters)
        view.findViewById<RecyclerView>(R.id.rvReaderList).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, this is the RecyclerView and context is its context, so the dialog is
            // named explicitly as the listener.
            adapter = ReaderChapterListDialogAdapter(context, chapterList).also { it.listener = this@ReaderChapterListDialog }
        }
        return view
    }

    override fun onItemClick(view: View, position: Int) {
        // The listener is called before dismiss, and not at all when none was set.
        listener?.onReaderChapterListSelectedChapter(chapterList[position])
        dismiss()
    }

    fun setListener(listener: ReaderChapterListDialogListener) {
        this.listener = listener
    }

    interface ReaderChapterListDialogListener {
        fun onReaderChapterListSelectedChapter(chapter: EbookChapter)
    }

    companion object {
        private const val ARG_CHAPTERS = "chapters"

        /**
         * The list goes into a Bundle, so each chapter must be Parcelable.
         */
        fun newInstance(chapterList: ArrayList<EbookChapter>): ReaderChapterListDialog {
            return ReaderChapterListDialog().apply { arguments = bundleOf(ARG_CHAPTERS to chapterList) }
        }
    }
}
