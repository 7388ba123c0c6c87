// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's SubscriptionHandler3 under this name.
package com.ftv.signalr.client.hubs;

public interface SubscriptionHandler3<E1, E2, E3> extends com.github.signalr4j.client.hubs.SubscriptionHandler3<E1, E2, E3> {
}
