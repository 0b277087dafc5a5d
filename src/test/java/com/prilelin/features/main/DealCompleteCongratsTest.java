/*
 * Checks which picture the buyer's deal-complete share sends. sharedPicture makes the buyer's cash
 * offer on a listing and fetches the listing's notification through the API. It then signs the
 * app's component in as that buyer and opens MainActivity from the notification. Finally it taps
 * the dialog's positive button and polls for the chooser, returning the file behind its
 * EXTRA_STREAM uri. One test first uploads a photo as the seller and compares lengths, and the
 * other decodes the shared file and checks its width.
 */
package com.prilelin.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.di.BlinkerComponent;
import com.prilelin.di.ComponentManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The buyer's deal-complete congratulations share the photo of the car: one its seller added, or the no-photo picture of a car without. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class DealCompleteCongratsTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theBuyerSharesThePhotoOfTheCar() throws Exception {
    // A temporary file whose length is what identifies it when it comes back.
    File photo = File.createTempFile("car", ".jpg");
    // The file is four bytes long, the length the shared copy is compared against below.
    Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    // Uploaded as listing 601's best vehicle photo while signed in as its seller;
    // toBlocking().first() waits for the upload.
    StandInSession.signIn("dana.seller@example.com", "password1").api.getListingApi()
        .postImageForListing(601, FileUtils.toImageMultipartBodyPart(photo), ImageType.VEHICLE_BEST_PHOTO).toBlocking().first();
    // Equal lengths are taken to show that the shared file is the uploaded photo rather than
    // another picture.
    assertEquals(photo.length(), sharedPicture("marco.seller@example.com", 601).length());
  }

  @Test
  public void theBuyerOfACarWithoutPhotosSharesTheNoPhotoPicture() throws Exception {
    BufferedImage shared = ImageIO.read(sharedPicture("lee.seller@example.com", 602));
    assertEquals(320, shared.getWidth());    // the whole picture the deal's notification names
  }

  /** The buyer's cash offer on the listing, then the congratulations opened for that deal and Share tapped: the picture shared. */
  private static File sharedPicture(String buyerEmail, int listing) throws Exception {
    StandInSession buyer = StandInSession.signIn(buyerEmail, "password1");
    // The offer is made before the to-dos are fetched, so the deal exists when its notification is
    // read.
    buyer.api.getListingApi().createCashOffer(listing, new CreateCashOfferRequest(15900.0, false, "print")).toBlocking().first();
    ListingNotification deal = buyer.api.getBuyingPowerApi().fetchTodos(listing).blockingGet();
    // The API session above is separate from the app's component, which is signed in here as the
    // same buyer.
    BlinkerComponent graph = ComponentManager.getInstance().getComponent();
    graph.getLoginManager().signIn(buyerEmail, "password1").blockingGet();
    // MainActivity is built directly, so the configuration step is done by hand first.
    graph.getConfigurationClient().setConfiguration(graph.getConfigurationRepository().getConfiguration().blockingGet()); // as the landing does

    Activity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createNotificationIntent(RuntimeEnvironment.getApplication(), deal)).setup().get();
    // Per the helper's description, this positive button is Share, which should start the chooser.
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

    Intent chooser = null;
    // The chooser may start only after background work. The loop idles the main looper and pops
    // the next started activity every 50 ms for up to ten seconds.
    for (long end = System.currentTimeMillis() + 10_000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      chooser = shadowOf(main).getNextStartedActivity();
    }
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the share intent in EXTRA_INTENT, and that intent carries the picture's
    // uri as EXTRA_STREAM.
    Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    assertNotNull(shared);
    return new File(shared.getPath());
  }
}
