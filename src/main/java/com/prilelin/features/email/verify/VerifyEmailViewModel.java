/*
 * Holds the verify-email screen's state and turns view actions into effects. The view's actions
 * feed a publish relay, and four subscriptions built in the constructor read it: one resends the
 * email and sets a toast state, one tracks wrong-email clicks, one clears the toast, and one
 * passes every action to the navigator. State lives in a behavior relay that getState reads and
 * observers of getStateChanges receive. The view is attached with bind and detached with unbind,
 * and dispose ends the epics for good.
 */
package com.prilelin.features.email.verify;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.common.util.RxExtensionsKt;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.domain.managers.email.EmailManager;
import com.prilelin.features.account.verifications.myverifications.domain.VerificationsAnalyticsEvents;
import com.prilelin.features.email.EmailVerificationNavigator;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public final class VerifyEmailViewModel implements VerifyEmailMVI.ViewModel {

    private final EmailManager emailActions;
    private final EmailVerificationNavigator navigator;
    private final AnalyticsTracker analyticsHub;

    /**
     * Starts holding Content with the injected email, so getState has a value from construction
     * and each new observer receives the latest state first.
     */
    private final BehaviorRelay<VerifyEmailMVI.State> stateRelay;
    /**
     * Starts as an already-unsubscribed subscription, so calling unbind before any bind does
     * nothing.
     */
    private Subscription viewSub;
    private CompositeSubscription epicSubs;
    private final PublishRelay<VerifyEmailMVI.View.Action> viewActionsRelay;
    private final Observable<VerifyEmailMVI.State> stateChanges;

    @Override
    public VerifyEmailMVI.State getState() {
        return this.stateRelay.getValue();
    }

    @Override
    public void setState(VerifyEmailMVI.State value) {
        this.stateRelay.call(value);
    }

    @Override
    public Observable<VerifyEmailMVI.State> getStateChanges() {
        return this.stateChanges;
    }

    /**
     * Called once the view reports the toast as displayed: ContentWithToast goes back to Content
     * with the same email, Content stays as is, and any other State kind throws.
     */
    final void onToastShown() {
        VerifyEmailMVI.State current = getState();
        if (current instanceof VerifyEmailMVI.State.Content) {
            current = getState();
        }
        else if (current instanceof VerifyEmailMVI.State.ContentWithToast) {
            current = new VerifyEmailMVI.State.Content(getState().getEmail());
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        setState(current);

    }

    /**
     * A successful resend from Content shows the Email Sent toast; while a toast is pending, the
     * state and its message stay unchanged, so a later result cannot overwrite it.
     */
    final void onMessageSent() {
        VerifyEmailMVI.State current = getState();
        if (current instanceof VerifyEmailMVI.State.Content) {
            current = new VerifyEmailMVI.State.ContentWithToast(getState().getEmail(), "Email Sent");
        }
        else if (current instanceof VerifyEmailMVI.State.ContentWithToast) {
            current = getState();
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        setState(current);

    }

    /**
     * Same transitions as onMessageSent but with the error text, e.g. Content(e) becomes
     * ContentWithToast(e, Error sending email).
     */
    final void onMessageSentError() {
        VerifyEmailMVI.State current = getState();
        if (current instanceof VerifyEmailMVI.State.Content) {
            current = new VerifyEmailMVI.State.ContentWithToast(getState().getEmail(), "Error sending email");
        }
        else if (current instanceof VerifyEmailMVI.State.ContentWithToast) {
            current = getState();
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        setState(current);

    }

    @Inject
    public VerifyEmailViewModel(
            String email, EmailManager emailActions, EmailVerificationNavigator navigator, AnalyticsTracker analyticsHub) {
        this.emailActions = emailActions;
        this.navigator = navigator;
        this.analyticsHub = analyticsHub;
        this.stateRelay = BehaviorRelay.create(new VerifyEmailMVI.State.Content(email));
        this.viewSub = Subscriptions.unsubscribed();
        this.epicSubs = new CompositeSubscription();
        this.viewActionsRelay = PublishRelay.create();

        this.stateChanges = stateRelay.asObservable();

        Observable resendEpic =
                RxSchedulersKt.observeOnMain(RxSchedulersKt.subscribeOnIo(viewActionsRelay))
                        .filter((Func1) (ResendClickedFilter.INSTANCE));
        // Each click becomes a ResendRequest stream, which swallows send errors, so a failed send
        // alone neither reaches ResendErrorLogger nor ends this subscription.
        epicSubs.add(RxExtensionsKt.switchMapFlatMap(resendEpic, (Function1) (new ResendRequest(
                this)))
                .subscribe((Action1) (IgnoreResendResult.INSTANCE),
                        (Action1) (ResendErrorLogger.INSTANCE)));

        // There is no filter here because WrongEmailTracking flat-maps every action and drops all
        // but WrongEmailClicked itself.
        Observable wrongEmailActions =
                RxSchedulersKt.observeOnMain(RxSchedulersKt.subscribeOnIo(viewActionsRelay)).flatMap(
                        (Func1) (new WrongEmailTracking(this)));

        epicSubs.add(wrongEmailActions
                .subscribe((Action1) (IgnoreWrongEmailResult.INSTANCE),
                        (Action1) (WrongEmailErrorLogger.INSTANCE)));

        Observable toastActions =
                RxSchedulersKt.observeOnMain(RxSchedulersKt.subscribeOnIo(viewActionsRelay))
                        .filter((Func1) (ToastShownFilter.INSTANCE)).flatMap(
                        (Func1) (new ToastShownStateChange(this)));

        epicSubs.add(toastActions.subscribe((Action1) (IgnoreToastResult.INSTANCE),
                        (Action1) (ToastErrorLogger.INSTANCE)));

        // Every action goes to the navigator (wrong email opens the edit step); only close is tracked as done.
        Observable doneActions = RxSchedulersKt.observeOnMain(RxSchedulersKt.subscribeOnIo(viewActionsRelay));
        // A throw from the analytics call or the navigator inside this handler goes to
        // DoneErrorLogger and ends this subscription.
        epicSubs.add(doneActions.subscribe((Action1) (new Action1<VerifyEmailMVI.View.Action>() {
            @Override
            public final void call(VerifyEmailMVI.View.Action action) {
                if (action == VerifyEmailMVI.View.Action.CloseClicked) {
                    doneClicked();
                }
                navigator.onVerificationAction(action);
            }
        }), (Action1) DoneErrorLogger.INSTANCE));
    }

    @Override
    public void bind(VerifyEmailMVI.View view) {
        // Subscribing the relay with only an item handler forwards actions but not the view
        // stream's completion, so the relay and the epics stay live for the next bind.
        Subscription subscription = RxSchedulersKt.subscribeOnIo(view.getActions()).subscribe(this.viewActionsRelay);
        this.viewSub = subscription;
    }

    @Override
    public void unbind() {
        // Stops only the forwarding from the view; the epics keep their subscriptions to the
        // relay.
        this.viewSub.unsubscribe();
    }

    @Override
    public void dispose() {
        // Ends every epic; after this, actions forwarded into the relay reach no handler.
        this.epicSubs.unsubscribe();
    }

    final void wrongEmailClicked() {
        analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.getChangeEmail());
    }

    private final void doneClicked() {
        analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.getDoneEmail());
    }

    /**
     * Records the resend event per click, when called and before the Completable is subscribed,
     * whatever the outcome; RxJavaInterop converts the manager's RxJava 2 result into a v1
     * Completable.
     */
    final Completable resendVerification() {
        analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.getResendEmail());
        // resend with the default argument
        Completable completable = RxJavaInterop.toV1Completable(
                EmailManager.EmailManagerDefaults.resendConfirmationEmail(emailActions, null, 1, null));
        return completable;
    }
}
