// Stand-in for com.connectsdk.device.ConnectableDevice of the unserved Connect SDK (the TV
// discovery and control library): one stand-in TV of the network that DiscoveryManager reads from
// the system property connectsdk.devices ("Name:Type" entries). It accepts a connection while the
// setting lists it, keeps what it was told (media URL, MIME type, title, description, play state,
// position, volume) and answers through the listeners on the main thread. A media it is told to play
// is fetched from its address (Buffering meanwhile) and its length read from it by the stand-ins'
// mediastore.MediaLength (0 = unknown); then it reports Playing.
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

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaLength;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectableDevice {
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
    /** Counts the media loaded, so that a fetch that a newer media overtook is dropped. */
    private int loads;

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
        // Connect SDK returns null here, and from the two getters below, when no service of the
        // device supports the capability; this stub always returns its own object.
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
        // Connect SDK's ConnectableDevice has no such getter; there the level is read through
        // VolumeControl.getVolume with a listener.
        return volumeLevel / 100f;
    }

    private final MediaPlayer mediaPlayer = new MediaPlayer() {
        @Override
        public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
            if (load(mediaInfo, listener)) {
                setPlayState(PlayStateStatus.Playing);
            }
        }

        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            if (!load(mediaInfo, listener)) return;
            int load = loads;
            playState = PlayStateStatus.Buffering;
            new Thread(() -> {
                Long length = lengthAt(mediaInfo.getUrl(), mediaInfo.getMimeType());
                handler.post(() -> {
                    if (load != loads || !connected) return;
                    duration = length == null ? 0 : length;
                    setPlayState(PlayStateStatus.Playing);
                });
            }).start();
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

    /** Takes the media in, as far as the TV is told; false when it is refused. */
    private boolean load(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        if (refused(listener)) return false;
        loads++;
        lastMediaUrl = mediaInfo.getUrl();
        lastMimeType = mediaInfo.getMimeType();
        lastTitle = mediaInfo.getTitle();
        lastDescription = mediaInfo.getDescription();
        position = 0;
        duration = 0;
        succeed(listener, new MediaPlayer.MediaLaunchObject(mediaControl));
        return true;
    }

    /** Fetches the media at url and reads its length, typed by its MIME type; null when it can't. */
    private static Long lengthAt(String url, String mimeType) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) extension = MimeTypeMap.getFileExtensionFromUrl(url);
        File media = null;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return null;
            media = File.createTempFile("tv-media", "." + extension);
            Files.copy(response.body().byteStream(), media.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return MediaLength.of(media, extension);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } finally {
            if (media != null) media.delete();
        }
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
