/*
 * Receives player and ad events, each with an optional null-default payload.
 */
package tv.cybenex.player

import tv.cybenex.player.state.ApolloEvent

interface ApolloPlayerEvent {
    fun onApolloEvent(event: ApolloEvent, data: Any? = null)
    fun onAdEvent(event: ApolloEvent, data: Any? = null)
}
