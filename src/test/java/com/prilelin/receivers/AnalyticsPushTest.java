/*
 * Broadcasts a push intent with the messaging service's receive action and message extras to the
 * app's own package. It then drains the main looper so the receiver runs, and reads Robolectric's
 * shadow notification manager to check the single notification posted, its text and its small
 * icon.
 */
package com.prilelin.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.di.ComponentManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An analytics push (the messaging service's intent to the app's receiver) shows as a notification with the app's icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class AnalyticsPushTest {

    @After
    public void dropGraph() {
        // Clears the shared component instance so the next test does not start from a graph this
        // one built.
        ComponentManager.setInstance(null);
    }

    @Test
    public void anAnalyticsPushShowsWithTheAppIcon() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).setPackage(app.getPackageName())
            .putExtra("mp_message", "A price dropped on a car you like").putExtra("mp_title", "Price drop"));
        // Broadcasts are dispatched on the main looper, so no notification exists until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("A price dropped on a car you like", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.blinker_icon, shown.get(0).getSmallIcon().getResId());
    }
}
