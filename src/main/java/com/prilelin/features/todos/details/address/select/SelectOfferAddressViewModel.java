/*
 * Drives the address picker when the address is stored on the signed-in user's offer. getAddresses
 * and addAddressClicked behave as in the other variants. updateAddress finds the user's offer in
 * the notification and asks OfferManager to set that offer's address. It converts that RxJava 2
 * Single into an RxJava 1 Observable and passes it through bindToViewModel. On success it emits
 * SelectAddress; on failure it sends the error to errors. Nothing happens while an earlier update
 * is running, when the notification is null, or when the user has no offer in it.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.User;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.util.helpers.ListingNotificationKt;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public final class SelectOfferAddressViewModel extends AbstractSelectAddressViewModel implements SelectAddressViewModel {
    private final AddressRepository addressRepo;
    private final OfferManager offerManager;
    private final SessionRepository meRepo;
    /**
     * Starts disposed so the first getAddresses call runs. Afterwards it holds the repository
     * subscription.
     */
    private Disposable getAddressDisposable;
    /**
     * Starts unsubscribed so the first updateAddress call runs. Afterwards it holds the
     * subscription returned by bindToViewModel.
     */
    private Subscription updateAddressSub;
    private final BehaviorSubject<List<Address>> currentAddresses;
    private final PublishSubject<Throwable> errors;
    private final BehaviorSubject<SelectAddressViewModel.Action> addressEvents;

    @Inject
    public SelectOfferAddressViewModel(AddressRepository addressRepo, OfferManager offerManager, SessionRepository meRepo) {
        super();
        this.addressRepo = addressRepo;
        this.offerManager = offerManager;
        this.meRepo = meRepo;
        Disposable disposed = Disposables.disposed();
        this.getAddressDisposable = disposed;
        Subscription unsubscribed = Subscriptions.unsubscribed();
        this.updateAddressSub = unsubscribed;
        BehaviorSubject<List<Address>> addresses = BehaviorSubject.create();
        this.currentAddresses = addresses;
        PublishSubject<Throwable> errorSubject = PublishSubject.create();
        this.errors = errorSubject;
        BehaviorSubject<SelectAddressViewModel.Action> events = BehaviorSubject.create();
        this.addressEvents = events;
    }

    @Override
    public BehaviorSubject<List<Address>> getCurrentAddresses() {
        return this.currentAddresses;
    }

    @Override
    public PublishSubject<Throwable> getErrors() {
        return this.errors;
    }

    @Override
    public BehaviorSubject<SelectAddressViewModel.Action> getAddressEvents() {
        return this.addressEvents;
    }

    @Override
    public void getAddresses() {
        // Only one address request runs at a time
        if (getAddressDisposable.isDisposed()) {
            Disposable addressesSubscription = addressRepo.getAddresses().subscribe(new Consumer<List<Address>>() {
                @Override
                public void accept(List<Address> list) {
                    getCurrentAddresses().onNext(list);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    getErrors().onNext(error);
                }
            });
            this.getAddressDisposable = addressesSubscription;
        }
    }

    @Override
    public void updateAddress(ListingNotification notification, final int addressId) {
        Subscription updateAddressSub = this.updateAddressSub;
        if (updateAddressSub.isUnsubscribed() && notification != null) {
            Integer offerId;
            User me = meRepo.getMe();
            // Throws NullPointerException when the session has no current user. The throw happens
            // before any request is made or any state changes.
            if (me == null) {
                throw new NullPointerException();
            }
            // The address is stored on the current user's offer for this listing
            Offer userOffer = ListingNotificationKt.findUserOffer(notification, me.getId());
            // If the user has no offer in this notification, offerId stays null and the update is
            // skipped without emitting anything.
            if (userOffer != null) {
                offerId = userOffer.getId();
            } else {
                offerId = null;
            }
            if (offerId != null) {
                // The Single from OfferManager becomes a one-item RxJava 1 Observable, so the
                // success callback below runs at most once.
                Observable<Offer> update = RxJavaInterop.toV1Single(offerManager.updateOfferAddress(offerId.intValue(), addressId)).toObservable();
                // Stores the new subscription so the gate at the top blocks further updates until
                // this one terminates.
                this.updateAddressSub = bindToViewModel(update).subscribe(new Action1<Offer>() {
                    @Override
                    public void call(Offer offer) {
                        // Emits the addressId passed in, not a value read from the returned Offer.
                        getAddressEvents().onNext(new SelectAddressViewModel.Action.SelectAddress(addressId));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        getErrors().onNext(error);
                    }
                });
            }
        }
    }

    @Override
    public void addAddressClicked() {
        getAddressEvents().onNext(SelectAddressViewModel.Action.AddAddress.INSTANCE);
    }

    @Override
    public void dispose() {
        // Cancels a running address load, then runs the base class cleanup.
        getAddressDisposable.dispose();
        super.dispose();
    }
}
