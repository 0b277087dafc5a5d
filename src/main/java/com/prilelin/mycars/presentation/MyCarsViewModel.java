/*
 * Drives the My Cars screen by delegating state and requests to a UseCaseViewModel and turning
 * selected user intents into analytics events and navigation results. The public constructor
 * builds that store with Loading as the first state and LoadMyCars as the first request. The
 * private constructor then subscribes to the store's intent stream once per intent type. Each
 * subscription calls a handler that first tracks an event and then passes a MyCarsFlowResult to
 * the flow handler. Intent attachment, view state and disposal all go through the store, and every
 * handler subscription is added to the store's disposables.
 */
package com.prilelin.mycars.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewState;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mycars.analytics.AnalyticsEvents;
import com.prilelin.mycars.domain.MyCarsRequest;
import com.prilelin.mycars.domain.MyCarsResponse;
import com.prilelin.mycars.navigation.MyCarsFlowHandler;
import com.prilelin.mycars.navigation.MyCarsFlowResult;
import com.prilelin.mycars.view.GarageIntent;
import com.prilelin.mycars.view.state.MyCarsViewAction;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyCarsViewModel extends Object
  implements MviContract.MviViewModel<GarageIntent, MyCarsViewAction>
{
  private final UseCaseViewModel<GarageIntent, MyCarsViewAction, MyCarsResponse, MyCarsRequest> store;
  private final MyCarsFlowHandler flow;
  private final AnalyticsTracker analyticsHub;
  /**
   * The next mapper takes the current view action and either an intent or a use case response, and
   * returns a ViewState typed over view action and request; the logger and the fixed tag are
   * handed to the store.
   */
  @Inject
  public MyCarsViewModel(@NotNull final MyCarsFlowHandler myCarsFlow, @NotNull ViewModel<MyCarsResponse, MyCarsRequest> myCarsUseCase, @NotNull final Function2<? super MyCarsViewAction, ? super io.andyfox.unions.Union2<? extends GarageIntent, ? extends MyCarsResponse>, ? extends ViewState<? extends MyCarsViewAction, ? extends MyCarsRequest>> myCarsNextMapper, @NotNull final MviLogger logger, @NotNull AnalyticsTracker analyticsHub){
    this(myCarsFlow, new UseCaseViewModel<GarageIntent, MyCarsViewAction, MyCarsResponse, MyCarsRequest>(myCarsUseCase, myCarsNextMapper, Init.factory.ofStateAndRequest(MyCarsViewAction.Loading.INSTANCE, MyCarsRequest.LoadMyCars.INSTANCE), logger, "MyCarsViewModel"), analyticsHub);

  }


  /**
   * Intent sources are attached to the store, not to this class; the click handlers in the
   * constructor listen on the store's own getIntents stream.
   */
  @NotNull  @Override
  public Disposable attachIntents(@NotNull MviContract.IntentSource<GarageIntent> intentSource) {
    return store.attachIntents(intentSource);
  }

  /**
   * Analytics is tracked before navigation, so the tap is already recorded even if the flow
   * handler throws.
   */
  private final void onOwnedVehicleClicked(GarageIntent.OwnedVehicleClicked intent)
  {
    this.analyticsHub.track(AnalyticsEvents.INSTANCE.getCarsOwnedTapped());

    MyCarsFlowResult result;

    // A listed vehicle opens by its listing, otherwise by its vehicle id
    String listingId = intent.getListingId();
    // Example: a null listing id sends VehicleIdResult with the intent's vehicle id; a non-null
    // one sends ListingIdResult, and the vehicle id is not used.
    if (listingId != null) {
      result = new MyCarsFlowResult.ListingIdResult(listingId);
    } else{
      result = new MyCarsFlowResult.VehicleIdResult(intent.getVehicleId());
    }
    flow.handleResult(result);
  }

  /**
   * A section tap and a see-all tap send the same navigation result and differ only in the
   * analytics event they track; onSeeAllSavedClicked and onRecentlyAddedHeaderClicked mirror this
   * pair.
   */
  private final void onSavedClicked()
  {
    analyticsHub.track(AnalyticsEvents.INSTANCE.getFavoritesTapped());
    flow.handleResult(MyCarsFlowResult.SavedRequested.INSTANCE);
  }

  private final void onRecentlyAddedClicked()
  {
    analyticsHub.track(AnalyticsEvents.INSTANCE.getRecentlyAddedTapped());
    flow.handleResult(MyCarsFlowResult.RecentlyAddedRequested.INSTANCE);
  }

  private final void onSeeAllSavedClicked()
  {
    analyticsHub.track(AnalyticsEvents.INSTANCE.getFavoritesSeeAllTapped());
    flow.handleResult(MyCarsFlowResult.SavedRequested.INSTANCE);
  }

  private final void onRecentlyAddedHeaderClicked()
  {
    analyticsHub.track(AnalyticsEvents.INSTANCE.getRecentlyAddedSeeAllTapped());
    flow.handleResult(MyCarsFlowResult.RecentlyAddedRequested.INSTANCE);
  }

  private final void onSignInClicked()
  {
    analyticsHub.track(AnalyticsEvents.INSTANCE.getMySignInTapped());
    flow.handleResult(MyCarsFlowResult.SignInRequested.INSTANCE);
  }

  private MyCarsViewModel(MyCarsFlowHandler flow, UseCaseViewModel<GarageIntent, MyCarsViewAction, MyCarsResponse, MyCarsRequest> store, AnalyticsTracker analyticsHub){

    super();
    this.flow = flow;
    this.store = store;
    this.analyticsHub = analyticsHub;

    // Each subscription below filters the store's intents with ofType, so an intent reaches only
    // the handler for its own class; intents of other GarageIntent subtypes are not handled in
    // this class.
    final CompositeDisposable disposables = store.getDisposables();

    // The handler is given to FunctionConsumer as a Kotlin function; the untyped invoke casts its
    // argument to OwnedVehicleClicked and returns Unit.
    Disposable owned = store.getIntents().ofType(GarageIntent.OwnedVehicleClicked.class).subscribe(new FunctionConsumer(new Function1()
    {
      public Object invoke(Object intent) {
        this.invoke((GarageIntent.OwnedVehicleClicked)intent);
        return Unit.INSTANCE;
      }
      public final void invoke(@NotNull GarageIntent.OwnedVehicleClicked intent) {
        MyCarsViewModel.this.onOwnedVehicleClicked(intent);
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(owned, "requestResponseViewModel\u2026(::onOwnedVehicleClicked)");
    // Adding the subscription to the store's composite ties its lifetime to that composite rather
    // than to a field of this class.
    ReactiveSchedulersKt.addTo(disposables, owned);

    final CompositeDisposable savedDisposables = store.getDisposables();

    Disposable saved = store.getIntents().ofType(GarageIntent.SavedSectionClicked.class).subscribe(new Consumer(){
      public final void accept(Object intent) {
        this.handle((GarageIntent.SavedSectionClicked)intent);
      }
      public final void handle(final GarageIntent.SavedSectionClicked it){
        MyCarsViewModel.this.onSavedClicked();
      }
    });

    Intrinsics.checkExpressionValueIsNotNull(saved, "requestResponseViewModel\u2026ribe { onSavedClicked() }");
    ReactiveSchedulersKt.addTo(savedDisposables, saved);

    final CompositeDisposable recentDisposables = store.getDisposables();

    Disposable recent = store.getIntents().ofType(GarageIntent.RecentlySnappedSectionClicked.class).subscribe(new Consumer(){
      public final void accept(Object intent) {
        this.handle((GarageIntent.RecentlySnappedSectionClicked)intent);
      }
      public final void handle(final GarageIntent.RecentlySnappedSectionClicked it){
        MyCarsViewModel.this.onRecentlyAddedClicked();
      }
    });

    Intrinsics.checkExpressionValueIsNotNull(recent, "requestResponseViewModel\u2026nRecentlyAddedClicked() }");
    ReactiveSchedulersKt.addTo(recentDisposables, recent);

    final CompositeDisposable savedAllDisposables = store.getDisposables();

    // Image taps use the see-all handlers: SavedImageClicked tracks the favorites see-all event,
    // and RecentlySnappedImageClicked below tracks the recently added see-all event.
    Disposable savedAll = store.getIntents().ofType(GarageIntent.SavedImageClicked.class).subscribe(new Consumer(){
      public final void accept(Object intent) {
        this.handle((GarageIntent.SavedImageClicked)intent);
      }
      public final void handle(final GarageIntent.SavedImageClicked savedAll){
        MyCarsViewModel.this.onSeeAllSavedClicked();
      }

    });

    Intrinsics.checkExpressionValueIsNotNull(savedAll, "requestResponseViewModel\u2026 onSeeAllSavedClicked() }");
    ReactiveSchedulersKt.addTo(savedAllDisposables, savedAll);
    final CompositeDisposable recentAllDisposables = store.getDisposables();

    Disposable recentAll = store.getIntents().ofType(GarageIntent.RecentlySnappedImageClicked.class).subscribe(new Consumer(){
      public final void accept(Object intent) {
        this.handle((GarageIntent.RecentlySnappedImageClicked)intent);
      }
      public final void handle(final GarageIntent.RecentlySnappedImageClicked recentAll){
        MyCarsViewModel.this.onRecentlyAddedHeaderClicked();
      }
    });

    Intrinsics.checkExpressionValueIsNotNull(recentAll, "requestResponseViewModel\u2026lRecentlyAddedClicked() }");
    ReactiveSchedulersKt.addTo(recentAllDisposables, recentAll);

    final CompositeDisposable signInDisposables = store.getDisposables();

    // SeeAllOwnedClicked is routed to the sign-in handler, which sends SignInRequested.
    Disposable signIn = store.getIntents().ofType(GarageIntent.SeeAllOwnedClicked.class).subscribe(new Consumer(){
      public final void accept(Object intent) {
        this.handle((GarageIntent.SeeAllOwnedClicked)intent);
      }
      public final void handle(final GarageIntent.SeeAllOwnedClicked signIn){
        MyCarsViewModel.this.onSignInClicked();
      }
    });

    Intrinsics.checkExpressionValueIsNotNull(signIn, "requestResponseViewModel\u2026ibe { onSignInClicked() }");
    ReactiveSchedulersKt.addTo(signInDisposables, signIn);

  }

  /**
   * Disposal state and view state both come straight from the store; this class keeps no state of
   * its own beyond its three references.
   */
  @Override
  public boolean isDisposed() {
    return this.store.isDisposed();
  }

  @Override
  public void dispose() {
    this.store.dispose();
  }

  @NotNull
  @Override
  public Observable<MyCarsViewAction> getViewState() {
    return this.store.getViewState();
  }



}
