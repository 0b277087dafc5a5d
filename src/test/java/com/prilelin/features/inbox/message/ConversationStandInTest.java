/*
 * Runs the message screen against StubServer and its Realtime server, with one API session signed
 * up as a buyer and the app itself signed in as the seller. Setup starts a conversation about
 * listing 601, opens MessageActivity for it and waits for the first message to show. Each test
 * then either sends from the screen or posts from the buyer's session. It compares what the list
 * shows, read through shown, with what the server stores. waitFor drives the main looper while
 * calls and realtime events arrive on other threads, and fails after fifteen seconds.
 */
package com.prilelin.features.inbox.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Message;
import com.prilelin.api.requests.conversation.CreateConversationRequest;
import com.prilelin.di.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Realtime;
import stubserver.StubServer;

/**
 * The seller's thread about a listing, on the stand-in server and its realtime stand-in: a buyer asked about Dana's
 * listing 601; Dana, signed in through the app, opens the thread as the inbox does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class ConversationStandInTest {
    /**
     * Set anew before each test by the setup method.
     */
    private StandInSession buyer;
    private int conversation;
    private MessageActivity screen;

    @Before
    public void aBuyerAskedAndTheSellerOpensTheThread() throws Exception {
        StubServer.start();
        buyer = StandInSession.signUp("Bo", "Buyer");
        // The buyer's opening message; its id is used both to open the screen and to name the
        // realtime channel.
        conversation = buyer.api.getConversationApi().startConversation(601, "listings", new CreateConversationRequest("Is it still for sale?", "")).blockingGet().getId();
        // Signs in through the app's own login manager, so the screen acts as the seller.
        ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
        screen = Robolectric.buildActivity(MessageActivity.class, MessageActivity.createListingIntent(RuntimeEnvironment.getApplication(), conversation, 601)).setup().get();
        // The buyer's question must show before any test starts.
        waitFor(() -> shown().size() == 1);
    }

    @After
    public void dropGraph() {
        ComponentManager.setInstance(null);
    }

    @Test
    public void twoMessagesInARowAreBothStoredAndShown() throws Exception {
        // Waits for each message to show before sending the next one, so the two sends stay
        // separate.
        send("Yes, it is");
        waitFor(() -> shown().size() == 2);
        send("Want to see it Saturday?");
        waitFor(() -> shown().size() == 3);

        List<String> stored = new ArrayList<>();
        // Inserting each message at index 0 reverses the server's list; the oldest-first
        // expectation below therefore requires the server to return newest first.
        for (Message m : buyer.api.getConversationApi().getConversation(conversation).blockingGet().getMessages()) stored.add(0, m.getContent());
        assertEquals(Arrays.asList("Is it still for sale?", "Yes, it is", "Want to see it Saturday?"), stored);
        // The screen must show the same order as the server stores.
        assertEquals(stored, shown());
    }

    @Test
    public void aMessageTheBuyerSendsShowsInTheOpenThread() throws Exception {
        // Waits until the screen has subscribed to the conversation's channel before the buyer
        // posts, so the event is not sent before anyone listens.
        waitFor(() -> Realtime.subscribed("-conversation-" + conversation));
        buyer.api.getConversationApi().createMessage(conversation, "Can I come today?", "").blockingGet();
        waitFor(() -> shown().size() == 2);
        assertEquals(Arrays.asList("Is it still for sale?", "Can I come today?"), shown());
    }

    private void send(String text) {
        ((EditText) screen.findViewById(R.id.message_edit_text)).setText(text);
        screen.findViewById(R.id.send_button).performClick();
        // Runs the click's work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The thread as it shows, top to bottom. */
    private List<String> shown() {
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Measures and lays out the recycler at 1080 by 4000 pixels so every row gets a view
        // holder; findViewHolderForAdapterPosition returns null for rows that are not laid out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.add(((TextView) recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.message_content)).getText().toString());
        }
        return out;
    }

    /** Runs the main looper until the condition holds (the app's calls and the realtime events come on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 15 seconds; after that, assertTrue fails the test rather than
        // waiting forever.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            // Sleeping first gives other threads time to post their work, which idle then runs on
            // the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
