/*
 * Plugs one Gson instance into Retrofit for both directions of a call. Request bodies are written
 * by GsonRequestBodyConverter with the Gson adapter for the parameter's declared type. Response
 * bodies go to Retrofit's stock Gson converter factory built from the same Gson, so both
 * directions share its settings.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;


    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        TypeAdapter<?> adapter =
                gson.getAdapter(
                        TypeToken.get(type)
                );

        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter
    responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit client
    ) {

        TypeAdapter<?> adapter =
                gson.getAdapter(
                        TypeToken.get(type)
                );

        // A fresh stock factory wrapping the same Gson is created on every call, and response
        // parsing follows that stock converter's rules.
        return retrofit2.converter.gson.GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, client);
    }
}
