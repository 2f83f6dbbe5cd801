package com.dorvavo.magclonerreader.retrofit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The store API wraps every answer as {"success": bool, "message": string, "value": ...}. This
 * factory reads the envelope with the next converter (Gson) and hands the caller its value; an
 * envelope whose success is false fails the call with the server's message. Raw bodies are left to
 * Retrofit's own converters.
 */
public class EnvelopingConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class || type == Void.class) {
            return null;
        }
        Type envelopeType = TypeToken.getParameterized(Envelope.class, type).getType();
        final Converter<ResponseBody, Envelope<?>> delegate = retrofit.nextResponseBodyConverter(this, envelopeType, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                Envelope<?> envelope = delegate.convert(body);
                if (envelope == null) {
                    return null;
                }
                if (!envelope.success) {
                    throw new IOException("Request not successful: " + envelope.message);
                }
                return envelope.value;
            }
        };
    }

    static class Envelope<T> {
        boolean success;
        String message;
        T value;
    }
}
