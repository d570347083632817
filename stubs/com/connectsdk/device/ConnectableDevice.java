// Stand-in for com.connectsdk.device.ConnectableDevice of the unserved Connect SDK (the TV
// discovery and control library): one stand-in TV of the network that DiscoveryManager reads from
// the system property connectsdk.devices ("Name:Type" entries). It accepts a connection while the
// setting lists it, keeps what it was told (media URL, MIME type, title, description, play state,
// position, volume) and answers through the listeners on the main thread. It decodes nothing, so a
// played media lasts what the system property connectsdk.duration says (milliseconds, 0 = unknown).
// A run reads the TV's state through the getters below, and disconnect() makes it report
// onDeviceDisconnected as a TV that drops the connection does.
package com.connectsdk.device;

import android.os.Handler;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaControl.PlayStateStatus;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.List;

public class ConnectableDevice {
    public static final String DURATION_PROPERTY = "connectsdk.duration";

    private final String friendlyName;
    private final String serviceName;
    private final Handler handler;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final List<MediaControl.PlayStateListener> playStateListeners = new ArrayList<>();

    private boolean connected;
    private String lastMediaUrl;
    private String lastMimeType;
    private String lastTitle;
    private String lastDescription;
    private PlayStateStatus playState = PlayStateStatus.Idle;
    private long position;
    private long duration;
    private int volumeLevel = 50;

    public ConnectableDevice(String friendlyName, String serviceName, Handler handler) {
        this.friendlyName = friendlyName;
        this.serviceName = serviceName;
        this.handler = handler;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getConnectedServiceNames() {
        return serviceName;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void connect() {
        handler.post(() -> {
            if (DiscoveryManager.network().containsKey(friendlyName)) {
                connected = true;
                for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                    listener.onDeviceReady(this);
                }
            } else {
                ServiceCommandError error =
                        new ServiceCommandError(0, friendlyName + " is not on the network");
                for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                    listener.onConnectionFailed(this, error);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
        playStateListeners.clear();
        handler.post(() -> {
            for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
                listener.onDeviceDisconnected(this);
            }
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    public VolumeControl getVolumeControl() {
        return volumeControl;
    }

    // What the TV was told, for a run to read.

    public String getLastMediaUrl() {
        return lastMediaUrl;
    }

    public String getLastMimeType() {
        return lastMimeType;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public String getLastDescription() {
        return lastDescription;
    }

    public PlayStateStatus getPlayState() {
        return playState;
    }

    public long getPosition() {
        return position;
    }

    /** 0.0 to 1.0 in steps of 0.01. */
    public float getVolume() {
        return volumeLevel / 100f;
    }

    private final MediaPlayer mediaPlayer = new MediaPlayer() {
        @Override
        public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
            load(mediaInfo, 0, listener);
        }

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            load(mediaInfo, Long.getLong(DURATION_PROPERTY, 0), listener);
        }
    };

    private final MediaControl mediaControl = new MediaControl() {
        @Override
        public void play(ResponseListener<Object> listener) {
            if (refused(listener)) return;
            setPlayState(PlayStateStatus.Playing);
            succeed(listener, null);
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            if (refused(listener)) return;
            setPlayState(PlayStateStatus.Paused);
            succeed(listener, null);
        }

        @Override
        public void stop(ResponseListener<Object> listener) {
            if (refused(listener)) return;
            position = 0;
            setPlayState(PlayStateStatus.Idle);
            succeed(listener, null);
        }

        @Override
        public void seek(long to, ResponseListener<Object> listener) {
            if (refused(listener)) return;
            position = Math.max(0, duration > 0 ? Math.min(to, duration) : to);
            succeed(listener, null);
        }

        @Override
        public void getPosition(PositionListener listener) {
            if (refused(listener)) return;
            succeed(listener, position);
        }

        @Override
        public void getDuration(DurationListener listener) {
            if (refused(listener)) return;
            succeed(listener, duration);
        }

        @Override
        public void subscribePlayState(PlayStateListener listener) {
            if (refused(listener)) return;
            if (!playStateListeners.contains(listener)) {
                playStateListeners.add(listener);
            }
        }
    };

    private final VolumeControl volumeControl = new VolumeControl() {
        @Override
        public void volumeUp(ResponseListener<Object> listener) {
            if (refused(listener)) return;
            volumeLevel = Math.min(100, volumeLevel + 1);
            succeed(listener, null);
        }

        @Override
        public void volumeDown(ResponseListener<Object> listener) {
            if (refused(listener)) return;
            volumeLevel = Math.max(0, volumeLevel - 1);
            succeed(listener, null);
        }
    };

    private void load(MediaInfo mediaInfo, long mediaDuration, MediaPlayer.LaunchListener listener) {
        if (refused(listener)) return;
        lastMediaUrl = mediaInfo.getUrl();
        lastMimeType = mediaInfo.getMimeType();
        lastTitle = mediaInfo.getTitle();
        lastDescription = mediaInfo.getDescription();
        position = 0;
        duration = mediaDuration;
        succeed(listener, new MediaPlayer.MediaLaunchObject(mediaControl));
        setPlayState(PlayStateStatus.Playing);
    }

    private void setPlayState(PlayStateStatus state) {
        playState = state;
        handler.post(() -> {
            for (MediaControl.PlayStateListener listener : new ArrayList<>(playStateListeners)) {
                listener.onSuccess(state);
            }
        });
    }

    /** A TV that is not connected does nothing and answers with an error. */
    private boolean refused(ResponseListener<?> listener) {
        if (connected) return false;
        if (listener != null) {
            ServiceCommandError error = new ServiceCommandError(0, friendlyName + " is not connected");
            handler.post(() -> listener.onError(error));
        }
        return true;
    }

    private <T> void succeed(ResponseListener<T> listener, T result) {
        if (listener != null) {
            handler.post(() -> listener.onSuccess(result));
        }
    }
}
