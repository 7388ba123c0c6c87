// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdMediaInfo, the media URL of one ad.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
