// Stand-in for the UID2 SDK (not served): an identity as the token server gives it.
package com.uid2.data;

public class UID2Identity {

    private final String advertisingToken;

    public UID2Identity(String advertisingToken, String refreshToken, long identityExpires, long refreshFrom,
                        long refreshExpires, String refreshResponseKey) {
        this.advertisingToken = advertisingToken;
    }

    public String getAdvertisingToken() {
        return advertisingToken;
    }
}
