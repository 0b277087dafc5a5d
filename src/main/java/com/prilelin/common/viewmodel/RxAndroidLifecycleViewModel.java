/*
 * Android architecture ViewModel base whose RxJava 1 streams end when dispose is called. dispose
 * pushes one item into a BehaviorSubject. Observables bound with bindToViewModel stop via
 * takeUntil on it, and bound Completables race its first item through take(1). The order is
 * preDispose, then the emission, then postDispose. A repeat dispose reports a RuntimeException to
 * Crashlytics when Fabric is initialised, otherwise prints the stack trace, and then still runs
 * the hooks and emits. dispose is public, so callers must invoke it; the class does not call it
 * itself.
 */
package com.prilelin.common.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class RxAndroidLifecycleViewModel extends ViewModel implements ViewModelDisposable {
   /**
    * Replays its last item, so once disposed, hasValue is true and any later-bound Observable
    * completes immediately.
    */
   private final BehaviorSubject<Integer> disposeEvents = BehaviorSubject.create();
   /**
    * Emitted as its default 0; only the fact of an emission matters to takeUntil and take(1).
    */
   private int onDisposeEvent;

   protected final <T> Observable.Transformer<T, T> bindToViewModel() {
      // The inner transformer reads this model's subject, so it must be applied to streams owned
      // by this model via compose.
      return (Observable.Transformer)(new RxAndroidLifecycleViewModel.TakeUntilTransformer<T>());
   }

   protected final <T> Observable<T> bindToViewModel(Observable<T> observable) {
      Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
      Observable result = observable.takeUntil((Observable)this.disposeEvents);
      Intrinsics.checkExpressionValueIsNotNull(result, "takeUntil(disposeEvents)");
      return result;
   }

   protected final Completable bindToViewModel(Completable completable) {
      Intrinsics.checkParameterIsNotNull(completable, "receiver$0");
      // amb races the receiver against the first emission of disposeEvents, and whichever
      // terminates first decides the result.
      completable = completable.ambWith(this.disposeEvents.take(1).toCompletable());
      Intrinsics.checkExpressionValueIsNotNull(completable, "ambWith(disposeEvents.toCompletable())");
      return completable;
   }

   @Override
   public void dispose() {
      // hasValue becomes true after the first dispose, so this branch fires from the second call
      // onward.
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
      // Emitting between the hooks lets preDispose act while bound streams are still live.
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
         // Mirrors the single-argument bindToViewModel, so both binding styles end on the same
         // emission.
         Observable result = source.takeUntil((Observable)RxAndroidLifecycleViewModel.this.disposeEvents);
         Intrinsics.checkExpressionValueIsNotNull(result, "source.takeUntil(disposeEvents)");
         return result;
      }
   }
}
