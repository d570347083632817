// Stand-in for com.connectsdk.service.capability.MediaPlayer of the unserved Connect SDK (the TV
// discovery and control library): telling a stand-in TV to show an image or play a media URL.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer {
    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    class MediaLaunchObject {
        public MediaControl mediaControl;

        /**
         * Connect SDK's constructor also takes a LaunchSession; this one sets only mediaControl.
         */
        public MediaLaunchObject(MediaControl mediaControl) {
            this.mediaControl = mediaControl;
        }
    }
}
