/*
 * Keeps the device's news channel list and edits it through NewsManageChannelListAdapter. bindAll
 * builds the adapter with drag and swipe support and loads the channels, the adapter reports edits
 * through onMadeChange, and save sends the adapter's list. Repository and backend calls run on the
 * IO dispatcher inside scope, and their results are applied on the main thread. The view fields
 * are nullable and read with safe calls, since scope lives until onDestroy.
 */
package br.com.brisatia.ubookapp.ui.fragment.news

import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.news.NewsManageChannelListAdapter
import br.com.brisatia.ubookapp.ui.fragment.BackStackFragment
import br.com.brisatia.ubookapp.utils.SimpleItemTouchHelperCallback
import com.brisatia.repository.NewsChannelRepository
import com.brisatia.systemservice.NewsChannelSystemService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The News tab root: the news channels kept on the device, to follow, be notified of, reorder
 * (drag) and remove (swipe). A change enables Save, which sends the following list to the backend.
 */
class NewsManageChannelsFragment : BackStackFragment(), NewsManageChannelListAdapter.NewsManageChannelListAdapterListener {

    /**
     * Cancelled in onDestroy, so an answer arriving after that is never applied.
     */
    private val scope = MainScope()
    private var rvNewsChannels: RecyclerView? = null
    private var btSaveChannels: Button? = null
    private var adapter: NewsManageChannelListAdapter? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_news_manage_channels

    override fun createAll(view: View) {
        super.createAll(view)
        rvNewsChannels = view.findViewById(R.id.rvNewsChannels)
        btSaveChannels = view.findViewById(R.id.btSaveChannels)
    }

    override fun bindAll(view: View) {
        // Starts empty; loadChannels fills it through updateList.
        val adapter = NewsManageChannelListAdapter(requireContext(), ArrayList())
        adapter.listener = this
        this.adapter = adapter
        rvNewsChannels?.layoutManager = LinearLayoutManager(requireContext())
        rvNewsChannels?.adapter = adapter
        ItemTouchHelper(SimpleItemTouchHelperCallback(adapter)).attachToRecyclerView(rvNewsChannels)
        btSaveChannels?.setOnClickListener { save() }
        // Tapping the error view retries the load.
        view.findViewById<View>(R.id.errorView).setOnClickListener { loadChannels() }
        loadChannels()
    }

    /* Stores the backend's channels that the device lacks (stored ones keep the choices made here), then lists them. */
    private fun loadChannels() {
        showLoadingView()
        scope.launch {
            val channels = withContext(Dispatchers.IO) {
                // Nothing here deletes stored channels, so channels the backend no longer lists
                // stay in the returned list.
                val storedIds = NewsChannelRepository.findAll().map { it.newsChannelId }
                NewsChannelSystemService.getList().list
                    .filter { it.newsChannelId !in storedIds }
                    .forEach { NewsChannelRepository.insert(it) }
                NewsChannelRepository.findAll()
            }
            // Empty when the backend adds nothing and the device had no channels stored.
            if (channels.isEmpty()) {
                showErrorView(getString(R.string.news_manage_channels_load_error))
            } else {
                adapter?.updateList(channels)
                showContentView()
            }
        }
    }

    override fun onMadeChange() {
        btSaveChannels?.isEnabled = true
    }

    /* Sends the following list; once the backend keeps it, the backend's channels replace the stored ones. */
    private fun save() {
        // Before bindAll there is no adapter, so there is nothing to send.
        val channels = adapter?.getChannelsForUpdate() ?: return
        // Disabled while the request runs, so a second tap cannot send it twice.
        btSaveChannels?.isEnabled = false
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                val response = NewsChannelSystemService.updateFollowingList(channels).response
                if (response.success) NewsChannelSystemService.getList().list.forEach { NewsChannelRepository.insert(it) }
                response.success
            }
            // After a save the button stays off until the next edit calls onMadeChange; a failure
            // turns it back on for a retry.
            btSaveChannels?.isEnabled = !saved
            val message = if (saved) R.string.news_manage_channels_saved else R.string.news_manage_channels_save_error
            // A detached fragment has no context, and then the toast is skipped.
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
