/*
 * Builds the offer overview view model through OfferOverviewModule, with proxies that answer
 * OfferManager, UserApi, ListingsApi and SessionRepository from fixed JSON. Each test sends
 * intents and checks three things: the view states in order, the OfferManager method names in call
 * order, and the outcomes given to the module's callback. Both the RxJava 2 IO scheduler and the
 * Android main-thread scheduler are replaced with trampoline, so all states are emitted before run
 * returns.
 */
package com.prilelin.features.notification.listing.offer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerGson;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.UserApi;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.User;
import com.prilelin.api.responses.user.ConversationSummariesResponse;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewIntent;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewState;
import com.prilelin.features.notification.listing.offer.detail.domain.OfferOverviewUseCase;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offer overview as its module joins it: the seller accepts or declines, the buyer cancels, avatar and message open the other party. */
@RunWith(RobolectricTestRunner.class)
public class OfferOverviewTest {
    /**
     * OfferManager method names in call order. The list keeps growing across several run calls
     * within one test.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<OfferOutcome> outcomes = new ArrayList<>();
    /**
     * When set, every OfferManager call except getOffer fails with an offline error.
     */
    private boolean answersFail;

    /**
     * Sends every call to answer with its method name and arguments. Unlike the proxy in the
     * discover test, there is no special case for boolean returns.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    /**
     * Offer 5 on listing 9 for 12500, with buyer user 7 and seller user 8; the status is inserted
     * into the JSON as given.
     */
    private static Offer offer(String status) {
        return BlinkerGson.getGson().fromJson("{\"id\":5,\"listing_id\":9,\"status\":\"" + status + "\",\"amount\":12500,"
            + "\"buyer_user\":{\"id\":7,\"abbreviated_name\":\"Ada B.\"},\"seller_user\":{\"id\":8,\"abbreviated_name\":\"Sam S.\"}}", Offer.class);
    }

    @Before
    public void schedulers() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * myUserId sets the role: 8 is the offer's seller and 7 is its buyer.
     */
    private List<OfferOverviewViewState> run(int myUserId, OfferOverviewViewIntent... intents) {
        OfferManager offers = fake(OfferManager.class, (name, args) -> {
            calls.add(name);
            if (answersFail && !name.equals("getOffer")) return Single.error(new RuntimeException("offline"));
            // The status comes from the method name: acceptOffer gives accepted, rejectOffer gives
            // rejected, cancelOffer gives cancelled, and any other call, including getOffer, gives
            // open.
            return Single.just(offer(name.equals("acceptOffer") ? "accepted" : name.equals("rejectOffer") ? "rejected" : name.equals("cancelOffer") ? "cancelled" : "open"));
        });
        UserApi users = fake(UserApi.class, (name, args) -> Single.just(BlinkerGson.getGson().fromJson(
            "{\"conversation_summaries\":[{\"id\":3,\"other_party\":{\"id\":6}},{\"id\":4,\"vehicle_id\":2,\"other_party\":{\"id\":" + (myUserId == 8 ? 7 : 8) + "}}]}",
            ConversationSummariesResponse.class)));
        // Every listing lookup returns vehicle 2, and it returns an RxJava 1 Observable, unlike
        // the other proxies.
        ListingsApi listings = fake(ListingsApi.class, (name, args) -> rx.Observable.just(BlinkerGson.getGson().fromJson("{\"vehicle\":{\"id\":2}}", Listing.class)));
        SessionRepository session = fake(SessionRepository.class, (name, args) -> BlinkerGson.getGson().fromJson("{\"id\":" + myUserId + "}", User.class));
        MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> viewModel = OfferOverviewModule.provideRequestResponseViewModel(
            new OfferOverviewStringProviderImpl(StringProvider.factory.getInstance(RuntimeEnvironment.getApplication().getResources())),
            session, new OfferOverviewUseCase(offers, users, listings, session, 5), outcomes::add);
        // Subscribing before the intents are attached captures the first state. The list is read
        // only after attachIntents, so it must be the one the test observer keeps filling.
        List<OfferOverviewViewState> states = viewModel.getViewState().test().values();
        viewModel.attachIntents(() -> Observable.fromArray(intents));
        return states;
    }

    @Test
    public void theSellerAcceptsAnOpenOffer() {
        List<OfferOverviewViewState> states = run(8, OfferOverviewViewIntent.AcceptClicked.INSTANCE);
        // The states are the loaded offer, then Loading while the answer is sent, then the offer
        // as answered.
        OfferOverviewViewState.Content open = (OfferOverviewViewState.Content) states.get(0);
        assertEquals("Ada B.", open.getOtherUserName());
        assertEquals("$12,500", open.getOfferAmount());
        assertTrue(open.getCanAccept());
        assertEquals("Decline", open.getDeclineText());
        assertEquals(OfferOverviewViewState.Loading.INSTANCE, states.get(1));
        OfferOverviewViewState.Content accepted = (OfferOverviewViewState.Content) states.get(2);
        assertFalse(accepted.getCanAccept() || accepted.getCanDecline());
        assertEquals("Accepted", accepted.getStatusText());
        assertEquals(Arrays.asList("getOffer", "acceptOffer"), calls);
    }

    @Test
    public void theSellerDeclinesAndTheBuyerCancels() {
        // The seller's states are ignored; this run contributes only its getOffer and rejectOffer
        // calls.
        run(8, OfferOverviewViewIntent.DeclineClicked.INSTANCE);
        // For the buyer, DeclineClicked calls cancelOffer instead of rejectOffer.
        List<OfferOverviewViewState> buyer = run(7, OfferOverviewViewIntent.DeclineClicked.INSTANCE);
        OfferOverviewViewState.Content open = (OfferOverviewViewState.Content) buyer.get(0);
        assertFalse(open.getCanAccept());
        assertEquals("Cancel", open.getDeclineText());
        assertEquals("Sam S.", open.getOtherUserName());
        assertEquals("Canceled", ((OfferOverviewViewState.Content) buyer.get(2)).getStatusText());
        assertEquals(Arrays.asList("getOffer", "rejectOffer", "getOffer", "cancelOffer"), calls);
    }

    @Test
    public void aFailedAnswerShowsTheOfferAsItStands() {
        answersFail = true;
        List<OfferOverviewViewState> states = run(8, OfferOverviewViewIntent.AcceptClicked.INSTANCE);
        // After the failed acceptOffer the offer is fetched again and is still open, so the final
        // state still allows accepting.
        assertTrue(((OfferOverviewViewState.Content) states.get(2)).getCanAccept());
        assertEquals(Arrays.asList("getOffer", "acceptOffer", "getOffer"), calls);
    }

    @Test
    public void avatarAndMessageOpenTheOtherPartysProfileAndConversation() {
        run(8, OfferOverviewViewIntent.AvatarClicked.INSTANCE, OfferOverviewViewIntent.MessageClicked.INSTANCE);
        // Avatar gives the buyer, user 7. Message gives conversation 4, the one about vehicle 2
        // with user 7, not conversation 3.
        assertEquals(Arrays.asList(new OfferOutcome.UserId(7), new OfferOutcome.ConversationId(4)), outcomes);
    }
}
