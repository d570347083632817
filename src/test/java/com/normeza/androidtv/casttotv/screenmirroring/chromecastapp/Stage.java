package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp;

import com.connectsdk.discovery.DiscoveryManager;
import mediastore.FolderMediaProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import pixabay.PixabayStandInServer;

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
}
