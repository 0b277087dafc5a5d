/*
 * Kotlin entry points that pass each call straight to a static helper. They cover scheduler
 * shortcuts for both RxJava 1 (rx.*) and RxJava 2 (io.reactivex.*), adding to disposal containers,
 * a few observable operators, an EditText update and three settings intents. None of them keeps
 * state or adds logic, so the behaviour is whatever each helper does.
 */
package com.prilelin.common.util

import android.content.Context
import android.content.Intent
import android.widget.EditText
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

// Kotlin callers import these top-level functions; their bodies survive only as statics of the
// Java facades (RxSchedulersKt, ReactiveSchedulersKt, RxExtensionsKt, ... , IntentFactory) they call.

fun <T> ioToMainTransformer(): rx.Observable.Transformer<T, T> = RxSchedulersKt.ioToMainTransformer()
fun <T> rx.Observable<T>.observeOnMain(): rx.Observable<T> = RxSchedulersKt.observeOnMain(this)
fun rx.Completable.completableObserveOnMain(): rx.Completable = RxSchedulersKt.completableObserveOnMain(this)
fun <T> rx.Observable<T>.subscribeOnIo(): rx.Observable<T> = RxSchedulersKt.subscribeOnIo(this)
fun <T> rx.Observable<T>.observeOnIo(): rx.Observable<T> = RxSchedulersKt.observeOnIo(this)
fun <T> rx.Observable<T>.subscribeIoObserveMain(): rx.Observable<T> = RxSchedulersKt.subscribeIoObserveMain(this)

/**
 * Both addTo overloads call the same helper with the composite first. This overload makes the
 * composite the receiver; the next one makes the disposable the receiver.
 */
fun CompositeDisposable.addTo(disposable: Disposable) = ReactiveSchedulersKt.addTo(this, disposable)
fun Disposable.addTo(disposables: CompositeDisposable) = ReactiveSchedulersKt.addTo(disposables, this)
fun io.reactivex.Completable.completableSubscribeOnIo(): io.reactivex.Completable = ReactiveSchedulersKt.completableSubscribeOnIo(this)
fun io.reactivex.Completable.completableObserveOnMain(): io.reactivex.Completable = ReactiveSchedulersKt.completableObserveOnMain(this)
fun <T> io.reactivex.Observable<T>.observableObserveOnMain(): io.reactivex.Observable<T> = ReactiveSchedulersKt.observableObserveOnMain(this)
/**
 * This shares its name with the rx.Observable version above, and Kotlin picks between them by
 * receiver type. This one calls observableSubscribeOnIo.
 */
fun <T> io.reactivex.Observable<T>.subscribeOnIo(): io.reactivex.Observable<T> = ReactiveSchedulersKt.observableSubscribeOnIo(this)

fun <T, R> rx.Observable<T>.switchMapFlatMap(predicate: (T) -> rx.Observable<R>): rx.Observable<R> = RxExtensionsKt.switchMapFlatMap(this, predicate)
/**
 * The Kotlin name differs from the helper it calls, distinctUntilChangedIdentity, so searching by
 * name finds only one side.
 */
fun <T> rx.Observable<T>.distinctUntilRefChanged(): rx.Observable<T> = RxExtensionsKt.distinctUntilChangedIdentity(this)
fun <T, R> rx.Observable<T>.filterByType(type: Class<R>): rx.Observable<R> = RxExtensionsKt.filterByType(this, type)
/**
 * The Kotlin lambda goes straight to ZipExtensionsKt, which combines the two Single results.
 */
fun <T, U, R> io.reactivex.Single<T>.zipWithFunction(other: io.reactivex.SingleSource<U>, zipper: (T, U) -> R): io.reactivex.Single<R> =
        ZipExtensionsKt.zipWithFunction(this, other, zipper)
fun CompositeSubscription.addSubscription(subscription: Subscription) = SubscriptionExtensionsKt.addSubscription(this, subscription)
fun com.jakewharton.rxrelay2.BehaviorRelay<*>.isNotDisposed() = DisposableExtensionsKt.isNotDisposed(this)
fun EditText.setTextIfChanged(value: CharSequence) = EditTextExtensionsKt.setTextIfChanged(this, value)

/**
 * Each intent is built entirely by IntentFactory. locationSettingsIntent needs no context.
 */
fun appSettingsIntent(context: Context): Intent = IntentFactory.appSettingsIntent(context)
fun playServicesIntent(context: Context): Intent = IntentFactory.playServicesIntent(context)
fun locationSettingsIntent(): Intent = IntentFactory.locationSettingsIntent()
