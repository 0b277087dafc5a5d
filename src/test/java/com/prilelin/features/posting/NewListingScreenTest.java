package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;
import com.prilelin.di.ComponentManager;
import com.prilelin.todos.StandInDeals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The listing steps open one after another in the page's container: photos, details, description, test drive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class NewListingScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  /** A draft of the car with one photo taken, as the photos step gets it back from the camera. */
  static ListingDraft draftWithPhoto(Vehicle car) throws Exception {
    ListingDraft draft = ListingDraft.Companion.fromVehicle(car);
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car" + car.getId() + ".jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    draft.updateImageUri(Uri.fromFile(photo), ImageType.VEHICLE_OTHER);
    return draft;
  }

  @Test
  public void theStepsFollowEachOther() throws Exception {
    Screens.signIn("dana.seller@example.com", "password1");
    Vehicle car;
    try (AutoCloseable young = StandInDeals.withinLoanAge(502)) {   // of the condition the stand-in gives a car of its age
      car = StandInSession.signIn("dana.seller@example.com", "password1").api.getVehicleApi().getVehicle(502).toBlocking().first();
    }
    NewListingActivity screen = Screens.open(NewListingActivity.createIntent(RuntimeEnvironment.getApplication(), draftWithPhoto(car)));
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).length() > 0);   // the stored draft is looked up on another thread
    assertEquals("Step 1 of 5", Screens.text(screen, R.id.text_current_step));
    assertEquals(screen.getString(R.string.new_listing_add_photos_hint), Screens.text(screen, R.id.add_photos_text));

    next(screen, "Step 2 of 5");
    assertEquals(screen.getString(R.string.adjust_details_headline), Screens.text(screen, R.id.headline));
    assertEquals("Good", ((Spinner) screen.findViewById(R.id.condition_dropdown)).getSelectedItem());
    assertFalse(((ListView) screen.findViewById(R.id.options_section)).getChildAt(0).findViewById(R.id.help_button).isShown()); // an option's row: no help button, which nothing answers
    next(screen, "Step 3 of 5");
    ((EditText) screen.findViewById(R.id.description)).setText("One owner, new tires.");
    next(screen, "Step 4 of 5");
    assertEquals(screen.getString(R.string.test_drive_help_header), Screens.text(screen, R.id.text_set_test_drive));
    // the host has no Play services: the note shows, and the map goes with its my-location button
    assertTrue(screen.findViewById(R.id.text_maps_not_available).isShown());
    assertFalse(screen.findViewById(R.id.my_location_button).isShown());
    assertEquals("One owner, new tires.", screen.get().getDescription());
  }

  private static void next(NewListingActivity screen, String step) throws InterruptedException {
    screen.findViewById(R.id.button_next).performClick();
    Screens.idle();
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals(step));
  }
}
