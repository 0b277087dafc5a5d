package com.prilelin.features.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.di.AppComponent2;
import com.prilelin.di.ComponentManager;
import com.prilelin.ui.widgets.navigation.BadgeView2;
import com.prilelin.ui.widgets.navigation.BlinkerBottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The Account tab wears a badge while the account list shows verifications to do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class AccountBadgeTest {

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theAccountTabShowsItsBadge() throws Exception {
    StubServer.start();
    AppComponent2 graph = ComponentManager.getInstance().getComponent();
    graph.getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    graph.getConfigurationClient().setConfiguration(graph.getConfigurationRepository().getConfiguration().blockingGet()); // as the landing does
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createIntent(RuntimeEnvironment.getApplication(), MainViewPagerAdapter.MenuOption.Account)).setup().get();

    BlinkerBottomNavigationView nav = main.findViewById(R.id.bottom_nav_view);
    ViewGroup account = (ViewGroup) nav.getMenuButtons()[MainViewPagerAdapter.MenuOption.Account.getIndex()].getParent();
    for (long end = System.currentTimeMillis() + 10_000; !(account.getChildAt(1) instanceof BadgeView2) && System.currentTimeMillis() < end; Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      account = (ViewGroup) nav.getMenuButtons()[MainViewPagerAdapter.MenuOption.Account.getIndex()].getParent();
    }
    assertTrue(((BadgeView2) account.getChildAt(1)).getBadgeVisible());
  }
}
