package com.prilelin.util;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.a.a.b_2;
import kotlin.NoWhenBranchMatchedException;
import rx.Observable;
import rx.functions.Func1;

/**
 * A stateless Func1, so a single shared INSTANCE is enough.
 */
final class RefreshStateMapper<T, R> implements Func1 {
   public static final RefreshStateMapper INSTANCE = new RefreshStateMapper();

   // Emits only the items state; loading and error states are skipped.
   public final Observable mapState(RefreshRecyclerViewState refreshState) {
      b_2 state = refreshState.getState();
      Observable mapped;
      if (state instanceof b_2.b_3) {
         RefreshRecyclerStates.LoadingState loadingState = (RefreshRecyclerStates.LoadingState)((b_2.b_3)state).a();
         mapped = Observable.empty();
      } else if (state instanceof b_2.c_2) {
         RefreshRecyclerStates.ItemsContainer items = (RefreshRecyclerStates.ItemsContainer)((b_2.c_2)state).a();
         mapped = Observable.just(items);
      } else {
         // Any other state subtype throws, so a new subtype needs its own branch here or the
         // stream errors.
         if (!(state instanceof b_2.d)) {
            throw new NoWhenBranchMatchedException();
         }

         RefreshRecyclerStates.ErrorState errorState = (RefreshRecyclerStates.ErrorState)((b_2.d)state).a();
         mapped = Observable.empty();
      }

      return mapped;
   }

   @Override
   public Object call(Object value) {
      // Raw Func1 entry point used by flatMap; the input must be a RefreshRecyclerViewState.
      return this.mapState((RefreshRecyclerViewState)value);
   }
}
