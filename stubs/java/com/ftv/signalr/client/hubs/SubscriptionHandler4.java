// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's SubscriptionHandler4 under this name.
package com.ftv.signalr.client.hubs;

public interface SubscriptionHandler4<E1, E2, E3, E4> extends com.github.signalr4j.client.hubs.SubscriptionHandler4<E1, E2, E3, E4> {
}
