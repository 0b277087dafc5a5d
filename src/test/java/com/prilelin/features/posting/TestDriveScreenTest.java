/*
 * Drives the new-listing screen of a signed-in seller, with Play services installed, to the
 * meeting-spot step and sets the spot two ways. First a typed search is made and its first
 * suggestion picked, which is checked on the last step. Then the test goes back and long-presses
 * the map, after which the address field and the saved location change. The next helper clicks the
 * next button and waits for the step label, so each step is reached only after the screen has
 * settled.
 */
package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.api.models.State;
import com.prilelin.api.models.Vehicle;
import com.prilelin.di.ComponentManager;
import com.prilelin.widgets.ClearableAutoCompleteEditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import stubdevice.PlayServices;

/** On a phone with Play services (the device stand-in), the test-drive step saves a meeting spot found through the Places stand-in, shows it again, and takes one long-pressed on the map stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class TestDriveScreenTest {
  @After
  public void dropGraph() {
    // Clears the component instance this test's sign-in and screens used, so the next test does
    // not begin with it.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aSpotFoundBySearchAndOnePressedOnTheMap() throws Exception {
    // The app is signed in through Screens, while a separate StandInSession sign-in below is used
    // only to fetch car 502 for the draft.
    Screens.signIn("dana.seller@example.com", "password1");
    // Installed before the screen opens, so the map and place search on step 4 can connect.
    PlayServices.install();
    Vehicle car = StandInSession.signIn("dana.seller@example.com", "password1").api.getVehicleApi().getVehicle(502).toBlocking().first();
    NewListingActivity screen = Screens.open(NewListingActivity.createIntent(RuntimeEnvironment.getApplication(), NewListingScreenTest.draftWithPhoto(car)));
    next(screen, "Step 2 of 5");
    next(screen, "Step 3 of 5");
    ((EditText) screen.findViewById(R.id.description)).setText("One owner.");
    next(screen, "Step 4 of 5");
    assertEquals(View.VISIBLE, screen.findViewById(R.id.map_view).getVisibility());

    // Search suggestions are not awaited until some GoogleApiClient has connected.
    Screens.until(() -> GoogleApiClient.getAllClients().stream().anyMatch(GoogleApiClient::isConnected));
    Screens.idle();

    AutoCompleteTextView search = ((ClearableAutoCompleteEditText) screen.findViewById(R.id.address_entry)).getEditText();
    assertFalse(screen.findViewById(R.id.clear_button).isShown());   // an empty field: its help, not its clear button
    assertTrue(screen.findViewById(R.id.help_button).isShown() && ((ImageButton) screen.findViewById(R.id.help_button)).getDrawable() != null);
    search.requestFocus();
    search.setText("union");
    assertTrue(((ImageButton) screen.findViewById(R.id.clear_button)).getDrawable() != null && screen.findViewById(R.id.clear_button).isShown());
    // Suggestions arrive in the background, so the drop-down is shown only once the adapter holds
    // at least one.
    Screens.until(() -> search.getAdapter().getCount() > 0);
    assertFalse(search.getTransformationMethod() instanceof PasswordTransformationMethod); // shown as typed
    search.showDropDown(); // the host gives the window no focus, which a focused field's drop-down waits for
    ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
    // Clicking suggestion 0 picks the first match, expected below as Union Station.
    suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
    Screens.idle();
    next(screen, "Step 5 of 5");
    // The location is read only after moving on to step 5, which shows that leaving step 4 stored
    // it in the draft.
    MeetupLocation found = screen.get().getMeetupLocation();
    assertEquals("Union Station", found.getName());
    assertEquals(39.7527, found.getLat(), 1e-6);
    assertEquals(State.Colorado, found.getState());

    screen.onBackPressed(); // the step shows the saved spot again
    AutoCompleteTextView shown = ((ClearableAutoCompleteEditText) screen.findViewById(R.id.address_entry)).getEditText();
    Screens.until(() -> shown.getText().toString().equals("Union Station"));
    View map = screen.findViewById(R.id.map_view);
    long down = SystemClock.uptimeMillis();
    // The press lands a quarter of the way in from the map's top-left corner, up and left of its
    // centre, which the final check reads as a higher latitude and a lower longitude.
    map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, map.getWidth() / 4f, map.getHeight() / 4f, 0));
    // Advancing the main looper a second between down and up holds the touch past the long-press
    // timeout, so it counts as a long press rather than a tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, map.getWidth() / 4f, map.getHeight() / 4f, 0));
    // The long press replaces the field's text with the full address of the pressed point, while
    // the saved name below keeps only the street part.
    assertEquals("1701 Wynkoop St, Denver, CO, 80202", shown.getText().toString());

    next(screen, "Step 5 of 5");
    MeetupLocation pressed = screen.get().getMeetupLocation();
    assertEquals("1701 Wynkoop St", pressed.getName());
    assertTrue(pressed.getLat() > found.getLat() && pressed.getLng() < found.getLng()); // up and left of the found spot
  }

  /**
   * Waits on the step label rather than returning after the click, because the step change and any
   * save behind it finish asynchronously.
   */
  private static void next(NewListingActivity screen, String step) throws InterruptedException {
    screen.findViewById(R.id.button_next).performClick();
    Screens.idle();
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals(step));
  }
}
