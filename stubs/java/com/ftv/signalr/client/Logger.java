// Stand-in for the maker's SignalR client (com.ftv.signalr.client): the log sink a transport writes to.
package com.ftv.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
