/*
 * Runs the refinance snap screen in Robolectric against the stub server. The test signs in, loads
 * the configuration, flings the tip view to reach plate entry, types a plate, picks a state and
 * submits. It then expects the activity to be finishing. idle() pauses between steps so queued
 * work settles before the next action.
 */
package com.prilelin.features.prequal.snap;

import static com.prilelin.Screens.idle;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.di.ComponentManager;
import com.prilelin.ui.widgets.input.BlinkerSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Snapping the car inside refinance prequalification: a fling to typing the plate, the plate and state, Submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class RefiSnapScreenTest {
  @After
  public void dropGraph() {
    // Dropping the instance makes the next test build a fresh component graph, so the signed-in
    // session from this test does not carry over.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aTypedPlateFindsTheCarAndTheScreenHandsItBack() throws Exception {
    // Started before sign-in, which is the first call that needs the server.
    StubServer.start();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    // what the landing screen loads before any page opens
    ComponentManager.getInstance().getComponent().getConfigurationClient().setConfiguration(
        StandInSession.signIn("dana.seller@example.com", "password1").api.getConfigApi().getConfiguration().blockingGet());
    // setup() takes the activity through create, start and resume before the test touches its
    // views.
    RefiSnapActivity screen = Robolectric.buildActivity(RefiSnapActivity.class, RefiSnapActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    idle(1500);
    fling(screen.findViewById(R.id.plateVinTip));
    idle(1500);
    ((EditText) screen.findViewById(R.id.plateInput)).setText("ABC123");
    BlinkerSpinner state = screen.findViewById(R.id.stateSpinner);
    // The state is chosen by its position among the spinner's entries. indexOf returns -1 if "CO"
    // is absent.
    state.setSelection(state.getEntries().indexOf("CO"));
    idle(1000);
    screen.findViewById(R.id.submitButton).performClick();
    idle(5000);
    // A finishing activity is taken as the screen having handed the found car back.
    assertTrue(screen.isFinishing());
  }

  /**
   * Sends down, move and up events 10 ms apart, moving 100 px and then 200 px upward from the
   * view's centre. The short time gaps make the gesture a fast upward swipe. A view with zero size
   * gets its touches at (0, 0).
   */
  private static void fling(View view) {
    long t = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 200, 0));
  }
}
