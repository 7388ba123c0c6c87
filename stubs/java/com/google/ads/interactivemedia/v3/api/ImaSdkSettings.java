// Stand-in for the Google IMA SDK (an ad service, not rebuilt): ImaSdkSettings; the settings are not used.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    public void setLanguage(String language) {
    }

    public void setPpid(String ppid) {
    }
}
