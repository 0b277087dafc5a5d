/*
 * Holds the current Refinance in a BehaviorRelay, which takes new values through accept and gives
 * the latest to readers and subscribers. The relay starts empty when constructed with null;
 * otherwise it is seeded with the given refinance.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.models.Refinance;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RefiBehaviorRelayObserver implements RefinanceObserver, Consumer<Refinance> {
   private final BehaviorRelay<Refinance> refiRelay;

   public RefiBehaviorRelayObserver(Refinance refinance) {
      BehaviorRelay relay;
      if(refinance == null) {
         relay = BehaviorRelay.create();
         Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<T>()");
      } else {
         relay = BehaviorRelay.createDefault(refinance);
         Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.createDefault(defaultItem)");
      }

      this.refiRelay = relay;
   }

   @Override
   public void accept(Refinance refi) {
      // A null refi fails here and never reaches the relay.
      Intrinsics.checkParameterIsNotNull(refi, "refi");
      this.refiRelay.accept(refi);
   }

   @Override
   public Observable<Refinance> refinance() {
      return (Observable)this.refiRelay;
   }

   @Override
   public Refinance getRefiOrThrow() {
      Refinance refinance = this.refiRelay.getValue();
      if(refinance != null) {
         return refinance;
      } else {
         throw sneakyThrow(new Exception("no current refi"));
      }
   }

   @Override
   public Refinance getRefi() {
      boolean hasValue = this.refiRelay.hasValue();
      Object refinance;
      if(hasValue) {
         refinance = this.refiRelay.getValue();
      } else {
         if(hasValue) {
            throw new NoWhenBranchMatchedException();
         }

         refinance = null;
      }

      return (Refinance)refinance;
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
