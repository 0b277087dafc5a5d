/*
 * OkHttp interceptor that rebuilds each request passing through it with an Authorization header of
 * "Bearer " plus the token fixed at construction, then sends the rebuilt request on down the
 * chain.
 */
package com.prilelin.data.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class BlinkerApiAuthenticationInterceptor implements Interceptor {

    private final String authToken;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any Authorization value already on the request rather than adding a
        // second header with the same name.
        return chain.proceed(chain.request().newBuilder().header(BlinkerApiAuthenticationInterceptor.HeaderValues.AUTH, "Bearer " + this.authToken).build());
    }

    public BlinkerApiAuthenticationInterceptor(String authToken) {
        super();
        this.authToken = authToken;
    }

    private static final class HeaderValues {
        public static final BlinkerApiAuthenticationInterceptor.HeaderValues INSTANCE;
        public static final String AUTH = "Authorization";
        public static final String BEARER = "Bearer";

        private HeaderValues() {
        }

        static {
            BlinkerApiAuthenticationInterceptor.HeaderValues instance = new BlinkerApiAuthenticationInterceptor.HeaderValues();
            INSTANCE = instance;
        }
    }
}
