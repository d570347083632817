// Stand-in for com.connectsdk.device.ConnectableDeviceListener of the unserved Connect SDK (the TV
// discovery and control library): what a stand-in TV reports about its connection, on the main
// thread.
package com.connectsdk.device;

import com.connectsdk.service.command.ServiceCommandError;

/**
 * Connect SDK also has onPairingRequired and onCapabilityUpdated.
 */
public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
