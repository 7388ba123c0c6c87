// Stand-in for the Google IMA SDK (an ad service, not rebuilt): AdPodInfo, an ad's place in its pod.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
}
