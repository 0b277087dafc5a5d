/*
 * Backs a messaging screen. It loads a conversation, listing or refinance record through
 * repositories and APIs, posts messages and marks messages read, republishing the results on
 * subjects that the view observes. All failures go to a single errors stream. Whenever a
 * conversation arrives from loading or posting, the realtime push client is switched to that
 * conversation, so new messages then stream into messages(). Starting a conversation from a
 * listing may also add that listing's vehicle to the user's garage. Request subscriptions are
 * collected in one CompositeDisposable that dispose() releases.
 */
package com.prilelin.features.inbox.message;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.Conversation;
import com.prilelin.api.models.Garage;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Message;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.User;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.features.inbox.InboxAnalyticsEvents;
import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo;
import com.prilelin.repos.conversation.ConversationRepository;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.MessageChannelPusherClient;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public final class MessageFragmentViewModel extends DisposableViewModel implements MessageViewModel {
    /**
     * Set on the first garage attempt for this view model, before the listing is fetched, so every
     * later conversation started from a listing skips the garage step even if that first attempt
     * failed.
     */
    private boolean vehicleAddedToGarage;
    private final MessageChannelPusherClient messageChannelPusherClient;
    private final ListingsApi listingsApi;
    private final RefinanceRepo refinanceRepo;
    final GarageRepository garageRepo;
    private final AuthTokenRepo authTokenRepo;
    private final BlinkerOsNotifications blinkerOsNotifications;
    private final ConversationRepository conversationRepo;
    private final AnalyticsTracker analyticsHub;
    /**
     * The BehaviorSubject keeps the latest conversation, so an observer that subscribes after
     * loading still receives it. The other subjects are PublishSubjects and deliver only values
     * emitted after subscription.
     */
    private final BehaviorSubject<Conversation> conversation;
    private final PublishSubject<Message> messages;
    private final PublishSubject<Listing> listing;
    private final PublishSubject<Refinance> refinance;
    private final PublishSubject<Throwable> errors;
    /**
     * Current user's id. It is used to skip listings the user owns and to initialise the push
     * client.
     */
    private final int meId;
    /**
     * Handles of the latest request for each operation. The fetch methods start a new request only
     * when their handle reports disposed, which holds before the first call and once the previous
     * request has terminated or been disposed.
     */
    private Disposable getConversationDisposable;
    private Disposable postMessageDisposable;
    private Disposable markMessagesReadDisposable;
    private Disposable getListingDisposable;
    private Disposable getRefinanceDisposable;
    private final CompositeDisposable disposables;
    /**
     * Id of the conversation the push client is set up for. It is -1 until the first conversation
     * arrives, so any real id triggers setup.
     */
    private int conversationId;
    @Override
    public Observable<Conversation> conversation() {
        return this.conversation;
    }
    @Override
    public Observable<Message> messages() {
        return this.messages;
    }
    @Override
    public Observable<Listing> listing() {
        return this.listing;
    }
    @Override
    public Observable<Refinance> refinance() {
        return this.refinance;
    }
    @Override
    public void getConversation(int id) {
        // Skipped while an earlier load is still running, so repeated calls do not stack duplicate
        // requests.
        if (this.getConversationDisposable.isDisposed()) {
            Disposable disposable = this.conversationRepo.getConversation(id).subscribe(new Consumer<Conversation>() {
                @Override
                public final void accept(Conversation it) {
                    MessageFragmentViewModel.this.conversation.onNext(it);
                    // Emits first, then points the push client at this conversation. The push step
                    // does nothing when the id is unchanged.
                    MessageFragmentViewModel.this.subscribeToPusherEvents(it.getId());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MessageFragmentViewModel.this.errors.onNext(it);
                }
            });
            this.getConversationDisposable = disposable;
            ReactiveSchedulersKt.addTo(this.disposables, this.getConversationDisposable);
        }
    }
    @Override
    public void postMessageToConversation(final int conversationId, String message) {
        // There is no guard here: each call sends a message, and the handle keeps only the latest
        // subscription.
        Disposable disposable = this.conversationRepo.createMessage(conversationId, message).subscribe(new Consumer<Conversation>() {
            @Override
            public final void accept(Conversation it) {
                MessageFragmentViewModel vm = MessageFragmentViewModel.this;
                vm.addVehicleToGarage(it);
                MessageFragmentViewModel.this.subscribeToPusherEvents(it.getId());
                MessageFragmentViewModel.this.conversation.onNext(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                MessageFragmentViewModel.this.errors.onNext(it);
            }
        });
        this.postMessageDisposable = disposable;
        ReactiveSchedulersKt.addTo(this.disposables, this.postMessageDisposable);
    }
    @Override
    public void postMessageToListing(final int listingId, String message) {
        // Tracked before the request, so the event is recorded even when starting the conversation
        // fails.
        this.analyticsHub.track(InboxAnalyticsEvents.startConversation);
        Disposable disposable = this.conversationRepo.startConversation(listingId, "listing", message).subscribe(new Consumer<Conversation>() {
            @Override
            public final void accept(Conversation it) {
                // The garage step runs as its own subscription, added to the composite so
                // dispose() cancels it. Its Garage result is ignored and only its errors are
                // forwarded.
                ReactiveSchedulersKt.addTo(disposables, MessageFragmentViewModel.this.addVehicleToGarage(listingId).subscribe(garage -> { }, errors::onNext));
                MessageFragmentViewModel.this.subscribeToPusherEvents(it.getId());
                MessageFragmentViewModel.this.conversation.onNext(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                MessageFragmentViewModel.this.errors.onNext(it);
            }
        });
        this.postMessageDisposable = disposable;
        ReactiveSchedulersKt.addTo(this.disposables, this.postMessageDisposable);
    }
    @Override
    public void markMessagesRead(final Conversation conversation) {
        // Ignored while an earlier mark-read request for any conversation is still running.
        if (this.markMessagesReadDisposable.isDisposed()) {
            Disposable disposable = this.conversationRepo.markMessagesRead(conversation.getId()).subscribe(new Action() {
                @Override
                public final void run() {
                    // Once the server accepts the read state, OS notifications are cleared for the
                    // other party, looked up by that party's name.
                    blinkerOsNotifications.clearNotificationsForUsername(conversation.getOtherParty().getName());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MessageFragmentViewModel.this.errors.onNext(it);
                }
            });
            this.markMessagesReadDisposable = disposable;
            ReactiveSchedulersKt.addTo(this.disposables, this.markMessagesReadDisposable);
        }
    }
    @Override
    public void getListing(final int id) {
        if (this.getListingDisposable.isDisposed()) {
            // The listings API returns an RxJava 1 observable. It is converted here to RxJava 2 so
            // it fits the same subscribe and disposal pattern as the other requests.
            Disposable disposable = RxJavaInterop.toV2Observable(this.listingsApi.getListing(id)).subscribe(new Consumer<Listing>() {
                @Override
                public final void accept(Listing it) {
                    MessageFragmentViewModel.this.listing.onNext(it);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MessageFragmentViewModel.this.errors.onNext(it);
                }
            });
            this.getListingDisposable = disposable;
            ReactiveSchedulersKt.addTo(this.disposables, this.getListingDisposable);
        }
    }
    @Override
    public void getRefinance(int id) {
        // Same guard as the other fetches: a second call while a refinance fetch is running is
        // dropped, not queued.
        if (this.getRefinanceDisposable.isDisposed()) {
            Disposable disposable = this.refinanceRepo.fetch(id).subscribe(new Consumer<Refinance>() {
                @Override
                public final void accept(Refinance it) {
                    MessageFragmentViewModel.this.refinance.onNext(it);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    MessageFragmentViewModel.this.errors.onNext(it);
                }
            });
            this.getRefinanceDisposable = disposable;
            ReactiveSchedulersKt.addTo(this.disposables, this.getRefinanceDisposable);
        }
    }
    @Override
    public Observable<Throwable> errors() {
        return this.errors;
    }
    private final Maybe<Boolean> addVehicleToGarage(final Conversation conversation) {
        Maybe<Boolean> result = Observable.just(conversation.getMessages()).filter(new Predicate<List<Message>>() {
            @Override
            public final boolean test(List<Message> messages) {
                return messages.size() == 1;
            }
        }).flatMapMaybe(new Function<List<Message>, Maybe<Boolean>>() {
            @Override
            public final Maybe<Boolean> apply(List<Message> it) {
                return MessageFragmentViewModel.this.addVehicleToGarage(conversation);
            }
        }).singleElement();
        return result;
    }
    // Adds the listing's vehicle to the garage only once; if adding fails, the vehicle's category is updated instead.
    private final Maybe<Garage> addVehicleToGarage(final int listingId) {
        Maybe<Garage> result;
        // The flag flips when this method is called, before anything subscribes. Example: the
        // first call, with listing 30, sets it and returns the fetch chain; a later call with any
        // id returns Maybe.empty() at once.
        if (!this.vehicleAddedToGarage) {
            this.vehicleAddedToGarage = true;
            result = RxJavaInterop.toV2Observable(this.listingsApi.getListing(listingId)).filter(new Predicate<Listing>() {
                @Override
                public final boolean test(Listing listing) {
                    // Keeps only listings owned by someone else. For example, with meId 9, a
                    // seller id of 5 passes and a seller id of 9 does not.
                    return listing.getUser().getId() != meId;
                }
            }).map(new Function<Listing, Integer>() {
                @Override
                public final Integer apply(Listing listing) {
                    return listing.getVehicle().getId();
                }
            }).singleElement().flatMapSingle(new Function<Integer, Single<Garage>>() {
                @Override
                public final Single<Garage> apply(final Integer vehicleId) {
                    // Example: for vehicle 12 this calls addVehicle(12, Buying). If that fails,
                    // updateVehicleCategory(12, Buying) runs, and on completion a newly
                    // constructed Garage is emitted instead of one from the server.
                    return garageRepo.addVehicle(vehicleId.intValue(), GarageVehicle.Category.Buying).onErrorResumeNext(new Function<Throwable, Single<Garage>>() {
                        @Override
                        public final Single<Garage> apply(Throwable it) {
                            return garageRepo.updateVehicleCategory(vehicleId, GarageVehicle.Category.Buying).toSingleDefault(new Garage());
                        }
                    });
                }
            }).toMaybe();
        } else {
            result = Maybe.empty();
        }
        return result;
    }
    private final void subscribeToPusherEvents(int id) {
        // Example: starting from -1, id 42 sets up the client, 42 again does nothing, and 7 then
        // reconfigures it for conversation 7.
        if (this.conversationId != id) {
            this.conversationId = id;
            this.messageChannelPusherClient.setConversationId(id);
            // The conversation id is set before initialisation. The auth token is read at this
            // moment, not stored by the view model.
            this.messageChannelPusherClient.initializePusher(this.authTokenRepo.getAuthToken(), this.meId);
            rx.Observable<Message> e = this.messageChannelPusherClient.messageCreatedEvent();
            // This RxJava 1 subscription is not added to disposables; its lifetime depends on
            // bindToViewModel.
            this.bindToViewModel(e).subscribe(new Action1<Message>() {
                @Override
                public final void call(Message it) {
                    MessageFragmentViewModel.this.messages.onNext(it);
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable it) {
                    MessageFragmentViewModel.this.errors.onNext(it);
                }
            });
        }
    }
    @Override
    public void dispose() {
        // The composite is disposed before the base class, cancelling every request this class
        // added to it. Anything added afterwards is disposed immediately by the composite.
        this.disposables.dispose();
        super.dispose();
    }

    /**
     * Returns the live composite itself, so anything a caller adds or disposes affects the same
     * set this view model releases in dispose().
     */
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Inject
    public MessageFragmentViewModel(SessionRepository meRepo, MessageChannelPusherClient messageChannelPusherClient, ListingsApi listingsApi, @StatelessRefiRepo RefinanceRepo refinanceRepo, GarageRepository garageRepo, AuthTokenRepo authTokenRepo, BlinkerOsNotifications blinkerOsNotifications, ConversationRepository conversationRepo, AnalyticsTracker analyticsHub) {
        super();
        this.messageChannelPusherClient = messageChannelPusherClient;
        this.listingsApi = listingsApi;
        this.refinanceRepo = refinanceRepo;
        this.garageRepo = garageRepo;
        this.authTokenRepo = authTokenRepo;
        this.blinkerOsNotifications = blinkerOsNotifications;
        this.conversationRepo = conversationRepo;
        this.analyticsHub = analyticsHub;
        // The subjects are created before any request can run, because every callback writes to
        // them.
        this.conversation = BehaviorSubject.create();
        this.messages = PublishSubject.create();
        this.listing = PublishSubject.create();
        this.refinance = PublishSubject.create();
        this.errors = PublishSubject.create();
        // The current user is read once here, so meId stays fixed for the lifetime of this view
        // model.
        User me = meRepo.getMe();
        this.meId = me.getId();
        // Starting each guard as an already-disposed handle lets the first call of each fetch
        // method go through.
        this.getConversationDisposable = Disposables.disposed();
        this.postMessageDisposable = Disposables.disposed();
        this.markMessagesReadDisposable = Disposables.disposed();
        this.getListingDisposable = Disposables.disposed();
        this.getRefinanceDisposable = Disposables.disposed();
        this.disposables = new CompositeDisposable();
        this.conversationId = -1;
    }
}
