package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (Robolectric is its host): starts a screen and prints what it shows.
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart=guide.GuideOneActivity] [-Dtaps=btnNext,btnNext]
 * -Dstart names an activity of the app (SplashActivity by default); -Dtaps names view ids to tap one
 * after another ("back" presses back); -Dmedia.folder, -Dpixabay.folder and -Dconnectsdk.devices set up
 * the stand-ins of stubs/ (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Stage.setUp();
    if (Boolean.getBoolean("grant")) {
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).grantPermissions(app.getPackageManager()
          .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }
    String name = System.getProperty("start", "activity.SplashActivity");
    Activity activity = Robolectric.buildActivity(activityClass(BuildConfig.APPLICATION_ID + "." + name))
        .setup().visible().get();
    Deque<Activity> screens = new ArrayDeque<>(List.of(activity));
    show("start " + name, activity);
    String taps = System.getProperty("taps", "");
    for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (tap.equals("back")) {
        activity.onBackPressed();
      } else {
        int id = activity.getResources().getIdentifier(tap, "id", BuildConfig.APPLICATION_ID);
        View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
            ? dialog.findViewById(id) : activity.findViewById(id);
        if (view == null) {
          throw new IllegalArgumentException("no view #" + tap + " on " + activity.getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
          view = (View) view.getParent(); // as a touch, the tap goes to the nearest view that takes it
        }
        view.performClick();
      }
      Thread.sleep(1000); // throttled taps (RxBinding's throttleFirst) count real time
      idle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(BuildConfig.APPLICATION_ID)) {
        activity = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next)
            .setup().visible().get();
        screens.push(activity);
      } else if (next != null) {
        System.out.println("started outside the app: " + next);
      }
      while (activity.isFinishing() && screens.size() > 1) {
        screens.pop(); // a screen that closed shows the one below it again
        activity = screens.peek();
      }
      show("tap " + tap, activity);
    }
  }

  static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
    return Class.forName(name).asSubclass(Activity.class);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  static void show(String step, Activity activity) {
    idle();
    StringBuilder sb = new StringBuilder("== " + step + ": " + activity.getClass().getSimpleName()
        + (activity.isFinishing() ? " (finishing)" : "") + "\n");
    dump(activity.getWindow().getDecorView(), 1, sb);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      sb.append("  dialog ").append(dialog.getClass().getSimpleName()).append('\n');
      dump(dialog.getWindow().getDecorView(), 2, sb);
    }
    for (ConnectableDevice tv : DiscoveryManager.getInstance().getAllDevices().values()) {
      if (tv.isConnected()) { // what reached the stand-in TV
        sb.append("  TV ").append(tv.getFriendlyName()).append(": ").append(tv.getPlayState())
            .append(' ').append(tv.getLastMimeType()).append(' ').append(tv.getLastMediaUrl())
            .append(" \"").append(tv.getLastTitle()).append("\" at ").append(tv.getPosition())
            .append(" ms, volume ").append(tv.getVolume()).append('\n');
      }
    }
    System.out.println(sb);
  }

  static void dump(View v, int depth, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = v.getId() != View.NO_ID && (v.getId() >>> 24) != 0 ? name(v) : null;
    CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
    if (id != null || (text != null && text.length() > 0)) {
      sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
      if (id != null) {
        sb.append(" #").append(id);
      }
      if (text != null && text.length() > 0) {
        sb.append(" \"").append(text).append('"');
      }
      sb.append('\n');
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), depth + 1, sb);
      }
    }
  }

  static String name(View v) {
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }
}
