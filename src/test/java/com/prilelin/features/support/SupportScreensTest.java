/*
 * Drives the support screens under Robolectric and checks the intents they start, without opening
 * any real app: each tap is followed by started(), which drains the main looper and pops the next
 * recorded start, unwrapping a chooser when there is one. The first three tests sign a user in
 * through SignedIn.configured before building their activity, and dropGraph clears
 * ComponentManager's instance after every test. The attributions test instead builds its own Host
 * activity and adds the fragment to it directly.
 */
package com.prilelin.features.support;

import static com.prilelin.Screens.until;
import static com.prilelin.features.account.SignedIn.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.BlinkerGson;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.Vehicle;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.SignedIn;
import com.prilelin.features.refi.loan.RefiLoanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Support: the menu's rows open the FAQ page and the contact screen, the contact screen's rows start an e-mail or,
 * after the call dialog, the dialer; the contact dialog of the refinance screens' menu starts both; the attributions
 * screen lists the open-source notices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class SupportScreensTest {

  @After
  public void dropGraph() {
    // Sets ComponentManager's instance to null after each test, so the next test does not start
    // with the instance this one left behind.
    ComponentManager.setInstance(null);
  }

  /**
   * Returns the oldest start intent Robolectric recorded and removes it from the record, so two
   * taps in a row need two calls in the same order. When the app wrapped its intent in a chooser,
   * the intent inside EXTRA_INTENT is returned instead, so assertions see the real action and
   * data.
   */
  private static Intent started(android.app.Activity activity) {
    shadowOf(android.os.Looper.getMainLooper()).idle();     // a tap's debounce ends before the next tap
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
  }

  @Test
  public void theSupportMenuOpensTheFaqPageAndTheContactScreen() throws Exception {
    SignedIn.configured(SignedIn.newUser("Sue"));
    // Registers an activity that answers a VIEW intent for the FAQ address, so a package manager
    // query for a handler of that intent finds one; the URL here must match the one asserted
    // below.
    android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
    browser.activityInfo = new android.content.pm.ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "Browser";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.carmarket.example/faq")), browser);
    SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, SupportActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    // The faq view is clicked only once it exists, since clicking before the menu is built would
    // call performClick on null.
    until(() -> activity.findViewById(R.id.faq) != null);

    activity.findViewById(R.id.faq).performClick();
    assertEquals("https://www.carmarket.example/faq", started(activity).getDataString());
    activity.findViewById(R.id.contact).performClick();
    // The contact row starts no activity here; the test instead waits for ContactFragment to be
    // showing in the same activity.
    until(() -> showing(activity) instanceof ContactFragment);
  }

  @Test
  public void theContactScreenStartsAnEmailAndAfterTheCallDialogTheDialer() throws Exception {
    SignedIn.configured(SignedIn.newUser("Cole"));
    SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, SupportActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    until(() -> activity.findViewById(R.id.contact) != null);
    activity.findViewById(R.id.contact).performClick();
    until(() -> activity.findViewById(R.id.email) != null);

    activity.findViewById(R.id.email).performClick();
    Intent email = started(activity);
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    // getSchemeSpecificPart drops the scheme, so for a mailto: URI it yields only the address
    // after the colon.
    assertEquals("support@carmarket.example", email.getData().getSchemeSpecificPart());

    activity.findViewById(R.id.call).performClick();
    // The call row shows a MaterialDialog first, and only its positive button starts the dialer,
    // so the dial intent is read after that click and not after the row tap.
    until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(call.getContentView().getText().toString().contains("(303) 555-0100"));
    call.getActionButton(DialogAction.POSITIVE).performClick();
    Intent dial = started(activity);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:(303) 555-0100", dial.getDataString());
  }

  @Test
  public void theRefinanceMenusContactDialogStartsTheDialerAndAnEmail() throws Exception {
    SignedIn.configured(SignedIn.newUser("Rita"));
    Vehicle vehicle = BlinkerGson.getGson().fromJson("{\"id\": 1, \"year\": 2016, \"make\": \"Subaru\", \"model\": \"Outback\", \"display_image\": {\"path_large\": \"https://example.com/car.jpg\"}}", Vehicle.class);
    Refinance refinance = BlinkerGson.getGson().fromJson("{\"id\": 7, \"vehicle_id\": 1, \"status\": \"qualified\", \"open_tradelines\": []}", Refinance.class);
    RefiLoanActivity activity = Robolectric.buildActivity(RefiLoanActivity.class,
        RefiLoanActivity.createIntent(RuntimeEnvironment.getApplication(), vehicle, refinance)).setup().get();

    until(() -> activity.findViewById(R.id.support) != null);   // the Support item on the screen's toolbar
    activity.findViewById(R.id.support).performClick();
    // The dialog fragment can be found by its TAG once it is added, but its Dialog exists only
    // after the fragment has created it, hence the second wait before any of its views are read.
    until(() -> activity.getSupportFragmentManager().findFragmentByTag(SupportDialogFragment.TAG) != null);
    SupportDialogFragment dialog = (SupportDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SupportDialogFragment.TAG);
    until(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
    // The expected text is contact_support_greeting formatted with the first name the signed-in
    // user was configured with; changing either the name or the format arguments breaks this
    // comparison.
    assertEquals(activity.getString(R.string.contact_support_greeting, "Rita"),
        ((TextView) dialog.getDialog().findViewById(R.id.text_member_greeting)).getText().toString());

    // Call first, then email: each started() consumes one intent in the order of the taps, so
    // swapping the taps without swapping the assertions would compare the wrong intents.
    dialog.getDialog().findViewById(R.id.button_action_call).performClick();
    Intent dial = started(activity);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:(303) 555-0100", dial.getDataString());
    dialog.getDialog().findViewById(R.id.button_action_email).performClick();
    Intent email = started(activity);
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    assertEquals("support@carmarket.example", email.getData().getSchemeSpecificPart());
  }

  /** Test host for the attributions screen, which no screen of the app creates: the app's base activity with its container. */
  public static class Host extends BaseRxActivity {
    /**
     * Inflating activity_with_toolbar gives the host the fragment_container that the attributions
     * fragment is added to.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_with_toolbar);
    }
  }

  @Test
  public void theAttributionsScreenListsTheOpenSourceNotices() {
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    Fragment fragment = AttributionsFragment.newInstance();
    // commitNow runs the transaction synchronously, so the fragment's view is attached and
    // text_attributions can be read at once without idling the looper.
    host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
    String text = ((TextView) host.findViewById(R.id.text_attributions)).getText().toString();
    assertTrue(text.contains("Retrofit, OkHttp and Okio: Apache License 2.0"));
    // Host itself sets no title, so this holds only if the attributions fragment sets the host's
    // title.
    assertEquals(host.getString(R.string.attributions), host.getTitle().toString());
  }
}
