/*
 * Turns intro-screen requests into a flow result. Request streams passed to subscribeToRequests
 * are forwarded into one relay. The constructor makes a single subscription on that relay, which
 * calls handleRequests, and that sets Cancelled or Success on the injected PrequalIntroFlow.
 * Responses are always an empty observable, so nothing is emitted back to the view layer. dispose
 * ends only the relay-to-handler subscription; each Disposable returned by subscribeToRequests
 * belongs to its caller.
 */
package com.prilelin.features.prequal.intro.domain;

import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlow;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroResult;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PrequalIntroUseCaseImpl implements PrequalIntroUseCase {
    /**
     * Shared hand-off point: outside request streams push into it, and the constructor's
     * subscription reads from it. It keeps no history.
     */
    private final PublishRelay<PrequalIntroRequest> requestRelay;
    private final Observable responses;
    private final Disposable requestDisposable;
    private final PrequalIntroFlow prequalIntroFlow;

    public Observable getResponses() {
        return this.responses;
    }

    /**
     * Forwards every item of requests into the relay. The returned Disposable stops only this
     * forwarding, not the internal handler subscription.
     */
    public Disposable subscribeToRequests(Observable<PrequalIntroRequest> requests) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        Disposable disposable = requests.subscribe((Consumer)this.requestRelay);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "requests.subscribe(requestRelay)");
        return disposable;
    }

    public boolean isDisposed() {
        return this.requestDisposable.isDisposed();
    }

    /**
     * After this, forwarded requests still reach the relay, but handleRequests is no longer
     * called, so no further results are set.
     */
    public void dispose() {
        this.requestDisposable.dispose();
    }

    /**
     * Matches by equality against the two singletons: Cancel sets Cancelled and Finish sets
     * Success. Any other request is silently ignored.
     */
    private final void handleRequests(PrequalIntroRequest request) {
        if (Intrinsics.areEqual(request, PrequalIntroRequest.Cancel.INSTANCE)) {
            this.prequalIntroFlow.setResult(PrequalIntroResult.Cancelled);
        } else if (Intrinsics.areEqual(request, PrequalIntroRequest.Finish.INSTANCE)) {
            this.prequalIntroFlow.setResult(PrequalIntroResult.Success);
        }

    }

    @Inject
    public PrequalIntroUseCaseImpl(PrequalIntroFlow prequalIntroFlow) {
        Intrinsics.checkParameterIsNotNull(prequalIntroFlow, "prequalIntroFlow");
        this.prequalIntroFlow = prequalIntroFlow;
        PublishRelay<PrequalIntroRequest> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.requestRelay = relay;
        // Observable.empty completes at once without emitting, so subscribers to getResponses get
        // no state from this use case.
        Observable emptyResponses = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(emptyResponses, "Observable.empty()");
        this.responses = emptyResponses;

        // Function reference to this::handleRequests
        final class HandleRequestsReference extends FunctionReference implements Function1 {
            /**
             * Binds this instance as the receiver, so invoke calls handleRequests on this use
             * case; a null request fails the parameter check first.
             */
            HandleRequestsReference(PrequalIntroUseCaseImpl impl) {
                super(1, impl);
            }

            public Object invoke(Object request) {
                this.invoke((PrequalIntroRequest)request);
                return Unit.INSTANCE;
            }

            public final void invoke(PrequalIntroRequest request) {
                Intrinsics.checkParameterIsNotNull(request, "p1");
                ((PrequalIntroUseCaseImpl)this.receiver).handleRequests(request);
            }

            public final String getName() {
                return "handleRequests";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(PrequalIntroUseCaseImpl.class);
            }

            public final String getSignature() {
                return "handleRequests(Lcom/prilelin/features/prequal/intro/domain/PrequalIntroRequest;)V";
            }
        }

        // One subscription per instance. Because a PublishRelay does not replay, a request reaches
        // handleRequests only while this subscription is live.
        relay = this.requestRelay;
        Disposable disposable = relay.subscribe((Consumer)new RequestConsumer((Function1)new HandleRequestsReference(this)));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "requestRelay\n      .subs…ibe(this::handleRequests)");
        this.requestDisposable = disposable;
    }
}
