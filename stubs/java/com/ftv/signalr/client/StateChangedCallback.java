// Stand-in for the maker's SignalR client (com.ftv.signalr.client): told of each connection state change.
package com.ftv.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
