package com.prilelin.features.prequal.snap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

/** Snapping the car inside refinance prequalification (F3): a fling to typing the plate, the plate and state, Submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class RefiSnapScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void aTypedPlateFindsTheCarAndTheScreenHandsItBack() throws Exception {
    StubServer.start();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    // what the landing screen loads before any page opens
    ComponentManager.getInstance().getComponent().getConfigurationClient().setConfiguration(
        StandInSession.signIn("dana.seller@example.com", "password1").api.getConfigApi().getConfiguration().blockingGet());
    RefiSnapActivity screen = Robolectric.buildActivity(RefiSnapActivity.class, RefiSnapActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    settle(1500);
    fling(screen.findViewById(R.id.plateVinTip));
    settle(1500);
    ((EditText) screen.findViewById(R.id.plateInput)).setText("ABC123");
    BlinkerSpinner state = screen.findViewById(R.id.stateSpinner);
    state.setSelection(state.getEntries().indexOf("CO"));
    settle(1000);
    screen.findViewById(R.id.submitButton).performClick();
    settle(5000);
    assertTrue(screen.isFinishing());
  }

  private static void fling(View view) {
    long t = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 200, 0));
  }

  private static void settle(long millis) throws Exception {
    for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
  }
}
