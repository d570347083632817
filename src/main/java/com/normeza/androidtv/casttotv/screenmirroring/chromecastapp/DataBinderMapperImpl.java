/*
 * Maps layouts to binding classes in two steps: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id
 * into a small local number, and getDataBinder switches on that number, checks the root view's tag
 * and builds the matching *BindingImpl. getLayoutId goes the other way, from a root tag string to
 * the R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its
 * variable name through InnerBrLookup. All tables are filled in static initializers and only read
 * afterwards. Each of the ten layouts must appear consistently in four places: a LAYOUT_ constant,
 * the lookup table, a switch case and the tag table.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActionbarBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActionbarNobackBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityAboutBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityMiroringGuideBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityProgressRunningBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityWebViewBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentVideoLinkListDialogListDialogBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.GuideToolbarBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ImageControlToolbarBindingImpl;
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.MediaToolbarBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper, in the shape the data-binding compiler gives it: each data-binding
 * layout id maps to its *BindingImpl, checked against the root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's data-binding layouts".
   */
  private static final int LAYOUT_ACTIONBAR = 1;

  private static final int LAYOUT_ACTIONBARNOBACK = 2;

  private static final int LAYOUT_ACTIVITYABOUT = 3;

  private static final int LAYOUT_ACTIVITYMIRORINGGUIDE = 4;

  private static final int LAYOUT_ACTIVITYPROGRESSRUNNING = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_FRAGMENTVIDEOLINKLISTDIALOGLISTDIALOG = 7;

  private static final int LAYOUT_GUIDETOOLBAR = 8;

  private static final int LAYOUT_IMAGECONTROLTOOLBAR = 9;

  private static final int LAYOUT_MEDIATOOLBAR = 10;

  /**
   * Sized for the ten layouts; adding a layout needs a new constant, an entry here, a case in
   * getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.actionbar, LAYOUT_ACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.actionbar_noback, LAYOUT_ACTIONBARNOBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_miroring_guide, LAYOUT_ACTIVITYMIRORINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_progress_running, LAYOUT_ACTIVITYPROGRESSRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.fragment_video_link_list_dialog_list_dialog, LAYOUT_FRAGMENTVIDEOLINKLISTDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.guide_toolbar, LAYOUT_GUIDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.image_control_toolbar, LAYOUT_IMAGECONTROLTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.media_toolbar, LAYOUT_MEDIATOOLBAR);
  }

  /**
   * Called with the root view of an inflated layout. It returns null when the layout is not in the
   * table, and throws when it is but the root tag is missing or belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside the table gives 0 and falls straight through to null; for example
    // R.layout.activity_home, which has a plain ViewBinding class instead, is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The BindingImpl constructors clear this tag, so a root whose tag has already been cleared
      // that way reaches the exception below.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIONBAR: {
          // The tag must match exactly, "_0" suffix included; a known layout id paired with
          // another layout's root, such as R.layout.actionbar with tag "layout/media_toolbar_0",
          // throws instead of building the wrong binding.
          if ("layout/actionbar_0".equals(tag)) {
            return new ActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIONBARNOBACK: {
          if ("layout/actionbar_noback_0".equals(tag)) {
            return new ActionbarNobackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_noback is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMIRORINGGUIDE: {
          if ("layout/activity_miroring_guide_0".equals(tag)) {
            return new ActivityMiroringGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_miroring_guide is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROGRESSRUNNING: {
          if ("layout/activity_progress_running_0".equals(tag)) {
            return new ActivityProgressRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_progress_running is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIDEOLINKLISTDIALOGLISTDIALOG: {
          if ("layout/fragment_video_link_list_dialog_list_dialog_0".equals(tag)) {
            return new FragmentVideoLinkListDialogListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_link_list_dialog_list_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_GUIDETOOLBAR: {
          if ("layout/guide_toolbar_0".equals(tag)) {
            return new GuideToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGECONTROLTOOLBAR: {
          if ("layout/image_control_toolbar_0".equals(tag)) {
            return new ImageControlToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_control_toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_MEDIATOOLBAR: {
          if ("layout/media_toolbar_0".equals(tag)) {
            return new MediaToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table; a known layout either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input and any other input alike give null, so this overload never produces a
    // binding.
    if (views == null || views.length == 0) {
      return null;
    }
    // None of the data-binding layouts has a <merge> root.
    return null;
  }

  /**
   * Lets the runtime find a layout from a root tag alone; 0 means the tag is not one of this
   * module's.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "no layout" value as in getDataBinder; for example
    // "layout/actionbar_0" gives R.layout.actionbar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0..2 gives null, as SparseArray.get returns for a missing key; for example 2
    // gives "viewModel", matching BR.viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No library module brings data-binding layouts of its own.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Nested so that the table is built only when convertBrIdToString first touches it, by Java's
   * lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "queryString");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Keys are exactly the root tags that getDataBinder checks and values the R.layout ids; both
   * must list the same ten layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/actionbar_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.actionbar);
      sKeys.put("layout/actionbar_noback_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.actionbar_noback);
      sKeys.put("layout/activity_about_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_about);
      sKeys.put("layout/activity_miroring_guide_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_miroring_guide);
      sKeys.put("layout/activity_progress_running_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_progress_running);
      sKeys.put("layout/activity_web_view_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.activity_web_view);
      sKeys.put("layout/fragment_video_link_list_dialog_list_dialog_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.fragment_video_link_list_dialog_list_dialog);
      sKeys.put("layout/guide_toolbar_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.guide_toolbar);
      sKeys.put("layout/image_control_toolbar_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.image_control_toolbar);
      sKeys.put("layout/media_toolbar_0", com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R.layout.media_toolbar);
    }
  }
}
