/*
 * Runs the app from the landing screen as a signed-in user and walks the Account tab with Start's
 * launch, tap and follow helpers. The first test checks several things: the pager moves to the
 * Account page, its list sits below the app bar, and the tab's badge turns visible. It also checks
 * that a row opens MyVerificationsActivity and Back returns to the same main screen, and that the
 * toolbar's overflow signs out to onboarding with the session cleared. The second test edits the
 * first name through Account, Personal and Profile, then checks the shortened name on return.
 */
package com.prilelin.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.onboarding.OnBoardingActivity;
import com.prilelin.ui.widgets.navigation.BottomNavBadgeView;
import com.prilelin.ui.widgets.navigation.BlinkerBottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The Account tab, tapped from the start by a signed-in user, shows the Account page, its list below the title's bar,
 * whose rows take taps, and wears a badge while the account list shows verifications to do; the bar's "⋮" opens
 * "Sign out", which signs the user out to onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BlinkerApplication.class) // Start's device
public class AccountBadgeTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theAccountTabShowsItsPageAndItsBadge() throws Exception {
    // StubServer is started before any sign-in reaches it.
    StubServer.start();
    // blockingGet waits for the sign-in to finish, so the landing screen starts with a session.
    ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
    // The landing shows a MaterialDialog first, and its positive button leads on to MainActivity.
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    MainActivity main = (MainActivity) Start.follow();
    BlinkerBottomNavigationView nav = main.findViewById(R.id.bottom_nav_view);
    // getIndex maps the Account option to its button among the nav bar's menu buttons.
    Start.tap(nav.getMenuButtons()[MainViewPagerAdapter.MenuOption.Account.getIndex()]);
    Start.follow();

    // Found by text anywhere in the pager, so it could sit on a page off screen; the x check below
    // shows the pager moved to it.
    View verifications = Screens.withText(main.pager, main.getString(R.string.menu_trust_and_verification_verifications));
    int[] at = new int[2];
    verifications.getLocationInWindow(at);
    assertTrue("the Account page's row at x=" + at[0], at[0] >= 0 && at[0] < main.pager.getWidth());   // the pager scrolled to the page
    ViewGroup account = (ViewGroup) nav.getMenuButtons()[MainViewPagerAdapter.MenuOption.Account.getIndex()].getParent();
    // The badge is expected as the second child of the Account button's parent once account data
    // arrives. The loop idles the main looper and re-reads the parent every 50 ms for up to ten
    // seconds. If no badge appears, the cast and check below fail the test.
    for (long end = System.currentTimeMillis() + 10_000; !(account.getChildAt(1) instanceof BottomNavBadgeView) && System.currentTimeMillis() < end; Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      account = (ViewGroup) nav.getMenuButtons()[MainViewPagerAdapter.MenuOption.Account.getIndex()].getParent();
    }
    assertTrue(((BottomNavBadgeView) account.getChildAt(1)).getBadgeVisible());

    View list = verifications;
    while (!(list instanceof RecyclerView)) list = (View) list.getParent();
    View page = (View) list.getParent(), appBar = page.findViewById(R.id.appBarLayout);
    int[] bar = new int[2], header = new int[2];
    appBar.getLocationInWindow(bar);
    ((RecyclerView) list).getChildAt(0).getLocationInWindow(header);   // the user's name and avatar
    // Both points are in window coordinates, and the header's top must be at or below the bar's
    // bottom edge. For example, a bar at y=80 with height 112 needs the header at y≥192.
    assertTrue("the header lies under the bar", header[1] >= bar[1] + appBar.getHeight());

    Start.tap(verifications);   // by its place on the screen
    android.app.Activity verify = Start.follow();
    assertEquals(MyVerificationsActivity.class, verify.getClass());
    // Back must return to the same MainActivity instance, not a newly created one.
    verify.onBackPressed();
    assertSame(main, Start.follow());

    ActionMenuView menu = Screens.find(page.findViewById(R.id.toolbar), ActionMenuView.class);
    // The overflow button is taken to be the last child of the toolbar's ActionMenuView.
    Start.tap(menu.getChildAt(menu.getChildCount() - 1));   // the bar's "⋮"
    Start.follow();
    View signOut = null;
    // The overflow menu opens in a window of its own, so every root view registered with
    // WindowManagerGlobal is searched and the first match is kept.
    for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
      signOut = signOut != null ? signOut : Screens.withText(WindowManagerGlobal.getInstance().getRootView(window), main.getString(R.string.account_sign_out));
    }
    assertNotNull("the menu's Sign out shows", signOut);
    Start.tap(signOut);
    assertEquals(OnBoardingActivity.class, Start.follow().getClass());
    // Sign-out must end the session in the component too, not only change screens.
    assertFalse(ComponentManager.getInstance().getComponent().getSessionRepository().isLoggedIn());
  }

  @Test
  public void aNameChangedInTheProfileShowsOnTheAccountTabOnReturn() throws Exception {
    // A newly signed-up user, which the note at the first-name field relies on (no phone yet).
    com.prilelin.StandInSession session = com.prilelin.StandInSession.signUp("Nora", "Tester");
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(session.user.getEmail(), "secret-pass").blockingGet();
    Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    MainActivity main = (MainActivity) Start.follow();
    Start.tap(((BlinkerBottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getMenuButtons()[MainViewPagerAdapter.MenuOption.Account.getIndex()]);
    Start.follow();
    RecyclerView rows = Screens.find(main.pager, RecyclerView.class);
    Start.tap(rows.getChildAt(rows.getChildCount() - 2));   // the Account row, above Support
    android.app.Activity account = Start.follow();
    // The Personal, Profile and edit screens that follow are all reached through the same account
    // activity's views.
    Start.tap(account.findViewById(R.id.button_personal));
    Start.follow();
    Start.tap(((RecyclerView) account.findViewById(com.prilelin.blinkerapp.R.id.recycler)).getChildAt(0));   // Profile
    Start.follow();
    Start.tap(account.findViewById(R.id.edit));
    Start.follow();
    ((android.widget.TextView) account.findViewById(R.id.edit_text_first_name)).setText("Noreen");   // the new user has no phone yet
    Start.tap(account.findViewById(R.id.edit));
    Start.follow();
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));   // verify again: OK
    Start.follow();
    // Back three times, following each, leads from the profile to the main screen, where the list
    // is read again.
    for (int i = 0; i < 3; i++) {
      account.onBackPressed();
      Start.follow();
    }
    // The list shows the first name and the last name's initial, so "Noreen" and "Tester" read
    // "Noreen T.".
    assertTrue(Screens.withText(main.pager, "Noreen T.") != null);
  }
}
