/*
 * Which ad slot is active: none, preroll or midroll.
 */
package tv.cybenex.player.state

enum class AdPlacementType {
    NONE, PREROLL, MIDROLL
}
