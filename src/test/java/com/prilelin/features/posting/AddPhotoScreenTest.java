package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.ListingDraftImageBucket;
import com.prilelin.di.ComponentManager;

import java.time.Duration;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The photos step's add cell opens the camera screen; a guided shot taken and cropped comes back as the step's photo;
 * its Flash toggles on each tap.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // OpenCV's natives serve the first sandbox that loads them: the shot's (default graphics, as the other OpenCV tests) goes first
@Config(application = BlinkerApplication.class)
public class AddPhotoScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void aShotTakenAndCroppedShowsOnThePhotosStep() throws Exception {
    ListingDraft draft = danasDraft();
    NewListingActivity steps = Screens.open(NewListingActivity.createIntent(RuntimeEnvironment.getApplication(), draft));
    RecyclerView grid = steps.findViewById(R.id.recycler);
    assertEquals(1, grid.getAdapter().getItemCount()); // the add cell only, which reads Add a photo
    assertNotNull(Screens.withText(grid.findViewHolderForAdapterPosition(0).itemView, steps.getString(R.string.add_a_photo)));
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent toCamera = shadowOf(steps).getNextStartedActivityForResult().intent;

    AddPhotoActivity camera = Screens.open(toCamera);
    Screens.until(() -> camera.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
    camera.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).forEach(f -> ((DialogFragment) f).dismiss());
    Screens.idle();
    assertNotNull(Screens.withText(camera.findViewById(R.id.pick_picture_section), camera.getString(R.string.choose_from_gallery)));
    camera.findViewById(R.id.take_picture_button).performClick();
    Screens.until(() -> camera.findViewById(R.id.primary_button).isShown() && camera.findViewById(R.id.primary_button).isEnabled());
    camera.findViewById(R.id.primary_button).performClick(); // crop
    Screens.until(() -> camera.findViewById(R.id.take_picture_button).isShown() && camera.findViewById(R.id.take_picture_button).isEnabled());
    Screens.idle();
    assertTrue(Screens.withText(camera.findViewById(R.id.toolbar), camera.getString(R.string.flash)).isShown());   // the flash item in its toolbar
    camera.findViewById(R.id.done_button).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

    shadowOf(steps).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
    Screens.idle();
    assertEquals(2, grid.getAdapter().getItemCount()); // the photo after the add cell
    assertEquals(1, steps.get().getFullBuckets().size());
    Screens.until(() -> grid.findViewHolderForAdapterPosition(1) != null);
    assertEquals(android.view.View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.prilelin.ui.R.id.image).getVisibility());
  }

  /** The car the seller's page fetched names the angles to shoot: the guide shows them, a finger on Get started closes it, and each shot taken moves on to the next. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi") // Start's device
  public void byTheGuideEachShotMovesOnToTheNextAngle() throws Exception {
    ListingDraft draft = danasDraft();
    AddPhotoActivity camera = Screens.open(AddPhotoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), draft, -1));
    Screens.until(() -> camera.getSupportFragmentManager().findFragmentByTag(PhotoGuideDialogFragment.TAG) != null);
    DialogFragment guide = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag(PhotoGuideDialogFragment.TAG);
    Screens.idle();
    RecyclerView angles = Screens.find(guide.getView(), RecyclerView.class);
    assertEquals(7, angles.getAdapter().getItemCount());
    Screens.until(() -> angles.getChildCount() == 7 && java.util.stream.IntStream.range(0, 7).mapToObj(i -> (android.widget.ImageView) angles.getChildAt(i).findViewById(com.prilelin.ui.R.id.image))
        .allMatch(picture -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && picture.getHeight() > 0)); // each angle's picture shows
    assertEquals(8, Screens.texts(guide.getView()).split("\n").length); // the seven angles' names, all shown, and Get started
    Start.tap(guide.getView().findViewById(R.id.button_get_started)); // a finger on Get started, in the guide's window
    Screens.idle();
    assertFalse(guide.isAdded());
    assertEquals(camera.getString(R.string.vehicle_best_photo), Screens.text(camera, R.id.photo_guide_label));
    camera.findViewById(R.id.take_picture_button).performClick();
    Screens.until(() -> camera.findViewById(R.id.primary_button).isShown() && camera.findViewById(R.id.primary_button).isEnabled());
    camera.findViewById(R.id.primary_button).performClick(); // crop
    Screens.until(() -> camera.findViewById(R.id.take_picture_button).isEnabled());
    assertEquals(camera.getString(R.string.vehicle_front), Screens.text(camera, R.id.photo_guide_label));
  }

  /** The guide still names each angle once the camera screen is recreated (a rotation) while it shows. */
  @Test
  public void theGuideRecreatedStillNamesTheAngles() throws Exception {
    ListingDraft draft = danasDraft();
    ActivityController<AddPhotoActivity> controller = Robolectric.buildActivity(AddPhotoActivity.class,
        AddPhotoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), draft, -1)).setup();
    Screens.until(() -> controller.get().getSupportFragmentManager().findFragmentByTag(PhotoGuideDialogFragment.TAG) != null);
    AddPhotoActivity turned = controller.recreate().get();
    DialogFragment guide = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag(PhotoGuideDialogFragment.TAG);
    Screens.until(() -> Screens.texts(guide.getView()).split("\n").length == 8); // the seven angles' names and Get started
  }

  /** Removing a photo from a full grid (24) brings back the add cell first: the grid moves the first photo's cell one on. */
  @Test
  public void removingAPhotoFromAFullGridBringsBackTheAddCell() throws Exception {
    ListingDraft draft = danasDraft();
    draft.getPhotoBuckets().clear();
    for (int i = 0; i < PhotoGridAdapter.MAX_PHOTOS; i++)
      draft.getPhotoBuckets().add(new ListingDraftImageBucket(Uri.parse("file:///photo" + i + ".jpg"), null, null, ImageType.VEHICLE_OTHER, false));
    NewListingActivity steps = Screens.open(NewListingActivity.createIntent(RuntimeEnvironment.getApplication(), draft));
    RecyclerView grid = steps.findViewById(R.id.recycler);
    RecyclerView.ViewHolder firstPhoto = grid.findViewHolderForAdapterPosition(0);
    ((PhotoGridAdapter) grid.getAdapter()).removeImage(5);
    assertEquals(1, firstPhoto.getAdapterPosition());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen draws its ripples as Start's device does
  public void flashTogglesOnEachTap() throws Exception {
    ListingDraft draft = danasDraft();
    AddPhotoActivity camera = Screens.open(AddPhotoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), draft, -1));
    Screens.until(() -> camera.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
    camera.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).forEach(f -> ((DialogFragment) f).dismiss());
    Screens.idle();
    Toolbar toolbar = camera.findViewById(R.id.toolbar);
    for (int picture : new int[] {R.drawable.ic_flash_off, R.drawable.ic_flash_on, R.drawable.ic_flash_off}) { // from auto, each tap toggles
      Start.tap(camera.findViewById(R.id.flash));
      assertEquals(picture, shadowOf(toolbar.getMenu().findItem(R.id.flash).getIcon()).getCreatedFromResId());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the next tap 1.5 s on, as a round of Start.follow moves the clock and draws the screen
      Start.frame();
    }
  }

  /** dana signed in, the camera and storage allowed: the draft of her car 502. */
  private static ListingDraft danasDraft() throws Exception {
    Screens.signIn("dana.seller@example.com", "password1");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    return ListingDraft.Companion.fromVehicle(
        StandInSession.signIn("dana.seller@example.com", "password1").api.getVehicleApi().getVehicle(502).toBlocking().first());
  }
}
