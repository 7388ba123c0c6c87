/*
 * How ready the player is: idle, buffering or ready to play.
 */
package tv.cybenex.player.state

enum class PlayerState {
    IDLE, BUFFERING, READY
}
