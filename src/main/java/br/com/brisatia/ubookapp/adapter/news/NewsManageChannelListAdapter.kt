/*
 * Turns a list of news channels into editable rows for a RecyclerView, where the user can follow a
 * channel, turn on its notifications, drag rows to reorder them and swipe them away. The
 * constructor copies each NewsChannel into a mutable row object. Checkbox taps write the new flag
 * to that row and also, on an IO coroutine, to NewsChannelRepository. Moves and dismissals reorder
 * or shrink the same row list, and each such user change calls listener.onMadeChange.
 * getChannelsForUpdate reads that list when it is called, so the positions it reports follow the
 * current on-screen order.
 */
package br.com.brisatia.ubookapp.adapter.news

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.NewsChannelIcons
import br.com.brisatia.ubookapp.utils.SimpleItemTouchHelperCallback
import br.com.brisatia.ubookapp.utils.UIUtil

import com.cioccarellia.kite.Kite
import com.brisatia.domain.NewsChannel
import com.brisatia.domain.NewsChannelForUpdate
import com.brisatia.repository.NewsChannelRepository

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsManageChannelListAdapter(private val context: Context, newsChannelList: ArrayList<NewsChannel>)
    : RecyclerView.Adapter<NewsManageChannelListAdapter.ViewHolder>(), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter, CoroutineScope {

    /**
     * Coroutines launched from the adapter start on the main dispatcher; the repository writes
     * switch to Dispatchers.IO explicitly.
     */
    override val coroutineContext = Dispatchers.Main
    private val mutableNewsChannelList = ArrayList<MutableNewsChannel>()

    var listener: NewsManageChannelListAdapterListener? = null

    init {
        createMutableList(newsChannelList)
    }

    /**
     * Only followed rows are returned, but each position is the 1-based index in the whole list,
     * unfollowed rows included: with rows [A followed, B unfollowed, C followed], A gets 1 and C
     * gets 3.
     */
    fun getChannelsForUpdate(): ArrayList<NewsChannelForUpdate> {
        val newsChannelForUpdateList = ArrayList<NewsChannelForUpdate>()
        for (i in 0 until mutableNewsChannelList.size) {
            val mutableNewsChannel = mutableNewsChannelList[i]
            if (mutableNewsChannel.following)
                newsChannelForUpdateList.add(NewsChannelForUpdate(mutableNewsChannel.channelId, mutableNewsChannel.notify, i + 1))
        }

        return newsChannelForUpdateList
    }

    /**
     * Appends to the current rows without clearing them, so updateList must clear the list first.
     */
    private fun createMutableList(newsChannelList: ArrayList<NewsChannel>) {
        for (newsChannel in newsChannelList)
            mutableNewsChannelList.add(MutableNewsChannel().apply {
                name = newsChannel.name
                channelId = newsChannel.newsChannelId
                following = newsChannel.following
                notify = newsChannel.notify
                weight = newsChannel.weight
                icon = newsChannel.icon
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_news_manage_channels, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val newsChannel = mutableNewsChannelList[position]
        // The icon is asserted non-null, so a channel without an icon throws here during binding.
        val channelIconRes = NewsChannelIcons.getChannelIconRes(newsChannel.icon!!)

        holder.tvChannelTitle?.text = newsChannel.name
        holder.ivChannel?.setImageResource(channelIconRes)
        holder.cbNotify?.isChecked = newsChannel.notify

        // The stored flags are applied after both listeners are attached, so those programmatic
        // setChecked calls also run this listener; the isPressed check keeps them from touching
        // the model or the repository, while the button is still recolored. A press on cbNotify
        // also passes the check, because cbNotify's listener toggles this box during its own
        // press, and that cascaded change is then saved too.
        holder.cbFollow?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed || holder.cbNotify!!.isPressed) {
                newsChannel.following = isChecked
                launch(Dispatchers.IO) { NewsChannelRepository.setFollowingByNewsChannelId(newsChannel.channelId, isChecked) }
                // Unfollowing also turns notify off. The toggle runs cbNotify's listener, which
                // sees cbFollow pressed and therefore saves notify=false as well.
                if (!isChecked && holder.cbNotify!!.isChecked)
                    holder.cbNotify?.toggle()

                listener?.onMadeChange()
            }

            val buttonCheckedTextColor = if (isChecked)
                Application.instance.appData.currentTheme.newsManageChannelItemCheckedButtonColor
            else
                Application.instance.appData.currentTheme.newsManageChannelItemButtonColor

            UIUtil.setCompoundButtonStateColor(buttonView, buttonCheckedTextColor)
        }

        holder.cbNotify?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed || holder.cbFollow!!.isPressed) {
                newsChannel.notify = isChecked
                launch(Dispatchers.IO) { NewsChannelRepository.setNotifyByNewsChannelId(newsChannel.channelId, isChecked) }
                // Turning notify on for an unfollowed channel also follows it, through the same
                // cascade in the other direction.
                if (isChecked && !holder.cbFollow!!.isChecked)
                    holder.cbFollow?.toggle()

                listener?.onMadeChange()
            }

            val buttonCheckedTextColor = if (isChecked)
                Application.instance.appData.currentTheme.newsManageChannelItemCheckedButtonColor
            else
                Application.instance.appData.currentTheme.newsManageChannelItemButtonColor

            UIUtil.setCompoundButtonStateColor(buttonView, buttonCheckedTextColor)
        }

        // These values are set again here, after the listeners exist, so that a box whose value
        // differs from the recycled view's state gets recolored by its listener. Nothing is
        // pressed at this point, so nothing is saved.
        holder.cbNotify?.isChecked = newsChannel.notify
        holder.cbFollow?.isChecked = newsChannel.following

        // Briefly tints the item background while it is being dragged
        holder.ivBackground?.setOnLongClickListener {
            // The row is tinted white after 100 ms and grey after 1000 ms. The lambda's last
            // expression is postDelayed's Boolean result, which becomes the long-click result, so
            // a successful post marks the long click as handled.
            val handler = Handler(Looper.getMainLooper())
            var runnable: Runnable

            runnable = Runnable {
                holder.itemView.background?.colorFilter =
                        PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP)
            }
            handler.postDelayed(runnable, 100)

            // Reusing the variable does not affect the first post, because the handler already
            // holds that Runnable.
            runnable = Runnable {
                holder.itemView.background?.colorFilter =
                        PorterDuffColorFilter(Color.parseColor("#B1BCBE"), PorterDuff.Mode.SRC_ATOP)
            }
            handler.postDelayed(runnable, 10 * 100)
        }

        setupTheme(holder, newsChannel)
    }

    /**
     * Every color is resolved through Kite from the current theme on each bind, so a theme change
     * shows up as rows are rebound. Each checkbox's color follows its row's flag, and a missing
     * checkbox view throws at the !! calls.
     */
    private fun setupTheme(holder: ViewHolder, newsChannel: MutableNewsChannel) {
        holder.tvChannelTitle?.setTextColor(Kite.color[Application.instance.appData.currentTheme.newsManageChannelItemTitleTextColor])
        holder.ivChannel?.drawable?.colorFilter =
                PorterDuffColorFilter(Kite.color[Application.instance.appData.currentTheme.newsManageChannelItemIconColor], PorterDuff.Mode.SRC_ATOP)

        holder.ivMove?.drawable?.colorFilter =
                PorterDuffColorFilter(Kite.color[Application.instance.appData.currentTheme.newsManageChannelItemButtonColor], PorterDuff.Mode.SRC_ATOP)

        holder.ivBackground?.background?.colorFilter =
                PorterDuffColorFilter(Kite.color[Application.instance.appData.currentTheme.newsChannelItemBackgroundColor], PorterDuff.Mode.SRC_ATOP)

        val buttonCheckedTextColorForNotify = if (newsChannel.notify)
            Application.instance.appData.currentTheme.newsManageChannelItemCheckedButtonColor
        else
            Application.instance.appData.currentTheme.newsManageChannelItemButtonColor

        UIUtil.setCompoundButtonStateColor(holder.cbNotify!!, buttonCheckedTextColorForNotify)

        val buttonCheckedTextColorForFollowing = if (newsChannel.following)
            Application.instance.appData.currentTheme.newsManageChannelItemCheckedButtonColor
        else
            Application.instance.appData.currentTheme.newsManageChannelItemButtonColor

        UIUtil.setCompoundButtonStateColor(holder.cbFollow!!, buttonCheckedTextColorForFollowing)
    }

    override fun getItemCount(): Int {
        return  mutableNewsChannelList.size
    }

    override fun onItemDismiss(position: Int) {
        // A dismissed channel is gone from the list, so getChannelsForUpdate no longer returns it;
        // the removal is reported as a change, as a move is.
        mutableNewsChannelList.removeAt(position)
        notifyItemRemoved(position)
        listener?.onMadeChange()
    }

    /**
     * Moves the item by adjacent swaps so the rows in between shift by one, which matches
     * notifyItemMoved. For [A,B,C,D], moving 1 to 3 swaps (1,2) and (2,3) and gives [A,C,D,B];
     * moving 3 to 1 swaps (3,2) and (2,1) and gives [A,D,B,C]. When the two positions are equal,
     * neither loop runs, yet the change is still reported.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition)
            for (i in fromPosition until  toPosition)
                Collections.swap(mutableNewsChannelList, i, i + 1)
        else if ((toPosition + 1) <= fromPosition)
            for (i in fromPosition downTo (toPosition + 1))
                Collections.swap(mutableNewsChannelList, i, i - 1)

        notifyItemMoved(fromPosition, toPosition)
        listener?.onMadeChange()

        return true
    }

    /**
     * Replaces every row and redraws the whole list; unlike user edits, this does not call the
     * listener.
     */
    fun updateList(newsChannelList: ArrayList<NewsChannel>) {
        mutableNewsChannelList.clear()
        createMutableList(newsChannelList)
        notifyDataSetChanged()
    }

    /**
     * Holds the per-row state that the checkboxes and drags change, separate from the NewsChannel
     * objects passed in.
     */
    inner class MutableNewsChannel {
        internal var name: String? = null
        internal var channelId: Long = 0
        internal var following: Boolean = false
        internal var notify: Boolean = false
        internal var weight: Int = 0
        internal var icon: String? = null
    }

    /**
     * Each view is looked up once per holder. Lookups can be null, so most uses go through ?. and
     * only the checkboxes are asserted.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        internal var tvChannelTitle: TextView? = itemView.findViewById(R.id.tvChannelTitle)
        internal var ivChannel: ImageView? = itemView.findViewById(R.id.ivChannel)
        internal var cbFollow: CheckBox? = itemView.findViewById(R.id.cbFollow)
        internal var cbNotify: CheckBox? = itemView.findViewById(R.id.cbNotify)
        internal var ivBackground: View? = itemView.findViewById(R.id.ivBackground)
        internal var ivMove: ImageView? = itemView.findViewById(R.id.ivMove)
    }

    /**
     * Called after any user follow or notify edit, move or dismissal, so the host can, for
     * example, mark the order as needing to be saved.
     */
    interface NewsManageChannelListAdapterListener {
        fun onMadeChange()
    }
}
