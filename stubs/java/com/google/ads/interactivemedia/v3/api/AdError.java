// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdError, an ad failure with a message.
package com.google.ads.interactivemedia.v3.api;

import androidx.annotation.NonNull;

public class AdError extends Exception {
    public AdError(@NonNull String message) {
        super(message);
    }

    @NonNull
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
