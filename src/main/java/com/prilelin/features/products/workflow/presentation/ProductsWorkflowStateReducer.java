/*
 * Turns driver responses into new products-workflow view states and sends intents to a separate
 * reducer. stateReducer wraps this singleton in a StateReducerFunction, and that function calls
 * reduceDriverResponse for each response. reduceDriverResponse picks a path by response type and
 * hands fetching and completion responses to reduceProductsFetching or reduceCompletion. Each path
 * either builds a fresh ViewState or returns the state it was given, so the reducer keeps no state
 * of its own.
 */
package com.prilelin.features.products.workflow.presentation;

import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow;
import com.prilelin.mvi.InProgress;
import com.prilelin.mvi.reducer.Reducers;

import io.andyfox.unions.Union3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class ProductsWorkflowStateReducer {
   public static final ProductsWorkflowStateReducer INSTANCE;

   private ProductsWorkflowStateReducer() {
   }

   /**
    * Each call builds a new function object. Intents go to the reducer from Reducers.identity(),
    * and only driver responses reach this class's own logic.
    */
   public final Function2<ProductsWorkflowView.ViewState, Object, ProductsWorkflowView.ViewState> stateReducer() {
      Function2 intentsReducer = Reducers.identity();
      return (Function2)(new StateReducerFunction(intentsReducer, this));
   }

   /**
    * A current-product update yields Selecting with that product. Fetching responses and workflow
    * completions are handed on, and any other response returns currentState unchanged.
    */
   final ProductsWorkflowView.ViewState reduceDriverResponse(ProductsWorkflowView.ViewState currentState, ProductsWorkflowDrivers.Response response) {
      if(response instanceof ProductsWorkflowDrivers.Response.CurrentProductUpdated) {
         currentState = new ProductsWorkflowView.ViewState.Selecting(((ProductsWorkflowDrivers.Response.CurrentProductUpdated)response).getProduct());
      } else if(response instanceof ProductsWorkflowDrivers.Response.ProductsFetching) {
         currentState = this.reduceProductsFetching(currentState, response);
      } else if(response instanceof ProductsWorkflowDrivers.Response.ProductWorkflowCompletion) {
         currentState = this.reduceCompletion(currentState, (ProductsWorkflowDrivers.Response.ProductWorkflowCompletion)response);
      }

      return currentState;
   }

   /**
    * Unpacks the three-way union in the completion result. First (in progress) yields Submitting
    * with no error, Second is handled below, and Third yields Submitting that carries the
    * Throwable.
    */
   private final ProductsWorkflowView.ViewState reduceCompletion(ProductsWorkflowView.ViewState currentState, ProductsWorkflowDrivers.Response.ProductWorkflowCompletion completion) {
      Union3<InProgress, ProductsSelectionWorkflow.ProductWorkflowCompletion, Throwable> result = completion.getResult().getUnion();
      if(result instanceof Union3.First) {
         InProgress progress = (InProgress)((Union3.First)result).getValue();
         currentState = new ProductsWorkflowView.ViewState.Submitting(null);
      } else if(result instanceof Union3.Second) {
         // a finished workflow leaves the state unchanged
         ProductsSelectionWorkflow.ProductWorkflowCompletion workflowCompletion = (ProductsSelectionWorkflow.ProductWorkflowCompletion)((Union3.Second)result).getValue();
      } else {
         // Union3 is treated as closed over First, Second and Third, so any other subtype reaching
         // here throws NoWhenBranchMatchedException.
         if(!(result instanceof Union3.Third)) {
            throw new NoWhenBranchMatchedException();
         }

         Throwable error = (Throwable)((Union3.Third)result).getValue();
         currentState = new ProductsWorkflowView.ViewState.Submitting(error);
      }

      return currentState;
   }

   /**
    * Loading maps to Fetching with a null error, and both failure kinds map to Fetching that
    * carries their error. The view can tell loading from failure only by whether the error is
    * null.
    */
   private final ProductsWorkflowView.ViewState reduceProductsFetching(ProductsWorkflowView.ViewState currentState, ProductsWorkflowDrivers.Response response) {
      if(response instanceof ProductsWorkflowDrivers.Response.ProductsFetching.Loading) {
         currentState = new ProductsWorkflowView.ViewState.Fetching(null);
      } else if(response instanceof ProductsWorkflowDrivers.Response.ProductsFetching.NoInternetFailed) {
         currentState = new ProductsWorkflowView.ViewState.Fetching(((ProductsWorkflowDrivers.Response.ProductsFetching.NoInternetFailed)response).getError());
      } else if(response instanceof ProductsWorkflowDrivers.Response.ProductsFetching.ApiFailed) {
         currentState = new ProductsWorkflowView.ViewState.Fetching(((ProductsWorkflowDrivers.Response.ProductsFetching.ApiFailed)response).getError());
      } else {
         // A Completed response, like any unmatched one, returns the current state unchanged.
         boolean completed = response instanceof ProductsWorkflowDrivers.Response.ProductsFetching.Completed;
      }

      return currentState;
   }

   static {
      // The singleton is built once at class initialization, and the private constructor keeps it
      // the only instance.
      ProductsWorkflowStateReducer instance = new ProductsWorkflowStateReducer();
      INSTANCE = instance;
   }
}
