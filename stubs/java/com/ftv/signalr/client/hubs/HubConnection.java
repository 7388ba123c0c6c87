// Stand-in for the maker's SignalR client (com.ftv.signalr.client): a hub connection that hands on to signalr4j's.
package com.ftv.signalr.client.hubs;

import com.ftv.signalr.client.ConnectionState;
import com.ftv.signalr.client.SignalRFuture;
import com.ftv.signalr.client.StateChangedCallback;
import com.ftv.signalr.client.transport.WebsocketTransport;

public class HubConnection {
    private final com.github.signalr4j.client.hubs.HubConnection connection;

    public HubConnection(String url) {
        connection = new com.github.signalr4j.client.hubs.HubConnection(url);
    }

    public HubProxy createHubProxy(String hubName) {
        return new HubProxy(connection.createHubProxy(hubName), connection.getGson());
    }

    public void stateChanged(StateChangedCallback callback) {
        connection.stateChanged((oldState, newState) -> callback.stateChanged(
                ConnectionState.valueOf(oldState.name()), ConnectionState.valueOf(newState.name())));
    }

    public SignalRFuture<Void> start(WebsocketTransport transport) {
        SignalRFuture<Void> future = new SignalRFuture<>();
        connection.start(transport).done(future::setResult).onError(future::triggerError);
        return future;
    }

    public ConnectionState getState() {
        return ConnectionState.valueOf(connection.getState().name());
    }

    public void disconnect() {
        connection.disconnect();
    }

    public void stop() {
        connection.stop();
    }
}
