/*
 * Checks DeepLinkRouterFactory's routing table by parsing each link into a Uri and reading the
 * Intents the router returns. Every dependency is a java.lang.reflect.Proxy whose methods all
 * return one fixed value, so only the logged-in flag and the buying-power Single change between
 * tests. The first intent carries the starting tab under key_starting_tab, and any later intents
 * name the screens stacked above it, in order.
 */
package com.prilelin.deeplink.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import arrow.core.Option;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.features.addcar.AddVehicleActivity;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter.MenuOption;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.models.action.FlowAction;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.source.UserTodosDataSource;
import com.prilelin.util.DeepLinkRouter;

import io.reactivex.Single;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The router's table: each link pattern opens its screens, logged out and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterFactoryTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void loggedOutLinksOpenTheirTabOrSignIn() {
    // Logged out, links to conversations, offers, refis and prequal stack sign-in over the Cars
    // tab, and addcar opens its own screen without sign-in. Tab links open only the main screen,
    // and the https link takes its tab from its dest query value.
    DeepLinkRouter router = router(false, Single.never());
    String main = MainActivity.class.getName(), signIn = SignInActivity.class.getName();
    assertRoute(router, "blinker://notifications/listings/5/conversations/7", MenuOption.Cars, main, signIn);
    assertRoute(router, "blinker://notifications/listings/5/offers/9", MenuOption.Cars, main, signIn);
    assertRoute(router, "blinker://notifications/refis/3/todos", MenuOption.Cars, main, signIn);
    assertRoute(router, "blinker://prequal", MenuOption.Cars, main, signIn);
    assertRoute(router, "blinker://addcar", MenuOption.Cars, main, AddVehicleActivity.class.getName());
    assertRoute(router, "blinker://inbox", MenuOption.Inbox, main);
    assertRoute(router, "blinker://offers", MenuOption.Inbox, main);
    assertRoute(router, "blinker://todos", MenuOption.Todos, main);
    assertRoute(router, "blinker://listings", MenuOption.Cars, main);
    assertRoute(router, "blinker://account", MenuOption.Account, main);
    assertRoute(router, "blinker://open/", MenuOption.Cars, main);
    assertRoute(router, "https://example.com/x?dest=account", MenuOption.Account, main);
  }

  @Test
  public void loggedInLinksOpenTheScreenBehindTheirTab() {
    // Logged in, with an empty Option as the buying power: the same offer link now opens the offer
    // overview over the Inbox tab instead of sign-in over Cars.
    DeepLinkRouter router = router(true, Single.just(Option.Companion.empty()));
    assertRoute(router, "blinker://notifications/listings/5/offers/9", MenuOption.Inbox,
        MainActivity.class.getName(), OfferOverviewActivity.class.getName());
    // No buying power yet: the Cars tab starts the prequalification flow.
    Intent[] prequal = route(router, "blinker://prequal");
    // One intent only, carrying StartFlow under the prequal key, rather than the main screen plus
    // another.
    assertEquals(1, prequal.length);
    assertEquals(FlowAction.StartFlow, prequal[0].getSerializableExtra("key_prequal_deeplink_action"));
  }

  /**
   * Compares the routed intents' class names with the expected screens in order, with the link as
   * the message, then reads the tab from the first intent; a missing tab extra reads as -1.
   */
  private void assertRoute(DeepLinkRouter router, String link, MenuOption tab, String... screens) {
    Intent[] intents = route(router, link);
    String[] names = new String[intents.length];
    for (int i = 0; i < intents.length; i++) names[i] = intents[i].getComponent().getClassName();
    assertArrayEquals(link, screens, names);
    assertEquals(link, tab.getIndex(), intents[0].getIntExtra("key_starting_tab", -1));
  }

  private Intent[] route(DeepLinkRouter router, String link) {
    // toBlocking().single() waits for the router's emission and fails unless there is exactly one.
    return router.route(context, Uri.parse(link)).toBlocking().single();
  }

  private static DeepLinkRouter router(boolean loggedIn, Single<?> buyingPower) {
    // Every SessionRepository method answers loggedIn and every BuyingPowerRepo method answers
    // buyingPower; the listings, refinance and to-dos fakes answer null to everything.
    return DeepLinkRouterFactory.createRouter(
        fake(BuyingPowerRepo.class, buyingPower), fake(SessionRepository.class, loggedIn),
        fake(ListingsApi.class, null), fake(RefinanceRepo.class, null), fake(UserTodosDataSource.class, null));
  }

  /** An interface whose every method answers the one value given. */
  @SuppressWarnings("unchecked")
  private static <T> T fake(Class<T> type, Object answer) {
    // The handler ignores which method was called and its arguments, returning the same object
    // from every call.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer);
  }
}
