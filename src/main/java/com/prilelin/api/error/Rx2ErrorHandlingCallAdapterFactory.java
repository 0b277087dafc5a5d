/*
 * Retrofit call adapter factory that delegates to RxJava 2's adapter factory and wraps each
 * adapter it produces. As a result, errors from the resulting Observable, Flowable, Maybe,
 * Completable or Single arrive as RetrofitException. get asks the delegate first and wraps only a
 * non-null result. adapt then attaches an onErrorResumeNext that runs each error through
 * asRetrofitException. The wrapper keeps the Retrofit instance so HTTP errors can later decode
 * their error body with its converters.
 */
package com.prilelin.api.error;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class Rx2ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Delegate that does the actual Call-to-reactive-type adaptation; this class changes only the
     * error path.
     */
    private final RxJava2CallAdapterFactory original;

    public static CallAdapter.Factory create(Scheduler scheduler) {
        return new Rx2ErrorHandlingCallAdapterFactory(scheduler);
    }

    private Rx2ErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        // A null scheduler selects the delegate's plain create(); otherwise the delegate is built
        // with createWithScheduler.
        if (scheduler == null) {
            original = RxJava2CallAdapterFactory.create();
        } else {
            original = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
        }
    }

    @Override
    public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, final Retrofit retrofit) {
        CallAdapter<?, ?> delegate = original.get(returnType, annotations, retrofit);
        // Null tells Retrofit this factory cannot handle the return type, so Retrofit moves on to
        // the next registered factory.
        if (delegate == null) {
            return null;
        }
        return new RxCallAdapterWrapper(retrofit, delegate);
    }

    public static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, Object> wrapped;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Forwarded unchanged so Retrofit decodes the body into the type the delegate expects.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // The checks follow the delegate's output type; any other result falls through to the
            // final return without error conversion.
            if (adapted instanceof Observable) {
                return ((Observable) adapted).onErrorResumeNext(new Function<Throwable, Observable>() {
                    @Override
                    public Observable apply(Throwable throwable) {
                        return Observable.error(asRetrofitException(throwable));
                    }
                });
            } else if (adapted instanceof Flowable) {
                return ((Flowable) adapted).onErrorResumeNext(new Function<Throwable, Flowable>() {
                    @Override
                    public Flowable apply(Throwable throwable) {
                        return Flowable.error(asRetrofitException(throwable));
                    }
                });
            } else if (adapted instanceof Maybe) {
                return ((Maybe) adapted).onErrorResumeNext(new Function<Throwable, Maybe>() {
                    @Override
                    public Maybe apply(Throwable throwable) {
                        return Maybe.error(asRetrofitException(throwable));
                    }
                });
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(new Function<Throwable, Completable>() {
                    @Override
                    public Completable apply(Throwable throwable) {
                        return Completable.error(asRetrofitException(throwable));
                    }
                });
            } else if (adapted instanceof Single) {
                return ((Single) adapted).onErrorResumeNext(new Function<Throwable, Single>() {
                    @Override
                    public Single apply(Throwable throwable) throws Exception {
                        return Single.error(asRetrofitException(throwable));
                    }
                });
            }
            return adapted;
        }

        /**
         * Converts an Throwable to a {@link RetrofitException}.
         */
        private RetrofitException asRetrofitException(Throwable throwable) {
            // The HttpException is kept as the cause. Its response supplies both the URL of the
            // raw request and the error body later read by getErrorBodyAs.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                return RetrofitException.httpError(response.raw().request().url().toString(), response, throwable, retrofit);
            } else if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            } else {
                return RetrofitException.unexpectedError(throwable);
            }
        }
    }
}
