/*
 * Plays an audio product's chapters in order through one ExoPlayer kept in the app-wide
 * playerData, not in the activity. onCreate wires the buttons and fetches the chapter list off the
 * main thread. startPlayer then builds the player. From there the Player.Listener keeps the
 * chapter title and play state in step, and the tick runnable publishes the position every second.
 * The dialogs write their choices to SharedDataHelper as well as to playerData or PlayerUtil, so a
 * choice holds for the current player and for later ones. onDestroy releases the player only when
 * the screen is finishing.
 */
package br.com.brisatia.ubookapp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.adapter.PlayerBookmarkListAdapter
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.dialog.PlayerDialogFragment
import br.com.brisatia.ubookapp.dialog.PlayerOptionsDialogFragment
import br.com.brisatia.ubookapp.enums.PlayerDialogEnum
import br.com.brisatia.ubookapp.enums.PlayerStateEnum
import br.com.brisatia.ubookapp.event.EventPlayerMediaDataChanged
import br.com.brisatia.ubookapp.ui.fragment.DOWNLOADS_FOLDER
import br.com.brisatia.ubookapp.utils.PlayerUtil
import br.com.brisatia.ubookapp.utils.Utils
import com.brisatia.domain.LocalBookmark
import com.brisatia.domain.Product
import com.brisatia.domain.ProductChapter
import com.brisatia.helper.CustomerHelper
import com.brisatia.helper.SharedDataHelper
import com.brisatia.repository.BookmarkRepository
import com.brisatia.systemservice.ProductSystemService
import com.brisatia.time.DateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URL

/**
 * The player of an audio product: its chapters from the backend played one after another by an
 * ExoPlayer kept in playerData, with play/pause, rewind/forward, the speed, sleep timer and
 * skip/rewind dialogs, the options dialog (download, share) and the bookmarks.
 */
class PlayerActivity : AppCompatActivity() {

    /**
     * Read through Application.instance on every access, so it always names the one shared object;
     * the player and the values stored in it are not destroyed with this activity.
     */
    private val playerData get() = Application.instance.playerData
    /**
     * Main-thread scope for the chapter load and the downloads; it is cancelled in onDestroy, so
     * no result reaches the views of a destroyed screen.
     */
    private val scope = MainScope()
    /**
     * Main-looper handler that drives tick; onDestroy removes its callbacks to stop the loop.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var product: Product
    private lateinit var tvChapterTitle: TextView
    private lateinit var tvPosition: TextView
    private lateinit var btPlayPause: Button
    private lateinit var bookmarkPanel: View
    private lateinit var rvBookmarks: RecyclerView
    private lateinit var etNotes: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // The product is required: start() puts it, and the !! throws when the activity is opened
        // without it.
        product = intent.getParcelableExtra(EXTRA_PRODUCT)!!
        findViewById<TextView>(R.id.tvPlayerTitle).text = product.title
        tvChapterTitle = findViewById(R.id.tvChapterTitle)
        tvPosition = findViewById(R.id.tvPosition)
        btPlayPause = findViewById(R.id.btPlayPause)
        bookmarkPanel = findViewById(R.id.bookmarkPanel)
        rvBookmarks = findViewById(R.id.rvBookmarks)
        rvBookmarks.layoutManager = LinearLayoutManager(this)
        etNotes = findViewById(R.id.etNotes)

        // Only flips playWhenReady; the listener's onPlayWhenReadyChanged then updates playerState
        // and the button text, so the label also follows pauses that do not come from this button.
        btPlayPause.setOnClickListener { playerData.player?.let { it.playWhenReady = !it.playWhenReady } }
        // The lambdas read playerData at each click, so a value set later by setSkipValues takes
        // effect without rebinding; rewind passes its seconds negated.
        findViewById<View>(R.id.btRewind).setOnClickListener { seekBy(-playerData.rewindValue) }
        findViewById<View>(R.id.btForward).setOnClickListener { seekBy(playerData.forwardValue) }
        findViewById<View>(R.id.btSpeed).setOnClickListener { showSpeedDialog() }
        findViewById<View>(R.id.btSleepTimer).setOnClickListener { showSleepTimerDialog() }
        findViewById<View>(R.id.btSkipRewind).setOnClickListener { showSkipRewindDialog() }
        findViewById<View>(R.id.btOptions).setOnClickListener { showOptionsDialog() }
        findViewById<View>(R.id.btBookmarks).setOnClickListener {
            // Toggles the panel, and the list is reloaded from the repository whether the panel
            // opens or closes.
            bookmarkPanel.visibility = if (bookmarkPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            showBookmarks()
        }
        findViewById<View>(R.id.btAddBookmark).setOnClickListener { addBookmark() }
        // Puts the stored seconds into playerData and the button labels before any player exists.
        setSkipValues(SharedDataHelper.getPlayerFowardTime(), SharedDataHelper.getPlayerRewindTime())

        scope.launch {
            // The network call runs on the IO dispatcher; the result comes back on the main thread
            // because scope is a MainScope.
            val data = withContext(Dispatchers.IO) { ProductSystemService.getChapters(product.catalogId) }
            // A failed response or an empty chapter list shows the load error and starts no
            // player, so startPlayer always gets at least one chapter, which its showChapter(0)
            // relies on.
            if (data.response.success && data.list.isNotEmpty()) startPlayer(data.list) else tvChapterTitle.setText(R.string.player_load_error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first drops any chapter load or download result still pending.
        scope.cancel()
        handler.removeCallbacks(tick)
        // A player that outlives this screen (a configuration change) must not call into its views.
        playerData.player?.removeListener(listener)
        // Only a real exit releases the player and stops the sleep timer; otherwise the player
        // stays in playerData.
        if (isFinishing) {
            PlayerUtil.cancelSleepTimer()
            playerData.player?.release()
            playerData.player = null
            playerData.playerState = PlayerStateEnum.TERMINATED
        }
    }

    /* A new player on the chapters, a downloaded chapter from its file, at the stored speed. */
    private fun startPlayer(chapters: ArrayList<ProductChapter>) {
        // Any sleep timer and any earlier player, including one left in playerData by a previous
        // instance of this screen, are stopped before the new player replaces them.
        PlayerUtil.cancelSleepTimer()
        playerData.player?.release()
        // The product and the chapter list go into playerData before the first showChapter, which
        // reads the chapters from there.
        playerData.product = product
        playerData.catalogId = product.catalogId
        playerData.catalogType = product.catalogType
        playerData.chapters = chapters
        val player = ExoPlayer.Builder(this).build()
        playerData.player = player
        player.addListener(listener)
        // One media item per chapter in the same order, so a media item index is also an index
        // into playerData.chapters; a chapter whose chapterFile exists plays from disk, any other
        // streams from its fileUrl.
        player.setMediaItems(chapters.map { chapter ->
            val file = chapterFile(this, chapter)
            MediaItem.fromUri(if (file.exists()) Uri.fromFile(file) else Uri.parse(chapter.fileUrl))
        })
        // Applied right after the new player is stored in playerData, with the speed last saved by
        // the speed dialog.
        PlayerUtil.changePlaybackSpeed(SharedDataHelper.getPlayerSpeedValue())
        // Shows chapter 0 at once, so the title and the chapter fields in playerData are set
        // before playback starts.
        showChapter(0)
        player.prepare()
        player.play()
        // Starts the once-a-second position loop.
        handler.post(tick)
    }

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Reads the new index from the player and refreshes the chapter fields and the title;
            // this also runs after a bookmark seek into another chapter.
            playerData.player?.let { showChapter(it.currentMediaItemIndex) }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Maps the requested state only: playWhenReady true counts as PLAYING even while the
            // media is still buffering.
            playerData.playerState = if (playWhenReady) PlayerStateEnum.PLAYING else PlayerStateEnum.PAUSED
            btPlayPause.setText(if (playWhenReady) R.string.player_pause else R.string.player_play)
            // The end-of-chapter sleep timer has paused the player: it is done.
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) PlayerUtil.cancelSleepTimer()
        }
    }

    private fun showChapter(index: Int) {
        // Requires the chapters set by startPlayer and an index in their range; the downloaded
        // flag is tested on each chapter change, so it also sees a file downloaded after the
        // player started.
        val chapter = playerData.chapters!![index]
        playerData.chapterIndex = index
        playerData.currentChapter = chapter
        playerData.chapterId = chapter.chapterId
        playerData.isPlayingChapterDownloaded = chapterFile(this, chapter).exists()
        tvChapterTitle.text = chapter.title
    }

    /* Each second: the position in playerData and on screen, and EventPlayerMediaDataChanged. */
    private val tick = object : Runnable {
        override fun run() {
            // Without a player or a current chapter it returns without reposting, so the loop
            // stops until startPlayer posts it again.
            val player = playerData.player ?: return
            val chapter = playerData.currentChapter ?: return
            // ExoPlayer reports no positive duration until the media is known, so the backend's
            // chapter duration in seconds, times 1000, is used in its place.
            val duration = if (player.duration > 0) player.duration else chapter.duration * 1000L
            val position = player.currentPosition
            playerData.playerMediaDuration = duration
            playerData.playerMediaDurationInSeconds = duration / 1000
            playerData.playerMediaCurrentPosition = position
            playerData.playerMediaCurrentPositionInSeconds = (position / 1000).toInt()
            // Whole percent: position 90000 ms of 600000 ms gives 15; a zero duration gives 0
            // instead of dividing by zero.
            playerData.playerMediaCurrentProgress = if (duration > 0) (position * 100 / duration).toInt() else 0
            tvPosition.text = "${Utils.toClockTimestampInSecondsFormat(position.toInt())} / ${Utils.toClockTimestampInSecondsFormat(duration.toInt())}"
            // Posts the same values to the EventBus for subscribers outside this screen.
            EventBus.getDefault().post(EventPlayerMediaDataChanged(playerData.playerState, position, duration,
                position / 1000, duration / 1000, playerData.playerMediaCurrentProgress))
            // Reposts itself one second later; the removeCallbacks in onDestroy ends the chain.
            handler.postDelayed(this, 1000)
        }
    }

    private fun seekBy(seconds: Int) {
        val player = playerData.player ?: return
        // Seconds become milliseconds and the result is clamped at the start: at 5000 ms, a
        // 10-second rewind gives -5000, which becomes 0.
        player.seekTo((player.currentPosition + seconds * 1000L).coerceAtLeast(0))
    }

    private fun setSkipValues(forward: Int, rewind: Int) {
        playerData.forwardValue = forward
        playerData.rewindValue = rewind
        findViewById<Button>(R.id.btForward).text = getString(R.string.player_forward, forward)
        findViewById<Button>(R.id.btRewind).text = getString(R.string.player_rewind, rewind)
    }

    private fun showDialog(type: PlayerDialogEnum, title: Int, options: Array<String>, onChoice: (Int) -> Unit) {
        // A choice comes back as the index into options, and each caller reads a parallel resource
        // array with that index, so its entries and values arrays must match in length and order;
        // the dialog's tag is the type's name.
        val dialog = PlayerDialogFragment.newInstance(type, getString(title), arrayListOf(*options))
        dialog.listener = object : PlayerDialogFragment.DialogListerner {
            override fun onItemClick(position: Int) = onChoice(position)
        }
        dialog.show(supportFragmentManager, type.name)
    }

    /* The speeds of Settings, written as the dialog compares them ("1x", "1.5x"). */
    private fun showSpeedDialog() {
        // Values array parallel to the entries shown; the chosen value is saved for later players
        // and applied to the current one.
        val speeds = resources.getStringArray(R.array.settings_speed_values)
        showDialog(PlayerDialogEnum.PLAYBACK_SPEED, R.string.player_speed, resources.getStringArray(R.array.settings_speed_entries)) {
            SharedDataHelper.setPlayerSpeedValue(speeds[it].toFloat())
            PlayerUtil.changePlaybackSpeed(speeds[it].toFloat())
        }
    }

    private fun showSleepTimerDialog() {
        val minutes = resources.getIntArray(R.array.player_sleep_minutes)
        showDialog(PlayerDialogEnum.TIME_TO_SLEEP, R.string.player_sleep_timer, resources.getStringArray(R.array.player_sleep_entries)) {
            // A value of 0 minutes means stop at the end of the chapter; any other value is
            // minutes turned into milliseconds, so 15 gives 900000.
            if (minutes[it] == 0) PlayerUtil.startSleepTimerAtEndOfChapter() else PlayerUtil.startSleepTimer(minutes[it] * 60_000L)
        }
    }

    /* One choice of Settings' forward / rewind seconds for both skip buttons. */
    private fun showSkipRewindDialog() {
        val seconds = resources.getStringArray(R.array.settings_forward_rewind_values)
        showDialog(PlayerDialogEnum.SKIP_REWIND, R.string.player_skip_rewind, resources.getStringArray(R.array.settings_forward_rewind_entries)) {
            // The same seconds go to forward and to rewind: they are stored, then shown through
            // setSkipValues.
            SharedDataHelper.setPlayerFowardTime(seconds[it].toInt())
            SharedDataHelper.setPlayerRewindTime(seconds[it].toInt())
            setSkipValues(seconds[it].toInt(), seconds[it].toInt())
        }
    }

    /* Download is the first option, share (where allowed) the second. */
    private fun showOptionsDialog() {
        val dialog = PlayerOptionsDialogFragment.newInstance()
        dialog.listener = object : PlayerOptionsDialogFragment.PlayerOptionsListener {
            // Position 0 downloads; every other position shares.
            override fun onItemClick(position: Int) = if (position == 0) downloadChapter() else share()
        }
        dialog.show(supportFragmentManager, "options")
    }

    private fun downloadChapter() {
        // Nothing can be downloaded before the first chapter is shown.
        val chapter = playerData.currentChapter ?: return
        scope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    val file = chapterFile(this@PlayerActivity, chapter)
                    // Copies into a .part sibling and renames it only when the copy is complete,
                    // so chapterFile never exists half written, and the exists() tests in
                    // startPlayer and showChapter never take a partial file.
                    val part = File(file.path + ".part")
                    // Creates the catalog folder under the downloads folder.
                    file.parentFile!!.mkdirs()
                    URL(chapter.fileUrl).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    // saved is the result of renameTo; any exception thrown in the block becomes
                    // false through getOrDefault.
                    part.renameTo(file)
                }.getOrDefault(false)
            }
            // Back on the main thread, where the toast can be shown.
            Toast.makeText(this@PlayerActivity, if (saved) R.string.player_download_done else R.string.player_download_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun share() {
        // Plain-text share of the title and productUrl through the system chooser.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, product.title)
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.player_share_text, product.title, product.productUrl))
        startActivity(Intent.createChooser(intent, getString(R.string.player_option_share)))
    }

    private fun showBookmarks() {
        // Each call builds a new adapter from the repository, so after an add or a removal the
        // positions match the stored rows again.
        val bookmarks = BookmarkRepository.findAllByCatalogIdOrderByBookmarkedAt(product.catalogId, false)
        val adapter = PlayerBookmarkListAdapter(bookmarks, playerData.chapters)
        adapter.setListener(object : PlayerBookmarkListAdapter.BookmarkListListener {
            override fun onItemClick(v: View, position: Int) {
                // Finds the bookmark's chapter by chapterId; no match, or no chapters, gives -1
                // and no seek.
                val index = playerData.chapters?.indexOfFirst { it.chapterId == bookmarks[position].chapterId } ?: -1
                // Bookmark time is in seconds: 125 seeks to 125000 ms in that chapter's media
                // item.
                if (index >= 0) playerData.player?.seekTo(index, bookmarks[position].time * 1000L)
            }

            /* A menu on the row's overflow button whose one item removes the bookmark. */
            override fun onOverflowButtonClick(view: View?, position: Int) {
                val popup = PopupMenu(this@PlayerActivity, view ?: return)
                popup.menu.add(R.string.player_bookmark_remove)
                popup.setOnMenuItemClickListener {
                    // Removes the row by id, then reloads, because this listener's bookmarks list
                    // and positions belong to the old adapter.
                    BookmarkRepository.removeById(bookmarks[position].id)
                    showBookmarks()
                    true
                }
                popup.show()
            }
        })
        rvBookmarks.adapter = adapter
    }

    /* A bookmark at the current chapter and second, with the notes typed. */
    private fun addBookmark() {
        // Needs a shown chapter and a player.
        val chapter = playerData.currentChapter ?: return
        val player = playerData.player ?: return
        val now = DateTime.getCurrentDateTime()
        // The position is floored to whole seconds, so 125900 ms is stored as 125; the same now is
        // passed for each of the three time arguments.
        BookmarkRepository.insert(LocalBookmark(0, chapter.chapterId, product.catalogId, product.catalogType,
            (player.currentPosition / 1000).toInt(), 0, now, CustomerHelper.getToken(), etNotes.text.toString(),
            0, false, false, "audio", hashMapOf(), now, now))
        // Clears the notes and reloads, so the new row appears.
        etNotes.text.clear()
        showBookmarks()
    }

    companion object {
        private const val EXTRA_PRODUCT = "product"

        fun start(context: Context, product: Product) {
            // Puts the product under EXTRA_PRODUCT, which onCreate requires.
            context.startActivity(Intent(context, PlayerActivity::class.java).putExtra(EXTRA_PRODUCT, product))
        }

        /* Where the chapter's media is kept once downloaded: the app's downloads folder. */
        fun chapterFile(context: Context, chapter: ProductChapter) =
            File(File(context.filesDir, DOWNLOADS_FOLDER), "${chapter.catalogId}/${Uri.parse(chapter.fileUrl).lastPathSegment}")
    }
}
