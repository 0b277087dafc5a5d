/*
 * Sets up a buyer, an offer on listing 607 and the app's sign-in through the stub server's API. It
 * then walks the app from launch to the To-dos tab and the deal's to-do screen, where the seller's
 * acceptance, sent through a separate session, must change the rows without a refresh. Screen
 * changes go through Start's tap and follow helpers, and asynchronous work is awaited with
 * waitFor. System.out is redirected for a while to count server requests, so it is restored along
 * with the component graph after the test.
 */
package com.prilelin.singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter.MenuOption;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.features.vehicle.VDPVehicle;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.ui.widgets.navigation.BlinkerBottomNavigationView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Realtime;
import stubserver.StubServer;

/**
 * The account's realtime events on the stand-in server: a buyer signed in through the app has the to-dos of an open
 * offer showing, opened from the To-dos tab (their own due, the deal's upcoming; a pull on the tab's list reloads it
 * once, and its spinner stops); when the seller accepts it, the deal's come due without a refresh; the bar's Vehicle
 * opens the listing's car page, and its Up arrow goes up to the To-dos tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BlinkerApplication.class) // Start's device: the deal's row lies below the cards
public class RealtimeTodosTest {

    /**
     * Kept so the console can also be restored in dropGraph, if an assertion fails while output is
     * redirected.
     */
    private final PrintStream console = System.out;

    @After
    public void dropGraph() {
        System.setOut(console);
        ComponentManager.setInstance(null);
    }

    @Test
    public void theSellerAcceptingTheOfferBringsTheBuyersToDos() throws Exception {
        StubServer.start();
        StandInSession buyer = StandInSession.signUp("Rae", "Realtime");
        // Made through the API before the app starts; the offer's id is kept for the seller to
        // accept later.
        int offer = buyer.api.getListingApi().createCashOffer(607, new CreateCashOfferRequest(30900, false, "")).toBlocking().single().getOffer().getId();
        ComponentManager.getInstance().getComponent().getLoginManager().signIn(buyer.user.getEmail(), "secret-pass").blockingGet();
        Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
        Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        MainActivity main = (MainActivity) Start.follow();
        Start.tap(((BlinkerBottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getMenuButtons()[MenuOption.Todos.getIndex()]);
        Start.follow(); // the tab's page slides in
        // The list is the sell card's parent; the app bar is looked up under the list's own
        // parent.
        View list = (View) main.findViewById(R.id.sellCard).getParent(), appBar = ((View) list.getParent()).findViewById(R.id.appBarLayout);
        assertTrue("the list lies under the title's bar", list.getTop() >= appBar.getBottom());
        waitFor(() -> onScreen(deal(main)));
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        // The stub server's request log arrives on stdout, so it is buffered with autoflush to
        // count the reloads a pull causes.
        System.setOut(new PrintStream(serverLog, true));
        Start.pullDown(deal(main));
        Start.follow(); // the spinner comes down, the list reloads
        System.setOut(console);
        // A split with limit -1 keeps trailing empty pieces, so matches equal pieces minus one:
        // one request gives two pieces, a count of 1. The log is the failure message.
        assertEquals(serverLog.toString(), 1, serverLog.toString().split("GET /api/v3/users/me/notifications -> ", -1).length - 1);
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.swipeLayout)).isRefreshing());
        waitFor(() -> onScreen(deal(main)));
        Start.tap(deal(main));

        TodosDetailActivity screen = (TodosDetailActivity) Start.follow();
        RecyclerView todos = screen.findViewById(R.id.recycler).findViewById(R.id.recyclerView);
        View loading = screen.findViewById(R.id.loadingView);
        // All three must hold before the seller accepts: the user's realtime channel is
        // subscribed, the loading view is gone and the list is bound. Otherwise the update could
        // arrive before the screen listens.
        waitFor(() -> Realtime.subscribed("-user-" + buyer.user.getId()) && loading.getVisibility() != View.VISIBLE && todos.getAdapter() != null);
        String own = "To do\nPhone number\nVerify email address\nDriver's license\nBank account\nLegal address\nProof of insurance\n";
        assertEquals(own + "Upcoming\nConfirm the deal\nFinal Checklist\n", Screens.rows(todos));

        StandInSession.signIn("marco.seller@example.com", "password1").api.getOffersApi().acceptOffer(offer).blockingGet();
        // "Confirm the deal" moving from under "Upcoming" into the buyer's own group is the
        // realtime update arriving.
        waitFor(() -> Screens.rows(todos).equals(own + "Confirm the deal\nUpcoming\nFinal Checklist\n"));

        Start.tap(Screens.withText(screen.findViewById(R.id.toolbar), "Vehicle"));
        VehicleActivity car = (VehicleActivity) Start.follow();
        assertEquals(Integer.valueOf(607), ((VDPVehicle) car.getIntent().getParcelableExtra("key_vdp_vehicle")).getListingId());
        car.onBackPressed();
        // Back returns to the same to-do screen instance, not a new one.
        assertSame(screen, Start.follow());

        Start.tap(Screens.find(screen.findViewById(R.id.toolbar), ImageButton.class)); // the Up arrow
        MainActivity up = (MainActivity) Start.follow();
        assertEquals(MenuOption.Todos.getIndex(), ((ViewPager) up.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(onScreen(deal(up)));
    }

    /** The deal's row on the To-dos tab, or null. */
    private static View deal(MainActivity main) {
        return Screens.withText((View) main.findViewById(R.id.sellCard).getParent(), "2019 Honda Odyssey");
    }

    private static boolean onScreen(View view) {
        // getGlobalVisibleRect is false when no part of the view is visible, so a row laid out
        // below the visible cards counts as off screen.
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 seconds of wall-clock time. Each pass sleeps 50 ms so work off the
        // main thread can progress, then drains the main looper so posted results land before the
        // next check.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
