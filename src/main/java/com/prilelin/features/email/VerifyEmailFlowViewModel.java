/*
 * Runs a small verify-email flow as a state machine whose current state sits in a BehaviorRelay,
 * starting at VerifyEmail. Actions from the inner verify screen (onVerificationAction) and back
 * clicks from the flow view (reduce) move it to EditEmail, back to VerifyEmail or to
 * UnverifiedFinished. A reloaded user with a confirmed email moves it to VerifiedFinished, unless
 * the flow is for a co-applicant. bind starts that reload and listens to view actions; unbind
 * drops only the action subscription, while dispose ends the reload, so a reload can outlive one
 * bind/unbind cycle.
 */
package com.prilelin.features.email;

import arrow.core.Option;

import com.prilelin.api.models.User;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.data.api.UserRepo;
import com.prilelin.features.email.verify.VerifyEmailMVI;
import com.prilelin.repos.me.SessionRepository;

import com.jakewharton.rxrelay.BehaviorRelay;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public final class VerifyEmailFlowViewModel implements EmailVerificationNavigator,
    VerifyEmailFlowMVI.ViewModel {

    private final UserRepo userRepo;
    private final SessionRepository meRepo;
    private final boolean isCoApp;
    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so a view that subscribes
     * late still receives the current state at once.
     */
    private final BehaviorRelay< VerifyEmailFlowMVI.State> stateRelay;
    private final Observable< VerifyEmailFlowMVI.State> stateChanges;
    private Subscription viewSub;
    private Subscription refreshUserSub;

    @Inject
    public VerifyEmailFlowViewModel(final UserRepo userRepo,
        final SessionRepository meRepo,
        @IsCoApplicant final boolean isCoApp) {
        this.userRepo = userRepo;
        this.meRepo = meRepo;
        this.isCoApp = isCoApp;

        BehaviorRelay<VerifyEmailFlowMVI.State> relay = BehaviorRelay.create(
            VerifyEmailFlowMVI.State.VerifyEmail);
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create(VerifyEmail)");
        stateRelay = relay;
        Observable<VerifyEmailFlowMVI.State> stateChanges = stateRelay.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(stateChanges, "stateRelay.asObservable()");
        this.stateChanges = stateChanges;
        // Both subscriptions start out already unsubscribed, so unbind or dispose before bind does
        // nothing and the first refresh passes its guard.
        viewSub = Subscriptions.unsubscribed();
        refreshUserSub = Subscriptions.unsubscribed();
    }

    @Override
    public Observable< VerifyEmailFlowMVI.State> getStateChanges() {
        return stateChanges;
    }

    public final VerifyEmailFlowMVI.State getState() {
        // Never empty, because the relay is created with VerifyEmail and setState rejects null.
        VerifyEmailFlowMVI.State value = stateRelay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "stateRelay.value");
        return value;
    }

    public final void setState(final VerifyEmailFlowMVI.State value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Pushes the new state to every current subscriber of stateChanges on the calling thread,
        // which is the IO thread when it comes from reduce.
        stateRelay.call(value);
    }

    @Override
    public void onVerificationAction(
        final VerifyEmailMVI.View.Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // ResendVerificationEmailClicked and ToastShown leave the state as it is here.
        switch (action) {
            case CloseClicked:
                setState(VerifyEmailFlowMVI.State.UnverifiedFinished);
                break;
            case ResendVerificationEmailClicked:
                break;
            case ToastShown:
                break;
            case WrongEmailClicked:
                setState(VerifyEmailFlowMVI.State.EditEmail);
                break;
        }
    }

    @Override
    public void bind(final VerifyEmailFlowMVI.View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Runs on every bind, but refreshIsEmailVerified skips the reload while an earlier one is
        // still subscribed.
        refreshIsEmailVerified();
        // Actions are observed on the IO scheduler, so reduce and its setState calls run off the
        // main thread; the fragment moves states back to main itself.
        viewSub = RxSchedulersKt.observeOnIo(view.getActions())
            .subscribe(new Action1<VerifyEmailFlowMVI.View.Action>() {
                @Override
                public final void call(VerifyEmailFlowMVI.View.Action action) {
                    Intrinsics.checkExpressionValueIsNotNull(action, "it");
                    reduce(action);
                }
            });
    }

    @Override
    public void unbind() {
        // Only the action stream is dropped; the user reload keeps running until dispose.
        viewSub.unsubscribe();
    }

    @Override
    public void dispose() {
        refreshUserSub.unsubscribe();
    }

    // Reloads the user, stores it and finishes the flow once the email is confirmed (not for co-applicants).
    private final void refreshIsEmailVerified() {
        // Keeps at most one reload active; once it has finished, failed or been disposed, its
        // subscription reports unsubscribed and a later bind starts a new one.
        if (refreshUserSub.isUnsubscribed()) {
            // The RxJava 2 stream is converted to RxJava 1 with DROP backpressure, and empty
            // Options are filtered out, so no user means no state change.
            Subscription v2observable = RxJavaInterop.toV1Observable((ObservableSource) userRepo.get().toObservable(), BackpressureStrategy.DROP).filter(new Func1<Option<User>, Boolean>() {
                @Override
                public final Boolean call(Option<User> option) {
                    return Boolean.valueOf(option.isDefined());
                }
            }).map(new Func1<Option<User>, User>() {
                @Override
                public final User call(Option<User> option) {
                    // The filter above guarantees a value here.
                    Object value = option.orNull();
                    if (value == null) {
                        Intrinsics.throwNpe();
                    }

                    return (User) value;
                }
            }).doOnNext(new Action1<User>() {
                @Override
                public final void call(User usr) {
                    // The session copy is updated before confirmation is checked, so it is
                    // refreshed even when the email is still unconfirmed.
                    meRepo.setMe(usr);
                }
            }).map(new Func1<User, Boolean>() {
                @Override
                public final Boolean call(User user) {
                    return user.getEmailConfirmed();
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public final void call(Boolean verified) {
                    // A null flag counts as unverified. Example: confirmed true with isCoApp false
                    // gives VerifiedFinished; with isCoApp true the state stays unchanged.
                    if (verified != null && verified.booleanValue() && !isCoApp) {
                        setState(VerifyEmailFlowMVI.State.VerifiedFinished);
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable error) {
                    // A failed reload is only logged and leaves the state unchanged.
                    Timber.e(error);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(v2observable, "RxJavaInterop.toV1Observ…     }, { Timber.e(it) })");
            refreshUserSub = v2observable;
        }
    }

    /**
     * Handles only BackClick: from EditEmail it returns to VerifyEmail, from VerifyEmail it ends
     * the flow unverified, and from any finished state it does nothing.
     */
    private final void reduce(VerifyEmailFlowMVI.View.Action action) {
        switch (action) {
            case BackClick:
                VerifyEmailFlowMVI.State state = getState();
                switch (state) {
                    case EditEmail:
                        setState(VerifyEmailFlowMVI.State.VerifyEmail);
                        return;
                    case VerifyEmail:
                        setState(VerifyEmailFlowMVI.State.UnverifiedFinished);
                        return;
                    default:
                        return;
                }
            default:
                break;
        }
    }
}
