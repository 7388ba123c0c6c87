/*
 * Refreshes a player's progress display once a second. Each tick reads position, duration and
 * buffer, pushes them to the optional time bar and text views, reports a timeline event while
 * playing, and reposts itself through the time bar. start registers with the player and time bar
 * and runs the first tick, and player state changes or discontinuities refresh at once. Display
 * work runs only when the manager reports a VIDEO source. Without a time bar nothing is reposted,
 * so ticks come only from player callbacks.
 */
package tv.cybenex.player

import android.widget.TextView

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.TimeBar

import tv.cybenex.player.state.ApolloEvent
import tv.cybenex.player.state.PlayerSource

class ApolloTimer(player: ExoPlayer, timeBar: ApolloTimeBar?,
                  time_view: TextView?, fullPosition: TextView?, fullDuration: TextView?,
                  manager: ApolloManager? = null, event: ApolloPlayerEvent?) : Runnable, Player.Listener, TimeBar.OnScrubListener {
    private val TAG = "ApolloTimer"

    /**
     * Delay between ticks; each tick cancels and reposts itself, so at most one tick is pending.
     */
    private val REFRESH_INTERVAL_MS: Long = 1000

    private var player: ExoPlayer
    private var timeBar: ApolloTimeBar? = null

    private var time_view: TextView? = null
    private var fullPosition: TextView? = null
    private var fullDuration: TextView? = null

    private var manager: ApolloManager? = null
    private var event: ApolloPlayerEvent? = null

    /**
     * Guards start and stop so that repeated calls do not register or remove listeners twice.
     */
    private var started: Boolean = false
    /**
     * True between scrub start and stop; while set, ticks leave the bar and labels alone so the
     * drag position is not overwritten.
     */
    private var scrubbing = false

    private var mCallback: Callback? = null

    interface Callback {
        fun onProcess(position: Long)
    }

    init {
        this.player = player
        this.timeBar = timeBar
        this.time_view = time_view
        this.fullPosition = fullPosition
        this.fullDuration = fullDuration
        this.manager = manager
        this.event = event
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    fun start() {
        ALog.i(TAG, "ApolloTimer Start")
        if (started) {
            return
        }

        started = true

        player.addListener(this)
        timeBar?.addListener(this)

        updateTimeline()
    }

    fun stop() {
        ALog.i(TAG, "ApolloTimer Stop")
        if (!started) {
            return
        }

        started = false

        player.removeListener(this)
        // Cancels the tick pending on the time bar, which ends the polling loop.
        timeBar?.removeCallbacks(this)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        updateTimeline()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        updateTimeline()
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // During a drag only the full position label follows the finger.
        fullPosition?.setText(stringForTime(position))
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubbing = true
        event?.onApolloEvent(ApolloEvent.PLAYER_TOUCH_BAR_START)

    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        scrubbing = false
        event?.onApolloEvent(ApolloEvent.PLAYER_TOUCH_BAR_END)

        // A canceled scrub leaves playback where it was.
        if (!canceled) {
            seekToTimeBarPosition(position)
        }
    }

    private fun seekToTimeBarPosition(positionMs: Long) {
        // Seeks within the current media item, so the position is relative to that item.
        val windowIndex: Int = player.currentMediaItemIndex
        ALog.i("Lin", "seekToTimeBarPosition $positionMs")
        player.seekTo(windowIndex, positionMs)
    }

    override fun run() {
        updateTimeline()
        // The callback gets the raw millisecond position after the display refresh.
        mCallback?.onProcess(player.currentPosition)
    }

    private fun updateTimeline() {
        // With no manager or any other source, only the rescheduling below runs.
        if (manager != null && manager!!.getPlayerSource() == PlayerSource.VIDEO) {
            val currentPosition = player.currentPosition
            val duration = player.duration

            if (!scrubbing) {
                timeBar?.apply {
                    setPosition(currentPosition)
                    setDuration(duration)
                    setBufferedPosition(player.bufferedPosition)
                    bringToFront()
                }

                time_view?.setText(stringForTime(currentPosition) + " / " + stringForTime(duration))
                fullPosition?.setText(stringForTime(currentPosition))
                fullDuration?.setText(stringForTime(duration))
            }

            if (player.isPlaying) {
                ALog.i(TAG, "updateTimeline ${player.currentPosition}")
                // Sent only while playing, so paused or buffering playback posts no timeline
                // events.
                event?.onApolloEvent(ApolloEvent.PLAYER_UPDATE_TIMELINE, player.isPlaying)
            }
        }

        // Keep polling even when the timeline itself is not shown
        timeBar?.apply {
            // Removing first keeps a single pending tick when refreshes come from both polling and
            // player callbacks.
            removeCallbacks(this@ApolloTimer)
            postDelayed(this@ApolloTimer, REFRESH_INTERVAL_MS)
        }
    }

    companion object {
        private fun stringForTime(timeMs: Long): String {
            var timeMs = timeMs
            // An unknown duration shows as zero instead of a huge negative value.
            if (timeMs == C.TIME_UNSET) {
                timeMs = 0
            }
            // Adding 500 rounds to the nearest second: 59,600 ms gives 60 s, shown as 01:00, and
            // 3,725,000 ms gives 1:02:05.
            val totalSeconds = (timeMs + 500) / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds) else String.format("%02d:%02d", minutes, seconds)
        }
    }
}
