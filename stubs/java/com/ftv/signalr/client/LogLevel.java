// Stand-in for the maker's SignalR client (com.ftv.signalr.client): signalr4j's log levels under this name.
package com.ftv.signalr.client;

public enum LogLevel {
    Critical, Information, Verbose
}
