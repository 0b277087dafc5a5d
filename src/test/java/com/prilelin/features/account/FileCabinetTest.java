/*
 * Signs up a user and, through the session's API, creates an address, a refinance on it and one
 * JPEG image on that refinance. It then registers a viewer activity for ACTION_VIEW of any type
 * and drives AccountActivity from the account screen to the file cabinet, the deal's file list and
 * its one document. Finally it checks the intent started for that document. The package-manager
 * setup and the FileProvider cache reset must happen before the document is tapped. The
 * ComponentManager singleton that sign-in fills is cleared after the test.
 */
package com.prilelin.features.account;

import static com.prilelin.Screens.until;
import static com.prilelin.features.account.SignedIn.row;
import static com.prilelin.features.account.SignedIn.showing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.State;
import com.prilelin.api.requests.address.CreateAddressRequest;
import com.prilelin.api.requests.refinance.CreateRefinanceRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.file.FileCabinetFragment;
import com.prilelin.features.account.file.FileListFragment;
import com.prilelin.todos.StandInDeals;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The document cabinet (Account → File cabinet) lists a deal's documents by name; a tapped one is downloaded and opened in a viewer app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class FileCabinetTest {

  /**
   * Runs after each test and clears the static ComponentManager instance; SignedIn.newUser signs
   * in through whatever getInstance() returns, so otherwise a later test could see this test's
   * signed-in component.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void aDocumentOfARefinanceIsDownloadedAndOpenedInAViewer() throws Exception {
    StandInSession session = SignedIn.newUser("Fitz");
    // The address is made first because the refinance request takes its id.
    Address home = session.api.getAddressApi().post(new CreateAddressRequest("1700 Broadway", null, "Denver", State.Colorado, "80290", null)).blockingGet();
    Refinance refi;
    // The try-with-resources scopes StandInDeals.withinLoanAge to the creation call alone and
    // closes it when the block ends; the request passes the same 501.
    try (AutoCloseable young = StandInDeals.withinLoanAge(501)) {
      refi = session.api.getRefinanceApi().createRefinance(new CreateRefinanceRequest(501, 72000, home.getId(), "print")).blockingGet();
    }
    // A three-byte body named registration.jpg with type image/jpeg is the single document the
    // list later shows; its type is what the started intent's type is checked against.
    session.api.getRefinanceApi().postImageForRefinance(refi.getId(), MultipartBody.Part.createFormData("image", "registration.jpg",
        RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})), 34).blockingGet();
    Application app = RuntimeEnvironment.getApplication();
    // The document reaches the viewer as a content URI, so FileProvider's static roots from an
    // earlier test's app are cleared first.
    GalleryPhoto.forgetFileProviderRoots();
    ComponentName viewer = new ComponentName("viewer", "viewer.View");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
    IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
    views.addDataType("*/*");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, views);

    // setup() runs create, start and resume, and this test never pauses or stops the activity.
    AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(app)).setup().get();
    until(() -> showing(activity) instanceof AccountFragment);
    activity.findViewById(R.id.button_file_cabinet).performClick();
    // Each poll looks the recycler up again, because the next fragment brings its own view under
    // the same id; the wait ends only once exactly one row is bound.
    until(() -> showing(activity) instanceof FileCabinetFragment && activity.findViewById(com.prilelin.blinkerapp.R.id.recycler) != null
        && ((android.support.v7.widget.RecyclerView) activity.findViewById(com.prilelin.blinkerapp.R.id.recycler)).getAdapter().getItemCount() == 1);
    // row() measures and lays out the recycler at 720x2400 so that
    // findViewHolderForAdapterPosition returns a bound holder to click.
    row(activity.findViewById(com.prilelin.blinkerapp.R.id.recycler), 0).findViewById(R.id.item).performClick();
    // The recycler id now belongs to FileListFragment, which must also hold exactly one row.
    until(() -> showing(activity) instanceof FileListFragment && ((android.support.v7.widget.RecyclerView) activity.findViewById(com.prilelin.blinkerapp.R.id.recycler)).getAdapter().getItemCount() == 1);
    assertEquals("Other", ((android.widget.TextView) row(activity.findViewById(com.prilelin.blinkerapp.R.id.recycler), 0).findViewById(com.prilelin.api.R.id.text)).getText().toString());   // the document's name, by its type (34)
    row(activity.findViewById(com.prilelin.blinkerapp.R.id.recycler), 0).findViewById(R.id.item).performClick();

    // The viewer is not started at once, so this polls with peek, which leaves the intent queued,
    // and then takes it.
    until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent open = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("image/jpeg", open.getType());
    assertEquals("content", open.getData().getScheme());
    // openInputStream throws if the URI cannot be resolved or read, which fails the test.
    app.getContentResolver().openInputStream(open.getData()).close();   // the viewer reads the file through the app's provider
  }
}
