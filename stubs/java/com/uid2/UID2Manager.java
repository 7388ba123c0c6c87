// Stand-in for the UID2 SDK (not served): an ad identity service, not rebuilt. It keeps the
// identity it is given, with no refresh.
package com.uid2;

import android.content.Context;

import com.uid2.data.UID2Identity;

public class UID2Manager {

    private static final UID2Manager instance = new UID2Manager();

    private UID2Identity identity;

    public static void init(Context context) {
    }

    public static UID2Manager getInstance() {
        return instance;
    }

    public void setIdentity(UID2Identity identity) {
        this.identity = identity;
    }

    public String getAdvertisingToken() {
        return identity == null ? null : identity.getAdvertisingToken();
    }
}
