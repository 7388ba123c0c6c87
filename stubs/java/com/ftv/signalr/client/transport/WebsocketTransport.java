// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's WebSocket transport, logging to this Logger.
package com.ftv.signalr.client.transport;

import com.ftv.signalr.client.LogLevel;
import com.ftv.signalr.client.Logger;

public class WebsocketTransport extends com.github.signalr4j.client.transport.WebsocketTransport {
    public WebsocketTransport(Logger logger) {
        super((message, level) -> logger.log(message, LogLevel.valueOf(level.name())));
    }
}
