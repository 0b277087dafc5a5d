package com.prilelin.features.account.verifications.myverifications.presentation;

import android.arch.lifecycle.ViewModel;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.account.verifications.myverifications.domain.MyVerificationsManager;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator;
import com.prilelin.mvi.MviContract;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import javax.inject.Inject;

/**
 * android ViewModel implementation for MyVerifications. The public interface of this class is
 * defined by {@link MviContract.MviViewModel}. This class handles the wiring up of the
 * {@link MyVerificationsMVI.Drivers} to fulfill the contract.
 */
public final class MyVerificationsViewModelImpl extends ViewModel
        implements MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState> {

    @Inject
    public MyVerificationsViewModelImpl(AnalyticsTracker analyticsHub,
                                        MyVerificationsManager manager,
                                        MyVerificationsNavigator navigator) {

        // All relays and the disposable container must exist before any setUp call below, since
        // each one subscribes to or into them.
        userIntentsRelay = PublishRelay.create();
        viewStateRelay = BehaviorRelay.create();
        driverResultsRelay = PublishRelay.create();
        internalSubscriptions = new CompositeDisposable();


        // Exposed as a plain Observable so callers can only read states and never push into the
        // relay.
        viewState = viewStateRelay;

        // PublishRelay hands each item only to its current subscribers. So every pipeline is wired
        // here, before attachIntents can deliver the first intent.
        ReactiveSchedulersKt.addTo(internalSubscriptions, setUpResultDrivers(manager).subscribe(driverResultsRelay));

        setUpFireAndForgetDrivers(analyticsHub, manager, navigator);

        setUpViewState();
    }

    @Override
    public boolean isDisposed() {
        return internalSubscriptions.isDisposed();
    }

    @Override
    public Observable<MyVerificationsMVI.ViewState> getViewState() {
        return viewState;
    }

    private final Observable<MyVerificationsMVI.ViewState> viewState;

    /**
     * Holds the latest view state; {@link #viewState} exposes it as a plain {@link Observable}.
     */
    private final BehaviorRelay<MyVerificationsMVI.ViewState> viewStateRelay;


    /**
     * Relay for user intents; every action taken by the user creates a new intent event. The
     * intents arrive here via {@link #attachIntents(MviContract.IntentSource)} and are used in
     * different locations for different functions. Namely:
     * <ul>
     *     <li>In {@link #setUpResultDrivers(MyVerificationsManager)}, certain user actions may kick
     *     off calls to the manager and thus this relay is used as the source.</li>
     *     <li>In {@link #setUpViewState()}, user actions are combined with driver results in
     *     order to advance the app state and this relay serves as the source.</li>
     * </ul>
     */
    private final PublishRelay<MyVerificationsMVI.ViewIntent> userIntentsRelay;

    /**
     * Relay of driver results. All {@link MyVerificationsMVI.Drivers.DriverResult}s
     * will be emitted to this relay when returned by any driver. In {@link #setUpViewState()},
     * this relay is lifted into the app state.
     */
    private final PublishRelay<MyVerificationsMVI.Drivers.DriverResult> driverResultsRelay;

    /**
     * Retains the subscriptions to the underlying pipeline.
     * <p>
     * {@link #dispose()} will clear them and stop the flow of data; {@link #isDisposed()} reports
     * whether that has happened.
     */
    private final CompositeDisposable internalSubscriptions;

    /**
     * Combine {@link #driverResultsRelay} and {@link #userIntentsRelay} together using
     * {@link Observable#scan(Object, BiFunction)} with the {@link MyVerificationsStateReducer} in order
     * to update the app state, starting from a single ViewState.Active.
     */
    private void setUpViewState() {
        // The reducer receives both DriverResults and ViewIntents through one Object stream. It
        // must therefore handle either type as input.
        Observable<Object> inputs = Observable.merge(driverResultsRelay, userIntentsRelay);
        BiFunction stateReducer = new MyVerificationsStateReducer();
        MyVerificationsMVI.ViewState initialViewState = new MyVerificationsMVI.ViewState.Active(null,
                null, false);

        // scan emits the initial Active(null, null, false) state first, then one state per input.
        // The BehaviorRelay replays the latest state to any view that subscribes later.
        ReactiveSchedulersKt.addTo(internalSubscriptions, inputs.scan(initialViewState, stateReducer).subscribe(viewStateRelay));
    }

    private void setUpFireAndForgetDrivers(AnalyticsTracker analyticsHub,
                                           MyVerificationsManager manager,
                                           MyVerificationsNavigator navigator) {
        // Each ofType stream is a separate subscription to the intent relay, so one intent can
        // reach several drivers at once.
        Observable<MyVerificationsMVI.ViewIntent.VerificationClicked> verificationClickedIntents = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.VerificationClicked.class);
        Observable<MyVerificationsMVI.ViewIntent.ViewMyPublicProfileClicked> publicProfileClickedIntents = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.ViewMyPublicProfileClicked.class);

        Observable<MyVerificationsMVI.ViewIntent.GalleryPhotoSelected> galleryPhotoSelectedIntents = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.GalleryPhotoSelected.class);
        Observable<MyVerificationsMVI.ViewIntent.CameraPhotoSelected> cameraPhotoSelectedIntents = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.CameraPhotoSelected.class);
        // Gallery and camera selections both lead to the same crop navigation.
        Observable<MyVerificationsMVI.ViewIntent> photoSelectedIntents = Observable.merge(galleryPhotoSelectedIntents, cameraPhotoSelectedIntents);
        ReactiveSchedulersKt.addTo(internalSubscriptions, MyVerificationsMVI.Drivers.INSTANCE.navStartPublicProfileDriver(publicProfileClickedIntents, manager, navigator, analyticsHub).subscribe());
        ReactiveSchedulersKt.addTo(internalSubscriptions, MyVerificationsMVI.Drivers.INSTANCE.navVerificationClickedDriver(verificationClickedIntents, navigator).subscribe());
        ReactiveSchedulersKt.addTo(internalSubscriptions, MyVerificationsMVI.Drivers.INSTANCE.navStartCropActivityForResult(photoSelectedIntents, navigator).subscribe());

        // Photo selections and verification clicks drive navigation above and are also reported
        // here. UploadAvatarInitiated likewise feeds both this driver and the upload driver in
        // setUpResultDrivers.
        Observable<MyVerificationsMVI.ViewIntent> analyticsIntents = Observable.merge(
                userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.UploadAvatarInitiated.class),
                galleryPhotoSelectedIntents,
                cameraPhotoSelectedIntents,
                verificationClickedIntents
        );

        ReactiveSchedulersKt.addTo(internalSubscriptions, MyVerificationsMVI.Drivers.INSTANCE.analyticsDriver(analyticsIntents, manager).subscribe());
    }

    /**
     * Builds the drivers whose results feed the view state. Whenever a
     * {@link MyVerificationsMVI.ViewIntent} results in a call out to the
     * {@link MyVerificationsManager} to produce data, it is handled here.
     */
    private Observable<MyVerificationsMVI.Drivers.DriverResult> setUpResultDrivers(MyVerificationsManager manager) {
        Observable<MyVerificationsMVI.ViewIntent.LifecycleRefresh> lifecycleRefresh = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.LifecycleRefresh.class);
        // Dismissing a dialog is passed to the refresh driver as its retry trigger, alongside
        // lifecycle refreshes.
        Observable<MyVerificationsMVI.ViewIntent.DismissDialog> retryNoInternet = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.DismissDialog.class);
        Observable<MyVerificationsMVI.ViewIntent.UploadAvatarInitiated> uploadAvatarInitiated = userIntentsRelay.ofType(MyVerificationsMVI.ViewIntent.UploadAvatarInitiated.class);

        Observable<MyVerificationsMVI.Drivers.DriverResult> allDrivers = Observable.merge(
                // Lifecycle
                MyVerificationsMVI.Drivers.INSTANCE.lifecycleRefreshDriver(lifecycleRefresh, retryNoInternet, manager),

                // Upload Avatar
                MyVerificationsMVI.Drivers.INSTANCE.uploadAvatarDriver(uploadAvatarInitiated,manager)
        );

        return allDrivers;
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<MyVerificationsMVI.ViewIntent> intentSource) {
        // The caller owns the returned Disposable; dispose() does not detach the intent source.
        // The relay is used as a consumer, so only items are forwarded and completion of the
        // source does not complete the relay.
        return intentSource.getIntents().subscribe(this.userIntentsRelay);
    }

    /**
     * Clear all subscriptions immediately
     */
    @Override
    public void dispose() {
        // Stops all driver and state pipelines. Intents that are still attached reach no driver
        // afterwards. The view state relay keeps and replays its last state.
        internalSubscriptions.dispose();
    }
}
