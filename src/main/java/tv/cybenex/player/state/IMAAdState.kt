/*
 * Whether an IMA ad is absent, playing or paused.
 */
package tv.cybenex.player.state

enum class IMAAdState {
    IMA_AD_STATE_NONE, IMA_AD_STATE_PLAYING, IMA_AD_STATE_PAUSED
}
