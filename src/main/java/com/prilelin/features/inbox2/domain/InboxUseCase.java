/*
 * Turns a stream of inbox requests into filtered inbox responses and navigation side effects.
 * Requests enter requestRelay through subscribeToRequests and are split by type. Fetches load
 * items from inboxRepo and cache them in inboxData, tab selections replace the filter in
 * filterRelay, and navigation requests are paired with the latest filtered list. Fetch and tab
 * responses are merged, combined with the current filter and pushed into responseRelay, which
 * getResponses exposes. The constructor wires every internal subscription into one
 * CompositeDisposable, which dispose releases.
 */
package com.prilelin.features.inbox2.domain;

import com.prilelin.api.models.TransactionType;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.common.util.callback.CallbacksKt;
import com.prilelin.features.inbox2.data.InboxException;
import com.prilelin.features.inbox2.data.InboxRequest;
import com.prilelin.features.inbox2.data.InboxResponse;
import com.prilelin.features.inbox2.data.InboxTab;
import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.inbox.InboxItem;
import com.prilelin.inbox.InboxLoader;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.base.ViewModel;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.andyfox.unions.Union3;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class InboxUseCase implements ViewModel<InboxResponse, InboxRequest> {

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Accepts every item, and is the filter filterRelay starts with, so the All tab is shown until
     * a tab is selected.
     */
    private static final Function1<InboxItem, Boolean> AllFilter = (Function1<InboxItem, Boolean>) (it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    });

    /**
     * Messages tab: keeps ConversationItem entries only.
     */
    private static final Function1<InboxItem, Boolean> MessagesFilter = (Function1<InboxItem, Boolean>) (it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (it instanceof InboxItem.ConversationItem);
    });

    /**
     * Offers tab: the exact complement of MessagesFilter, so each item appears in exactly one of
     * the Messages and Offers tabs.
     */
    private static final Function1<InboxItem, Boolean> OffersFilter = (Function1<InboxItem, Boolean>) (it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !(it instanceof InboxItem.ConversationItem);
    });

    // Only successful responses are filtered; other states pass through unchanged.
    private static final BiFunction<InboxResponse, Function1<InboxItem, Boolean>, InboxResponse> responseFilterMerger =
            (BiFunction<InboxResponse, Function1<InboxItem, Boolean>, InboxResponse>) ((inbox, filter) -> {
                InboxResponse result;
                Intrinsics.checkParameterIsNotNull(inbox, "inbox");
                Intrinsics.checkParameterIsNotNull(filter, "filter");
                final Union3<?, List<InboxItem>, InboxException> union = inbox.getResponse()
                        .getUnion();
                if (union instanceof Union3.First) {
                    result = inbox;
                } else if (union instanceof Union3.Second) {
                    List<InboxItem> items = (List<InboxItem>) ((Union3.Second) union).getValue();
                    // A new list is built, so the unfiltered list cached in inboxData is
                    // untouched; e.g. a success with [Conversation A, Offer B] under
                    // MessagesFilter becomes a new success holding only [A].
                    Collection<InboxItem> matches = new ArrayList<>();
                    for (InboxItem item : items) {
                        if (filter.invoke(item)) {
                            matches.add(item);
                        }
                    }
                    result = new InboxResponse(Response.Companion.success((List<InboxItem>) matches));
                } else if (union instanceof Union3.Third) {
                    result = inbox;
                } else {
                    // The union must be one of the three Union3 cases; any other subtype is
                    // rejected here.
                    throw new NoWhenBranchMatchedException();
                }
                return result;
            });

    /**
     * Filters a plain list the same way the success branch above does; navigation uses it so a
     * Summary index refers to a position in the list the user currently sees.
     */
    private static final BiFunction<List<InboxItem>, Function1<InboxItem, Boolean>, List<InboxItem>> inboxFilterMerger = (BiFunction<List<InboxItem>, Function1<InboxItem, Boolean>, List<InboxItem>>) ((items, filter) -> {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Collection<InboxItem> matches = new ArrayList<>();
        for (InboxItem item : items) {
            if (filter.invoke(item)) {
                matches.add(item);
            }
        }
        return (List<InboxItem>) matches;
    });

    /**
     * Source of inbox items; load() is called once per FetchData request.
     */
    final InboxLoader inboxRepo;
    private final MainTabRepo mainTabRepo;
    private final MainNavigator mainNavigator;

    private final PublishRelay<InboxRequest> requestRelay;
    /**
     * Behaviour relay, so a subscriber to getResponses immediately receives the latest response.
     */
    private final BehaviorRelay<InboxResponse> responseRelay;
    /**
     * Holds the current item filter; the combineLatest calls below need it to already hold a value
     * before they can emit.
     */
    private final BehaviorRelay<Function1<InboxItem, Boolean>> filterRelay;

    /**
     * Latest fetched list, unfiltered; every successful fetch replaces it.
     */
    final BehaviorRelay<List<InboxItem>> inboxData;

    private final CompositeDisposable disposable;
    private final Observable<InboxResponse> responses;

    @Inject
    public InboxUseCase(InboxLoader inboxRepo,
                        MainTabRepo mainTabRepo,
                        MainNavigator mainNavigator) {
        Intrinsics.checkParameterIsNotNull(inboxRepo, "inboxRepo");
        Intrinsics.checkParameterIsNotNull(mainTabRepo, "mainTabRepo");
        Intrinsics.checkParameterIsNotNull(mainNavigator, "mainNavigator");

        this.inboxRepo = inboxRepo;
        this.mainTabRepo = mainTabRepo;
        this.mainNavigator = mainNavigator;

        PublishRelay<InboxRequest> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.requestRelay = relay;

        BehaviorRelay<InboxResponse> responseSubject = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(responseSubject, "BehaviorRelay.create<T>()");
        this.responseRelay = responseSubject;

        // Seeding AllFilter lets the first response pass through combineLatest without waiting for
        // a tab selection.
        Function1<InboxItem, Boolean> defaultFilter = AllFilter;
        BehaviorRelay filterSubject;
        if (defaultFilter == null) {
            filterSubject = BehaviorRelay.create();
            Intrinsics.checkExpressionValueIsNotNull(filterSubject, "BehaviorRelay.create<T>()");
        } else {
            filterSubject = BehaviorRelay.createDefault(defaultFilter);
            Intrinsics.checkExpressionValueIsNotNull(filterSubject, "BehaviorRelay.createDefault(defaultItem)");
        }
        this.filterRelay = filterSubject;

        // Seeding an empty list gives tab selections and navigation a list before the first fetch
        // completes.
        List<InboxItem> list = CollectionsKt.emptyList();
        BehaviorRelay inboxSubject;
        if (list == null) {
            inboxSubject = BehaviorRelay.create();
            Intrinsics.checkExpressionValueIsNotNull(inboxSubject, "BehaviorRelay.create<T>()");
        } else {
            inboxSubject = BehaviorRelay.createDefault(list);
            Intrinsics.checkExpressionValueIsNotNull(inboxSubject, "BehaviorRelay.createDefault(defaultItem)");
        }
        this.inboxData = inboxSubject;

        disposable = new CompositeDisposable();

        // The single request relay is split into three typed streams, and each one subscribes to
        // requestRelay on its own.
        Observable fetchRequests = ((Observable) requestRelay).ofType(InboxRequest.FetchData.class);
        Intrinsics.checkExpressionValueIsNotNull(fetchRequests, "this.ofType(S::class.java)");

        Observable navigateRequests = ((Observable)requestRelay).ofType(InboxRequest.Navigate.class);
        Intrinsics.checkExpressionValueIsNotNull(navigateRequests, "this.ofType(S::class.java)");

        Observable selectRequests = ((Observable)requestRelay).ofType(InboxRequest.SelectDataType.class);
        Intrinsics.checkExpressionValueIsNotNull(selectRequests, "this.ofType(S::class.java)");

        Observable<InboxResponse> fetchResponses = onFetchRequest(fetchRequests);
        Observable<InboxResponse> filterResponses = onFilterRequest(selectRequests);

        // combineLatest emits on a new response or a new filter and reuses the latest of the
        // other. A tab change therefore arrives twice, through filterRelay and through the
        // inboxData response from onFilterRequest, and both pass through the new filter.
        Disposable responseDisposable =
                Observable.combineLatest(Observable.merge(fetchResponses,filterResponses),
                        filterRelay,
                        responseFilterMerger)
                .subscribe(responseRelay);
        Intrinsics.checkExpressionValueIsNotNull(responseDisposable, "Observable.combineLatest" +
                              "…" +
                              ".subscribe(responseRelay)");

        // Registering in the composite lets dispose() stop this pipeline.
        ReactiveSchedulersKt.addTo(disposable, responseDisposable);

        // withLatestFrom only samples the filtered list when a Navigate request arrives, so list
        // or filter changes alone never navigate. Both inputs are seeded, so a sample is available
        // from the start.
        Observable navigateWithData = navigateRequests.withLatestFrom(Observable.combineLatest(inboxData,
                filterRelay,
                inboxFilterMerger),
                (BiFunction<InboxRequest.Navigate, List<InboxItem>, Pair<InboxRequest.Navigate, List<InboxItem>>>)((request, items) -> {
                    Intrinsics.checkParameterIsNotNull(request, "request");
                    Intrinsics.checkParameterIsNotNull(items, "items");
                    return new Pair<>(request, items);
                }));

        // Function reference that forwards each request and list pair to onNavigationData; the
        // name, owner and signature overrides only describe that target for Kotlin reflection.
        class OnNavigationDataFunction extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object navigationData) {
                invoke((Pair) navigationData);
                return Unit.INSTANCE;
            }
            public final void invoke(Pair<? extends InboxRequest.Navigate, ? extends List<? extends InboxItem>> navigationData) {
                Intrinsics.checkParameterIsNotNull(navigationData, "p1");
                ((InboxUseCase) this.receiver).onNavigationData(navigationData);
            }

            OnNavigationDataFunction(InboxUseCase iuc) {
                super(1, iuc);
            }

            @Override
            public final String getName() {
                return "onNavigationData";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(InboxUseCase.class);
            }

            @Override
            public final String getSignature() {
                return "onNavigationData(Lkotlin/Pair;)V";
            }
        }
        Function1 navigateHandler = (Function1) new OnNavigationDataFunction(this);

        // subscribe is given only an onNext consumer, so navigation runs on whatever thread emits
        // the request.
        final Disposable navigateDisposable = navigateWithData.subscribe(new FunctionConsumer(navigateHandler));
        Intrinsics.checkExpressionValueIsNotNull(navigateDisposable, "navigateRequests.withLat…e(this::onNavigationData)");

        ReactiveSchedulersKt.addTo(disposable, navigateDisposable);

        // Exposes the relay as a plain Observable, so callers can read responses but cannot push
        // them.
        this.responses = (Observable) responseRelay;
    }

    @Override
    public Observable<InboxResponse> getResponses() {
        return responses;
    }

    @Override
    public Disposable subscribeToRequests(Observable<InboxRequest> requests) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        // Passing the relay as an onNext consumer means completion of the caller's stream does not
        // end the internal pipelines. The returned subscription is not in the composite: the
        // caller must dispose it, and dispose() does not stop it.
        Disposable subscription = requests.subscribe(requestRelay);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "requests.subscribe(requestRelay)");
        return subscription;
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }

    @Override
    public void dispose() {
        // Cancels the response pipeline and the navigation subscription, the two entries added in
        // the constructor.
        disposable.dispose();
    }

    /**
     * Shop, Sell and Login are compared by equality as singletons, while Summary carries an index
     * into the filtered list. For example, on the Messages tab, [Offer X, Conversation A,
     * Conversation B] filters to [A, B], so index 1 opens conversation B.
     */
    private final void onNavigationData(Pair<? extends InboxRequest.Navigate, ? extends List<? extends InboxItem>> pair) {
        Unit unit;

        InboxRequest.Navigate navigate = pair.component1();
        List<? extends InboxItem> list = pair.component2();

        if (Intrinsics.areEqual(navigate, InboxRequest.Navigate.Shop.INSTANCE)) {
            mainTabRepo.setTab(MainTabRepo.Tab.Shop);
            unit = Unit.INSTANCE;

        } else if (Intrinsics.areEqual(navigate, InboxRequest.Navigate.Sell.INSTANCE)) {
            mainNavigator.openSellFlow();
            unit = Unit.INSTANCE;

        } else if (Intrinsics.areEqual(navigate, InboxRequest.Navigate.Login.INSTANCE)) {
            mainNavigator.openSignIn();
            unit = Unit.INSTANCE;

        } else if (navigate instanceof InboxRequest.Navigate.Summary) {
            // An index outside the filtered list makes List.get throw.
            InboxItem item = list.get(((InboxRequest.Navigate.Summary)navigate).getIndex());
            // The item's subtype picks the screen: RefiItem opens a Refi transaction, OfferItem a
            // Listing transaction, and ConversationItem a conversation.
            if (item instanceof InboxItem.RefiItem) {
                mainNavigator.openTransaction(((InboxItem.RefiItem)item).getId(), TransactionType.Refi);
                unit = Unit.INSTANCE;
            } else if (item instanceof InboxItem.OfferItem) {
                mainNavigator.openTransaction(((InboxItem.OfferItem)item).getId(), TransactionType.Listing);
                unit = Unit.INSTANCE;
            } else if (item instanceof InboxItem.ConversationItem) {
                mainNavigator.openConversation(((InboxItem.ConversationItem)item).getId());
                unit = Unit.INSTANCE;
            } else {
                throw new NoWhenBranchMatchedException();
            }

        } else {
            throw new NoWhenBranchMatchedException();
        }
        CallbacksKt.ignore(unit);
    }

    /**
     * Each FetchData starts a fresh load. flatMap lets loads overlap, so their results are emitted
     * in completion order. A failed load becomes one error response, and later requests still load.
     */
    private final Observable<InboxResponse> onFetchRequest(Observable<InboxRequest.FetchData> fetchRequests) {
        Observable fetchResponses = fetchRequests.flatMap(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return inboxRepo.load().toObservable().map(inboxItems -> {
                Intrinsics.checkParameterIsNotNull(inboxItems, "inboxItems");
                // The cache is updated before the response is emitted, so tab switches and
                // navigation that follow see the new list. This update also makes an active tab
                // subscription in onFilterRequest emit the same list a second time.
                inboxData.accept(inboxItems);
                return new InboxResponse(Response.Companion.success(inboxItems));
            }).onErrorReturn(e -> new InboxResponse(Response.Companion.error(InboxException.DataFetchFailed)));
        });
        Intrinsics.checkExpressionValueIsNotNull(fetchResponses, "requests.flatMap {\n     " +
                "…ption.DataFetchFailed)) }");
        return fetchResponses;
    }

    /**
     * switchMap drops the previous tab's inner subscription, so only the latest tab turns
     * inboxData changes into success responses.
     */
    private final Observable<InboxResponse> onFilterRequest(Observable<InboxRequest.SelectDataType> selectRequests) {
        Observable filterResponses = selectRequests.switchMap(request -> {
            Function1<InboxItem, Boolean> filter;
            Intrinsics.checkParameterIsNotNull(request, "request");
            InboxTab type = request.getType();
            switch (type) {
                case All:
                    filter = AllFilter;
                    break;
                case Messages:
                    filter = MessagesFilter;
                    break;
                case Offers:
                    filter = OffersFilter;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The filter is set before the inner stream is returned, so the response built from
            // the cached list is filtered with the new tab's filter.
            filterRelay.accept(filter);

            return inboxData.map(it -> {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new InboxResponse(Response.Companion.success(it));
            });
        }).onErrorReturn(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new InboxResponse(Response.Companion.error(InboxException.Unknown));
        });
        Intrinsics.checkExpressionValueIsNotNull(filterResponses, "requests.flatMap { reque" +
                "…nboxException.Unknown)) }");
        return filterResponses;
    }
}
