/*
 * Maps one RefreshRecyclerViewState to an Observable of zero or one ItemsContainer, for use in
 * flatMap. It checks which branch of the state's Union3 is set: First holds a loading state,
 * Second the items, and Third an error.
 */
package com.prilelin.util;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.andyfox.unions.Union3;
import kotlin.NoWhenBranchMatchedException;
import rx.Observable;
import rx.functions.Func1;

final class RefreshStateMapper<T, R> implements Func1 {
   /**
    * Holds no state, so this single instance can serve every stream.
    */
   public static final RefreshStateMapper INSTANCE = new RefreshStateMapper();

   // Emits only the items state; loading and error states are skipped.
   public final Observable mapState(RefreshRecyclerViewState refreshState) {
      Union3 state = refreshState.getState();
      Observable mapped;
      if (state instanceof Union3.First) {
         RefreshRecyclerStates.LoadingState loadingState = (RefreshRecyclerStates.LoadingState)((Union3.First)state).getValue();
         mapped = Observable.empty();
      } else if (state instanceof Union3.Second) {
         RefreshRecyclerStates.ItemsContainer items = (RefreshRecyclerStates.ItemsContainer)((Union3.Second)state).getValue();
         mapped = Observable.just(items);
      } else {
         if (!(state instanceof Union3.Third)) {
            // A Union3 subtype other than these three throws here instead of being dropped.
            throw new NoWhenBranchMatchedException();
         }

         RefreshRecyclerStates.ErrorState errorState = (RefreshRecyclerStates.ErrorState)((Union3.Third)state).getValue();
         mapped = Observable.empty();
      }

      return mapped;
   }

   @Override
   public Object call(Object value) {
      // Raw Func1 entry point used by flatMap; an argument that is not a RefreshRecyclerViewState
      // fails with ClassCastException.
      return this.mapState((RefreshRecyclerViewState)value);
   }
}
