// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's SubscriptionHandler1 under this name.
package com.ftv.signalr.client.hubs;

public interface SubscriptionHandler1<E1> extends com.github.signalr4j.client.hubs.SubscriptionHandler1<E1> {
}
