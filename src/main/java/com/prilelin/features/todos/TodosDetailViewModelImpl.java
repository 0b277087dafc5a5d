package com.prilelin.features.todos;

import com.prilelin.api.models.ListingNotification;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.state.TodosSource;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodosDetailViewModelImpl implements TodosDetailViewModel {
   /**
    * Holds an already-disposed placeholder until the constructor swaps in the repository
    * subscription.
    */
   private Disposable disposable;
   private final BehaviorRelay<TodosDetailViewState> viewStateRelay;
   private final Observable<TodosDetailViewState> viewState;

   @Override
   public Disposable attachIntents(MviContract.IntentSource intentSource) {
      Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
      Disposable subscription = Observable.never().subscribe();
      Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.never<Nothing>().subscribe()");
      return subscription;
   }

   @Override
   public Observable<TodosDetailViewState> getViewState() {
      return this.viewState;
   }

   @Override
   public boolean isDisposed() {
      return this.disposable.isDisposed();
   }

   @Override
   public void dispose() {
      this.disposable.dispose();
   }

   @Inject
   public TodosDetailViewModelImpl(TodosDataSource todoRepo) {
      Intrinsics.checkParameterIsNotNull(todoRepo, "todoRepo");
      Disposable disposed = Disposables.disposed();
      Intrinsics.checkExpressionValueIsNotNull(disposed, "Disposables.disposed()");
      this.disposable = disposed;
      TodosDetailViewState.Loading loading = TodosDetailViewState.Loading.INSTANCE;
      BehaviorRelay<TodosDetailViewState> relay;
      if (loading == null) {
         relay = BehaviorRelay.create();
         Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<T>()");
      } else {
         // Seeding with Loading gives every subscriber a state before the repository emits.
         relay = BehaviorRelay.createDefault(loading);
         Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.createDefault(defaultItem)");
      }

      this.viewStateRelay = relay;
      Disposable subscription = todoRepo.getTodos().map(new Function<TodosSource, TodosDetailViewState>() {
         @Override
         public TodosDetailViewState apply(TodosSource response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // first: vehicle id, second: listing id (absent for refinance)
            Pair ids;
            if (response instanceof TodosSource.RefiSource) {
               ids = TuplesKt.to(((TodosSource.RefiSource) response).getNotification().getVehicleId(), null);
            } else {
               // Any other source type throws out of the mapping function, ending the stream with
               // an error.
               if (!(response instanceof TodosSource.ListingSource)) {
                  throw new NoWhenBranchMatchedException();
               }

               ListingNotification notification = ((TodosSource.ListingSource) response).getNotification();
               ids = TuplesKt.to(notification.getVehicleId(), notification.getListingId());
            }

            // Example: a listing source with vehicle id 7 and listing id 12 gives (7, 12); a
            // refinance source with vehicle id 7 gives (7, null).
            int vehicleId = ((Number) ids.getFirst()).intValue();
            Integer transactionId = (Integer) ids.getSecond();
            // With a co-applicant profile, (7, 12) becomes ApplicantOverview(7, 12); without one,
            // ApplicantTodos(7, 12).
            return response.getCoApplicantProfile() != null ? (new TodosDetailViewState.ApplicantOverview(Integer.valueOf(vehicleId), transactionId)) : (new TodosDetailViewState.ApplicantTodos(Integer.valueOf(vehicleId), transactionId));
         }
      }).subscribe(this.viewStateRelay);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "todoRepo.getTransactionT\u2026subscribe(viewStateRelay)");
      this.disposable = subscription;
      // The relay has no terminal event, so the view keeps receiving the latest state.
      this.viewState = this.viewStateRelay;
   }
}
