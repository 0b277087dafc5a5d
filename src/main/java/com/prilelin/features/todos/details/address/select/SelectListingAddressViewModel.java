/*
 * Drives the address picker when the chosen address is saved on a listing. getAddresses loads the
 * address list from AddressRepository into currentAddresses and sends failures to errors.
 * updateAddress sends the chosen id to ListingsApi and, once the call succeeds, emits a
 * SelectAddress action on addressEvents. addAddressClicked emits AddAddress. The view observes the
 * three subjects. Because currentAddresses and addressEvents are BehaviorSubjects, a subscriber
 * that arrives late still receives the last list and the last action. dispose cancels both
 * in-flight requests before the base class cleanup runs.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.repos.address.AddressRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public final class SelectListingAddressViewModel extends AbstractSelectAddressViewModel implements SelectAddressViewModel {
    private final AddressRepository addressRepo;
    private final ListingsApi listingApi;
    /**
     * Starts as an already-disposed Disposable, so the first getAddresses call passes its gate and
     * begins a request. After that it holds the RxJava 2 subscription to the repository.
     */
    private Disposable getAddressDisposable;
    /**
     * The RxJava 1 counterpart for the update request, because ListingsApi returns an RxJava 1
     * type. It starts unsubscribed for the same reason.
     */
    private Subscription updateAddressSub;
    private final BehaviorSubject<List<Address>> currentAddresses;
    /**
     * A PublishSubject does not replay, so errors raised before the view subscribes are lost to
     * it.
     */
    private final PublishSubject<Throwable> errors;
    private final BehaviorSubject<SelectAddressViewModel.Action> addressEvents;

    @Inject
    public SelectListingAddressViewModel(AddressRepository addressRepo, ListingsApi listingApi) {
        super();
        this.addressRepo = addressRepo;
        this.listingApi = listingApi;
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
            // When the repository stream completes or fails, RxJava marks the returned Disposable
            // as disposed, so a later call fetches again. A stream that never ends blocks any
            // refetch until dispose is called.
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
        l_check:
        {
        }
        Subscription updateAddressSub = this.updateAddressSub;
        // Skips the call while an earlier update is still running. A null notification also makes
        // the call a silent no-op. RxJava 1 reports a subscription as unsubscribed once its stream
        // terminates, which reopens the gate.
        if (updateAddressSub.isUnsubscribed() && notification != null) {
            Subscription subscription = listingApi.updateListingAddress(notification.getListingId(), addressId).subscribe(new Action1<Listing>() {
                @Override
                public void call(Listing listing) {
                    // Emits the addressId passed in, not anything read from the returned Listing.
                    getAddressEvents().onNext(new SelectAddressViewModel.Action.SelectAddress(addressId));
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    getErrors().onNext(error);
                }
            });
            this.updateAddressSub = subscription;
        }
    }

    @Override
    public void addAddressClicked() {
        getAddressEvents().onNext(SelectAddressViewModel.Action.AddAddress.INSTANCE);
    }

    @Override
    public void dispose() {
        // Cancels this class's own requests first, then hands over to the base class cleanup.
        getAddressDisposable.dispose();
        this.updateAddressSub.unsubscribe();
        super.dispose();
    }
}
