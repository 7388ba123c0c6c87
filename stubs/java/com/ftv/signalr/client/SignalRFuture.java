// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's SignalRFuture under this name.
package com.ftv.signalr.client;

public class SignalRFuture<V> extends com.github.signalr4j.client.SignalRFuture<V> {
}
