/*
 * Drives two photo tasks through the to-do flow under Robolectric. One is proof of insurance for a
 * refi; the other is the title task for a listing whose seller says they hold the title. Each test
 * captures with the flow's picture button and confirms, waiting on Screens.idle for capture and
 * upload. It then tears the activity down before reading back what the server stored. The waits
 * after capture and upload are longer than those after a screen change.
 */
package com.prilelin.todos.imagetodo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The insurance photo task; a photo is taken, retaken (the first deleted), confirmed and uploaded as the user's proof of
 * insurance. The seller who has the title photographs its front and back: the sale's documents, and the title task is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ImageTodoTest {
  @After
  public void dropGraph() {
    // Drops the component graph so each test starts without the previous test's user.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aRetakenPhotoIsUploaded() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals me = StandInDeals.signUp("Ike", "Image");
    int refi = me.refiAtClosing();
    me.signInToApp();
    // The controller is kept, not just the activity, so the test can later drive the activity
    // through pause, stop and destroy.
    ActivityController<TodoFlowActivity> screen = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Refi, refi, TodoStub.Type.ProofOfInsurance, null)).setup();
    Activity flow = screen.get();
    Screens.idle(1000);
    flow.findViewById(R.id.takePictureButton).performClick();
    Screens.idle(2000);
    // The first capture moves the screen to the review section, where retake and confirm live.
    assertTrue(flow.findViewById(R.id.reviewSection).isShown());
    flow.findViewById(R.id.retakeButton).performClick();
    Screens.idle(500);
    // Retake returns the screen to the capture button for a second shot.
    assertTrue(flow.findViewById(R.id.takePictureButton).isShown());
    flow.findViewById(R.id.takePictureButton).performClick();
    Screens.idle(2000);
    flow.findViewById(R.id.confirmButton).performClick();
    Screens.idle(3000);
    assertTrue(flow.isFinishing());
    screen.pause().stop().destroy(); // the camera is the device's one
    // A count of one shows the retake replaced the first capture rather than adding a second
    // image.
    assertEquals(1, me.call("GET", "users/me/images/35", null).getAsJsonArray().size());
  }

  @Test
  public void theSellersTitlePhotosDoTheTitleTask() throws Exception {
    Screens.grantStorageAndCamera();
    StandInDeals seller = StandInDeals.signUp("Tia", "Title");
    int listing = seller.listCar(20000);
    seller.signInToApp();
    // The task is opened on a listing rather than a refi, using the Title to-do type.
    ActivityController<TodoFlowActivity> screen = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Listing, listing, TodoStub.Type.Title, null)).setup();
    Activity flow = screen.get();
    Screens.idle(500);
    flow.findViewById(R.id.primaryCta).performClick(); // I have the title
    // Two passes, one for each side of the title, and each capture is confirmed before the next
    // pass starts.
    for (int side = 0; side < 2; side++) {
      // The wait at the top of each pass lets the capture screen come back after the previous
      // confirm.
      Screens.idle(500);
      flow.findViewById(R.id.takePictureButton).performClick();
      Screens.idle(2000);
      flow.findViewById(R.id.confirmButton).performClick();
    }
    Screens.idle(3000);
    // The flow finishes on its own after the second side is confirmed.
    assertTrue(flow.isFinishing());
    screen.pause().stop().destroy();
    // Once both sides are uploaded, the listing's notifications show the title to-do as approved.
    assertTrue(seller.call("GET", "users/me/notifications/listing/" + listing, null).toString().contains("{\"type\":\"title\",\"status\":\"approved\"}"));
    assertEquals(0, seller.call("GET", "listings/" + listing, null).getAsJsonObject().getAsJsonArray("images").size()); // no photo of the car
  }
}
