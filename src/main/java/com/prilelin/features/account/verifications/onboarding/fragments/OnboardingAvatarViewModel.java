/*
 * Runs the avatar step of onboarding in MVI style. bind pipes a view's action stream into a
 * publish relay, and four subscriptions set up in the constructor react to that relay. SavePhoto
 * starts an upload through the user repository, moving state to SavingPhoto and then back to
 * Default. TakePhoto and PhotoSelectorDialogShown switch the photo selector dialog state on and
 * off, and every action also goes to the navigator. State lives in a behavior relay seeded with
 * Default. bind and unbind manage only the view link, while dispose ends the reactions.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import timber.log.Timber;

import com.prilelin.common.util.RxExtensionsKt;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.common.util.SubscriptionExtensionsKt;
import com.prilelin.data.api.UserRepo;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public final class OnboardingAvatarViewModel implements OnboardingAvatarMVI.ViewModel {
    private final UserRepo userRepo;
    /**
     * Single source of state: setState pushes into it and getState reads its latest value. It
     * emits on every set, including a repeat of the same state, and replays the latest value to
     * each new observer.
     */
    private final BehaviorRelay<OnboardingAvatarMVI.State> stateRelay;
    /**
     * Sits between the bound view and the reactions and outlives any one view, so the reactions
     * subscribed once in the constructor keep working across bind and unbind cycles.
     */
    private final PublishRelay<OnboardingAvatarMVI.View.Action> viewActionsRelay;
    /**
     * Read-only view of stateRelay; a new subscriber first receives the current state, then every
     * later one.
     */
    private final Observable<OnboardingAvatarMVI.State> stateChanges;

    /**
     * Gets Complete after a successful upload, and separately every raw action from the view.
     */
    final OnboardingAvatarNavigator navigator;
    /**
     * Link from the bound view's actions into the relay. It starts already unsubscribed, so unbind
     * before any bind does nothing.
     */
    private rx.Subscription viewSub;
    /**
     * Holds the four reaction subscriptions; only dispose cancels them.
     */
    private CompositeSubscription epicSubs;

    @Override
    public Observable<OnboardingAvatarMVI.State> getStateChanges() {
        return stateChanges;
    }

    /**
     * The relay is seeded with Default, so there is always a value; the not-null check throws if
     * there is none.
     */
    @Override
    public OnboardingAvatarMVI.State getState() {
        OnboardingAvatarMVI.State value = stateRelay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "stateRelay.value");
        return value;
    }

    /**
     * A null state throws before it reaches the relay.
     */
    @Override
    public void setState(OnboardingAvatarMVI.State value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        stateRelay.call(value);
    }

    /**
     * The repository's RxJava 2 result is adapted to RxJava 1 with DROP backpressure. The
     * 60-second timeout sits before retry, so it applies to each attempt, and retry(3)
     * resubscribes up to three more times. That allows up to four upload attempts before the error
     * reaches the caller.
     */
    final rx.Completable savePhoto(File file) {
        // Uploads the avatar, then applies the timeout and retry settings
        rx.Completable completable = RxJavaInterop.toV1Observable(
                        (ObservableSource) userRepo.updateUserAvatar(file).toObservable(),
                        BackpressureStrategy.DROP)
                .timeout(60, TimeUnit.SECONDS)
                .retry(3L)
                .toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "RxJavaInterop.toV1Observ\u2026))\n      .toCompletable()");
        return completable;
    }

    /**
     * Every reaction is subscribed here, so actions are handled from construction until dispose,
     * whether or not a view is bound.
     */
    @Inject
    public OnboardingAvatarViewModel(OnboardingAvatarNavigator navigator,
                                     UserRepo userRepo) {
        BehaviorRelay<OnboardingAvatarMVI.State> behaviorRelay;
        Observable<OnboardingAvatarMVI.State> stateObservable;
        rx.Subscription unsubscribed;
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        this.navigator = navigator;
        this.userRepo = userRepo;
        behaviorRelay = BehaviorRelay.create(OnboardingAvatarMVI.State.Default.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(behaviorRelay, "BehaviorRelay.create(Default)");
        this.stateRelay = behaviorRelay;
        stateObservable = behaviorRelay.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(stateObservable, "stateRelay.asObservable()");
        this.stateChanges = stateObservable;
        // Placeholder so viewSub is never null before the first bind.
        unsubscribed = Subscriptions.unsubscribed();
        Intrinsics.checkExpressionValueIsNotNull(unsubscribed, "Subscriptions.unsubscribed()");
        this.viewSub = unsubscribed;
        this.epicSubs = new CompositeSubscription();
        PublishRelay<OnboardingAvatarMVI.View.Action> publishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(publishRelay, "PublishRelay.create()");
        this.viewActionsRelay = publishRelay;
        // The SavePhoto chain moves onto the project's io scheduler helpers before filtering.
        Observable subscribedOnIo = RxSchedulersKt.subscribeOnIo(this.viewActionsRelay);
        Intrinsics.checkExpressionValueIsNotNull(subscribedOnIo, "viewActionsRelay\n      .subscribeOnIo()");
        Observable observedOnIo = RxSchedulersKt.observeOnIo(subscribedOnIo);
        Intrinsics.checkExpressionValueIsNotNull(observedOnIo, "viewActionsRelay\n      .…Io()\n      .observeOnIo()");
        // filterByType keeps only SavePhoto actions, and each one maps to an upload stream. The
        // inner stream swallows its own errors, so a failed upload never ends this subscription
        // and later SavePhoto actions still run.
        Subscription savePhotoSub = RxExtensionsKt
                .switchMapFlatMap(
                        RxExtensionsKt
                                .filterByType(observedOnIo,
                                        OnboardingAvatarMVI.View.Action.SavePhoto.class),
                        new Function1<OnboardingAvatarMVI.View.Action.SavePhoto, Observable<Void>>() {
                            @Override
                            public final Observable<Void> invoke(final OnboardingAvatarMVI.View.Action.SavePhoto savePhoto) {
                                Intrinsics.checkParameterIsNotNull(savePhoto, "savePhoto");
                                rx.Completable upload = OnboardingAvatarViewModel.this.savePhoto(savePhoto.getFile());
                                // State becomes SavingPhoto as soon as the upload is subscribed,
                                // before any result arrives.
                                Action1<rx.Subscription> onSubscribe = new Action1<rx.Subscription>() {
                                    @Override // rx.functions.Action1
                                    public final void call(rx.Subscription subscription) {
                                        OnboardingAvatarViewModel.this.setState(OnboardingAvatarMVI.State.SavingPhoto.INSTANCE);
                                    }
                                };

                                // On success the navigator gets Complete first, then state returns
                                // to Default. On failure the error is logged at verbose level and
                                // state returns to Default. onErrorComplete then turns the failure
                                // into a plain completion.
                                final Observable<Void> observable = upload
                                        .doOnSubscribe(onSubscribe)
                                        .doOnCompleted(new Action0() {
                                            @Override // rx.functions.Action0
                                            public final void call() {
                                                OnboardingAvatarViewModel.this.navigator.onAction(OnboardingAvatarMVI.View.Action.Complete.INSTANCE);
                                                OnboardingAvatarViewModel.this.setState(OnboardingAvatarMVI.State.Default.INSTANCE);
                                            }
                                        })
                                        .doOnError(new Action1<Throwable>() {
                                            @Override // rx.functions.Action1
                                            public final void call(Throwable throwable) {
                                                Timber.v(throwable);
                                                OnboardingAvatarViewModel.this.setState(OnboardingAvatarMVI.State.Default.INSTANCE);
                                            }
                                        })
                                        .onErrorComplete()
                                        .toObservable();
                                return observable;
                            }
                        })
                        .subscribe(new Action1<Void>() {
                            @Override // rx.functions.Action1
                            public final void call(Void ignored) {
                            }
                        }, new Action1<Throwable>() {
                            public final void call(Throwable th) {
                                Timber.e(String.valueOf(th));
                            }
                        });
                Intrinsics.checkExpressionValueIsNotNull(savePhotoSub, "viewActionsRelay\n      .…({}, { Timber.e(\"$it\") })");
                SubscriptionExtensionsKt.addSubscription(this.epicSubs, savePhotoSub);
                // A TakePhoto action sets PhotoSelectorDialog, which state observers receive as
                // the signal to show the selector.
                Observable takePhotoActions = this.viewActionsRelay.filter((Func1<? super OnboardingAvatarMVI.View.Action, Boolean>) (Func1) new Func1() {
                    @Override // rx.functions.Func1
                    public final Object call(Object action) {
                        return action instanceof OnboardingAvatarMVI.View.Action.TakePhoto;
                    }
                });
                Intrinsics.checkExpressionValueIsNotNull(takePhotoActions, "viewActionsRelay\n      .filter { it is TakePhoto }");
                Observable takePhotoOnIo = RxSchedulersKt.subscribeOnIo(takePhotoActions);
                Intrinsics.checkExpressionValueIsNotNull(takePhotoOnIo, "viewActionsRelay\n      .… }\n      .subscribeOnIo()");
                rx.Subscription takePhotoSub = RxSchedulersKt.observeOnIo(takePhotoOnIo)
                        .subscribe(new Action1<OnboardingAvatarMVI.View.Action>() {
                            @Override // rx.functions.Action1
                            public final void call(OnboardingAvatarMVI.View.Action action) {
                                OnboardingAvatarViewModel.this.setState(OnboardingAvatarMVI.State.PhotoSelectorDialog.INSTANCE);
                            }
                        }, new Action1<Throwable>() {
                            public final void call(Throwable th) {
                                Timber.e(String.valueOf(th));
                            }
                        });
                Intrinsics.checkExpressionValueIsNotNull(takePhotoSub, "viewActionsRelay\n      .…g }, { Timber.e(\"$it\") })");
                SubscriptionExtensionsKt.addSubscription(this.epicSubs, takePhotoSub);
                // When the view reports the dialog shown, state goes back to Default. Without
                // this, the behavior relay would replay PhotoSelectorDialog to any view that
                // subscribes later.
                Observable dialogShownActions = this.viewActionsRelay
                        .filter((Func1<? super OnboardingAvatarMVI.View.Action, Boolean>) (Func1) new Func1() {
                            @Override // rx.functions.Func1
                            public final Object call(Object action) {
                                return action instanceof OnboardingAvatarMVI.View.Action.PhotoSelectorDialogShown;
                            }
                        });
                Intrinsics.checkExpressionValueIsNotNull(dialogShownActions, "viewActionsRelay\n      .…hotoSelectorDialogShown }");
                Observable dialogShownOnIo = RxSchedulersKt.subscribeOnIo(dialogShownActions);
                Intrinsics.checkExpressionValueIsNotNull(dialogShownOnIo, "viewActionsRelay\n      .… }\n      .subscribeOnIo()");
                rx.Subscription dialogShownSub = RxSchedulersKt.observeOnIo(dialogShownOnIo)
                        .subscribe(new Action1<OnboardingAvatarMVI.View.Action>() {
                            @Override // rx.functions.Action1
                            public final void call(OnboardingAvatarMVI.View.Action action) {
                                OnboardingAvatarViewModel.this.setState(OnboardingAvatarMVI.State.Default.INSTANCE);
                            }
                        }, new Action1<Throwable>() {
                            public final void call(Throwable th) {
                                Timber.e(String.valueOf(th));
                            }
                        });
                Intrinsics.checkExpressionValueIsNotNull(dialogShownSub, "viewActionsRelay\n      .…t }, { Timber.e(\"$it\") })");
                SubscriptionExtensionsKt.addSubscription(this.epicSubs, dialogShownSub);
                // Unlike the filtered reactions, this one takes every action type, so SavePhoto,
                // TakePhoto and PhotoSelectorDialogShown also reach the navigator, besides the
                // Complete sent after an upload.
                Observable actionsOnIo = RxSchedulersKt.subscribeOnIo(this.viewActionsRelay);
                Intrinsics.checkExpressionValueIsNotNull(actionsOnIo, "viewActionsRelay\n      .subscribeOnIo()");
                // Every view action is forwarded to the navigator
                rx.Subscription navigatorSub = RxSchedulersKt.observeOnIo(actionsOnIo)
                        .subscribe(new Action1<OnboardingAvatarMVI.View.Action>() {
                            @Override // rx.functions.Action1
                            public final void call(OnboardingAvatarMVI.View.Action action) {
                                OnboardingAvatarNavigator navigator = OnboardingAvatarViewModel.this.navigator;
                                Intrinsics.checkExpressionValueIsNotNull(action, "it");
                                navigator.onAction(action);
                            }
                        }, new Action1<Throwable>() {
                            public final void call(Throwable th) {
                                Timber.e(String.valueOf(th));
                            }
                        });
                Intrinsics.checkExpressionValueIsNotNull(navigatorSub, "viewActionsRelay\n      .…) }, { Timber.e(\"$it\") })");
                SubscriptionExtensionsKt.addSubscription(this.epicSubs, navigatorSub);
    }

    /**
     * Call unbind before binding another view: viewSub keeps only the latest link, and unbind
     * cancels only that one.
     */
    @Override
    public void bind(OnboardingAvatarMVI.View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        rx.Subscription subscription = RxSchedulersKt.subscribeOnIo(view.getActions()).subscribe(this.viewActionsRelay);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "view.actions\n      .subs…bscribe(viewActionsRelay)");
        viewSub = subscription;
    }

    /**
     * Stops forwarding the view's actions but keeps the reactions and the state. A view bound
     * later receives the current state at once.
     */
    @Override
    public void unbind() {
        viewSub.unsubscribe();
    }

    /**
     * Cancels all four reactions, including an upload in progress, so its completion and error
     * callbacks no longer run. Actions fed in by a later bind reach the relay but nothing handles
     * them.
     */
    @Override
    public void dispose() {
        epicSubs.unsubscribe();
    }

}
