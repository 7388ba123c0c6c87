// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's connection states under this name.
package com.ftv.signalr.client;

public enum ConnectionState {
    Connecting, Connected, Reconnecting, Disconnected
}
