/*
 * Keeps track of which tab is shown for the shop screen. Intents from attached sources arrive
 * through the intent relay. One subscription folds them with the reducer, starting from `Shop`,
 * and pushes each resulting state into a behaviour relay. A second subscription records an
 * analytics event for each my-cars click. Views read states from the serialized view of that
 * relay, and new subscribers get the latest state first. `dispose` ends both subscriptions through
 * the shared composite.
 */
package com.prilelin.features.main.shop;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.main.shop.ShopMVI.ViewIntent;
import com.prilelin.features.main.shop.ShopMVI.ViewIntent.MyCarsTabClicked;
import com.prilelin.features.main.shop.ShopMVI.ViewState;
import com.prilelin.mvi.IntentRelay;
import com.prilelin.mvi.MviContract.IntentAttacher;
import com.prilelin.mvi.MviContract.IntentSource;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopViewModel implements IntentAttacher<ViewIntent>, IntentSource<ViewIntent>, MviViewModel<ViewIntent, ViewState>, Disposable {

    public static final Companion Companion = new Companion(null);
    /**
     * The reducer is stateless and shared by all instances; it is also exposed through the
     * companion.
     */
    private static final Function2<ViewState, ViewIntent, ViewState> stateReducer = (Function2) ShopViewModelStateReducer.INSTANCE;
    private final IntentRelay<ViewIntent> intentSourceNSink;
    private final CompositeDisposable disposables;
    private final AnalyticsTracker analyticsHub;
    /**
     * This relay keeps the latest state, so a view that subscribes later still receives the
     * current tab at once.
     */
    private final BehaviorRelay<ViewState> stateRelay;
    private final Relay<ViewState> serializedStateRelay;
    /**
     * Callers see the relay only as an `Observable`, so they cannot push states into it.
     */
    private final Observable<ViewState> viewState;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Function2<ViewState, ViewIntent, ViewState> getStateReducer() {
            return ShopViewModel.stateReducer;
        }
    }

    /**
     * Taking the relay and the composite as parameters keeps their creation apart from this
     * wiring; the injected constructor passes new ones.
     */
    private ShopViewModel(IntentRelay<ViewIntent> intentRelay, CompositeDisposable compositeDisposable, AnalyticsTracker analyticsTracker) {
        this.intentSourceNSink = intentRelay;
        this.disposables = compositeDisposable;
        this.analyticsHub = analyticsTracker;
        BehaviorRelay stateRelay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(stateRelay, "BehaviorRelay.create()");
        this.stateRelay = stateRelay;
        Relay serializedStateRelay = this.stateRelay.toSerialized();
        Intrinsics.checkExpressionValueIsNotNull(serializedStateRelay, "stateRelay.toSerialized()");
        this.serializedStateRelay = serializedStateRelay;
        this.viewState = (Observable) this.serializedStateRelay;
        Observable intents = this.intentSourceNSink.getIntents();
        ViewState.Shop shop = ViewState.Shop.INSTANCE;
        // The Kotlin reducer is wrapped so that RxJava's scan can use it
        Object biFunction = stateReducer;
        if (biFunction != null) {
            biFunction = new ShopViewModelBiFunction(stateReducer);
        }
        // `scan` emits the seed first. With it, the relay holds `Shop` right after construction,
        // then `MyCarsTabClicked` gives `MyCars`, and a later `ShopTabClicked` gives `Shop` again.
        Disposable subscription = intents.scan(shop, (BiFunction) biFunction).subscribe(this.stateRelay);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "intentSourceNSink.intent…   .subscribe(stateRelay)");
        // Adding the subscription to the composite lets `dispose` cancel it.
        ReactiveSchedulersKt.addTo(this.disposables, subscription);
        // Only my-cars clicks are tracked; clicks on the shop tab send no event.
        subscription = this.intentSourceNSink.getIntents().ofType(MyCarsTabClicked.class).subscribe(new Consumer<MyCarsTabClicked>() {
            @Override
            public final void accept(MyCarsTabClicked clicked) {
                ShopViewModel.this.analyticsHub.track(new AnalyticsEvent("My cars tapped"));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "intentSourceNSink.intent…vent(\"My cars tapped\")) }");
        ReactiveSchedulersKt.addTo(this.disposables, subscription);
    }

    @Inject
    public ShopViewModel(AnalyticsTracker analyticsTracker) {
        this(new IntentRelay(), new CompositeDisposable(), analyticsTracker);
    }

    @Override
    public Observable<ViewState> getViewState() {
        return this.viewState;
    }

    @Override
    public Disposable attachIntents(IntentSource<ViewIntent> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        return this.intentSourceNSink.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        // After this, intents no longer change the state or send analytics, and `isDisposed`
        // reports true.
        this.disposables.dispose();
    }

    @Override
    public Observable<ViewIntent> getIntents() {
        return this.intentSourceNSink.getIntents();
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
