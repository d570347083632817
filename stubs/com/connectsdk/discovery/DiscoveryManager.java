// Stand-in for com.connectsdk.discovery.DiscoveryManager of the unserved Connect SDK (the TV
// discovery and control library). TVs are devices, so the "network" here is a setting: the system
// property connectsdk.devices, a comma-separated list of "Name:Type" entries (none by default), each
// entry one stand-in TV (a ConnectableDevice, kept by name for the whole run). start() reads the
// setting and reports to the listeners, on the main thread, each TV listed (onDeviceAdded) and each
// TV no longer listed (onDeviceRemoved). getAllDevices() lets a run read what each TV was told.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryManager {
    public static final String DEVICES_PROPERTY = "connectsdk.devices";

    private static DiscoveryManager instance;

    private final Handler handler;
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();

    private DiscoveryManager(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    /** The stand-in TVs the setting lists now: name to type. */
    public static Map<String, String> network() {
        Map<String, String> network = new LinkedHashMap<>();
        for (String entry : System.getProperty(DEVICES_PROPERTY, "").split(",")) {
            if (entry.trim().isEmpty()) continue;
            String[] parts = entry.split(":", 2);
            network.put(parts[0].trim(), parts.length > 1 ? parts[1].trim() : "");
        }
        return network;
    }

    public void addListener(DiscoveryManagerListener listener) {
        // Connect SDK at once reports every device found so far to a newly added listener; this
        // stub reports nothing until the next start().
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        Map<String, String> network = network();
        final List<ConnectableDevice> removed = new ArrayList<>();
        for (Iterator<ConnectableDevice> it = devices.values().iterator(); it.hasNext(); ) {
            ConnectableDevice device = it.next();
            if (!network.containsKey(device.getFriendlyName())) {
                it.remove();
                removed.add(device);
            }
        }
        final List<ConnectableDevice> found = new ArrayList<>();
        for (Map.Entry<String, String> entry : network.entrySet()) {
            ConnectableDevice device = devices.get(entry.getKey());
            if (device == null) {
                device = new ConnectableDevice(entry.getKey(), entry.getValue(), handler);
                devices.put(entry.getKey(), device);
            }
            found.add(device);
        }
        handler.post(() -> {
            for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                for (ConnectableDevice device : removed) listener.onDeviceRemoved(this, device);
                for (ConnectableDevice device : found) listener.onDeviceAdded(this, device);
            }
        });
    }

    /** The stand-in TVs found so far, by friendly name. */
    public Map<String, ConnectableDevice> getAllDevices() {
        // Connect SDK keys this map by IP address; this stub keys it by friendly name, so two
        // setting entries of one name give one TV.
        return Collections.unmodifiableMap(devices);
    }
}
