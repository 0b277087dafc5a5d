/*
 * Base view model whose RxJava 1 streams end when dispose is called. A BehaviorSubject receives
 * one item on dispose. The bindToViewModel variants cut Observables off with takeUntil on that
 * subject, or race Completables against its first item. dispose runs preDispose, then the
 * emission, then postDispose, so subclass hooks run just before and just after bound streams end.
 * A repeat dispose is not blocked: it reports a RuntimeException to Crashlytics when Fabric is
 * initialised, otherwise prints it, and then emits again.
 */
package com.prilelin.common.viewmodel;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class DisposableViewModel implements ViewModelDisposable {
   /**
    * BehaviorSubject replays its last item. hasValue therefore marks the model as disposed, and a
    * stream bound after disposal ends at once.
    */
   private final BehaviorSubject<Integer> disposeEvents = BehaviorSubject.create();
   /**
    * Emitted as its default 0; subscribers react to the emission, not to the value.
    */
   private int onDisposeEvent;

   protected final <T> Observable.Transformer<T, T> bindToViewModel() {
      // Each call wraps this model's subject, for use with Observable.compose.
      return (Observable.Transformer)(new DisposableViewModel.TakeUntilTransformer<T>());
   }

   protected final <T> Observable<T> bindToViewModel(Observable<T> observable) {
      Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
      Observable result = observable.takeUntil((Observable)this.disposeEvents);
      Intrinsics.checkExpressionValueIsNotNull(result, "takeUntil(disposeEvents)");
      return result;
   }

   protected final Completable bindToViewModel(Completable completable) {
      Intrinsics.checkParameterIsNotNull(completable, "receiver$0");
      // Whichever of the receiver and disposeEvents.first().toCompletable() terminates first decides
      // the result.
      completable = completable.ambWith(this.disposeEvents.first().toCompletable());
      Intrinsics.checkExpressionValueIsNotNull(completable, "ambWith(disposeEvents.toCompletable())");
      return completable;
   }

   @Override
   public void dispose() {
      if(this.disposeEvents.hasValue()) {
         RuntimeException exception = new RuntimeException("view model already disposed.");
         Throwable throwable = exception;
         if(Fabric.isInitialized()) {
            Crashlytics.logException(throwable);
         } else {
            throwable.printStackTrace();
         }
      }

      this.preDispose();
      // Emitting between the hooks means preDispose still sees live bound streams, while
      // postDispose runs after they have been cut off.
      this.disposeEvents.onNext(Integer.valueOf(this.onDisposeEvent));
      this.postDispose();
   }

   public void postDispose() {
   }

   public void preDispose() {
   }

   public final class TakeUntilTransformer<T> implements Observable.Transformer {
      @Override
      public Object call(Object source) {
         Observable observable = (Observable)source;
         return this.takeUntilDisposed(observable);
      }

      public Observable<T> takeUntilDisposed(Observable<T> source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         Observable result = source.takeUntil((Observable)DisposableViewModel.this.disposeEvents);
         Intrinsics.checkExpressionValueIsNotNull(result, "source.takeUntil(disposeEvents)");
         return result;
      }
   }
}
