/*
 * Applies the same error wrapping as the RxJava 2 factory but is built on the RxJava 1 adapter
 * factory. It converts errors only for Observable, Completable and Single, the three types it
 * checks. get passes through the delegate's null so Retrofit can try other factories. adapt
 * attaches an onErrorResumeNext that replaces every error with the RetrofitException chosen by
 * asRetrofitException. The stored Retrofit lets HTTP errors decode their error body later.
 */
package com.prilelin.api.error;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;

/**
 * A CallAdapter Factory that wraps exceptions in {@link RetrofitException}
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original;

    public static CallAdapter.Factory create(Scheduler scheduler) {
        return new RxErrorHandlingCallAdapterFactory(scheduler);
    }

    private RxErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        // A null scheduler selects the delegate's plain create(); otherwise the delegate is built
        // with createWithScheduler.
        if (scheduler == null) {
            original = RxJavaCallAdapterFactory.create();
        } else {
            original = RxJavaCallAdapterFactory.createWithScheduler(scheduler);
        }
    }

    @Override
    public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, final Retrofit retrofit) {
        CallAdapter<?, ?> delegate = original.get(returnType, annotations, retrofit);
        // Returning null lets Retrofit fall through to the next factory for return types the
        // delegate rejects.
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
            // Forwarded so Retrofit converts the body to the type the wrapped adapter expects.
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            // Any result that is not one of these three types is returned without error
            // conversion.
            if (adapted instanceof Observable) {
                return ((Observable) adapted).onErrorResumeNext(new Func1<Throwable, Observable>() {
                    @Override
                    public Observable call(Throwable throwable) {
                        return Observable.error(asRetrofitException(throwable));
                    }
                });
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(new Func1<Throwable, Completable>() {
                    @Override
                    public Completable call(Throwable throwable) {
                        return Completable.error(asRetrofitException(throwable));
                    }
                });
            } else if (adapted instanceof Single) {
                return ((Single) adapted).onErrorResumeNext(new Func1<Throwable, Single>() {
                    @Override
                    public Single call(Throwable throwable) {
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
            // HTTP failures take their URL from the raw response's request, I/O failures become
            // networkError, and everything else becomes unexpectedError. In every branch the
            // original throwable stays attached as the cause.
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
