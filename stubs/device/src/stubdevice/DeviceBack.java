// Device stand-in, its Back key: an activity over another ends as on a device (API 35), through its own finish().
package stubdevice;

import android.app.Activity;
import android.app.FragmentManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's ShadowActivity, whose onBackPressed sets the finished flag and skips the activity's own finish(), with
 * Back as the platform's Activity.onBackPressed has it: the framework fragments' back stack is popped first; else the
 * system, asked to go back from an activity over another, has the activity finishAfterTransition(), which calls its
 * finish(). Installed by src/test/resources/robolectric.properties, with {@link PlayServices}' shadows.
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
}
