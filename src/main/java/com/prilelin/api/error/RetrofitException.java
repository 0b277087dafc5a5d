/*
 * Wraps a failed Retrofit call in one unchecked exception that carries a Kind and a status code,
 * plus the request URL, the response and the Retrofit instance for HTTP failures. The three static
 * factories choose the Kind: httpError maps 401 and 422 to their own kinds and every other status
 * to Http. networkError and unexpectedError leave URL, response and Retrofit null and take code
 * 500. getErrorBodyAs uses the stored Retrofit's converter to decode the response's error body.
 * getBlinkerError runs that decode once for BlinkerError and caches the outcome, which getMessage
 * then prefers over the constructor's message.
 */
package com.prilelin.api.error;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class RetrofitException extends RuntimeException {
    public static final Companion Companion = new Companion(null);
    /**
     * Cached outcome of the single parse attempt; stays null when there was no body to decode or
     * decoding failed.
     */
    private BlinkerError blinkerError;
    /**
     * Set before parsing starts, so a parse that throws is not retried on later calls.
     */
    private boolean blinkerErrorParsed;
    private final String url;
    private final Response<?> response;
    private final RetrofitException.Kind kind;
    private final int code;
    private final Retrofit retrofit;

    public final String getUrl() {
        return this.url;
    }

    public final Response<?> getResponse() {
        return this.response;
    }

    // Bit 8 of the mask selects the default code 500.
    public RetrofitException(String message, String url, Response response, int code, RetrofitException.Kind kind, Throwable exception, Retrofit retrofit, int defaultsMask, DefaultConstructorMarker marker) {
        // networkError and unexpectedError pass code 0 with mask 8, so their exceptions report 500
        // instead of 0.
        this(message, url, response, (defaultsMask & 8) != 0 ? 500 : code, kind, exception, retrofit);
    }

    public final int getCode() {
        return this.code;
    }

    public final RetrofitException.Kind getKind() {
        return this.kind;
    }

    public final Retrofit getRetrofit() {
        return this.retrofit;
    }

    public RetrofitException(String message, String url, Response<?> response, int code, RetrofitException.Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        // Only kind and exception are checked; url, response and retrofit may be null, and
        // getErrorBodyAs relies on that to return null early.
        Intrinsics.checkParameterIsNotNull(kind, "kind");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.url = url;
        this.response = response;
        this.code = code;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public final BlinkerError getBlinkerError() {
        // The parse is attempted only once, since the error body can be read only once.
        // Parse failures are printed and swallowed, so this returns null instead of throwing.
        if(!this.blinkerErrorParsed) {
            this.blinkerErrorParsed = true;
            try {
                this.blinkerError = this.getErrorBodyAs(BlinkerError.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this.blinkerError;
    }

    @Override
    public String getMessage() {
        String message;
        // Throwable.toString goes through getMessage, so merely logging this exception can trigger
        // the one-time error body parse. A server message wins; otherwise the constructor's
        // message is used, such as the status and reason phrase built by httpError.
        BlinkerError blinkerError = this.getBlinkerError();
        if(blinkerError != null) {
            message = blinkerError.getMessage();
            if(message != null) {
                return message;
            }
        }

        message = super.getMessage();
        return message;
    }

    public final <T> T getErrorBodyAs(Class<T> type) throws IOException {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Retrofit theRetrofit = this.retrofit;
        // Network and unexpected errors carry no Retrofit, so they never reach the converter and
        // always return null here.
        if(theRetrofit == null) {
            return null;
        } else {
            Response<?> response = this.response;
            if(response != null) {
                ResponseBody errorBody = response.errorBody();
                if(errorBody != null) {
                    Intrinsics.checkExpressionValueIsNotNull(errorBody, "response?.errorBody() ?: return null");
                    // Uses whichever converter the Retrofit instance has registered for type; a
                    // conversion failure is thrown to the caller, not swallowed here.
                    return theRetrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(errorBody);
                }
            }

            return null;
        }
    }

    public static final RetrofitException httpError(String url, Response<?> response, Throwable throwable, Retrofit retrofit) {
        return Companion.httpError(url, response, throwable, retrofit);
    }

    public static final RetrofitException networkError(IOException exception) {
        return Companion.networkError(exception);
    }

    public static final RetrofitException unexpectedError(Throwable exception) {
        return Companion.unexpectedError(exception);
    }

    public static enum Kind {

        Network,
        Http,
        Unauthorized,
        Unexpected,
        Unprocessable;

        private Kind() {
        }
    }

    public static final class Companion {

        public final RetrofitException httpError(String url, Response<?> response, Throwable throwable, Retrofit retrofit) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(response, "response");
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
            // The status code and reason phrase are joined by a space, e.g. code 422 with phrase
            // "Unprocessable Entity" gives "422 Unprocessable Entity".
            String message = response.code() + " " + response.message();
            RetrofitException.Kind kind;
            // Only 401 and 422 get dedicated kinds; any other status becomes Http.
            switch(response.code()) {
                case 401:
                    kind = RetrofitException.Kind.Unauthorized;
                    break;
                case 422:
                    kind = RetrofitException.Kind.Unprocessable;
                    break;
                default:
                    kind = RetrofitException.Kind.Http;
            }

            return new RetrofitException(message, url, response, response.code(), kind, throwable, retrofit);
        }

        public final RetrofitException networkError(IOException exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            // The IOException's own message is reused and may be null, in which case getMessage
            // also returns null, since there is no Retrofit to parse a body with.
            return new RetrofitException(exception.getMessage(), null, null, 0, RetrofitException.Kind.Network, exception, null, 8, null);
        }

        public final RetrofitException unexpectedError(Throwable exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");
            return new RetrofitException(exception.getMessage(), null, null, 0, RetrofitException.Kind.Unexpected, exception, null, 8, null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
