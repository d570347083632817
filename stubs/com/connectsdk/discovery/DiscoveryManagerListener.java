// Stand-in for com.connectsdk.discovery.DiscoveryManagerListener of the unserved Connect SDK (the TV
// discovery and control library): what DiscoveryManager reports about the stand-in TVs of its
// "network", on the main thread.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

public interface DiscoveryManagerListener {
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    /**
     * The DiscoveryManager of this stub never calls this, nor onDiscoveryFailed.
     */
    void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device);

    void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error);
}
