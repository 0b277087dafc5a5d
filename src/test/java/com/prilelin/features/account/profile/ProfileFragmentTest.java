/*
 * Opens ProfileFragment in a small Host activity and gives it its collaborators through setters.
 * These are a MePrefsRepo over fresh SharedPreferences holding the user, a
 * ProfileFragmentViewModel over a UserRepo, and proxies that do nothing. One test saves over the
 * session's API with a real UserApiRepo. The others use a proxy UserRepo that records each
 * updateUser call in sent and answers with a given Single, so a test can show that nothing was
 * sent. The edit menu item is tapped twice around each edit, first to open the edit form and then
 * to save, and the tests read the outcome from the visible container, the latest dialog or sent.
 */
package com.prilelin.features.account.profile;

import static com.prilelin.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.data.api.UserApiRepo;
import com.prilelin.data.api.UserRepo;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.MePrefsRepo;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile screen's edit rules: what a save sends (over the stand-in server), which inputs are refused, a name change
 * asks first, nothing changed sends nothing, active deals block editing, a refused save shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
  /** Test host: the app's base activity with the container its account screens use. */
  public static class Host extends BaseRxActivity {
    /**
     * The layout supplies the fragment_container that open() adds the fragment into.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_with_toolbar);
    }
  }

  /**
   * Argument arrays of each updateUser call reaching the proxy repo, in call order; JUnit makes a
   * new test instance per test, so each test starts with an empty list.
   */
  private final List<Object[]> sent = new ArrayList<>();

  /**
   * The JSON has no closing brace so that tests can append fields, such as hasActiveTransactions,
   * before closing it.
   */
  private static final String SAVED = "{\"id\":4,\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"phone\":\"3035550101\",\"dob\":\"1990-04-05\"";

  private static ProfileFragment open(User user, UserRepo userRepo) {
    // The nanoTime suffix gives each opened fragment its own preferences file, as the refusal test
    // opens five in one run.
    MePrefsRepo me = new MePrefsRepo(false, RuntimeEnvironment.getApplication().getSharedPreferences("me" + System.nanoTime(), Context.MODE_PRIVATE));
    me.setMe(user);
    ProfileFragment fragment = ProfileFragment.newInstance();
    fragment.setMeRepo(me);
    fragment.setViewModel(new ProfileFragmentViewModel(userRepo));
    fragment.setBreadcrumber(fake(Logger.class, null));
    fragment.setConfigurationClient(fake(ConfigurationClient.class, null));
    fragment.setAnalyticsHub(fake(AnalyticsTracker.class, null));
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    // commitNow attaches the fragment and creates its view before returning, so the getters used
    // next find their views.
    host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
    return fragment;
  }

  /** A user repository whose updates are recorded and answered with the given result. */
  private UserRepo repo(Single<User> answer) {
    // Only updateUser calls are recorded and answered; every other method of the proxy returns
    // null.
    return fake(UserRepo.class, args -> { sent.add(args); return answer; });
  }

  private static void menu(ProfileFragment fragment) {
    // A RoboMenuItem with the edit id stands in for the menu tap, and idling the main looper runs
    // whatever the tap posted, such as a dialog.
    fragment.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void edit(ProfileFragment fragment, String first, String last, String phone, String dob) {
    fragment.getEditTextFirstName().setText(first);
    fragment.getEditTextLastName().setText(last);
    fragment.getEditTextPhoneNumber().setText(phone);
    fragment.getEditTextDoB().setText(dob);
  }

  @Test
  public void aSavedPhoneAndBirthDateReachTheServerAndTheProfileShowsThem() throws Exception {
    StandInSession session = StandInSession.signUp("Pat", "Profile");
    // This UserApiRepo sends updates through the session's real user API, so the assertions read
    // back what the server stored.
    ProfileFragment fragment = open(session.user, new UserApiRepo(session.api.getUserApi(), new MePrefsRepo(false,
        RuntimeEnvironment.getApplication().getSharedPreferences("saved", Context.MODE_PRIVATE))));
    menu(fragment);
    fragment.getEditTextFirstName().setText("Patty");   // a new user, with no phone yet, changes the name alone
    menu(fragment);
    // The name changed, so a confirmation dialog comes up before sending, and its positive button
    // lets the save go ahead.
    latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
    // The info container showing again means the save finished and the screen left edit mode.
    until(() -> fragment.getContainerInfo().getVisibility() == View.VISIBLE);
    assertEquals("Patty", session.api.getUserApi().get().blockingGet().orNull().getFirstName());

    menu(fragment);
    // The birth date is typed as 04/05/1990; the server is expected to hold 1990-04-05 and the
    // profile to show April 5, 1990.
    edit(fragment, "Patty", "Profile", "3035550199", "04/05/1990");
    menu(fragment);
    until(() -> fragment.getContainerInfo().getVisibility() == View.VISIBLE);

    User saved = session.api.getUserApi().get().blockingGet().orNull();
    // Non-digits are stripped so any formatting of the stored phone is ignored.
    assertEquals("3035550199", saved.getPhone().replaceAll("\\D", ""));
    assertEquals("1990-04-05", saved.getDob());
    assertEquals("Profile", saved.getLastName());
    assertEquals("April 5, 1990", fragment.getTextDoB().getText().toString());
  }

  @Test
  public void aSaveWithABlankNameABadPhoneOrABirthDateNotInThePastIsRefused() {
    // The five rows are a first name of one space, an empty last name, a three-digit phone, a date
    // in 2999 and an incomplete date 4/5; each must bring up the must-fix dialog.
    String[][] rows = {{" ", "Lee", "3035550101", "04/05/1990"}, {"Ann", "", "3035550101", "04/05/1990"},
        {"Ann", "Lee", "555", "04/05/1990"}, {"Ann", "Lee", "3035550101", "01/01/2999"}, {"Ann", "Lee", "3035550101", "4/5"}};
    for (String[] row : rows) {
      // Single.never() keeps any save that slipped through from completing; the check of sent
      // afterwards still catches the call.
      ProfileFragment fragment = open(new Gson().fromJson(SAVED + "}", User.class), repo(Single.never()));
      menu(fragment);
      edit(fragment, row[0], row[1], row[2], row[3]);
      menu(fragment);
      assertEquals(fragment.getString(R.string.must_fix_problems_first_title), latestDialog().getTitleView().getText().toString());
    }
    assertTrue(sent.isEmpty());
  }

  @Test
  public void nothingChangedSendsNothingAndANameChangeAsksBeforeSending() {
    User user = new Gson().fromJson(SAVED + "}", User.class);
    ProfileFragment fragment = open(user, repo(Single.just(user)));
    // Opening and then saving with nothing changed must return to the info view with no update and
    // no dialog.
    menu(fragment);
    menu(fragment);
    assertEquals(View.VISIBLE, fragment.getContainerInfo().getVisibility());
    assertTrue(sent.isEmpty());
    assertNull(ShadowDialog.getLatestDialog());

    menu(fragment);
    fragment.getEditTextLastName().setText("Leigh");
    menu(fragment);
    // After a last-name change nothing is sent until the confirmation is accepted.
    assertTrue(sent.isEmpty());
    latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The first two updateUser arguments are expected to be the first and last name, in that
    // order.
    assertEquals(Arrays.asList("Ann", "Leigh"), Arrays.asList(sent.get(0)).subList(0, 2));
  }

  @Test
  public void activeDealsBlockEditingAndARefusedSaveShowsTheServersMessage() {
    // A user with active transactions is stopped at the first edit tap, and the screen stays in
    // the info view.
    ProfileFragment busy = open(new Gson().fromJson(SAVED + ",\"hasActiveTransactions\":true}", User.class), repo(Single.never()));
    menu(busy);
    assertEquals(busy.getString(R.string.error_unable_to_edit_title), latestDialog().getTitleView().getText().toString());
    assertEquals(View.VISIBLE, busy.getContainerInfo().getVisibility());

    // The failing Single's message is expected to appear in the error dialog's content view, and
    // the fragment stays in edit mode.
    ProfileFragment fragment = open(new Gson().fromJson(SAVED + "}", User.class), repo(Single.error(new RuntimeException("Phone number is invalid"))));
    menu(fragment);
    fragment.getEditTextPhoneNumber().setText("3035550199");
    menu(fragment);
    android.app.Dialog error = ShadowDialog.getLatestDialog();
    assertEquals("Phone number is invalid", ((TextView) error.findViewById(com.prilelin.ui.R.id.contentView)).getText().toString());
    assertEquals(View.VISIBLE, fragment.getContainerEditInfo().getVisibility());
  }

  /**
   * A null answer makes every method return null; otherwise only updateUser is answered, with the
   * arguments it was given.
   */
  @SuppressWarnings("unchecked")
  private static <T> T fake(Class<T> type, java.util.function.Function<Object[], Object> answer) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
        (proxy, method, args) -> answer != null && method.getName().equals("updateUser") ? answer.apply(args) : null);
  }

  /**
   * Returns null if no dialog has been shown, so callers then fail on their next call rather than
   * on the cast.
   */
  private static MaterialDialog latestDialog() {
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }
}
