// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's SubscriptionHandler under this name.
package com.ftv.signalr.client.hubs;

public interface SubscriptionHandler extends com.github.signalr4j.client.hubs.SubscriptionHandler {
}
