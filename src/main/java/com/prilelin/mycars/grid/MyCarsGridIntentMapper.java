/*
 * Turns grid item clicks into vehicle-detail navigation. invoke filters the intent stream to
 * ItemClicked events and pairs each with the latest view state and the latest grid result. It then
 * subscribes a consumer that looks up the clicked vehicle by index and asks the navigator to open
 * it. The returned Disposable is the only handle on that subscription, so the caller must keep it
 * and dispose it to stop navigation.
 */
package com.prilelin.mycars.grid;

import com.prilelin.mycars.grid.interactor.GridResult;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyCarsGridIntentMapper extends Object
  implements kotlin.jvm.functions.Function3<Observable<GridViewEvent>, Observable<RefreshRecyclerViewState<MyCarsGridViewContent>>, Observable<GridResult>, Disposable>
{
  public MyCarsGridIntentMapper(@NotNull VehicleDetailNavigator vdpNavigator) {
    Intrinsics.checkParameterIsNotNull(vdpNavigator, "vdpNavigator");
    this.vdpNavigator = vdpNavigator;
  }

  @NotNull
  public VehicleDetailNavigator getVdpNavigator() {
    return vdpNavigator;
  }

  @NotNull
  @Override
  public Disposable invoke(@NotNull Observable<GridViewEvent> intents, @NotNull Observable<RefreshRecyclerViewState<MyCarsGridViewContent>> states, @NotNull Observable<GridResult> responses) {
    Intrinsics.checkParameterIsNotNull(intents, "intents");
    Intrinsics.checkParameterIsNotNull(states, "states");
    Intrinsics.checkParameterIsNotNull(responses, "responses");
    // withLatestFrom emits only on clicks, and only once both states and responses have emitted at
    // least one value; a click that arrives earlier is dropped, not buffered.
    Observable<Triple<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>, GridResult>> clicks = intents.ofType(GridViewEvent.ItemClicked.class).withLatestFrom((ObservableSource)states, (ObservableSource)responses, (Function3) IntentStateResponseZipper.instance);
    Disposable disposable = clicks.subscribe(new Consumer(){
      public final void accept(Object click) {
        this.handle((Triple)click);
      }
      public final void handle(Triple it){
        final GridViewEvent event = (GridViewEvent)it.component1();
        final RefreshRecyclerViewState state = (RefreshRecyclerViewState)it.component2();
        final GridResult response = (GridResult)it.component3();
        // Item clicks only navigate while the grid is not being edited
        if ((event instanceof GridViewEvent.ItemClicked) && Intrinsics.areEqual((Boolean)state.fold(new Function1() {
          public Object invoke(Object content) {
            return this.invoke((MyCarsGridViewContent)content);
          }
          // Returns true only when the grid is not editing; the outer test compares the fold
          // result with true, so any other fold result blocks navigation.
          public final boolean invoke(@NotNull MyCarsGridViewContent it){
            Intrinsics.checkParameterIsNotNull(it, "it");
            return !it.isEditing();
          }
        }), Boolean.valueOf(true)) && (response instanceof GridResult.Success)) {
          String listingId;
          // The click index is used directly on the Success result's vehicle list, so it must
          // match that list's order; an index outside the list makes List.get throw inside the
          // subscriber.
          MyCars.Vehicle2 gridVehicle = ((GridResult.Success)response).getVehicles().get(((GridViewEvent.ItemClicked)event).getIndex());
          // A vehicle with a listing id opens the listing detail page; one without falls back to
          // the learn page, keyed by its vehicle id.
          if (gridVehicle.getListingId() != null) {
            VehicleDetailNavigator navigator = MyCarsGridIntentMapper.this.getVdpNavigator();
            listingId = gridVehicle.getListingId();
            if (listingId == null) {
              Intrinsics.throwNpe();
            }
            navigator.navigateToListingVDP(listingId);
          } else {
            MyCarsGridIntentMapper.this.getVdpNavigator().navigateToLearnVDP(gridVehicle.getVehicleId());
          }
        }
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(disposable, "intents.ofType(MyCarsGri\u2026      }\n        }\n      }");
    return disposable;
  }

  @NotNull  private final VehicleDetailNavigator vdpNavigator;

  /**
   * Stateless combiner shared as a single instance; it only packs the click, state and result into
   * a Triple, which the consumer unpacks in the same order.
   */
  static final class IntentStateResponseZipper<T1, T2, T3, R> extends Object
    implements Function3<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>, GridResult, Triple<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>, GridResult>>
  {
    public static final IntentStateResponseZipper instance = new IntentStateResponseZipper();
    @NotNull @Override
    public final Triple<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>, GridResult> apply(@NotNull GridViewEvent intent, @NotNull RefreshRecyclerViewState<MyCarsGridViewContent> state, @NotNull GridResult response) {
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      Intrinsics.checkParameterIsNotNull(state, "state");
      Intrinsics.checkParameterIsNotNull(response, "response");
      return new Triple<>(intent, state, response);
    }
  }
}
