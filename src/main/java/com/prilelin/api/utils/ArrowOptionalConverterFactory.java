/*
 * Retrofit converter factory that lets an endpoint declare an Option return type. For such types
 * it asks Retrofit for the next converter that handles the inner type and wraps it in an
 * ArrowOptionalConverter. For any other type it returns null, which lets Retrofit try later
 * factories.
 */
package com.prilelin.api.utils;

import arrow.core.Option;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ArrowOptionalConverterFactory extends Converter.Factory {

    public static final Companion Companion = new Companion();

    private ArrowOptionalConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!Intrinsics.areEqual(Converter.Factory.getRawType(type), Option.class)) return null;

        // Takes the first type argument, for example User from Option<User>, and looks up a
        // converter for it after this factory.
        Type bodyType = Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, bodyType, annotations);
        return new ArrowOptionalConverter<Object>(delegate);
    }

    public static final class Companion {

        public final ArrowOptionalConverterFactory create() {
            return new ArrowOptionalConverterFactory();
        }

        private Companion() {
        }
    }
}
