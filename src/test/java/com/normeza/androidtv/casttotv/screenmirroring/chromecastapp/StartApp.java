/*
 * Runs the app interactively inside one Robolectric test. It builds the activity named by the
 * start property, replays the comma-separated taps one by one, and after each prints a text dump
 * of the top screen, its dialogs and any connected TV. settle keeps a back stack: it builds each
 * screen the top activity started, or pops finished ones and delivers their results. browse and
 * visit replay page loads and resource requests for WebViews. REQUEST_CODES and WENT_BACK are
 * static maps that only grow for the life of the process.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (Robolectric is its host): starts a screen and prints what it shows.
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart=guide.GuideOneActivity] [-Dtaps=btnNext,btnNext]
 * -Dstart names an activity of the app (SplashActivity by default); -Dtaps names the steps, one after
 * another (see step; "back" presses back, "allow" and "deny" answer a permission request);
 * -Dmedia.folder, -Dpixabay.folder and -Dconnectsdk.devices set up the stand-ins of stubs/ (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Stage.setUp();
    // With -Dgrant=true every permission the manifest requests is granted before the first screen
    // is built.
    if (Boolean.getBoolean("grant")) {
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).grantPermissions(app.getPackageManager()
          .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }
    // The name is relative to the application id, e.g. guide.GuideOneActivity becomes the id
    // followed by .guide.GuideOneActivity.
    String name = System.getProperty("start", "activity.SplashActivity");
    Activity activity = Robolectric.buildActivity(activityClass(BuildConfig.APPLICATION_ID + "." + name))
        .setup().visible().get();
    // The stack's head is the screen on top.
    Deque<Activity> screens = new ArrayDeque<>(List.of(activity));
    browse(activity);
    show("start " + name, activity);
    String taps = System.getProperty("taps", "");
    // An empty property gives no steps; split would otherwise yield one empty step.
    for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
      // The toast count is taken before the step, so only a toast shown by this step is printed.
      int toasts = ShadowToast.shownToastCount();
      // Dialogs are listed before the step acts, top one first, so back and lookups see what was
      // showing when the tap came.
      List<Dialog> dialogs = dialogs(activity);
      if (tap.equals("back")) {
        if (dialogs.isEmpty()) {
          activity.onBackPressed();
        } else {
          dialogs.get(0).onBackPressed(); // back goes to the dialog on top; one that can't be cancelled stays
        }
      } else if (tap.equals("allow") || tap.equals("deny")) {
        answer(activity, tap.equals("allow"));
      } else {
        step(activity, dialogs, tap);
      }
      // Order matters: queued work runs, one frame is drawn so animations advance, page loads
      // asked for during the step are visited, and the stack is settled last, after real time has
      // passed for throttled taps.
      idle();
      draw(activity);
      idle();
      browse(activity);
      Thread.sleep(1000); // throttled taps (RxBinding's throttleFirst) and the stand-ins' threads count real time
      idle();
      // The screen printed and used by the next step may differ from the one this step ran on.
      activity = settle(screens);
      if (ShadowToast.shownToastCount() > toasts) {
        System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + '"');
      }
      show("tap " + tap, activity);
    }
  }

  /** The screen that each started screen was started for (its request code; -1: no result). */
  static final Map<Activity, Integer> REQUEST_CODES = new HashMap<>();

  /**
   * Follows the screens as Android does, and returns the one on top: a screen of the app that the
   * top one started opens over it (a new task clears the ones below); one that closed shows the
   * one below it again, which first gets the result it was started for, and may start another.
   */
  static Activity settle(Deque<Activity> screens) throws ClassNotFoundException {
    while (true) {
      Activity top = screens.peek();
      IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
      shadowOf(top).getNextStartedActivity(); // the same start, in the list of plain intents
      // Only the app's own components are built. Permission requests and outside starts are
      // printed and dropped, and the loop keeps reading until no start is left, so several starts
      // in one step are handled in order.
      if (next != null && next.intent.getComponent() != null
          && next.intent.getComponent().getPackageName().equals(BuildConfig.APPLICATION_ID)) {
        // A new task replaces the whole stack.
        if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
          screens.clear();
        }
        Activity opened = Robolectric.buildActivity(activityClass(next.intent.getComponent().getClassName()),
            next.intent).setup().visible().get();
        REQUEST_CODES.put(opened, next.requestCode);
        screens.push(opened);
        browse(opened);
      } else if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
        System.out.println("asks for " + String.join(", ",
            next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + " (allow or deny)");
      } else if (next != null) {
        System.out.println("started outside the app: " + next.intent);
      } else if (top.isFinishing() && screens.size() > 1) {
        screens.pop();
        int requestCode = REQUEST_CODES.getOrDefault(top, -1);
        if (requestCode >= 0) {
          // Delivers onActivityResult to the screen below; the loop then runs again, because that
          // result may start another screen.
          shadowOf(screens.peek()).internalCallDispatchActivityResult(null, requestCode,
              shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
          idle();
        }
      } else {
        return top;
      }
    }
  }

  /**
   * Answers the screen's pending permission request as the system does when the user taps Allow
   * (which grants them) or Deny: through dispatchActivityResult, which also ends the request.
   */
  static void answer(Activity activity, boolean allow) {
    ShadowActivity shadow = shadowOf(activity);
    PermissionsRequest request = shadow.getLastRequestedPermission();
    if (request == null) {
      throw new IllegalArgumentException("no permission request on " + activity.getClass().getSimpleName());
    }
    // Cleared so a second allow or deny without a new request throws instead of answering twice.
    ReflectionHelpers.setField(shadow, "lastRequestedPermission", null); // answered
    if (allow) {
      // Granted before dispatch, so a permission check inside the callback already sees the grant.
      shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
    }
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
    // In Activity.dispatchActivityResult this prefix routes the result to
    // onRequestPermissionsResult instead of onActivityResult.
    shadow.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
        Activity.RESULT_OK, data);
  }

  /** Draws the screen once, as the display would: what moves on each frame (a drawer's slide) moves on. */
  static void draw(Activity activity) {
    View screen = activity.getWindow().getDecorView();
    // A screen not laid out yet is skipped, since a bitmap cannot have zero width or height.
    if (screen.getWidth() > 0 && screen.getHeight() > 0) {
      screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }
  }

  /**
   * One step: "id" taps the first visible view with that id, "id#n" the n-th (in the dialogs
   * showing, newest first, then the screen), "text:words" the visible view showing those words
   * (or so described, as an icon is);
   * "id=text" types the text into that field and presses its keyboard action, or, on a WebView,
   * follows a link to that address; "scroll:id" scrolls that list or scroll view down by its height.
   */
  static void step(Activity activity, List<Dialog> dialogs, String tap) {
    boolean scroll = tap.startsWith("scroll:");
    // Parsing examples: scroll:rvList leaves rvList; etUrl=a=b splits into etUrl and a=b, because
    // of the limit of 2; btnNext#2 splits into btnNext and 2.
    String[] typed = (scroll ? tap.substring(7) : tap).split("=", 2);
    String[] nth = typed[0].split("#", 2);
    // getIdentifier returns 0 for an unknown name; a text: step does not use the id.
    int id = activity.getResources().getIdentifier(nth[0], "id", BuildConfig.APPLICATION_ID);
    List<View> roots = new ArrayList<>();
    // Dialogs come before the screen, newest first, so the first match is on the top dialog.
    dialogs.forEach(d -> roots.add(d.getWindow().getDecorView()));
    roots.add(activity.getWindow().getDecorView());
    List<View> found = new ArrayList<>();
    // && binds tighter than ||, so a view matches when it is a TextView with that trimmed text, or
    // any view whose content description is that text.
    Predicate<View> match = tap.startsWith("text:")
        ? v -> v instanceof TextView && tap.substring(5).equals(((TextView) v).getText().toString().trim())
            || tap.substring(5).equals(String.valueOf(v.getContentDescription()).trim()) // as a screen reader names an icon
        : v -> v.getId() == id;
    roots.forEach(root -> find(root, match, found));
    // n counts from 1, so #2 picks index 1.
    int index = nth.length > 1 ? Integer.parseInt(nth[1]) - 1 : 0;
    if (found.size() <= index) {
      throw new IllegalArgumentException("no visible view " + typed[0] + " on " + activity.getClass().getSimpleName());
    }
    View view = found.get(index);
    if (scroll) {
      view.scrollBy(0, view.getHeight()); // as a swipe up: the rows below the fold come in
    } else if (typed.length > 1 && view instanceof WebView) {
      WebView web = (WebView) view;
      // The URL is loaded as a new history entry only when the app's WebViewClient does not take
      // it over.
      if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(typed[1]))) {
        visit(web, typed[1], true);
      }
    } else if (typed.length > 1) {
      TextView field = (TextView) view;
      field.setText(typed[1]);
      // Keeps only the action bits of imeOptions, so a field set to actionSearch with extra flags
      // still fires the search action.
      field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    } else {
      while (!view.isClickable() && view.getParent() instanceof View) {
        view = (View) view.getParent(); // as a touch, the tap goes to the nearest view that takes it
      }
      // A disabled view is reported instead of clicked, and the step goes on.
      if (view.isEnabled()) {
        view.performClick();
      } else {
        System.out.println(tap + " is disabled");
      }
    }
  }

  /** The visible views below v that match, in screen order. */
  static void find(View v, Predicate<View> match, List<View> found) {
    // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
    // skipped whole; the depth-first walk gives screen order.
    if (!v.isShown()) {
      return;
    }
    if (match.test(v)) {
      found.add(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        find(((ViewGroup) v).getChildAt(i), match, found);
      }
    }
  }

  /** The dialogs and bottom sheets showing over the activity, the one on top first. */
  static List<Dialog> dialogs(Activity activity) {
    List<Dialog> dialogs = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      Context owner = dialog.getContext();
      // A dialog's context may be a wrapper such as a themed context; unwrapping finds the
      // activity that owns it.
      while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
        owner = ((ContextWrapper) owner).getBaseContext();
      }
      if (dialog.isShowing() && owner == activity && !dialogs.contains(dialog)) { // a dialog shown again is one
        // Inserting at the front reverses the show order, so the most recently shown dialog comes
        // first.
        dialogs.add(0, dialog);
      }
    }
    return dialogs;
  }

  /**
   * The browser's part, which Robolectric's WebView leaves out: each page the app asked a WebView
   * of the screen to load (loadUrl, or goBack) is visited.
   */
  static void browse(Activity activity) {
    List<View> webViews = new ArrayList<>();
    find(activity.getWindow().getDecorView(), v -> v instanceof WebView, webViews);
    for (View view : webViews) {
      WebView web = (WebView) view;
      ShadowWebView shadow = shadowOf(web);
      // A goBack not yet handled revisits the URL the history now points at, without adding a new
      // entry.
      if (shadow.getGoBackInvocations() > WENT_BACK.getOrDefault(web, 0)) {
        WENT_BACK.put(web, shadow.getGoBackInvocations());
        visit(web, web.getUrl(), false);
      }
      String url = shadow.getLastLoadedUrl();
      if (url != null) {
        ReflectionHelpers.setField(shadow, "lastUrl", null); // handled: the next loadUrl is a new load
        visit(web, url, true);
      }
    }
    // Lets work posted by the app's WebViewClient callbacks run before the caller goes on.
    idle();
  }

  /** The goBack calls handled so far, per WebView. */
  static final Map<WebView, Integer> WENT_BACK = new HashMap<>();

  /**
   * Fetches the page (http, or file:///android_asset/; a page that can't be fetched is visited
   * empty), records it in the history when it is a new entry, reports it to the app's
   * doUpdateVisitedHistory and requests each resource the page names with src=.
   */
  static void visit(WebView web, String url, boolean newEntry) {
    String page = fetch(web.getContext(), url);
    if (newEntry) {
      shadowOf(web).pushEntryToHistory(url);
    }
    WebViewClient client = shadowOf(web).getWebViewClient();
    // Reported as a new visit, not a reload.
    client.doUpdateVisitedHistory(web, url, false);
    Matcher src = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)").matcher(page);
    while (src.find()) {
      try {
        // Only the app's interceptor is called; whatever it returns is not used.
        client.shouldInterceptRequest(web, request(new URL(new URL(url), src.group(1)).toString()));
      } catch (MalformedURLException e) {
        // an address of no protocol a browser fetches (data:, javascript:) is not requested
      }
    }
  }

  static String fetch(Context context, String url) {
    try {
      URLConnection connection = url.startsWith(ASSETS) ? null : new URL(url).openConnection();
      if (connection != null) {
        // Connect and read each give up after 5000 ms, so an unreachable server fails the fetch
        // instead of stalling the step.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
      }
      try (InputStream in = connection == null ? context.getAssets().open(url.substring(ASSETS.length()))
          : connection.getInputStream()) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    } catch (IOException | RuntimeException e) {
      // Any failure yields an empty page, which visit handles as a page with no resources.
      return "";
    }
  }

  static final String ASSETS = "file:///android_asset/";

  static WebResourceRequest request(String url) {
    // A bare GET for a subresource, not from a user gesture and with no headers; each call builds
    // its own header map.
    return new WebResourceRequest() {
      public Uri getUrl() { return Uri.parse(url); }
      public boolean isForMainFrame() { return false; }
      public boolean isRedirect() { return false; }
      public boolean hasGesture() { return false; }
      public String getMethod() { return "GET"; }
      public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
    };
  }

  static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
    // Throws ClassCastException when the named class is not an Activity.
    return Class.forName(name).asSubclass(Activity.class);
  }

  static void idle() {
    try {
      // TVs are awaited first, so their callbacks are already queued when the looper runs its
      // second.
      Stage.awaitTvs();
    } catch (InterruptedException e) {
      // An interruption is rethrown unchecked, since the callers do not declare it.
      throw new IllegalStateException(e);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  static void show(String step, Activity activity) {
    idle();
    // The header line names the step and the top screen's class, and marks it when it is
    // finishing.
    StringBuilder sb = new StringBuilder("== " + step + ": " + activity.getClass().getSimpleName()
        + (activity.isFinishing() ? " (finishing)" : "") + "\n");
    dump(activity.getWindow().getDecorView(), 1, sb);
    for (Dialog dialog : dialogs(activity)) {
      sb.append("  dialog ").append(dialog.getClass().getSimpleName()).append('\n');
      dump(dialog.getWindow().getDecorView(), 2, sb);
    }
    for (ConnectableDevice tv : DiscoveryManager.getInstance().getAllDevices().values()) {
      // Only connected TVs are printed, with play state, last media type, URL and title, position
      // in ms and volume.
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
    // An INVISIBLE or GONE view is skipped together with all its children.
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    // An id whose top byte is zero cannot be a resource id (View.generateViewId hands out values
    // below 0x01000000), so no name is looked up for it.
    String id = v.getId() != View.NO_ID && (v.getId() >>> 24) != 0 ? name(v) : null;
    CharSequence text = v instanceof TextView ? ((TextView) v).getText()
        : v instanceof WebView ? ((WebView) v).getUrl() : null; // a WebView shows its address
    // A view is printed only when it has an id name or non-empty text, which keeps layout
    // containers out of the dump.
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
      // getResourceEntryName throws for an id missing from the resources; null then prints the
      // view without an id.
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }
}
