/*
 * What the player is showing: nothing, the video, or an ad.
 */
package tv.cybenex.player.state

enum class PlayerSource {
    NONE, VIDEO, ADVERTISEMENT
}
