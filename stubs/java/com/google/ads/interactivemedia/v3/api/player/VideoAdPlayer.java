// Stand-in for the Google IMA SDK (an ad service, not rebuilt): VideoAdPlayer, the player an app hands
// to the SDK, and its callback.
package com.google.ads.interactivemedia.v3.api.player;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

public interface VideoAdPlayer {
    interface VideoAdPlayerCallback {
        void onLoaded(AdMediaInfo info);

        void onPlay(AdMediaInfo info);

        void onPause(AdMediaInfo info);

        void onResume(AdMediaInfo info);

        void onBuffering(AdMediaInfo info);

        void onEnded(AdMediaInfo info);

        void onVolumeChanged(AdMediaInfo info, int percent);

        void onAdProgress(AdMediaInfo info, VideoProgressUpdate progress);
    }

    int getVolume();

    VideoProgressUpdate getAdProgress();

    void loadAd(AdMediaInfo info, AdPodInfo podInfo);

    void playAd(AdMediaInfo info);

    void pauseAd(AdMediaInfo info);

    void stopAd(AdMediaInfo info);

    void release();

    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);
}
