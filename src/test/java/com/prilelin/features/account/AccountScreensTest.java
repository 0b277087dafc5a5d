/*
 * Drives AccountActivity under Robolectric as a newly signed-up user, polling with Screens.until
 * until the expected fragment or view shows. Each test opens the Personal menu through
 * openPersonal, taps a row by position and checks the screen behind it. Some tests first seed the
 * server through the session's API so the screen has data to show. reAuthenticate, addAddress and
 * overlayText work the MaterialDialog input, the address form and the loading overlay, and the
 * graph is cleared after each test.
 */
package com.prilelin.features.account;

import static com.prilelin.Screens.until;
import static com.prilelin.features.account.SignedIn.row;
import static com.prilelin.features.account.SignedIn.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.api.models.BankAccount;
import com.prilelin.api.requests.bank.AddBankAccountRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.bank.BankAccountFragment;
import com.prilelin.features.account.employment.EmploymentInformationFragment;
import com.prilelin.features.account.erecords.ElectronicRecordsFragment;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.account.personal.PersonalFragment;
import com.prilelin.features.account.photodocument.PhotoDocumentFragment;
import com.prilelin.features.account.profile.ProfileFragment;
import com.prilelin.features.todos.details.address.add.CreateAddressFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account screen (Account tab → Account) of a signed-in user: its Personal menu opens each row's screen, the bank
 * account row shows the linked account, re-authentication refuses a wrong password, and addresses are added through the
 * form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class AccountScreensTest {

  @After
  public void dropGraph() {
    // The graph is held statically and would outlive this test's Application; clearing it makes
    // the next test build a fresh one.
    ComponentManager.setInstance(null);
  }

  /**
   * setup() takes the activity through create, start and resume; the method then waits for the
   * account fragment, taps Personal and waits for its list. All eight tests start from here.
   */
  private static AccountActivity openPersonal() throws Exception {
    AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    until(() -> showing(activity) instanceof AccountFragment);
    activity.findViewById(R.id.button_personal).performClick();
    until(() -> showing(activity) instanceof PersonalFragment);
    return activity;
  }

  /**
   * Clicks the item view inside the row at this position of the Personal list, not the row itself;
   * the recycler and item ids come from the blinkerapp R class.
   */
  private static void tapRow(AccountActivity activity, int position) {
    row(activity.findViewById(com.prilelin.blinkerapp.R.id.recycler), position).findViewById(com.prilelin.blinkerapp.R.id.item).performClick();
  }

  @Test
  public void personalRowsOpenProfileLoginBankInsuranceEmploymentPayStubAndERecords() throws Exception {
    SignedIn.newUser("Perry");
    AccountActivity activity = openPersonal();
    // Rows 0 to 6 in order; PhotoDocumentFragment appears twice, at 3 (proof of insurance, as the
    // insurance test taps) and at 5 (the pay stub).
    List<Class<?>> screens = Arrays.asList(ProfileFragment.class, LoginInformationFragment.class, BankAccountFragment.class,
        PhotoDocumentFragment.class, EmploymentInformationFragment.class, PhotoDocumentFragment.class, ElectronicRecordsFragment.class);
    for (int i = 0; i < screens.size(); i++) {
      assertTrue(row(activity.findViewById(com.prilelin.blinkerapp.R.id.recycler), i).findViewById(com.prilelin.api.R.id.text).getWidth() > 0);   // the row's word shows beside its icon
      tapRow(activity, i);
      Class<?> expected = screens.get(i);
      until(() -> expected.isInstance(showing(activity)));
      // Idles with the opened screen showing before it is popped.
      com.prilelin.Screens.idle(1500);
      // popBackStackImmediate returns synchronously, and the following until confirms Personal is
      // the visible fragment again before the next row is tapped.
      activity.getSupportFragmentManager().popBackStackImmediate();
      until(() -> showing(activity) instanceof PersonalFragment);
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as on a device, for the long bank name
  public void theBankAccountRowShowsTheLinkedAccountOrNotProvided() throws Exception {
    StandInSession session = SignedIn.newUser("Bree");
    AccountActivity activity = openPersonal();
    tapRow(activity, 2);
    // A new user has no bank account, so the empty view with the not-provided message is expected
    // first.
    until(() -> activity.findViewById(R.id.emptyView) != null && activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    assertEquals(activity.getString(R.string.not_provided), ((TextView) activity.findViewById(R.id.emptyView).findViewById(R.id.message)).getText().toString());
    assertTrue(activity.findViewById(R.id.emptyView).findViewById(R.id.message).getWidth() > 0);
    activity.getSupportFragmentManager().popBackStackImmediate();

    // Links an account through the API while the activity stays open; tapping row 2 again must
    // load the account afresh and switch to the account view.
    session.api.getBankApi().addBankAccount(new AddBankAccountRequest("123456789", "102001017", BankAccount.Type.values()[0], "Desert Sun Community Federal Credit Union of Arizona", null)).blockingGet();
    tapRow(activity, 2);
    until(() -> activity.findViewById(R.id.accountView) != null && activity.findViewById(R.id.accountView).getVisibility() == View.VISIBLE);
    // Only the end of the account number is checked, so 123456789 must show ending in 6789.
    assertTrue(((TextView) activity.findViewById(R.id.text_account_number)).getText().toString().endsWith("6789"));
    assertEquals("Desert Sun Community Federal Credit Union of Arizona", ((TextView) activity.findViewById(R.id.key_value_bank_name).findViewById(R.id.value)).getText().toString());
    assertTrue(activity.findViewById(R.id.text_account_number).getWidth() > 0);   // the texts show beside the bank's icon
    TextView key = activity.findViewById(R.id.key_value_bank_name).findViewById(R.id.key);
    assertTrue(key.getWidth() >= key.getPaint().measureText(key.getText().toString()) && key.getLineCount() == 1);   // the key keeps its width
    assertTrue(activity.findViewById(R.id.key_value_bank_name).findViewById(R.id.value).getWidth() > 0);   // and the long name wraps in the rest
  }

  @Test
  public void employmentShowsTheFirstEmploymentTheServerHolds() throws Exception {
    StandInSession session = SignedIn.newUser("Emma");
    java.util.Date updated = new java.util.GregorianCalendar(2024, java.util.Calendar.MARCH, 4).getTime();
    // One employment and no other incomes are submitted, blocking until the server accepts them,
    // before the screen is opened.
    session.api.getIncomeApi().submitIncomes(new com.prilelin.api.requests.income.SubmitIncomesRequest(java.util.Collections.emptyList(),
        java.util.Collections.singletonList(new com.prilelin.api.models.Employment(5200.0, com.prilelin.api.models.Employment.Frequency.values()[0],
            "Mechanic", "Front Range Motors", "3035550177", updated, null, updated)), null)).blockingAwait();
    AccountActivity activity = openPersonal();
    tapRow(activity, 4);
    until(() -> activity.findViewById(R.id.text_caption) != null && ((TextView) activity.findViewById(R.id.text_caption)).length() > 0);
    // getString with an empty argument gives the caption's fixed wording, so startsWith checks
    // that wording whatever value fills the placeholder.
    assertTrue(((TextView) activity.findViewById(R.id.text_caption)).getText().toString().startsWith(activity.getString(R.string.employment_information_found, "")));
    RecyclerView rows = activity.findViewById(com.prilelin.blinkerapp.R.id.recycler);
    until(() -> rows.getChildCount() == 3 && rows.getChildAt(2).getBottom() <= rows.getHeight());   // employer, position and phone on screen
  }

  @Test
  public void proofOfInsuranceShowsTheStoredPhoto() throws Exception {
    StandInSession session = SignedIn.newUser("Ines");
    // Uploads a three-byte image as the proof-of-insurance document, so the screen has a stored
    // photo and must hide its empty view.
    session.api.getUserApi().postImage(okhttp3.MultipartBody.Part.createFormData("image", "insurance.jpg",
        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})), com.prilelin.api.models.ImageType.DOCUMENT_PROOF_OF_INSURANCE).blockingGet();
    AccountActivity activity = openPersonal();
    tapRow(activity, 3);
    until(() -> activity.findViewById(R.id.text_caption) != null && ((TextView) activity.findViewById(R.id.text_caption)).length() > 0);
    assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
  }

  @Test
  public void electronicRecordsShowTheConsentDocumentAndWhenSigningUpGaveIt() throws Exception {
    StandInSession session = SignedIn.newUser("Eli");
    AccountActivity activity = openPersonal();
    tapRow(activity, 6);
    // Waits until the web view has been handed its HTML and the caption has filled; both load
    // separately.
    until(() -> activity.findViewById(R.id.web_view) != null
        && shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null
        && ((TextView) activity.findViewById(R.id.text_caption)).length() > 0);
    // Accepts the title whether its ampersand is escaped in the HTML or not.
    assertTrue(shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("E-Records &amp; Consent")
        || shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("E-Records & Consent"));
    // The caption is expected to hold the user's e-sign consent time from sign-up, in the long
    // date format.
    assertEquals(activity.getString(R.string.erecords_signed, com.prilelin.api.BlinkerDateFormat.toLongFormat(session.user.getESignConsentAt())),
        ((TextView) activity.findViewById(R.id.text_caption)).getText().toString());
  }

  @Test
  public void editingLoginInformationAsksForThePasswordAndRefusesAWrongOne() throws Exception {
    SignedIn.newUser("Reid");
    AccountActivity activity = openPersonal();
    tapRow(activity, 1);
    until(() -> showing(activity) instanceof LoginInformationFragment);

    // A wrong password returns the error dialog's text and leaves the password field hidden.
    assertEquals("Incorrect password", reAuthenticate(activity, "not-my-password"));
    assertTrue(activity.findViewById(R.id.editPasswordText).getVisibility() != View.VISIBLE);

    // With the right password the returned value is not needed; the field turning visible shows
    // the check passed.
    reAuthenticate(activity, "secret-pass");
    assertEquals(View.VISIBLE, activity.findViewById(R.id.editPasswordText).getVisibility());
  }

  /** Taps the edit menu, types the password into the dialog and submits; returns the error shown, if any. */
  private static String reAuthenticate(AccountActivity activity, String password) throws Exception {
    // The edit menu item opens a MaterialDialog with a text input, taken as the latest dialog.
    shadowOf(activity).clickMenuItem(R.id.edit);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    dialog.getInputEditText().setText(password);
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    // Waits for either outcome, an error dialog or the visible password field, so both paths end
    // the wait.
    until(() -> errorShown(activity) != null || activity.findViewById(R.id.editPasswordText).getVisibility() == View.VISIBLE);
    return errorShown(activity);
  }

  private static String errorShown(AccountActivity activity) {
    android.app.Dialog latest = ShadowDialog.getLatestDialog();
    // Only a showing MaterialDialog whose title equals error_title counts; any other latest
    // dialog, such as the password prompt itself, gives null.
    return latest instanceof MaterialDialog && latest.isShowing() && activity.getString(R.string.error_title).equals(((MaterialDialog) latest).getTitleView().getText().toString())
        ? ((MaterialDialog) latest).getContentView().getText().toString() : null;
  }

  @Test
  public void addressesAddedThroughTheFormReachTheServerAndABadZipShowsTheServersError() throws Exception {
    StandInSession session = SignedIn.newUser("Ada");
    AccountActivity activity = openPersonal();
    tapRow(activity, 0);
    until(() -> showing(activity) instanceof ProfileFragment);
    activity.findViewById(R.id.button_address).performClick();
    until(() -> activity.findViewById(R.id.button_add_address) != null);

    // Each save is checked against the server's list rather than the screen, so the first address
    // is stored before the second is added.
    addAddress(activity, "1700 Broadway", "Denver", "CO", "80290");
    until(() -> session.api.getAddressApi().get().blockingGet().size() == 1);
    // The add button reappears once the form has closed back to the address list.
    until(() -> activity.findViewById(R.id.button_add_address) != null);
    addAddress(activity, "2 N Central Ave", "Phoenix", "AZ", "85004");
    until(() -> session.api.getAddressApi().get().blockingGet().size() == 2);

    until(() -> activity.findViewById(R.id.button_add_address) != null);
    RecyclerView addresses = com.prilelin.Screens.find(showing(activity).getView(), RecyclerView.class);
    // The list must show both rows with the second fully within its height.
    until(() -> addresses.getChildCount() == 2 && addresses.getChildAt(1).getBottom() <= addresses.getHeight());   // both addresses on screen
    // A three-digit zip is sent; the server's refusal is expected as text on the form's overlay,
    // and the form stays showing.
    addAddress(activity, "1 Main St", "Denver", "CO", "123");
    until(() -> "Zip is invalid".equals(overlayText(activity)));   // the server's refusal shows on the form's overlay
    assertTrue(showing(activity) instanceof CreateAddressFragment);
    // The overlay's first child is expected to have an opaque ColorDrawable background, alpha 255.
    android.graphics.drawable.Drawable cover = com.prilelin.Screens.find(activity.getWindow().getDecorView(), com.prilelin.widgets.LoadingOverlay.class).getChildAt(0).getBackground();
    assertTrue(cover instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) cover).getAlpha() == 255);   // it covers the form
    // The latest dialog before the tap is kept so it can be compared by identity afterwards.
    android.app.Dialog picked = ShadowDialog.getLatestDialog();
    com.prilelin.Start.tap(activity.findViewById(R.id.edit_text_state));
    assertTrue(picked == ShadowDialog.getLatestDialog());   // and takes its taps: the state picker doesn't open again
    // The refused address was not stored: the server still holds only the two saved earlier.
    assertEquals(2, session.api.getAddressApi().get().blockingGet().size());
  }

  @Test
  public void deletingAnAddressThatADealUsesShowsWhyItStays() throws Exception {
    StandInSession session = SignedIn.newUser("Dex");
    // Creates an address and a cash offer on listing 603, then sets that address on the offer, so
    // a deal now uses it.
    com.prilelin.api.models.Address home = session.api.getAddressApi().post(new com.prilelin.api.requests.address.CreateAddressRequest("1700 Broadway", null, "Denver",
        com.prilelin.api.models.State.Colorado, "80290", null)).blockingGet();
    int offer = session.api.getListingApi().createCashOffer(603, new com.prilelin.api.requests.listings.CreateCashOfferRequest(19000.0, true, "print")).toBlocking().first().getOffer().getId();
    session.api.getOffersApi().updateOfferAddress(offer, home.getId()).blockingGet();
    AccountActivity activity = openPersonal();
    tapRow(activity, 0);
    until(() -> showing(activity) instanceof ProfileFragment);
    activity.findViewById(R.id.button_address).performClick();
    until(() -> activity.findViewById(R.id.text_address) != null);
    // A long press on the address opens the delete confirmation, whose positive button is Delete.
    activity.findViewById(R.id.text_address).performLongClick();
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();   // Delete
    // The refusal shows as a dialog titled error_delete_address_title, and the server still holds
    // the one address.
    until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && activity.getString(R.string.error_delete_address_title)
        .equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
    assertEquals(1, session.api.getAddressApi().get().blockingGet().size());
  }

  /** The text the activity's progress overlay shows (the visible view of its text switcher), empty with no overlay showing. */
  private static String overlayText(AccountActivity activity) {
    // With no progress dialog showing, no switcher is looked up and the result is the empty
    // string, which matches no expected message.
    android.widget.TextSwitcher text = activity.isShowingProgressDialog() ? switcher(activity.getWindow().getDecorView()) : null;
    View shown = text == null ? null : text.getCurrentView();
    return shown != null && shown.getVisibility() == View.VISIBLE ? ((TextView) shown).getText().toString() : "";
  }

  /**
   * Depth-first search of the view tree that returns the first TextSwitcher found, or null when
   * there is none.
   */
  private static android.widget.TextSwitcher switcher(View view) {
    if (view instanceof android.widget.TextSwitcher) return (android.widget.TextSwitcher) view;
    // The instanceof check in the loop condition ends the loop at once for a leaf view, which has
    // no children.
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      android.widget.TextSwitcher found = switcher(((android.view.ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  /** Opens the add-address form, fills it (the state through its picker, which the keyboard's Next in the city opens) and taps Save. */
  private static void addAddress(AccountActivity activity, String street, String city, String state, String zip) throws Exception {
    until(() -> !activity.isShowingProgressDialog());   // the last save's success overlay has faded out
    activity.findViewById(R.id.button_add_address).performClick();
    // Waits for both the form fragment and its street field, since the fragment can show before
    // its views exist.
    until(() -> showing(activity) instanceof CreateAddressFragment && activity.findViewById(R.id.edit_text_street) != null);
    ((TextView) activity.findViewById(R.id.edit_text_street)).setText(street);
    ((TextView) activity.findViewById(R.id.edit_text_city)).setText(city);
    com.prilelin.Screens.action(activity.findViewById(R.id.edit_text_city));   // the keyboard's Next: the city's one line, then the state's picker
    MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
    RecyclerView states = picker.getRecyclerView();
    // Finds the state by its exact text among the picker's items; scrolling first gets that row
    // laid out so row() can find and click it.
    int position = picker.getItems().indexOf(state);
    states.scrollToPosition(position);
    row(states, position).performClick();
    ((TextView) activity.findViewById(R.id.edit_text_zip)).setText(zip);
    com.prilelin.Screens.action(activity.findViewById(R.id.edit_text_zip));    // Done, no new line in the zip
    View save = activity.findViewById(R.id.submit_button);
    // Waits until Save is enabled after the zip's Done, then checks its label before clicking.
    until(save::isEnabled);
    assertEquals(activity.getString(R.string.save), ((TextView) save).getText().toString());
    save.performClick();
  }
}
