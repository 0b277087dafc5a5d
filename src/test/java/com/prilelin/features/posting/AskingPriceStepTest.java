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
import com.prilelin.Start;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.LoanConfiguration;
import com.prilelin.api.models.Vehicle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AskingPriceStepTest {
    public static class Host extends FragmentActivity implements NewListingFragment.ListingDraftManager {
        ListingDraft draft;
        @Override protected void onCreate(Bundle state) { setTheme(R.style.Theme_AppCompat_Light); super.onCreate(state); }
        @Override public ListingDraft get() { return draft; }
        @Override public void set(ListingDraft listingDraft) { draft = listingDraft; }
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void lessAndMoreMoveTheShownPriceWithinItsBand() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Vehicle vehicle = BlinkerGson.getGson2().fromJson("{\"id\":7,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"condition\":\"Good\","
                + "\"trims\":[{\"id\":1,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"pricing\":{\"average\":{\"private\":20000}},"
                + "\"mileages\":[],\"options\":[]}]}", Vehicle.class);
        LoanConfigurationFormatted config = new LoanConfigurationFormatted(
                new LoanConfiguration(10, 10, 1, 20, 6, 0, 0, 500, 100, 60, 0, 10, 150000, 2000, 50, 60, 12, 5, 100, 12));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.draft = new ListingDraft(null, vehicle, 0.0, null, null, null, null, null, null, new ArrayList<>());
        AskingPriceFragment step = new AskingPriceFragment();
        step.setArguments(new Bundle());
        step.viewModel = new NewListingAskingPriceViewModel() {
            public Observable<LoanConfigurationFormatted> loanConfig() { return Observable.just(config); }
            public Observable<Boolean> getLoanConfig() { return Observable.just(true); }
            public void dispose() { }
        };
        step.analyticsHub = (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(), new Class[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(20000.0, host.draft.getAskingPrice(), 0.0);
        View less = described(step.getView(), "-"), more = described(step.getView(), "+");
        Start.tap(more);
        assertEquals("$20,500", Screens.text(host, R.id.text_amount));
        assertEquals(20500.0, host.draft.getAskingPrice(), 0.0);
        for (int i = 0; i < 3; i++) Start.tap(more);
        assertEquals("$22,000", Screens.text(host, R.id.text_amount));   // the band's top: more goes
        assertEquals(View.INVISIBLE, more.getVisibility());
        Start.tap(more);
        assertEquals(22000.0, host.draft.getAskingPrice(), 0.0);
        for (int i = 0; i < 8; i++) Start.tap(less);
        assertEquals("$18,000", Screens.text(host, R.id.text_amount));
        assertEquals(18000.0, host.draft.getAskingPrice(), 0.0);
        assertEquals(View.INVISIBLE, less.getVisibility());
    }

    /** The one button on the screen that says what it does by this description (the minus and plus show no text). */
    private static View described(View screen, String description) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
