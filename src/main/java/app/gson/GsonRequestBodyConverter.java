package app.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import http.ByteStringRequestBody;
import http.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import json.JsonMapper;

import rest.Converter;

import stream.Buffer;
import stream.BufferOutputStream;
import stream.ByteString;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final JsonMapper gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(JsonMapper gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer, 0), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);

        this.adapter.write(jsonWriter, value);

        jsonWriter.close();
        ByteString byteString = buffer.readByteString(buffer.size);

        return new ByteStringRequestBody(MEDIA_TYPE, byteString);
    }
}
