// Stand-in for the maker's SignalR client (com.ftv.signalr.client): a callback, handed on to signalr4j's Action.
package com.ftv.signalr.client;

public interface Action<E> extends com.github.signalr4j.client.Action<E> {
}
