/*
 * Tests the asking-price step's minus and plus buttons inside a bare host activity. The host
 * implements the draft manager, so the fragment writes the draft there, where the test reads it.
 * The fragment's view model, which uses the app's loan-configuration repository, and a do-nothing
 * analytics tracker are set by hand before the fragment is added. The test waits until the draft's
 * price reaches the trim's average, then taps. Each tap is checked against the shown amount, the
 * draft and each button's visibility at the band's edges.
 */
package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.prilelin.BlinkerGson;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.LoanConfigurationApi;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;
import com.prilelin.repos.loanconfig.LoanConfigurationRepositoryImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AskingPriceStepTest {
    /**
     * The theme is set before super.onCreate so the fragment's views inflate under an AppCompat
     * theme.
     */
    public static class Host extends FragmentActivity implements NewListingFragment.ListingDraftManager {
        /**
         * Holds whatever the fragment last passed to set, and the test reads it directly.
         */
        ListingDraft draft;
        @Override protected void onCreate(Bundle state) { setTheme(R.style.Theme_AppCompat_Light); super.onCreate(state); }
        @Override public ListingDraft get() { return draft; }
        @Override public void set(ListingDraft listingDraft) { draft = listingDraft; }
    }

    /** The band is the stand-in's (15% either side, $100 steps), loaded through the app's own repository and view model. */
    @Test
    public void lessAndMoreMoveTheShownPriceWithinItsBand() throws Exception {
        LoanConfigurationApi api = StandInSession.signIn("dana.seller@example.com", "password1").api.getLoanConfigurationApi();
        // A vehicle with a single trim whose private average is 20000, which becomes the starting
        // price the test waits for.
        Vehicle vehicle = BlinkerGson.getGson().fromJson("{\"id\":7,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"condition\":\"Good\","
                + "\"trims\":[{\"id\":1,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"pricing\":{\"average\":{\"private\":20000}},"
                + "\"mileages\":[],\"options\":[]}]}", Vehicle.class);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Starts with an asking price of 0.0 and no photos, so 20000 can only come from the loaded
        // pricing.
        host.draft = new ListingDraft(null, vehicle, 0.0, null, null, null, null, null, null, new ArrayList<>());
        AskingPriceFragment step = new AskingPriceFragment();
        step.setArguments(new Bundle());
        // Both fields are assigned before the fragment is added, so they are in place when its
        // lifecycle runs.
        step.viewModel = new NewListingAskingPriceFragmentViewModel(new LoanConfigurationRepositoryImpl(api));
        // A dynamic proxy that returns null for every call made on the tracker.
        step.analyticsHub = (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(), new Class[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
        // commitNow adds the fragment at once, so its view exists for the wait that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        Screens.until(() -> host.draft.getAskingPrice() == 20000.0);

        View less = described(step.getView(), "-"), more = described(step.getView(), "+");
        Start.tap(more);
        assertEquals("$20,100", Screens.text(host, R.id.text_amount));
        assertEquals(20100.0, host.draft.getAskingPrice(), 0.0);
        // 1 + 29 taps is 30 steps of $100, which takes 20000 to 23000, that is 15% above it.
        for (int i = 0; i < 29; i++) Start.tap(more);
        assertEquals("$23,000", Screens.text(host, R.id.text_amount));   // the band's top: more goes
        assertEquals(View.INVISIBLE, more.getVisibility());
        // One more tap at the top leaves the price at 23000.
        Start.tap(more);
        assertEquals(23000.0, host.draft.getAskingPrice(), 0.0);
        // a finger's pause: the repeat that the top's tap left waiting (its lift reached a disabled button) finds more disabled and stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 60 steps of $100 take 23000 down to 17000, exactly the band's bottom, 15% below 20000.
        for (int i = 0; i < 60; i++) Start.tap(less);
        assertEquals("$17,000", Screens.text(host, R.id.text_amount));
        assertEquals(17000.0, host.draft.getAskingPrice(), 0.0);
        assertEquals(View.INVISIBLE, less.getVisibility());
    }

    /** The one button on the screen that says what it does by this description (the minus and plus show no text). */
    private static View described(View screen, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description, not on shown text, and the assertion requires exactly
        // one match.
        screen.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
