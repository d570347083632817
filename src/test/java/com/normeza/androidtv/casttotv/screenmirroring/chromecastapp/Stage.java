/*
 * Prepares the process-wide environment the app's tests run against. setUp sets a host address for
 * local media, initialises device discovery on the test application, registers FolderMediaProvider
 * under the media authority and, when pixabay.folder is set, starts an HTTP server whose base URL
 * becomes a system property. setUpWithTv names one TV before setUp and starts discovery. awaitTvs
 * is called between steps so the TVs' playback state can settle.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp;

import android.os.Looper;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl.PlayStateStatus;
import java.time.Duration;
import mediastore.FolderMediaProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import pixabay.PixabayStandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Sets up the stand-ins of stubs/ from settings, as the phone and the network would be. */
public final class Stage {
  private Stage() {}

  public static void setUp() {
    // The TV fetches local files from the phone: here the phone is this machine.
    if (System.getProperty("cast.server.host") == null) {
      System.setProperty("cast.server.host", "127.0.0.1");
    }
    DiscoveryManager.init(RuntimeEnvironment.getApplication());
    Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
    String images = System.getProperty("pixabay.folder");
    if (images != null) {
      System.setProperty("pixabay.base.url", PixabayStandInServer.INSTANCE.start(images, 0));
    }
  }

  /** Sets up the stand-ins with one TV on the network, found and not connected (CastManager and
   * the TVs outlive a test). */
  public static ConnectableDevice setUpWithTv(String name, String type) {
    // Must be set before setUp and start, since discovery reads it to know which TV to report.
    System.setProperty(DiscoveryManager.DEVICES_PROPERTY, name + ":" + type);
    setUp();
    DiscoveryManager.getInstance().start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ConnectableDevice tv = DiscoveryManager.getInstance().getAllDevices().get(name);
    // A TV connected by an earlier test in the same process is disconnected, so callers receive it
    // unconnected.
    if (tv.isConnected()) {
      tv.disconnect();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    return tv;
  }

  /** Waits (five seconds at most) for the stand-in TVs to load what they were told to play, running
   * the main looper meanwhile. */
  public static void awaitTvs() throws InterruptedException {
    // Loops while any device still reports Buffering. Each round sleeps so the TVs' own threads
    // progress in real time, then drains the main looper so their callbacks are delivered.
    for (int i = 0; i < 500 && DiscoveryManager.getInstance().getAllDevices().values().stream()
        .anyMatch(tv -> tv.getPlayState() == PlayStateStatus.Buffering); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
