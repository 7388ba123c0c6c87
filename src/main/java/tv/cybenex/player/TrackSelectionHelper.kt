/*
 * Turns the video tracks a player reports into a bitrate menu, and applies the user's choice back
 * to the player as track-selection overrides. getBitrateList must run first, because it records
 * the video group and the list that selectBitRate and forceSelectAllBitrate read. Until a group is
 * recorded, neither of those two methods sends anything to the player. Menu position 0 means
 * adaptive, and position n selects the list entry at n. The stored position survives a rebuild and
 * marks the selected entry the next time the list is built, until reset clears all three fields.
 */
package tv.cybenex.player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

class TrackSelectionHelper(private val mContext: Context) {
    /**
     * Holds the last video group seen by getBitrateList; null means there is nothing to override.
     */
    private var mTrackGroup: Tracks.Group? = null
    /**
     * Holds the menu position of the current choice, with 0 meaning auto; it is compared with c+1
     * when entries are built because position 0 is the auto entry.
     */
    private var mSelectBitRateIndex: Int = 0
    private var list = ArrayList<BitrateData>()

    /**
     * Rebuilds the menu from scratch; null tracks, or tracks without video, leave it empty and no
     * group to override. Names in allList beyond the group's length become entries marked
     * unsupported. For example, 3 tracks and 4 names give
     * auto, 0, 1, 2, and 3 unsupported.
     */
    fun getBitrateList(tracks: Tracks? = null, allList: List<String>? = null): ArrayList<BitrateData> {
        list = ArrayList()
        mTrackGroup = null
        if (tracks == null) {
            return list
        }
        // mapped数据准备
        val trackGroups = ArrayList<Tracks.Group>()
        // When several video groups exist, the last one seen is the one kept in mTrackGroup.
        for (group in tracks.groups) {
            if (group.type == C.TRACK_TYPE_VIDEO) {
                mTrackGroup = group
                trackGroups.add(group)
            }
        }
        val groupCount = trackGroups.size
        for (i in 0 until groupCount) {
            val trackGroup = trackGroups[i]
            // The auto entry carries INDEX_UNSET indices because it stands for no override.
            list.add(
                BitrateData(
                    mContext.getString(R.string.bitrate_auto),
                    C.INDEX_UNSET, C.INDEX_UNSET, true, mSelectBitRateIndex == 0))
            var entryCount = when (true) {
                (allList!=null) -> {
                    allList.size
                }
                else -> {
                    trackGroup.length
                }
            }
            // A name list shorter than the group never hides real tracks.
            if (entryCount < trackGroup.length) {
                entryCount = trackGroup.length
            }

            for (c in 0 until entryCount) {
                val support = c < trackGroup.length
                list.add(
                    BitrateData(getBitrateName(c),
                        0, c, support, mSelectBitRateIndex == c+1))
            }
        }
        return list
    }

    /**
     * Stores the menu position, replaces any video override on a copy of the given parameters and
     * pushes the result to the player. With a 3-track group, index 0 adds no override, so the
     * player adapts. Index 2 pins the track of list entry 2. Index 4, the unsupported entry, is
     * clamped to 3: it pins the last track's entry and rewrites the stored position to 3, so the
     * menu marks that entry. The position is stored even when no group is recorded.
     */
    fun selectBitRate(player: ExoPlayer, trackSelectionParameters: TrackSelectionParameters, index: Int) {
        mSelectBitRateIndex = index
        mTrackGroup?.let {
            val builder = trackSelectionParameters.buildUpon()
            // Clearing first keeps an earlier fixed choice from surviving a switch back to auto.
            builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
            val overrides: MutableMap<TrackGroup, TrackSelectionOverride> = HashMap()
            when {
                index <= 0 -> {
                    overrides.clear()
                }
                index > it.length -> {
                    val trackIndex = it.length
                    val override: TrackSelectionOverride =
                        TrackSelectionOverride(it.mediaTrackGroup, listOf(list[trackIndex].trackIndex))
                    overrides[it.mediaTrackGroup] = override
                    mSelectBitRateIndex = trackIndex
                }
                else -> {
                    val trackIndex = index
                    val override: TrackSelectionOverride =
                        TrackSelectionOverride(it.mediaTrackGroup, listOf(list[trackIndex].trackIndex))
                    overrides[it.mediaTrackGroup] = override
                }
            }
            // The map holds at most one override, for the recorded group.
            for (override in overrides.values) {
                builder.addOverride(override)
            }
            player.trackSelectionParameters = builder.build()
        }
    }

    /**
     * Positions 3 and up all share the very-high label.
     */
    private fun getBitrateName(index: Int): String {
        return when (index) {
            0 -> {
                mContext.getString(R.string.bitrate_low)
            }
            1 -> {
                mContext.getString(R.string.bitrate_standard)
            }
            2 -> {
                mContext.getString(R.string.bitrate_high)
            }
            else -> {
                mContext.getString(R.string.bitrate_very_high)
            }
        }
    }

    /**
     * Overrides the video group with many tracks, so the player still adapts but only among those
     * tracks. With lowDevice true, a 5-track group yields tracks 0, 1 and 2. The stored menu
     * position is left untouched.
     */
    fun forceSelectAllBitrate(player: ExoPlayer, trackSelectionParameters: TrackSelectionParameters, lowDevice: Boolean) {
        mTrackGroup?.let {
            val builder = trackSelectionParameters.buildUpon()
            builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
            val overrides: MutableMap<TrackGroup, TrackSelectionOverride> = HashMap()
            val trackIndices = ArrayList<Int>()
            for (index in 0 until it.length) {
                if (lowDevice) {
                    if (index < 3) {
                        trackIndices.add(index)
                    }
                } else {
                    trackIndices.add(index)
                }
            }
            val override = TrackSelectionOverride(it.mediaTrackGroup, trackIndices)
            overrides[it.mediaTrackGroup] = override
            for (override_ in overrides.values) {
                builder.addOverride(override_)
            }
            player.trackSelectionParameters = builder.build()
        }
    }

    /**
     * Clears the list, the stored choice and the group, so the next list marks auto and neither
     * apply method sends anything until getBitrateList runs again.
     */
    fun reset() {
        list = ArrayList()
        mSelectBitRateIndex = 0
        mTrackGroup = null
    }
}
