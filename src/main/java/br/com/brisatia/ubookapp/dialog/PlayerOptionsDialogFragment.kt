/*
 * Shows a list dialog of player actions. Download is always the first row, and share is added
 * after it only when EnvironmentUtil.canShareContent() returns true. A row click forwards its
 * position to listener and dismisses the dialog, so position 0 always means download and position
 * 1 means share when that row exists.
 */
package br.com.brisatia.ubookapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.PlayerOptionsDialogAdapter
import br.com.brisatia.ubookapp.model.DialogOptions
import br.com.brisatia.ubookapp.utils.EnvironmentUtil

import com.cioccarellia.kite.Kite

class PlayerOptionsDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_player_options, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        val rvOptions = view.findViewById<RecyclerView>(R.id.rvDialogOptions)
        rvOptions.layoutManager = LinearLayoutManager(activity)
        // Each option pairs a drawable with a title that Kite reads from string resources.
        val downloadOption = DialogOptions().apply {
            icon = R.drawable.ic_player_download
            title = Kite.string[R.string.player_option_download]
        }
        val shareOption = DialogOptions().apply {
            icon = R.drawable.ic_player_share
            title = Kite.string[R.string.player_option_share]
        }
        val dialogOptions: ArrayList<DialogOptions> = ArrayList()
        dialogOptions.add(downloadOption)
        // Share is only ever appended after download, so the row order that callers map positions
        // against never shifts.
        if (EnvironmentUtil.canShareContent()) {
            dialogOptions.add(shareOption)
        }
        val adapter = PlayerOptionsDialogAdapter(dialogOptions)
        rvOptions.adapter = adapter
        adapter.listener = object : PlayerOptionsDialogAdapter.PlayerOptionsListener {
            override fun onItemClick(v: View, position: Int) {
                listener?.onItemClick(position)
                dismiss()
            }
        }
    }

    /**
     * Set by the caller; if it is null, a click only closes the dialog.
     */
    var listener: PlayerOptionsListener? = null

    interface PlayerOptionsListener {
        fun onItemClick(position: Int)
    }

    companion object {
        /**
         * No arguments are needed, because the option list is rebuilt each time onViewCreated
         * runs.
         */
        fun newInstance(): PlayerOptionsDialogFragment {
            return PlayerOptionsDialogFragment()
        }
    }
}
