/*
 * Drives the message screen in Robolectric with each back-end dependency replaced by a reflection
 * proxy. The conversation and garage fakes record their calls in order in a shared list.
 * Conversation calls answer with one conversation built from a shared message list, which each
 * post appends to and returns newest first. A subclass of the channel client feeds live events
 * into the same view model. The first test types and taps through the real views, the second calls
 * the view model directly, and the last two check the day label made from a message's UTC
 * timestamp.
 */
package com.prilelin.features.inbox.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prilelin.BlinkerGson;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.ConversationApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.Conversation;
import com.prilelin.api.models.Garage;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.User;
import com.prilelin.api.requests.conversation.CreateConversationRequest;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.features.osnotifications.NotificationChannelsManager;
import com.prilelin.features.osnotifications.NotificationManagement;
import com.prilelin.features.osnotifications.UnreadNotificationsCounter;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.repos.conversation.ConversationRepositoryImpl;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.MessageChannelPusherClient;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;

/**
 * The message thread (MessageActivity hosting MessageFragment over its real view model and conversation repository):
 * the first message about a listing starts the conversation and puts the car in the buyer's garage, later ones post to
 * it, and the thread reads oldest to newest with live messages at the bottom. The back end's answers are fakes that
 * list a conversation's messages newest first, as the adapter reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageThreadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each call is recorded as "method firstArg" (conversation) or "method firstArg secondArg"
     * (garage), in call order. The tests compare the whole list, so an extra or reordered call
     * fails them.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Every view model built within one test shares this list, so ids keep rising: the first post
     * gets id 1 and the second gets id 2.
     */
    private final List<String> thread = new ArrayList<>(); // the server's messages, oldest first
    /**
     * The garage fake reads this flag each time it answers, so it only needs to be set before
     * addVehicle is called.
     */
    private boolean garageAddFails;

    /** Skips the socket; delivers live events through the client's own parsing. */
    static class LiveChannel extends MessageChannelPusherClient {
        LiveChannel() { super("production"); }
        /**
         * Does nothing, so the client's own setup never runs in these tests.
         */
        @Override public void initializePusher(String accessToken, int meId) { }
        /**
         * Takes the channel name from the client itself, so the event matches the name the client
         * uses.
         */
        void deliver(String message) { onEvent(getChannelName(), "message_created", message); }
    }

    /**
     * This one instance goes into every view model built here, so events can be delivered after
     * the screen is set up.
     */
    private final LiveChannel live = new LiveChannel();

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, BiFunction<String, Object[], Object> answer) {
        // The type must be an interface, or Proxy throws IllegalArgumentException. Each call goes
        // to answer with the method's name and its arguments, which are null for a no-argument
        // method. The result is cast to the method's return type at the caller, so a wrong type
        // fails there with ClassCastException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    private static String message(int id, String content, int sender) {
        // The id also becomes the last digit of the minute in created_at, so ids 1, 2 and 3 give
        // times in the same order as the ids. The sender's name is "U" followed by the sender's
        // id.
        return "{\"id\":" + id + ",\"content\":\"" + content + "\",\"created_at\":\"2026-12-16T10:0" + id + ":00.000Z\",\"sender\":{\"id\":" + sender + ",\"name\":\"U" + sender + "\",\"verified\":false}}";
    }

    private Single<Conversation> post(String content) {
        // Every post counts as sent by user 7, the signed-in user that viewModel sets up, and
        // takes the next id.
        thread.add(message(thread.size() + 1, content, 7));
        List<String> newestFirst = new ArrayList<>(thread);
        Collections.reverse(newestFirst);
        // Answers conversation 5 with the other party as user 8. Example: after two posts, thread
        // holds ids 1 and 2, and the returned messages read 2, then 1.
        return Single.just(BlinkerGson.getGson().fromJson("{\"id\":5,\"other_party\":{\"id\":8,\"name\":\"Sam S.\",\"verified\":true},\"messages\":["
            + String.join(",", newestFirst) + "]}", Conversation.class));
    }

    /**
     * The user is always 7, so sellerId 8 makes the user a buyer of listing 9, and sellerId 7
     * makes the user its seller.
     */
    private MessageFragmentViewModel viewModel(int sellerId) {
        ConversationApi api = fake(ConversationApi.class, (name, args) -> {
            // Answers a Completable that never completes and is not recorded, so opening a thread
            // adds nothing to the list the tests compare.
            if (name.equals("markMessagesRead")) return Completable.never();
            calls.add(name + " " + args[0]);
            // startConversation carries its text inside the request in the third argument. Every
            // other call is treated as a post to an existing conversation, with the text as the
            // second argument.
            return post(name.equals("startConversation") ? ((CreateConversationRequest) args[2]).getContent() : (String) args[1]);
        });
        // Vehicle 31 is the id the garage calls are expected to carry.
        Listing listing = BlinkerGson.getGson().fromJson("{\"id\":9,\"user\":{\"id\":" + sellerId + "},\"vehicle\":{\"id\":31}}", Listing.class);
        GarageRepository garage = fake(GarageRepository.class, (name, args) -> {
            calls.add(name + " " + args[0] + " " + args[1]);
            // Methods other than addVehicle, such as updateVehicleCategory, complete at once.
            return name.equals("addVehicle") ? (garageAddFails ? Single.error(new RuntimeException("already there")) : Single.just(new Garage())) : Completable.complete();
        });
        User me = BlinkerGson.getGson().fromJson("{\"id\":7}", User.class);
        // Only the conversation repository is a real class, wrapped around the fake API, so its
        // mapping of API answers runs in the tests. The other dependencies answer null, a fixed
        // token or the user.
        return new MessageFragmentViewModel(fake(SessionRepository.class, (name, args) -> me), live,
            fake(ListingsApi.class, (name, args) -> Observable.just(listing)), fake(RefinanceRepo.class, (name, args) -> null), garage,
            fake(AuthTokenRepo.class, (name, args) -> "token"),
            new BlinkerOsNotifications(fake(UnreadNotificationsCounter.class, (name, args) -> null),
                fake(NotificationChannelsManager.class, (name, args) -> null), fake(NotificationManagement.class, (name, args) -> null)),
            new ConversationRepositoryImpl(api), fake(AnalyticsTracker.class, (name, args) -> null));
    }

    private MessageActivity openForListing() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, MessageActivity.createIntent(app, 9));
        // Registered before setup() so the callback sees MessageFragment when setup creates it. It
        // fills the fragment's fields before attach, with a buyer's view model. The false flag
        // limits it to fragments held directly by the activity's manager.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                if (!(f instanceof MessageFragment)) return;
                MessageFragment fragment = (MessageFragment) f;
                fragment.viewModel = viewModel(8);
                fragment.listingId = 9;
                fragment.meRepo = fake(SessionRepository.class, (name, args) -> BlinkerGson.getGson().fromJson("{\"id\":7}", User.class));
                fragment.analyticsHub = fake(AnalyticsTracker.class, (name, args) -> null);
                fragment.breadcrumber = fake(Logger.class, (name, args) -> null);
            }
        }, false);
        controller.setup();
        // Runs the work queued on the main looper, so results posted there are handled before the
        // screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Types the text, and taps send where the button lets one; returns whether it did. */
    private static boolean send(MessageActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.message_edit_text)).setText(text);
        // Reads the button state before any click, and idles the looper even when nothing was
        // clicked.
        boolean enabled = screen.findViewById(R.id.send_button).isEnabled();
        if (enabled) screen.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return enabled;
    }

    /** The thread as it shows, top to bottom. */
    private static List<String> shown(MessageActivity screen) {
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        // Measuring and laying out at 1080 by 4000 pixels binds the view holders. Without it,
        // findViewHolderForAdapterPosition returns null, and so does any row placed beyond 4000
        // pixels, which makes the loop throw.
        recycler.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.add(((TextView) recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.message_content)).getText().toString());
        }
        return out;
    }

    @Test
    public void theFirstMessageStartsTheThreadAndAddsTheCarThenRepliesAndLiveMessagesFollowInOrder() {
        MessageActivity screen = openForListing();
        // Text made only of spaces must leave the send button disabled.
        assertFalse(send(screen, "   "));
        assertTrue(send(screen, "Is it still for sale?"));
        // The first message opens conversation 9 and then puts vehicle 31 in the garage as buying,
        // in that order.
        assertEquals(Arrays.asList("startConversation 9", "addVehicle 31 buying"), calls);
        // The title comes from the conversation's other party.
        assertEquals("Sam S.", screen.getTitle().toString());

        // The conversation now exists, so this goes to createMessage on conversation 5 and the
        // server list holds ids 1 and 2.
        send(screen, "Can I see it Saturday?");
        live.deliver(message(3, "Yes, after noon", 8));
        // The same id arrives twice, and the expected list shows it only once.
        live.deliver(message(3, "Yes, after noon", 8));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one createMessage call, and no second startConversation.
        assertEquals(Arrays.asList("startConversation 9", "addVehicle 31 buying", "createMessage 5"), calls);
        assertEquals(Arrays.asList("Is it still for sale?", "Can I see it Saturday?", "Yes, after noon"), shown(screen));
    }

    @Test
    public void aCarAlreadyInTheGarageMovesToBuyingAndOnesOwnListingIsNotAdded() {
        // addVehicle now fails, and the expected calls show the car moved to buying with
        // updateVehicleCategory.
        garageAddFails = true;
        // No screen is used; the assertion follows at once, which works because every fake answers
        // without delay.
        viewModel(8).postMessageToListing(9, "Is it still for sale?");
        assertEquals(Arrays.asList("startConversation 9", "addVehicle 31 buying", "updateVehicleCategory 31 buying"), calls);

        calls.clear();
        // The user owns this listing, so only the conversation is started and nothing touches the
        // garage.
        viewModel(7).postMessageToListing(9, "Price is firm");
        assertEquals(Arrays.asList("startConversation 9"), calls);
    }

    @Test
    public void aMessageFromJustNowShowsItsTimeInTheDevicesZone() {
        // Saved and restored in finally, so later tests run in the original zone even if the
        // assertion fails.
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        // utcHour is the hour of the day in UTC, taken from epoch milliseconds.
        long now = new java.util.Date().getTime(), utcHour = now / 3600000 % 24;
        // a zone where the device's clock moved once more by the zone's offset lands on another day
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(utcHour >= 10 && utcHour < 20 ? "Pacific/Honolulu" : "Pacific/Kiritimati"));
        try {
            String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";   // the server's created_at, read as the app's Gson reads it
            // Formats now as UTC with a literal Z, then parses the text back with parseLocal.
            java.util.Date read = com.prilelin.common.util.DateFormats.parseLocal(com.prilelin.common.util.DateFormats.formatUtc(new java.util.Date(now), pattern), pattern);
            // Expects a time-only label equal to now's clock time in the device's zone.
            assertEquals(android.text.format.DateFormat.format("h:mm aa", new java.util.Date(now)).toString(), com.prilelin.common.util.DateUtils.formatDayLabel(read));
        } finally {
            java.util.TimeZone.setDefault(before);
        }
    }

    @Test
    public void aMessageFromAMonthAgoShowsItsDateNotATimeOfToday() {
        java.util.Calendar monthAgo = java.util.Calendar.getInstance();
        monthAgo.add(java.util.Calendar.MONTH, -1);
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";   // the server's created_at, read as the app's Gson reads it
        java.util.Date read = com.prilelin.common.util.DateFormats.parseLocal(com.prilelin.common.util.DateFormats.formatUtc(monthAgo.getTime(), pattern), pattern);
        // The expected label includes the year only when a month ago falls in another year.
        // Example: a run in January gives a December date and expects "MMM d yyyy".
        boolean thisYear = monthAgo.get(java.util.Calendar.YEAR) == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertEquals(android.text.format.DateFormat.format(thisYear ? "MMM d" : "MMM d yyyy", monthAgo).toString(), com.prilelin.common.util.DateUtils.formatDayLabel(read));
    }
}
