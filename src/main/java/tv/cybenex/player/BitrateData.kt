/*
 * Mutable description of one selectable bitrate track by group and track index.
 */
package tv.cybenex.player

data class BitrateData(
    var name: String,
    var groupIndex: Int,
    var trackIndex: Int,
    var clickable: Boolean,
    var selected: Boolean
)
