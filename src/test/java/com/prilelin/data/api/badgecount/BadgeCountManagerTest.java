package com.prilelin.data.api.badgecount;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.prilelin.StandInSession;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.api.apis.UserApi;
import com.prilelin.api.models.Conversation;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.api.models.TodoCounts;
import com.prilelin.api.requests.conversation.CreateConversationRequest;
import com.prilelin.api.responses.UserTodosResponse;
import com.prilelin.di.AppProvidersModule;
import com.prilelin.inbox.InboxItem;
import com.prilelin.inbox.InboxRepository;
import com.prilelin.singletons.MePrefsRepo;
import com.prilelin.todos.source.UserTodosDataSource;
import com.prilelin.todos.source.UserTodosRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Todos and Inbox badge counts: from the signed-in user's to-dos and inbox on the stand-in server; none signed out. */
@RunWith(RobolectricTestRunner.class)
public class BadgeCountManagerTest {
  /**
   * logException appends here in call order; the failure test expects exactly one entry.
   */
  private final List<Throwable> logged = new ArrayList<>();
  private final Logger logger = new Logger() {
    @Override public void logTransition(String from, String to) {}
    @Override public void logMessage(String message) {}
    @Override public void logException(Throwable e) { logged.add(e); }
  };

  /**
   * A UserTodosDataSource whose getTodos returns the given Single each time; uploadImage throws
   * because these tests never call it.
   */
  private static UserTodosDataSource todos(Single<UserTodosResponse> answer) {
    return new UserTodosDataSource() {
      @Override public Single<UserTodosResponse> getTodos() { return answer; }
      @Override public Completable uploadImage(String path, ImageType type, Integer coApplicantId) { throw new UnsupportedOperationException(); }
    };
  }

  @Test
  public void aSellersReplyCountsForTheBuyersInboxAndToDosAndASignedOutUserSeesNone() throws Exception {
    StandInSession buyer = StandInSession.signUp("Bea", "Buyer");
    Conversation asked = buyer.api.getConversationApi().startConversation(601, "listing",
        new CreateConversationRequest("Is it still for sale?", "ask" + System.nanoTime())).blockingGet();
    StandInSession.signIn("dana.seller@example.com", "password1").api.getConversationApi()
        .createMessage(asked.getId(), "Yes it is", "reply" + System.nanoTime()).blockingGet();
    MePrefsRepo me = new MePrefsRepo(false, RuntimeEnvironment.getApplication().getSharedPreferences("me", Context.MODE_PRIVATE));
    me.setMe(buyer.user);
    UserApi userApi = buyer.api.getUserApi();

    // After the seller's one reply, the counts are one unread message, no open offer and a to-do
    // count of one; awaitDone allows up to ten seconds for the server calls.
    AppProvidersModule.provideBadgeCountManager(me, new UserTodosRepository(userApi), new InboxRepository(userApi, me), logger)
        .getUnreadCounts().test().awaitDone(10, TimeUnit.SECONDS).assertValue(new TodoCounts(1, 0, 1));

    me.logout();
    // Once logged out, the sources passed in never emit (Single.never()), yet the all-zero counts
    // arrive at once, so the signed-out manager does not wait on them.
    AppProvidersModule.provideBadgeCountManager(me, todos(Single.never()), Single::never, logger)
        .getUnreadCounts().test().assertValue(new TodoCounts(0, 0, 0));
  }

  @Test
  public void messagesAddUpOverConversationsOffersCountOnlyOpenOnesReceivedAsSellerAndToDosAreTheUnreadTotal() {
    // The two conversations have 2 and 3 unread, giving 5 messages. Of the three offers only offer
    // 3 is both Open and from another user (9 rather than 8), giving 1. The refi item adds
    // nothing, and the to-do response's 4 becomes the third count.
    List<InboxItem> inbox = Arrays.asList(
        new InboxItem.ConversationItem(1, null, null, 7, "Civic", 2),
        new InboxItem.ConversationItem(2, null, null, 8, "Golf", 3),
        new InboxItem.OfferItem(3, 9, 12000, new Date(), "Civic", null, OfferStatus.Open),
        new InboxItem.OfferItem(4, 9, 11000, new Date(), "Civic", null, OfferStatus.Rejected),
        new InboxItem.OfferItem(6, 8, 12500, new Date(), "Golf", null, OfferStatus.Open), // the user's own, as buyer
        new InboxItem.RefiItem(5, new Date(), "Golf", null));
    // The first argument, 8, is the id that each offer's second value is compared with; the inbox
    // source is a lambda returning the fixed list.
    new AuthenticatedBadgeCountManager(8, todos(Single.just(new UserTodosResponse(4, new ArrayList<>()))), () -> Single.just(inbox), logger)
        .getUnreadCounts().test().assertValue(new TodoCounts(5, 1, 4));
  }

  @Test
  public void aFailedFetchIsLoggedAndPassedOn() {
    RuntimeException offline = new RuntimeException("offline");
    // The to-dos succeed while the inbox fails; the combined Single ends in that same error, and
    // the logger records it once.
    new AuthenticatedBadgeCountManager(8, todos(Single.just(new UserTodosResponse(4, new ArrayList<>()))), () -> Single.error(offline), logger)
        .getUnreadCounts().test().assertError(offline);
    assertEquals(Collections.singletonList(offline), logged);
  }
}
