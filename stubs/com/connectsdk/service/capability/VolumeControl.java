// Stand-in for com.connectsdk.service.capability.VolumeControl of the unserved Connect SDK (the TV
// discovery and control library): a stand-in TV's volume one step up or down.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Connect SDK also has setVolume, getVolume and mute.
 */
public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);
}
