// Stand-in for com.connectsdk.service.capability.MediaControl of the unserved Connect SDK (the TV
// discovery and control library): play, pause, stop and seek on a stand-in TV, reading its position
// and duration and following its play state.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    /**
     * Connect SDK returns a ServiceSubscription here; this stub returns nothing.
     */
    void subscribePlayState(PlayStateListener listener);

    enum PlayStateStatus {
        /**
         * Connect SDK also has Unknown and Finished.
         */
        Idle, Playing, Paused, Buffering
    }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }
}
