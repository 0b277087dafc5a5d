/*
 * Drives the sign-up screen: it loads affiliates, submits sign-up through LoginManager, and works
 * out the user's state from device location. A successful sign-up first swaps in a user repository
 * from the global component, then pushes the response into one BehaviorSubject. getState tries the
 * last known location before a fresh single fix, then reverse-geocodes the first location found to
 * an Address. It maps that Address to a State and publishes it to a second BehaviorSubject, which
 * getStateSync reads. Values cross between RxJava 2 Single and RxJava 1 Observable through the
 * interop library.
 */
package com.prilelin.features.login.signup;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.prilelin.api.models.Affiliate;
import com.prilelin.api.models.State;
import com.prilelin.api.models.User;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.data.api.LoginManager;
import com.prilelin.data.api.UserRepo;
import com.prilelin.di.ComponentManager;
import com.prilelin.repos.affiliates.AffiliatesRepository;
import com.prilelin.util.NullSafeResponseMapper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import pl.charmas.android.reactivelocation.observables.StatusException;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class SignUpFragmentViewModel extends BaseViewModel implements SignUpViewModel {
    private final LoginManager loginManager;
    private final AffiliatesRepository affiliatesRepo;
    /**
     * Not final because onSignUp replaces it after sign-up, so a later updateUserWithAffiliate
     * uses the replacement.
     */
    private UserRepo userRepo;
    /**
     * 20000 ms is 20 seconds; it bounds the whole getState chain through timeout and also the
     * fresh location request through its expiration duration.
     */
    private final long TIMEOUT_LOCATION_MILLIS = 20000;

    /**
     * Replays the latest sign-in response to late subscribers of signUpResponse; only onSignUp
     * feeds it.
     */
    private final rx.subjects.BehaviorSubject<SignInResponse> signInResposnseSubject;
    /**
     * Holds the last state resolved by getState; getStateSync reads its current value, which is
     * null until the first emission.
     */
    private final rx.subjects.BehaviorSubject<State> state;

    @Inject
    public SignUpFragmentViewModel(LoginManager loginManager,
      AffiliatesRepository affiliatesRepo, UserRepo userRepo) {
        super();
        this.loginManager = loginManager;
        this.affiliatesRepo = affiliatesRepo;
        this.userRepo = userRepo;

        signInResposnseSubject = rx.subjects.BehaviorSubject.create();
        state = rx.subjects.BehaviorSubject.create();
    }

    @Override
    public Single<List<Affiliate>> getAffiliatesList() {
        return affiliatesRepo.getAffiliates();
    }

    @Override
    public Observable<SignInResponse> signUpResponse() {
        return signInResposnseSubject.asObservable();
    }

    @Override
    public Observable<State> state() {
        return state.asObservable();
    }

    @Override
    public State getStateSync() {
        return state.getValue();
    }

    @Override
    public Observable<Boolean> signUp(String firstName, String lastName, String email,
      String password, State state) {
        // The same password value is passed for both password parameters of the manager's sign-up
        // call.
        Single<SignInResponse> sub =
          loginManager.signUp(firstName, lastName, email, password, password, state);
        // doOnSuccess runs onSignUp before the result reaches subscribers. The Single then becomes
        // a v1 Observable with DROP backpressure, and since a Single emits at most one item,
        // nothing is ever dropped.
        Observable obs = RxJavaInterop.toV1Observable(sub.doOnSuccess((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
              public final void accept(Object response) {
                  onSignUp((SignInResponse) response);
              }
          })).toObservable(), BackpressureStrategy.DROP)
          .map((Func1) (new Func1() {
              public Object call(Object response) {
                  return true;
              }
          })).retry(0L);
        return obs;
    }

    @Override
    public Single<User> updateUserWithAffiliate(Affiliate affiliate) {
        // Builds a one-element id list; every other update field is passed as null.
        List<Integer> affiliates = CollectionsKt.listOf(affiliate.getId());
        return userRepo.updateUser(null, null, null, null, null, null, affiliates);
    }

    @Override
    public Observable<State> getState(Context context) {
        final ReactiveLocationProvider provider =
          new ReactiveLocationProvider(context);
        // Last known location first, then a fresh fix; the first one found is resolved to a state.
        Observable locations = Observable.concat(this.getLastLocation(provider),
          this.getCurrLocation(provider));
        // concat subscribes to the fresh-fix source only after the last-known source completes, so
        // first() stops at a cached location without requesting a new one. An empty geocode result
        // is turned into a null item by defaultIfEmpty and handed to NullSafeResponseMapper. The
        // timeout errors the stream if no state arrives within 20 seconds.
        Observable stateUpdates = locations.first()
          .flatMap((Func1) (new Func1() {
            public Object call(Object location) {
                return this.call((Location) location);
            }

            public final Observable<State> call(Location location) {
                return SignUpFragmentViewModel.this.getStateForLocation(provider, location);
            }
          })).defaultIfEmpty(null).flatMap((Func1) (new NullSafeResponseMapper("Location unknown")))
          .timeout(TIMEOUT_LOCATION_MILLIS, TimeUnit.MILLISECONDS);
        // Each resolved state is also pushed into the subject, but only while the returned
        // Observable is subscribed.
        return stateUpdates.doOnNext((rx.functions.Action1) (new rx.functions.Action1() {
            public final void call(Object value) {
                state.onNext((State) value);
            }
        }));
    }

    @SuppressLint({"MissingPermission"})
    private Observable<Location> getLastLocation(ReactiveLocationProvider provider) {
        // Dropping null lets concat fall through to the fresh-fix source when no location is
        // cached.
        Observable lastLocation = provider.getLastKnownLocation()
          .filter((Func1) (new Func1() {
              public Object call(Object location) {
                  return this.call((Location) location);
              }

              public final boolean call(Location location) {
                  return location != null;
              }
          }));
        return lastLocation;
    }

    private Observable<Location> getCurrLocation(final ReactiveLocationProvider provider) {
        // Asks for a single update with a one-second interval and expires it after
        // TIMEOUT_LOCATION_MILLIS, so the request does not outlive the chain's timeout.
        final LocationRequest request =
          LocationRequest.create().setPriority(100).setNumUpdates(1).setInterval(1000L).setExpirationDuration(this.TIMEOUT_LOCATION_MILLIS);
        // Requests a single update only when the location settings check succeeds.
        Observable currentLocation = provider.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
          .flatMap((Func1) (new Func1() {
              public Object call(Object result) {
                  return this.call((LocationSettingsResult) result);
              }

              public final Observable<Location> call(LocationSettingsResult result) {
                  // Any non-zero status code ends the stream with StatusException; getState then
                  // fails instead of falling back to anything else.
                  Status status = result.getStatus();
                  return status.getStatusCode() != 0 ?
                    Observable.error(new StatusException(status))
                    : provider.getUpdatedLocation(request);
              }
          }));
        return currentLocation;
    }

    private void onSignUp(final SignInResponse response) {
        // The repository is replaced before the response is emitted, so subscribers that react to
        // the response by calling updateUserWithAffiliate already use the new repository.
        this.userRepo = ComponentManager.Companion.getInstance().getComponent().userRepo();
        this.signInResposnseSubject.onNext(response);
    }

    private Observable<State> getStateForLocation(ReactiveLocationProvider provider, Location location) {
        // AddressStateMapper throws on a blank admin area, and that error ends this Observable.
        return getAddressForLocation(provider, location)
          .map((Func1) AddressStateMapper.INSTANCE);
    }

    private Observable<Address> getAddressForLocation(ReactiveLocationProvider provider, Location location) {
        // Asks for at most one result, in English, whatever the device locale. The list is
        // flattened into single addresses, so an empty list yields an empty Observable. Geocoding
        // runs on the io scheduler, and retry(3) resubscribes up to three times after an error,
        // four attempts in all.
        Observable addresses =
          provider.getReverseGeocodeObservable(Locale.ENGLISH, location.getLatitude(), location.getLongitude(), 1)
            .flatMap((Func1) (new Func1() {
                public Object call(Object addressList) {
                    return this.call((List) addressList);
                }

                public final Observable<Address> call(List<Address> addressList) {
                    return Observable.from((Iterable) addressList);
                }
            })).subscribeOn(rx.schedulers.Schedulers.io())
            .retry((long) 3);
        return addresses;
    }
}
