// Device stand-in, its Back key: an activity over another ends as on a device (API 35), through its own finish(); and
// its Up navigation, which asks the device's task (Start.follow, in the tests) to go up to an activity.
package stubdevice;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's ShadowActivity, whose onBackPressed sets the finished flag and skips the activity's own finish(), with
 * Back as the platform's Activity.onBackPressed has it: the framework fragments' back stack is popped first; else the
 * system, asked to go back from an activity over another, has the activity finishAfterTransition(), which calls its
 * finish(). Up navigation (navigateUpTo, which Robolectric passes to an activity manager that does nothing) is kept
 * as the request to the device's task, which the one keeping the task takes with {@link #takeUpIntent()}. Installed by
 * src/test/resources/robolectric.properties, with {@link PlayServices}' shadows.
 */
@Implements(Activity.class)
public class DeviceBack extends ShadowActivity {

  @Implementation
  @Override
  protected void onBackPressed() {
    FragmentManager fragments = realActivity.getFragmentManager();
    if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) return;
    realActivity.finishAfterTransition();
  }

  private Intent upIntent;

  /**
   * Asks the device's task to go up to the intent's activity. The task's keeper acts on it after this returns, so
   * whether the task held that activity is not known here: true, which the app's callers (NavUtils) don't read.
   */
  @Implementation
  protected boolean navigateUpTo(Intent upIntent) {
    this.upIntent = upIntent;
    return true;
  }

  /** The up intent this activity asked for, once; null if none. */
  public Intent takeUpIntent() {
    Intent up = upIntent;
    upIntent = null;
    return up;
  }
}
