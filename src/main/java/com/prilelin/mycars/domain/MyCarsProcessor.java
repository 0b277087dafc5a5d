/*
 * Turns a stream of MyCarsRequest values into a stream of MyCarsResponse values.
 * subscribeToRequests switch-maps each request to a repository load and pushes every result into a
 * PublishRelay, which getResponses exposes. A load emits Loading, then either Success wrapping the
 * fetched MyCars or Error if the fetch fails. A PublishRelay only forwards to current subscribers,
 * so anything emitted before a caller subscribes to getResponses is lost. Subscribe to responses
 * before feeding requests.
 */
package com.prilelin.mycars.domain;

import com.prilelin.mvi.base.ViewModel;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepository;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class MyCarsProcessor implements ViewModel<MyCarsResponse, MyCarsRequest> {
    /**
     * The relay is the single channel between the request subscription, which writes, and
     * getResponses, which reads. A relay has no terminal events, so it keeps forwarding responses
     * across any number of requests.
     */
    private final PublishRelay<MyCarsResponse> responseRelay;
    private final Observable<MyCarsResponse> responses;
    private final MyCarsRepository myCarsRepo;
    private boolean disposed;

    @Override
    public Disposable subscribeToRequests(final Observable<MyCarsRequest> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "requests");
        final Function1 toResponses = new ToResponsesReference(this);
        // switchMap disposes the previous load when a new request arrives, so only the latest
        // request's results reach the relay. For example, two LoadMyCars requests in quick
        // succession give Loading, Loading, then one Success. The returned Disposable belongs to
        // the caller and ends the request subscription.
        final Disposable subscription = observable.switchMap(new FunctionAdapter(toResponses)).subscribe(this.responseRelay);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "requests\n      .switchMa\u2026.subscribe(responseRelay)");
        return subscription;
    }

    @Override
    public Observable<MyCarsResponse> getResponses() {
        return this.responses;
    }

    private final Observable<MyCarsResponse> toResponses(final MyCarsRequest request) {
        // LoadMyCars is the only request kind handled. Any other subclass throws inside switchMap,
        // which reaches the request stream as an error rather than becoming an Error response.
        if (!(request instanceof MyCarsRequest.LoadMyCars)) {
            throw new NoWhenBranchMatchedException();
        }
        return loadResponses();
    }

    private final Observable<MyCarsResponse> loadResponses() {
        // The fetch result is converted to an Observable so it can be combined with startWith and
        // returned from switchMap.
        final Observable<MyCars> myCars = myCarsRepo.fetch().toObservable();
        final Function1 wrapToResponse = new WrapToResponseReference(this);
        // startWith places Loading before the fetch result, so subscribers see Loading as soon as
        // a request is handled, before any network or storage work finishes.
        final Observable responseStream = myCars.map(new FunctionAdapter(wrapToResponse)).startWith(MyCarsResponse.Loading.INSTANCE);
        // onErrorReturn turns a failed fetch into a single Error item and completes this inner
        // stream. The failure stays inside one request, and the outer subscription keeps listening
        // for the next one.
        final Observable responsesOrError = responseStream.onErrorReturn(new FunctionAdapter(ErrorResponseConstructor.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(responsesOrError, "myCarsRepo.getMyCars()\n \u2026rn(MyCarsResponse::Error)");
        return responsesOrError;
    }

    private final MyCarsResponse wrapToResponse(final MyCars myCars) {
        return new MyCarsResponse.Success(myCars);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public void dispose() {
        this.disposed = true;
    }

    @Inject
    public MyCarsProcessor(final MyCarsRepository myCarsRepo) {
        Intrinsics.checkParameterIsNotNull(myCarsRepo, "myCarsRepo");
        this.myCarsRepo = myCarsRepo;
        // The same relay serves as the sink for subscribeToRequests and as the source for
        // getResponses. The responses field is typed as a plain Observable, so getResponses hands
        // out only the reading side.
        final PublishRelay<MyCarsResponse> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.responseRelay = relay;
        this.responses = this.responseRelay;
    }

    /** Function reference to {@link #toResponses(MyCarsRequest)}. */
    private static final class ToResponsesReference extends FunctionReference implements Function1 {
        /**
         * Binds this processor as the receiver, so call can reach its private toResponses. Each
         * subscribeToRequests call creates its own reference.
         */
        ToResponsesReference(final MyCarsProcessor processor) {
            super(1, processor);
        }

        @Override
        public Object invoke(final Object request) {
            // The cast throws ClassCastException if switchMap ever passes something other than a
            // MyCarsRequest.
            return call((MyCarsRequest) request);
        }

        public final Observable<MyCarsResponse> call(final MyCarsRequest request) {
            Intrinsics.checkParameterIsNotNull(request, "p1");
            return ((MyCarsProcessor) receiver).toResponses(request);
        }

        @Override
        public final String getName() {
            return "toResponses";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MyCarsProcessor.class);
        }

        @Override
        public final String getSignature() {
            return "toResponses(Lcom/prilelin/mycars/domain/MyCarsRequest;)Lio/reactivex/Observable;";
        }
    }

    /** Function reference to {@link #wrapToResponse(MyCars)}. */
    private static final class WrapToResponseReference extends FunctionReference implements Function1 {
        WrapToResponseReference(final MyCarsProcessor processor) {
            // Binds the processor as the receiver so call can reach the private wrapToResponse. A
            // new reference is created for every load.
            super(1, processor);
        }

        @Override
        public Object invoke(final Object myCars) {
            return call((MyCars) myCars);
        }

        public final MyCarsResponse call(final MyCars myCars) {
            Intrinsics.checkParameterIsNotNull(myCars, "p1");
            return ((MyCarsProcessor) receiver).wrapToResponse(myCars);
        }

        @Override
        public final String getName() {
            return "wrapToResponse";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MyCarsProcessor.class);
        }

        @Override
        public final String getSignature() {
            return "wrapToResponse(Lcom/prilelin/repos/mycars/MyCars;)Lcom/prilelin/mycars/domain/MyCarsResponse;";
        }
    }
}
