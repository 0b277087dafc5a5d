/*
 * push() mimics the SDK's hand-off: it posts a blank notification under the SDK's id, broadcasts
 * the SDK's push-received intent carrying that id and a message bundle, and idles the main looper
 * so the receiver runs. The app's own notifications are then looked up by tag, which is the
 * sender's name, with id 0.
 */
package com.prilelin.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.prilelin.BlinkerApplication;
import com.prilelin.di.ComponentManager;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Pushes as the push SDK hands them to the app (its receiver's intent, after it posted its own notification): the app
 * shows one notification a sender that counts the sender's unread pushes and opens the push's deep link; dismissing it
 * starts the count again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void dropGraph() {
        ComponentManager.setInstance(null);
    }

    private void push(int sdkNotificationId, String title, String alert) {
        // Posted first, as the SDK would post its own. The first test expects the app to cancel
        // it, so getNotification(42) is null afterwards.
        manager.notify(sdkNotificationId, new Notification());
        Bundle message = new Bundle();
        message.putString(PushMessage.EXTRA_TITLE, title);
        message.putString(PushMessage.EXTRA_ALERT, alert);
        // The actions JSON maps an action name to the conversation URI, which the shown
        // notification's content intent must open with ACTION_VIEW.
        message.putString(PushMessage.EXTRA_ACTIONS, "{\"^d\":\"blinker://conversations/5\"}");
        app.sendBroadcast(new Intent(AirshipReceiver.ACTION_PUSH_RECEIVED).addCategory(app.getPackageName()).setPackage(app.getPackageName())
            .putExtra(AirshipReceiver.EXTRA_NOTIFICATION_ID, sdkNotificationId).putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification shown(String sender) {
        // Keyed by tag and id 0, so each sender has at most one notification, posted again on each
        // push.
        return shadowOf(manager).getNotification(sender, 0);
    }

    @Test
    public void pushesFromOneSenderShowAsOneCountingNotificationThatOpensTheDeepLink() throws Exception {
        push(41, "Sam S.", "Is it still for sale?");
        assertEquals("Is it still for sale?", shown("Sam S.").extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        push(42, "Sam S.", "Can I see it Saturday?");
        Notification notification = shown("Sam S.");
        assertEquals("Sam S.", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Once a sender has two unread pushes, the text is the count, "2 new messages", not the
        // latest alert.
        assertEquals("2 new messages", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(shadowOf(manager).getNotification(42));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("blinker://conversations/5"), open.getData());
    }

    @Test
    public void aDismissedNotificationStartsTheSendersCountAgain() throws Exception {
        push(51, "Kim K.", "Still available?");
        push(52, "Kim K.", "Hello?");
        // Fires the delete intent as dismissing the notification would; the looper is idled so its
        // receiver runs before the next push.
        shown("Kim K.").deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        push(53, "Kim K.", "Price is fine");
        // After the reset, a lone push shows its own alert again instead of "3 new messages".
        assertEquals("Price is fine", shown("Kim K.").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
