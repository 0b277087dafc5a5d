/*
 * Runs the app from its launcher against a local stub server. Buyers sign up and act through their
 * own API sessions. The seller then signs in through the app's login manager, and the test passes
 * the version gate and opens the Inbox tab. One test checks the rows' text, the avatar's size and
 * the intent a tap starts. The other makes the summaries request fail, then checks that the list
 * fills after returning from a thread.
 */
package com.prilelin.features.inbox2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Start;
import com.prilelin.StandInSession;
import com.prilelin.api.requests.conversation.CreateConversationRequest;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.inbox.message.MessageActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.main.MainViewPagerAdapter;
import com.prilelin.ui.widgets.navigation.BlinkerBottomNavigationView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The Inbox tab of a seller signed in through the app, reached from the launcher as a user would, on the stand-in
 * server: a buyer's question shows with the buyer's name, photo (a small picture beside the words) and the car, two buyers'
 * offers each with its own buyer's name, and a tap opens the question's thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class InboxScreenTest {

    @After
    public void dropGraph() {
        // ComponentManager holds the graph statically; clearing it lets the next test's
        // Application build its own.
        ComponentManager.setInstance(null);
    }

    @Test
    public void aBuyersQuestionShowsInTheInboxAndOpensItsThread() throws Exception {
        StubServer.start();
        StandInSession buyer = StandInSession.signUp("Ann", "Asker");
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A 300 by 300 JPEG made in memory; TYPE_INT_RGB starts with every pixel black.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        buyer.api.getUserApi().postAvatar(MultipartBody.Part.createFormData("avatar", "ann.jpg", RequestBody.create(MediaType.parse("image/jpeg"), photo.toByteArray()))).blockingGet();
        // The conversation id is kept to check the intent the tap starts.
        int conversation = buyer.api.getConversationApi().startConversation(603, "listings", new CreateConversationRequest("Is the price firm?", "")).blockingGet().getId();
        // toBlocking().first() is RxJava 1's way to wait for the listing API's answer.
        buyer.api.getListingApi().createCashOffer(603, new CreateCashOfferRequest(19000.0, false, "")).toBlocking().first();
        StandInSession.signUp("Bo", "Bidder").api.getListingApi().createCashOffer(603, new CreateCashOfferRequest(19200.0, false, "")).toBlocking().first();
        // The seller signs in last, so the app's session belongs to the seller rather than a
        // buyer.
        ComponentManager.getInstance().getComponent().getLoginManager().signIn("marco.seller@example.com", "password1").blockingGet();

        Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Taps Continue on the version gate's dialog.
        Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        MainActivity main = (MainActivity) Start.follow();
        Start.tap(((BlinkerBottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getMenuButtons()[MainViewPagerAdapter.MenuOption.Inbox.getIndex()]);
        RecyclerView inbox = main.findViewById(R.id.inboxRecycler);
        View item = null;
        // Polls every 50 ms for up to 15 seconds, since the rows arrive asynchronously. Each round
        // idles the main looper and lays the list out so holders are bound, then stops once a
        // row's texts include the question's title.
        for (long end = System.currentTimeMillis() + 15_000; item == null; Thread.sleep(50)) {
            assertTrue("the question never showed", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            inbox.measure(0, 0);
            inbox.layout(0, 0, 1080, 4000);
            for (int i = 0; inbox.getAdapter() != null && i < inbox.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = inbox.findViewHolderForAdapterPosition(i);
                if (holder != null && texts(holder.itemView).contains("Message from Ann A.")) item = holder.itemView;
            }
        }
        assertTrue(texts(item).toString(), texts(item).contains("2018 Ford Escape"));
        List<String> titles = new ArrayList<>();
        // The first text in each row is its title; texts lists them in view-tree order.
        for (int i = 0; i < inbox.getAdapter().getItemCount(); i++) titles.add(texts(inbox.findViewHolderForAdapterPosition(i).itemView).get(0));
        // The amount is shown with a thousands separator, so 19000.0 reads $19,000. The name is
        // the first name plus the last initial.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Offer of $19,000 from Ann A.", "Offer of $19,200 from Bo B.")));
        View avatar = item.findViewById(R.id.imageViewAvatar);
        // The avatar must be square and narrower than a quarter of the row, which is under 270
        // pixels in a 1080-wide layout.
        assertTrue(avatar.getWidth() + " of " + item.getWidth(), avatar.getWidth() == avatar.getHeight() && avatar.getWidth() < item.getWidth() / 4);

        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compared through toUri(0) because Intent does not override equals.
        assertEquals(MessageActivity.createConversationIntent(main, conversation).toUri(0), next.toUri(0));
    }

    /** With the server not answering, the Inbox shows nothing; back from a thread with the server answering again, it lists the question. */
    @Test
    public void anInboxThatFailedToLoadLoadsOnceTheSellerComesBack() throws Exception {
        StubServer.start();
        int conversation = StandInSession.signUp("Cal", "Caller").api.getConversationApi().startConversation(603, "listings", new CreateConversationRequest("Still for sale?", "")).blockingGet().getId();
        ComponentManager.getInstance().getComponent().getLoginManager().signIn("marco.seller@example.com", "password1").blockingGet();
        // Holds a pattern of request paths that the stub server treats as down, here only the
        // inbox's summaries.
        System.setProperty("stubserver.down", ".*/users/me/conversation_summaries");
        MainActivity main;
        try {
            Start.launch(LandingActivity.createIntent(RuntimeEnvironment.getApplication()));
            Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            main = (MainActivity) Start.follow();
            Start.tap(((BlinkerBottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getMenuButtons()[MainViewPagerAdapter.MenuOption.Inbox.getIndex()]);
            Start.follow();
            assertTrue(main.findViewById(R.id.emptyView).isShown());
        } finally {
            // Cleared in finally so the server answers again even when the assertion fails.
            System.clearProperty("stubserver.down");
        }
        main.startActivity(MessageActivity.createConversationIntent(main, conversation));
        // The first follow returns the thread screen, and back finishes it.
        Start.follow().onBackPressed();
        // Returns to the main screen, whose Inbox must now load the question after the earlier
        // failure.
        Start.follow();
        RecyclerView inbox = main.findViewById(R.id.inboxRecycler);
        inbox.measure(0, 0);
        inbox.layout(0, 0, 1080, 4000);
        assertTrue(texts(inbox).toString(), texts(inbox).contains("Message from Cal C."));
    }

    /**
     * Collects text depth-first in child order, so index 0 is the topmost TextView in tree order;
     * EditText counts as a TextView.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
