/*
 * Builds the inbox for the current session. load checks the login state from SessionRepository.
 * When signed out, it emits an empty list without calling the API. When signed in, it zips the
 * user's transactions and conversation summaries from UserApi into one list: summaries become
 * ConversationItems, listing transactions are flattened into one OfferItem per offer, and refi
 * transactions become RefiItems. Two static filters choose which transactions feed each converter,
 * and the combined list is sorted newest first through InboxItem's ordering.
 */
package com.prilelin.inbox;

import com.prilelin.api.apis.UserApi;
import com.prilelin.api.models.ConversationSummary;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.TransactionSummary;
import com.prilelin.api.models.TransactionType;
import com.prilelin.api.responses.user.ConversationSummariesResponse;
import com.prilelin.api.responses.user.UserTransactionsResponse;
import com.prilelin.inbox.InboxItem.ConversationItem;
import com.prilelin.inbox.InboxItem.OfferItem;
import com.prilelin.inbox.InboxItem.RefiItem;
import com.prilelin.repos.me.SessionRepository;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InboxRepository implements InboxLoader {
  public static final Companion Companion = new Companion();

  /**
   * Stateless predicates shared by every instance; each is the singleton built in its class's
   * static initializer.
   */
  private static final Function1<TransactionSummary, Boolean> listingFilter = ListingFilter.instance;
  private static final Function1<TransactionSummary, Boolean> refiFilter = RefiFilter.INSTANCE;

  private final UserApi userApi;
  private final SessionRepository meRepo;

  @Inject
  public InboxRepository(UserApi userApi, SessionRepository meRepo) {
    this.userApi = userApi;
    this.meRepo = meRepo;
  }

  @Override
  public Single<List<InboxItem>> load() {
    // Login state is read when load is called and the Single is built, not later when it is
    // subscribed.
    return meRepo.isLoggedIn() ? loadSignedIn() : loadSignedOut();
  }

  // Merges conversations, listing offers and refis into one list, newest first.
  private Single<List<InboxItem>> loadSignedIn() {
    // zip waits for both requests and emits once with both responses; if either fails, the
    // resulting Single fails with that error and no list is built.
    Single<List<InboxItem>> result = Single.zip(
        userApi.getTransactions(),
        userApi.getConversationSummaries(),
        new BiFunction<UserTransactionsResponse, ConversationSummariesResponse, List<InboxItem>>() {
          @Override
          public final List<InboxItem> apply(UserTransactionsResponse transactionsResponse,
              ConversationSummariesResponse conversationsResponse) {
            List<ConversationItem> conversations =
                conversationItemsOf(conversationsResponse.getConversationSummaries());
            // The transaction list is scanned twice, once per filter; a transaction whose type is
            // neither Listing nor Refi matches neither and is dropped.
            Iterable<TransactionSummary> transactions = transactionsResponse.getTransactions();
            List<TransactionSummary> listings = new ArrayList<>();
            for (TransactionSummary transaction : transactions) {
              if (listingFilter.invoke(transaction)) {
                listings.add(transaction);
              }
            }
            // Each listing contributes one OfferItem per offer, so a listing with no offers adds
            // nothing.
            List<OfferItem> offers = offerItemsOf(listings);
            Iterable<TransactionSummary> refiTransactions = transactionsResponse.getTransactions();
            List<TransactionSummary> refiSummaries = new ArrayList<>();
            for (TransactionSummary transaction : refiTransactions) {
              if (refiFilter.invoke(transaction)) {
                refiSummaries.add(transaction);
              }
            }
            List<InboxItem.RefiItem> refis = refiItemsOf(refiSummaries);
            // Items are joined in the order conversations, offers, refis; Kotlin's sorted is
            // stable, so items with equal sort dates keep this order.
            List<InboxItem> conversationsAndOffers = CollectionsKt.plus((Collection) conversations, (Iterable) offers);
            List<InboxItem> allItems = CollectionsKt.plus((Collection) conversationsAndOffers, (Iterable) refis);
            return CollectionsKt.sorted((Iterable) allItems);
          }
        });
    return result;
  }

  private Single<List<InboxItem>> loadSignedOut() {
    // No request is made when signed out; subscribers get an empty list at once.
    Single<List<InboxItem>> result = Single.just(CollectionsKt.<InboxItem>emptyList());
    return result;
  }

  private List<ConversationItem> conversationItemsOf(List<ConversationSummary> conversations) {
    Iterable receiver = conversations;
    // Presizes the result to the input's size when it is a Collection, else to 10; it yields one
    // ConversationItem per summary, in input order.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(receiver, 10));
    Iterator iterator = receiver.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      ConversationSummary it = (ConversationSummary) item;
      ConversationItem conversationItem =
          new ConversationItem(it.getId(), it.getOtherParty(), it.getLastMessage(), it.getVehicleId(),
              it.getHeadline(), it.getUnreadMessageCount());
      destination.add(conversationItem);
    }

    return (List) destination;
  }

  private List<OfferItem> offerItemsOf(List<TransactionSummary> transactions) {
    Iterable receiver = transactions;
    // Not presized, because the total offer count is known only after every transaction has been
    // visited.
    Collection destination = (Collection) (new ArrayList());
    Iterator iterator = receiver.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      TransactionSummary it = (TransactionSummary) item;
      Iterable receiver_ = it.getOffers();
      Collection destination_ = new ArrayList(CollectionsKt.collectionSizeOrDefault(receiver_, 10));
      Iterator iterator_ = receiver_.iterator();
      while (iterator_.hasNext()) {
        Object item_ = iterator_.next();
        Offer offer = (Offer) item_;
        // buyerId comes from the offer's buyer user and amount is converted with doubleValue,
        // while headline and otherParty are taken from the enclosing listing transaction, so every
        // offer of one listing shares them.
        OfferItem offerItem = new OfferItem(
            offer.getId(),
            offer.getBuyerUser().getId(),
            offer.getAmount().doubleValue(),
            offer.getCreatedAt(),
            it.getHeadline(),
            it.getOtherParty(),
            offer.getStatus());
        destination_.add(offerItem);
      }

      // Appends this transaction's offers after those of earlier transactions, keeping transaction
      // order first and offer order within it.
      CollectionsKt.addAll(destination, (Iterable) (List) destination_);
    }

    return (List) destination;
  }

  private List<RefiItem> refiItemsOf(List<TransactionSummary> transactions) {
    Iterable receiver = transactions;
    // One RefiItem per refi transaction, keeping its id, createdAt, headline and otherParty.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(receiver, 10));
    Iterator iterator = receiver.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      TransactionSummary it = (TransactionSummary) item;
      RefiItem refiItem =
          new RefiItem(it.getId(), it.getCreatedAt(), it.getHeadline(), it.getOtherParty());
      destination.add(refiItem);
    }

    return (List) destination;
  }

  private static final class ListingFilter extends Lambda<Boolean> implements
      Function1<TransactionSummary, Boolean> {
    public static final InboxRepository.ListingFilter instance;

    ListingFilter() {
      super(1);
    }

    @Override
    public Boolean invoke(TransactionSummary summary) {
      return isListing(summary);
    }

    public final boolean isListing(TransactionSummary summary) {
      // Matches by reference equality against the TransactionType.Listing constant.
      return summary.getType() == TransactionType.Listing;
    }

    static {
      instance = new InboxRepository.ListingFilter();
    }
  }

  private static final class RefiFilter extends Lambda<Boolean> implements
      Function1<TransactionSummary, Boolean> {
    public static final InboxRepository.RefiFilter INSTANCE;

    RefiFilter() {
      super(1);
    }

    @Override
    public Boolean invoke(TransactionSummary summary) {
      return isRefi(summary);
    }

    public final boolean isRefi(TransactionSummary summary) {
      // Same test against TransactionType.Refi.
      return summary.getType() == TransactionType.Refi;
    }

    static {
      INSTANCE = new InboxRepository.RefiFilter();
    }
  }

  /**
   * Has no members; the static Companion field holds its only instance.
   */
  public static final class Companion {
    private Companion() {
    }
  }
}
