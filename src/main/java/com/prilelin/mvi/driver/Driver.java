/*
 * Wires a request stream to a response-producing function, with logging on both sides. A
 * DriverSession owns two PublishRelays. Requests enter the request relay through bindRequests, and
 * the producer turns that relay into responses that are pushed into the response relay, which
 * getResponses exposes. Each request and response also reaches the DriverLogger through Kotlin
 * function references wrapped as RxJava consumers. Disposing the session ends the logging and
 * producer subscriptions, but not the ones bindRequests returns.
 */
package com.prilelin.mvi.driver;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Driver {
    /**
     * Driver holds no state; it only groups RequestSource and DriverSession.
     */
    public static final Driver instance = new Driver();

    private Driver() {

    }

    /**
     * Anything that can supply a request stream; bindRequests calls requests() once per bind.
     */
    public interface RequestSource<RQ> {
        Observable<RQ> requests();
    }

    public static final class DriverSession<RQ, RS> implements Disposable {
        /**
         * Holds the three subscriptions made in the constructor, so one dispose() ends them
         * together.
         */
        private final CompositeDisposable disposables;
        private final PublishRelay<RQ> driverRequestsRelay;
        private final PublishRelay<RS> driverResponseRelay;

        public DriverSession(DriverLogger<RQ, RS> logger,
            Function1<? super Observable<RQ>, ? extends Observable<RS>> responseProducer) {
            Intrinsics.checkParameterIsNotNull(logger, "logger");
            Intrinsics.checkParameterIsNotNull(responseProducer, "responseProducer");
            disposables = new CompositeDisposable();
            PublishRelay<RQ> requestsRelay = PublishRelay.create();
            Intrinsics.checkExpressionValueIsNotNull(requestsRelay, "PublishRelay.create<RQ>()");
            driverRequestsRelay = requestsRelay;
            PublishRelay<RS> responseRelay = PublishRelay.create();
            Intrinsics.checkExpressionValueIsNotNull(responseRelay, "PublishRelay.create<RS>()");
            driverResponseRelay = responseRelay;
            // The request logger is attached before the producer's pipeline, so it is already
            // listening when that pipeline starts.
            Disposable requestsSubscription =
                driverRequestsRelay.subscribe(new FunctionConsumer((Function1) new LogDriverRequestReference(logger)));
            Intrinsics.checkExpressionValueIsNotNull(requestsSubscription, "driverRequestsRelay.subs\u2026logger::logDriverRequest)");
            ReactiveSchedulersKt.addTo(disposables, requestsSubscription);
            // The producer is invoked once with the relay itself. The relay is passed as a plain
            // Consumer, so an error from the producer's stream goes to RxJavaPlugins and ends this
            // link, and completion is not forwarded.
            Disposable producerSubscription =
                responseProducer.invoke(driverRequestsRelay).subscribe(driverResponseRelay);
            Intrinsics.checkExpressionValueIsNotNull(producerSubscription, "responseProducer(driverR\u2026ribe(driverResponseRelay)");
            ReactiveSchedulersKt.addTo(disposables, producerSubscription);
            // Subscribed after the producer link, so it logs each value the producer pushes into
            // the response relay.
            Disposable responseLogSubscription =
                driverResponseRelay.subscribe(new FunctionConsumer((Function1) new LogDriverResponseReference(logger)));
            Intrinsics.checkExpressionValueIsNotNull(responseLogSubscription, "driverResponseRelay.subs\u2026ogger::logDriverResponse)");
            ReactiveSchedulersKt.addTo(disposables, responseLogSubscription);
        }

        public Disposable bindRequests(Driver.RequestSource<RQ> driverRequestsSource) {
            Intrinsics.checkParameterIsNotNull(driverRequestsSource, "driverRequestsSource");
            // Each call adds another upstream to the same relay. The caller must dispose the
            // returned subscription, because it is kept out of disposables.
            Disposable subscription = driverRequestsSource.requests().subscribe(driverRequestsRelay);
            Intrinsics.checkExpressionValueIsNotNull(subscription, "driverRequestsSource.dri\u2026ribe(driverRequestsRelay)");
            return subscription;
        }

        public Observable<RS> getResponses() {
            // The relay itself is returned, so late subscribers miss earlier responses.
            return driverResponseRelay;
        }

        @Override
        public boolean isDisposed() {
            return disposables.isDisposed();
        }

        @Override
        public void dispose() {
            disposables.dispose();
        }

        // Reference to DriverLogger::logDriverRequest bound to a logger.
        private static final class LogDriverRequestReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object request) {
                // Returns Unit so the reference fits Function1's object-returning shape;
                // FunctionConsumer then discards the result.
                this.logDriverRequest(request);
                return Unit.INSTANCE;
            }

            public final void logDriverRequest(Object request) {
                ((DriverLogger) this.receiver).logDriverRequest(request);
            }

            LogDriverRequestReference(DriverLogger logger) {
                // Arity 1, with the logger as the bound receiver, which the call reads back
                // through this.receiver.
                super(1, logger);
            }

            @Override
            public final String getName() {
                // Name, owner and signature describe the referenced member for Kotlin reflection
                // and play no part in the call itself.
                return "logDriverRequest";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DriverLogger.class);
            }

            @Override
            public final String getSignature() {
                return "logDriverRequest(Ljava/lang/Object;)V";
            }
        }

        // Reference to DriverLogger::logDriverResponse bound to a logger.
        private static final class LogDriverResponseReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object response) {
                // Same pattern as the request reference, routed to logDriverResponse.
                this.logDriverResponse(response);
                return Unit.INSTANCE;
            }

            public final void logDriverResponse(Object response) {
                ((DriverLogger) this.receiver).logDriverResponse(response);
            }

            LogDriverResponseReference(DriverLogger logger) {
                super(1, logger);
            }

            @Override
            public final String getName() {
                return "logDriverResponse";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DriverLogger.class);
            }

            @Override
            public final String getSignature() {
                return "logDriverResponse(Ljava/lang/Object;)V";
            }
        }
    }
}
