/*
 * Shows a bottom-anchored list dialog whose type, title and option strings come from the arguments
 * bundle built by newInstance. Picking a row forwards its position to listener and closes the
 * dialog. onViewCreated reads the bundle, shows or hides the sleep-timer views by type, and wires
 * the adapter, the close button and the cancel-timer button. Between onStart and onStop the
 * fragment is registered on the default EventBus. While registered, two handlers write the
 * remaining sleep time into the countdown view as hours:minutes:seconds.
 */
package br.com.brisatia.ubookapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.PlayerDialogAdapter
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.PlayerDialogEnum
import br.com.brisatia.ubookapp.event.EventPlayerMediaDataChanged
import br.com.brisatia.ubookapp.event.EventSleepTimerChanged
import br.com.brisatia.ubookapp.utils.PlayerUtil
import br.com.brisatia.ubookapp.utils.UIUtil

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class PlayerDialogFragment : DialogFragment() {

    var btClose: Button? = null
    /**
     * Each field is zero-padded to at least two digits, so 5 hours prints "05" and 123 hours
     * prints "123".
     */
    private val format = "%02d:%02d:%02d"

    /**
     * Assigned by the caller; if it is null, a row click still dismisses the dialog but reports
     * nothing.
     */
    var listener: DialogListerner? = null

    interface DialogListerner {
        fun onItemClick(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips the request when no dialog object exists yet at this point.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Subclasses swap the inflated layout by overriding dialogLayout.
        return inflater.inflate(dialogLayout, container)
    }

    /**
     * A replacement layout must keep the ids looked up in onViewCreated, because most of those
     * views are used without null checks.
     */
    protected open val dialogLayout: Int
        get() = R.layout.player_dialog_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Content behind the window is not dimmed, and the window is pinned to the bottom with the
        // given enter/exit animation.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.attributes?.windowAnimations = R.style.AlertDialog_PlayerSpeed_Animation
        dialog?.window?.setGravity(Gravity.BOTTOM)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        btClose = view.findViewById(R.id.btClose)

        val rvSpeed = view.findViewById<RecyclerView>(R.id.rvSpeed)
        rvSpeed.layoutManager = LinearLayoutManager(activity)
        val params = rvSpeed.layoutParams
        // The list is stretched to the screen width that UIUtil reports.
        params.width = UIUtil.getScreenWidth().toInt()
        rvSpeed?.layoutParams = params
        val tvDialogTitle = view.findViewById<TextView>(R.id.tvDialogTitle)
        val dialogSleepContainer = view.findViewById<LinearLayout>(R.id.dialogSleepContainer)
        val btDisableSleepTimer = view.findViewById<Button>(R.id.btDisableSleepTimer)
        val args = this.arguments

        // fill dialog title and options
        dialogOptions = args?.getStringArrayList("dialogOptions")
        tvDialogTitle.text = args?.getString("dialogTitle")
        // Only these three enum names are matched; any other value leaves dialogType null, the
        // sleep views keep their layout visibility, and the adapter construction below throws.
        when (args?.getString("dialogType")) {
            "TIME_TO_SLEEP" -> {
                dialogType = PlayerDialogEnum.TIME_TO_SLEEP
                dialogSleepContainer.visibility = View.VISIBLE
                btDisableSleepTimer.visibility = View.VISIBLE
            }
            "PLAYBACK_SPEED" -> {
                dialogType = PlayerDialogEnum.PLAYBACK_SPEED
                dialogSleepContainer.visibility = View.GONE
                btDisableSleepTimer.visibility = View.GONE
            }
            "SKIP_REWIND" -> {
                dialogType = PlayerDialogEnum.SKIP_REWIND
                dialogSleepContainer.visibility = View.GONE
                btDisableSleepTimer.visibility = View.GONE
            }
        }
        // Both dialogType and dialogOptions must have come from the arguments, so the fragment has
        // to be created through newInstance or given an equal bundle.
        rvSpeed?.adapter = PlayerDialogAdapter(requireContext(), dialogType!!, dialogOptions!!)
        (rvSpeed?.adapter as PlayerDialogAdapter).listener = object : PlayerDialogAdapter.SpeedDialogListener {
            override fun onItemClick(v: View, position: Int) {
                // The position indexes the option list passed to newInstance, and it is reported
                // before the dialog closes.
                listener?.onItemClick(position)
                dismiss()
            }
        }

        btDisableSleepTimer?.setOnClickListener {
            // Cancels the running sleep timer through PlayerUtil, then closes the dialog.
            PlayerUtil.cancelSleepTimer()
            dismiss()
        }
        btClose?.setOnClickListener { dismiss() }
    }

    /**
     * on sleep timer events, update timer on the dialog
     *
     * @param event EventSleepTimerChanged
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventSleepTimerChanged(event: EventSleepTimerChanged) {
        val millisLeft = event.millisUntilFinished
        // The total is split by subtracting whole larger units. For example, 3,725,000 ms gives 1
        // h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, so the view shows "01:02:05". POSTING runs
        // this on whichever thread posted the event.
        val hms = String.format(
            format,
            TimeUnit.MILLISECONDS.toHours(millisLeft),
            TimeUnit.MILLISECONDS.toMinutes(millisLeft) - TimeUnit
                .HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)),
            TimeUnit.MILLISECONDS.toSeconds(millisLeft) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisLeft
                )
            )
        )
        // The fragment's view and its tvDialogCountDown must exist, because the cast to a non-null
        // TextView fails on null.
        val tvSleepTimerRemaining =
            view?.findViewById<View>(R.id.tvDialogCountDown) as TextView
        tvSleepTimerRemaining.text = hms
    }

    /**
     * Delivered on the main thread. It only updates the view while end-of-chapter sleep mode is
     * flagged in the shared player data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPlayerMediaDataChanged(event: EventPlayerMediaDataChanged) {
        if (!Application.instance.playerData.sleepTimeEndChapterActive) {
            return
        }
        // The time left is what remains of the current media. For example, a duration of 600,000
        // and a position of 540,000 give 60,000 ms, shown as "00:01:00".
        val millisLeft = event.duration - event.currentPosition
        val tvSleepTimerRemaining =
            view?.findViewById<View>(R.id.tvDialogCountDown) as TextView
        val hms = String.format(
            format,
            TimeUnit.MILLISECONDS.toHours(millisLeft),
            TimeUnit.MILLISECONDS.toMinutes(millisLeft)
            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)),
            TimeUnit.MILLISECONDS.toSeconds(millisLeft)
            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft))
        )
        tvSleepTimerRemaining.text = hms
    }

    override fun onStart() {
        super.onStart()
        // Events reach this dialog only between start and stop, so the countdown refreshes only
        // while the dialog is started; the paired unregister keeps the next onStart from
        // registering twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * The enum is stored by name so the when in onViewCreated can match it back. The bundle is
         * kept by the framework when the fragment is recreated.
         */
        fun newInstance(
            dialogType: PlayerDialogEnum,
            title: String,
            dialogOptions: ArrayList<String>
        ): PlayerDialogFragment {
            val fragment = PlayerDialogFragment()
            val args = Bundle()
            args.putString("dialogType", dialogType.name)
            args.putStringArrayList("dialogOptions", dialogOptions)
            args.putString("dialogTitle", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both values stay null until onViewCreated reads them from the arguments.
     */
    private var dialogType: PlayerDialogEnum? = null
    private var dialogOptions: ArrayList<String>? = null
}
