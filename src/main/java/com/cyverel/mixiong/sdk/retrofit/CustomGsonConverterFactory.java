/*
 * Gives Retrofit a converter for every response type: it looks up the Gson adapter for the
 * declared type and passes it, together with the Gson and the type, to CustomResponseConverter.
 * Instances are made only through create.
 */
package com.cyverel.mixiong.sdk.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to CustomResponseConverter, which fills the Response envelope.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only responseBodyConverter is overridden, so request bodies get no converter from this
        // factory; TypeToken.get keeps generic types such as List<OrderBean> intact for the
        // adapter lookup.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomResponseConverter<>(gson, adapter, type);
    }
}
