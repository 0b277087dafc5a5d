/*
 * Rewrites each outgoing OkHttp request so it carries a fixed set of headers, then passes the
 * rebuilt request down the chain and returns the response that comes back.
 */
package com.prilelin.common.http;

import java.io.IOException;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor which sets every name and value pair of the given header set
 * on each request before it proceeds.
 */
public final class HeaderInterceptor implements Interceptor {

    private final Set<Pair<String, String>> headers;

    public HeaderInterceptor(Set<Pair<String, String>> headers) {
        Intrinsics.checkParameterIsNotNull(headers, "headers");
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        for (Pair<String, String> header : this.headers) {
            // header() replaces any value the request already has under that name, so a pair in
            // the set overrides the request's own header; two pairs with the same name leave
            // whichever is iterated last.
            builder.header(header.getFirst(), header.getSecond());
        }
        Response response = chain.proceed(builder.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(builder.build())");
        return response;
    }
}
