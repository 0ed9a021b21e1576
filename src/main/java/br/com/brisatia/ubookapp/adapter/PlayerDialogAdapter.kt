/*
 * Shows a list of option strings in a player dialog and forwards row clicks, with their position,
 * to an optional listener. For the PLAYBACK_SPEED type, every bind compares each option's text
 * with the saved player speed and marks the matching row with a check icon and a colour. Every
 * other type shows plain text only.
 */
package br.com.brisatia.ubookapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.enums.PlayerDialogEnum

import com.cioccarellia.kite.Kite
import com.brisatia.helper.SharedDataHelper

import java.util.ArrayList

import kotlin.math.roundToInt

class PlayerDialogAdapter (
    private val context: Context,
    private val dialogType: PlayerDialogEnum,
    private val dialogOptions: ArrayList<String>
) : RecyclerView.Adapter<PlayerDialogAdapter.ViewHolder>() {

    /**
     * This is public and may stay null, in which case clicks are ignored.
     */
    var listener: SpeedDialogListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_player_dialog, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = dialogOptions[position]
        holder.tvDialogOptions?.text = option
        // setTextSize with a plain float uses sp units, and it is applied again on every bind.
        holder.tvDialogOptions?.textSize = 14f

        when (dialogType) {
            PlayerDialogEnum.PLAYBACK_SPEED -> {
                // The saved speed is read again on every bind, so rows reflect a speed change
                // after the next rebind.
                val playerSpeedValue: Float = SharedDataHelper.getPlayerSpeedValue()

                // drops the ".0" when the speed is a whole number
                val playerSpeedText = if (playerSpeedValue % 1 == 0.0f) "${playerSpeedValue.roundToInt()}x" else "${playerSpeedValue}x"

                // The match is exact text equality: a saved 1.5 gives "1.5x" and a saved 2.0 gives
                // "2x", so option strings must be written the same way.
                if (option == playerSpeedText) {
                    // The "1x" row gets white text with the light check icon, and any other
                    // selected speed gets the primary colour with the primary check. Both use the
                    // same padding, given in pixels.
                    if (option == "1x") {
                        holder.tvDialogOptions?.setTextColor(Kite.color[R.color.white])
                        holder.tvDialogOptions?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_dialog_color_light, 0)
                        holder.tvDialogOptions?.setPadding(48, 0, 12, 0)
                    } else {
                        holder.tvDialogOptions?.setTextColor(Kite.color[R.color.colorPrimary])
                        holder.tvDialogOptions?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_dialog_color_primary, 0)
                        holder.tvDialogOptions?.setPadding(48, 0, 12, 0)
                    }
                } else {
                    // A recycled row loses the mark of the speed it showed before.
                    holder.tvDialogOptions?.setTextColor(Kite.color[R.color.playerDialogText])
                    holder.tvDialogOptions?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return dialogOptions.size
    }

    interface SpeedDialogListener {
        fun onItemClick(v: View, position: Int)
    }

    /**
     * The holder is its own click listener, and it is inner so it can reach the adapter's
     * listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvDialogOptions : TextView? = itemView.findViewById(R.id.tvDialogOptions)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * absoluteAdapterPosition is read at click time, so a row removed just before the click
         * can report NO_POSITION.
         */
        override fun onClick(v: View) {
            listener?.onItemClick(v, absoluteAdapterPosition)
        }
    }
}
