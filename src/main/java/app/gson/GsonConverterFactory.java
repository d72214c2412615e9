package app.gson;

import com.google.gson.TypeAdapter;

import convert.JsonResponseConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.JsonMapper;

import reflect.TypeRef;

import rest.Converter;
import rest.ConverterFactory;
import rest.RestClient;

public final class GsonConverterFactory extends ConverterFactory {
    public final JsonMapper gson;


    public GsonConverterFactory(JsonMapper gson) {
        this.gson = gson;
    }


    @Override
    public final Converter requestBodyConverter(Type type) {

        TypeAdapter<?> adapter =
                gson.getAdapter(
                        new TypeRef(type)
                );

        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter
    responseBodyConverter(
            Type type,
            Annotation[] annotations,
            RestClient client
    ) {

        TypeAdapter<?> adapter =
                gson.getAdapter(
                        new TypeRef(type)
                );

        return new JsonResponseConverter(gson, adapter);
    }
}
