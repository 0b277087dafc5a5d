/*
 * Drives the verifications screen under Robolectric for a signed-in session, polling with until
 * until the list has filled before touching it. The first test adds a bank account through the
 * session's API. It then clicks each of the five rows and records what opened: the started
 * activity's simple class name, or the title when a row shows a MaterialDialog instead. The second
 * test sets a user up through StandInDeals and the session API, follows the public-profile button,
 * and builds the started activity from that same intent.
 */
package com.prilelin.features.account.verifications;

import static com.prilelin.Screens.until;
import static com.prilelin.features.account.SignedIn.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.api.models.BankAccount;
import com.prilelin.api.requests.bank.AddBankAccountRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.SignedIn;
import com.prilelin.features.account.publicprofile.PublicProfileActivity;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;
import com.prilelin.todos.StandInDeals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * My verifications (Account tab → Verifications) lists the server's verifications, each row opening its screen (the
 * avatar row the photo picker), and its button opens the public profile, which lists the three verifications too and,
 * for a verified user, shows the badge on the avatar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class MyVerificationsTest {

  /**
   * Clears ComponentManager's instance after each test, so the graph built during this test does
   * not carry into the next one.
   */
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  /**
   * Returns 0 while the recycler view, its adapter or its layout manager is still missing, so
   * until can poll this before the screen has loaded; an adapter holding 5 items gives 5.
   */
  private static int rows(android.app.Activity activity) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    return list == null || list.getAdapter() == null || list.getLayoutManager() == null ? 0 : list.getAdapter().getItemCount();
  }

  @Test
  public void eachVerificationRowOpensItsScreen() throws Exception {
    StandInSession session = SignedIn.newUser("Vera");
    // Blocks until the bank account is stored, so it exists before the screen is built.
    session.api.getBankApi().addBankAccount(new AddBankAccountRequest("123456789", "102001017", BankAccount.Type.values()[0], "First Front Range Bank", null)).blockingGet();
    Application app = RuntimeEnvironment.getApplication();
    MyVerificationsActivity activity = Robolectric.buildActivity(MyVerificationsActivity.class, MyVerificationsActivity.createIntent(app)).setup().get();
    // Waits for all five rows, because the loop below clicks positions 0 to 4.
    until(() -> rows(activity) == 5);
    assertEquals(app.getString(R.string.menu_trust_and_verification_verifications), ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());

    Set<String> opened = new HashSet<>();
    for (int i = 0; i < 5; i++) {
      row(activity.findViewById(R.id.recyclerView), i).performClick();
      // A row either starts an activity or shows a MaterialDialog; peekNextStartedActivity checks
      // without consuming, so getNextStartedActivity below still returns the intent.
      until(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof MaterialDialog);
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        // The greedy pattern strips everything up to the last dot, so
        // ".a.b.AddDriverLicenseActivity" becomes "AddDriverLicenseActivity".
        opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
      } else {
        // The avatar row opens a dialog, and its title is recorded; dismissing it and resetting
        // the dialog shadow stops the next iteration's wait from matching this same dialog at
        // once.
        opened.add(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
      }
    }
    // Comparing sets ignores row order, but each row must open a different target: a duplicate
    // would leave four entries and fail.
    assertEquals(new HashSet<>(Arrays.asList(app.getString(R.string.set_avatar), "AddDriverLicenseActivity", "VerifyEmailFlowActivity",
        "BankVerificationFlowActivity", "ConfirmMicroDepositsActivity")), opened);
  }

  @Test
  public void thePublicProfileListsTheUsersVerifications() throws Exception {
    StandInDeals paula = StandInDeals.signUp("Paula", "Tester").signInToApp();   // verified: email confirmed, avatar and licence sent
    paula.call("PUT", "users/me", "{\"email_confirmed\":true}");
    // One multipart part named image, with a three-byte JPEG body, serves both uploads below.
    okhttp3.MultipartBody.Part photo = okhttp3.MultipartBody.Part.createFormData("image", "a.jpg", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
    StandInSession session = StandInSession.signIn(paula.email, "secret-pass");
    session.api.getUserApi().postAvatar(photo).blockingGet();
    session.api.getUserApi().postImage(photo, com.prilelin.api.models.ImageType.USER_DRIVERS_LICENSE).blockingGet();
    Application app = RuntimeEnvironment.getApplication();
    MyVerificationsActivity activity = Robolectric.buildActivity(MyVerificationsActivity.class, MyVerificationsActivity.createIntent(app)).setup().get();
    // Needs only some rows before the button is used, not a particular count.
    until(() -> rows(activity) > 0);
    activity.findViewById(R.id.buttonPublicProfile).performClick();
    until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent profile = shadowOf(app).getNextStartedActivity();
    assertEquals(PublicProfileActivity.class.getName(), profile.getComponent().getClassName());

    // Builds the profile from the very intent the button started, so its extras reach the screen.
    PublicProfileActivity shown = Robolectric.buildActivity(PublicProfileActivity.class, profile).setup().get();
    // The profile lists three verification rows.
    until(() -> rows(shown) == 3);
    // The name shows as the first name, then the surname's initial and a dot.
    assertEquals("Paula T.", ((android.widget.TextView) shown.findViewById(R.id.textName)).getText().toString());
    android.widget.ImageView badge = shown.findViewById(R.id.imageAvatar).findViewById(R.id.verified_image);
    assertTrue(badge.getVisibility() == android.view.View.VISIBLE && badge.getDrawable() != null && badge.getWidth() == 16 && badge.getHeight() == 16);   // the badge on the avatar's corner
  }
}
