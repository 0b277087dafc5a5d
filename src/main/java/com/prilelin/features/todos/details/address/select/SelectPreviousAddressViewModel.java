/*
 * Backs an address picker: it loads the user's saved addresses, records which previous address
 * applies to the loan on the user's offer, and reports a request to add a new address. Results
 * flow out through three subjects rather than return values. The address list and user actions go
 * to BehaviorSubjects, which replay their latest value to late subscribers. Failures from either
 * request go to a PublishSubject, which does not replay. Each request holds its own Disposable,
 * and dispose cancels both when the view model is done.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.User;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.util.helpers.ListingNotificationKt;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class SelectPreviousAddressViewModel
        extends AbstractSelectAddressViewModel
        implements SelectAddressViewModel {

    private final AddressRepository addressRepo;

    private final BuyingPowerRepo buyingPowerRepo;

    private final SessionRepository meRepo;

    // Start out disposed so the first request is allowed to run.
    private Disposable updateAddressDisposable = Disposables.disposed();

    /**
     * As with the update request, a disposed value here means no address load is running, so the
     * first call can start one.
     */
    private Disposable getAddressDisposable = Disposables.disposed();

    private final BehaviorSubject<List<Address>> currentAddresses;

    private final PublishSubject<Throwable> errors;

    private final BehaviorSubject<Action> addressEvents;

    @Inject
    public SelectPreviousAddressViewModel(AddressRepository addressRepo,
                                          BuyingPowerRepo buyingPowerRepo,
                                          SessionRepository meRepo) {
        super();
        this.addressRepo = addressRepo;
        this.buyingPowerRepo = buyingPowerRepo;
        this.meRepo = meRepo;
        BehaviorSubject<List<Address>> addresses = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(addresses, "BehaviorSubject.create<List<Address>>()");
        this.currentAddresses = addresses;
        PublishSubject<Throwable> errorSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(errorSubject, "PublishSubject.create<Throwable>()");
        this.errors = errorSubject;
        BehaviorSubject<Action> events = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(events, "BehaviorSubject.create()");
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
    public BehaviorSubject<Action> getAddressEvents() {
        return this.addressEvents;
    }

    @Override
    public void getAddresses() {
        // A new load starts only when the previous subscription reports disposed, so repeated
        // calls while one is running are ignored rather than stacked.
        if (getAddressDisposable.isDisposed()) {
            Disposable disposable = addressRepo.getAddresses()
                    .subscribe(new Consumer<List<Address>>() {
                        @Override
                        public void accept(List<Address> list) {
                            // Each emitted list replaces the subject's latest value, which new
                            // subscribers receive at once.
                            getCurrentAddresses().onNext(list);
                        }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    getErrors().onNext(throwable);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable,
                    "addressRepo.getList()\n  \u2026}, { errors.onNext(it) })");
            getAddressDisposable = disposable;
        }
    }

    @Override
    public void updateAddress(ListingNotification listingNotification, final int addressId) {
        // A null notification, or an update that is still running, makes the call do nothing.
        if (updateAddressDisposable.isDisposed() && listingNotification != null) {
            User me = meRepo.getMe();
            if (me == null) {
                // If there is no signed-in user, this throws NullPointerException instead of
                // skipping the update.
                Intrinsics.throwNpe();
            }
            Offer offer = ListingNotificationKt.findUserOffer(listingNotification, me.getId());
            // A missing offer, missing buyer details or missing loan ID also ends the call
            // quietly, with nothing sent to errors.
            if (offer != null && offer.getBuyerDetails() != null) {
                Integer loanId = offer.getBuyerDetails().getLoanId();
                if (loanId != null) {
                    Single<Address> single =
                            buyingPowerRepo.setPreviousAddress(loanId, addressId);
                    Consumer<Address> consumer =
                            new Consumer<Address>() {
                        @Override
                        public final void accept(Address addressResponse) {
                            // The returned address is not used; the event carries the id the
                            // caller passed in, so updateAddress(n, 7) emits SelectAddress(7) on
                            // success.
                            getAddressEvents().onNext(new SelectAddressViewModel.Action.SelectAddress(addressId));
                        }
                    };
                    // Failures go through ErrorsOnNext wrapped in FunctionConsumer, so they reach
                    // the same errors subject as failed loads.
                    updateAddressDisposable = single.subscribe(consumer,
                            new FunctionConsumer(
                                    new ErrorsOnNext(getErrors())));
                }
            }
        }
    }

    @Override
    public void addAddressClicked() {
        // AddAddress is a single shared instance, and as the latest value of a BehaviorSubject it
        // is replayed to anyone who subscribes later.
        getAddressEvents().onNext(SelectAddressViewModel.Action.AddAddress.INSTANCE);
    }

    @Override
    public void dispose() {
        // Both fields start as Disposables.disposed(), so disposing a request that was never
        // started does nothing.
        updateAddressDisposable.dispose();
        getAddressDisposable.dispose();
        super.dispose();
    }
}
