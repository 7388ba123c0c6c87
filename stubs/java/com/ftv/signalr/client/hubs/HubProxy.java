// Stand-in for the maker's SignalR client (com.ftv.signalr.client): a hub proxy that hands on to signalr4j's.
package com.ftv.signalr.client.hubs;

import com.google.gson.Gson;

import java.util.concurrent.Future;

public class HubProxy {
    private final com.github.signalr4j.client.hubs.HubProxy proxy;
    private final Gson gson;

    HubProxy(com.github.signalr4j.client.hubs.HubProxy proxy, Gson gson) {
        this.proxy = proxy;
        this.gson = gson;
    }

    public void on(String eventName, SubscriptionHandler handler) {
        proxy.on(eventName, handler);
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> c1) {
        proxy.on(eventName, handler, c1);
    }

    public <E1, E2, E3> void on(String eventName, SubscriptionHandler3<E1, E2, E3> handler, Class<E1> c1, Class<E2> c2, Class<E3> c3) {
        proxy.on(eventName, handler, c1, c2, c3);
    }

    public <E1, E2, E3, E4> void on(String eventName, SubscriptionHandler4<E1, E2, E3, E4> handler, Class<E1> c1, Class<E2> c2,
                                    Class<E3> c3, Class<E4> c4) {
        proxy.on(eventName, handler, c1, c2, c3, c4);
    }

    // signalr4j has handlers of up to five arguments, so seven are read from the call's arguments here.
    public <E1, E2, E3, E4, E5, E6, E7> void on(String eventName, SubscriptionHandler7<E1, E2, E3, E4, E5, E6, E7> handler,
                                                Class<E1> c1, Class<E2> c2, Class<E3> c3, Class<E4> c4, Class<E5> c5,
                                                Class<E6> c6, Class<E7> c7) {
        proxy.subscribe(eventName).addReceivedHandler(a -> handler.run(gson.fromJson(a[0], c1), gson.fromJson(a[1], c2),
                gson.fromJson(a[2], c3), gson.fromJson(a[3], c4), gson.fromJson(a[4], c5), gson.fromJson(a[5], c6),
                gson.fromJson(a[6], c7)));
    }

    public Future<Void> invoke(String method, Object... args) {
        return proxy.invoke(method, args);
    }
}
