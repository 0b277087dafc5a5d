/*
 * Adapts the products-workflow reducers into one two-argument function that takes the current
 * state and an input. Intents are sent to intentsReducer and driver responses to
 * reducer.reduceDriverResponse, while any other input fails.
 */
package com.prilelin.features.products.workflow.presentation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateReducerFunction extends Lambda implements Function2 {
   final Function2 intentsReducer;
   final ProductsWorkflowStateReducer reducer;

   public StateReducerFunction(Function2 intentsReducer, ProductsWorkflowStateReducer reducer) {
      super(2);
      this.intentsReducer = intentsReducer;
      this.reducer = reducer;
   }

   @Override
   public final Object invoke(Object currentState, Object input) {
      // A null input fails here before dispatch, but currentState itself is not checked.
      Intrinsics.checkParameterIsNotNull(input, "input");
      Object newState;
      if(input instanceof ProductsWorkflowView.Intent) {
         newState = this.intentsReducer.invoke(currentState, input);
      } else {
         if(!(input instanceof ProductsWorkflowDrivers.Response)) {
            // The message carries both the input and the current state. The Exception is checked
            // but is thrown without being declared, through sneakyThrow.
            throw sneakyThrow(new Exception("unknown input: " + input + ", currentState: " + currentState));
         }

         // The state is cast to ViewState, so a state of any other type fails with
         // ClassCastException.
         newState = this.reducer.reduceDriverResponse((ProductsWorkflowView.ViewState)currentState, (ProductsWorkflowDrivers.Response)input);
      }

      return newState;
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
