/*
 * Drives the app-rating client with an analytics tracker that only records event names, a real
 * activity, and rating preferences kept in that activity's shared preferences; the recorded names
 * are what the test checks. Listing views are counted through onEvent, and each batch is followed
 * by a review request.
 */
package com.prilelin.singletons.rater;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.data.prefs.RatingRequestPreferencesData;
import com.prilelin.data.prefs.RatingRequestPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRaterClientTest {
    private final List<String> tracked = new ArrayList<>();
    private final AnalyticsTracker tracker = new AnalyticsTracker() {
        @Override public void flush() { }
        @Override public void identify(User user) { }
        @Override public void track(AnalyticsEvent event) { tracked.add(event.getName()); }
        @Override public void updateUser(User user) { }
    };

    @Test
    public void theFifthListingViewAsksUntilTheUserAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingRequestPrefs prefs = new RatingRequestPrefs(activity.getSharedPreferences("rater", 0));
        AppRaterClient rater = new AppRaterClient(true, 1, "1.0", prefs, tracker);
        AppRatingAnalyticsEvents events = AppRatingAnalyticsEvents.INSTANCE;

        for (int i = 0; i < 4; i++) rater.onEvent(AppRaterClient.RaterEvent.ViewedListing);
        rater.requestReviewIfReady(activity);
        // Four views are below the threshold, so the request tracks nothing.
        assertEquals(0, tracked.size());

        rater.onEvent(AppRaterClient.RaterEvent.ViewedListing);
        rater.requestReviewIfReady(activity);
        // The fifth view crosses it: first the threshold event, then the do-you-like-the-app
        // prompt, in that order.
        assertEquals(Arrays.asList(events.getRatingRequestListingViewedThreshold().getName(),
                events.getRatingRequestDoYouLikeTheApp().getName()), tracked);

        // With the stored preferences replaced by these values, the client asks no more, so the
        // count stays at two.
        prefs.set(new RatingRequestPreferencesData(true, 5, false, false));
        rater.requestReviewIfReady(activity);
        assertEquals(2, tracked.size());
    }
}
