package com.prilelin.api.utils;

import arrow.core.Option;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ArrowOptionalConverter<T> implements Converter<ResponseBody, Option<? extends T>> {

    private final Converter<ResponseBody, T> delegate;

    @Override
    public Option<T> convert(ResponseBody responseBody) throws IOException {
        // Parsing and any IOException come from the delegate; this only wraps its result via
        // Option.Companion.fromNullable.
        return Option.Companion.fromNullable(delegate.convert(responseBody));
    }

    public ArrowOptionalConverter(Converter<ResponseBody, T> delegate) {
        this.delegate = delegate;
    }
}
