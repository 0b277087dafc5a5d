/*
 * Drives the address picker when no server record has to change. getAddresses loads the list into
 * currentAddresses and sends failures to errors, and addAddressClicked emits AddAddress.
 * updateAddress emits SelectAddress at once, with no network call. It ignores the notification, so
 * it also works when given null. dispose cancels only the address load, since this variant never
 * starts an update request.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.repos.address.AddressRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class SelectLocalAddressViewModel extends AbstractSelectAddressViewModel implements SelectAddressViewModel {
    private final AddressRepository addressRepo;
    /**
     * Starts disposed so the first getAddresses call starts a request. Afterwards it holds the
     * current repository subscription.
     */
    private Disposable getAddressDisposable;
    private final BehaviorSubject<List<Address>> currentAddresses;
    private final PublishSubject<Throwable> errors;
    /**
     * As a BehaviorSubject it replays the last action, so a view that resubscribes sees the most
     * recent selection or add request again.
     */
    private final BehaviorSubject<SelectAddressViewModel.Action> addressEvents;

    @Inject
    public SelectLocalAddressViewModel(AddressRepository addressRepo) {
        super();
        this.addressRepo = addressRepo;
        Disposable disposed = Disposables.disposed();
        this.getAddressDisposable = disposed;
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
            // Once the repository stream terminates, the Disposable reports itself disposed, and
            // the next call loads the list again.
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

    // Nothing to persist locally; the selection is only reported
    @Override
    public void updateAddress(ListingNotification notification, int addressId) {
        // Subjects deliver synchronously, so subscribers run before this method returns. Repeated
        // calls with the same id emit repeated actions.
        getAddressEvents().onNext(new SelectAddressViewModel.Action.SelectAddress(addressId));
    }

    @Override
    public void addAddressClicked() {
        getAddressEvents().onNext(SelectAddressViewModel.Action.AddAddress.INSTANCE);
    }

    @Override
    public void dispose() {
        // Stops a running address load before the base class cleanup.
        getAddressDisposable.dispose();
        super.dispose();
    }
}
