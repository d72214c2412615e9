/*
 * Serializes a request value into an in-memory JSON body. The value goes through the given
 * TypeAdapter into a Gson JsonWriter, then a UTF-8 writer, then an okio Buffer, and the buffer's
 * bytes become a RequestBody tagged as JSON in UTF-8.
 */
package app.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;

import retrofit2.Converter;

import okio.Buffer;
import okio.ByteString;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // Creating the writer through gson applies that instance's writer settings, such as HTML
        // escaping and pretty printing.
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);

        this.adapter.write(jsonWriter, value);

        // Closing flushes the OutputStreamWriter's pending characters into the buffer; reading the
        // buffer before this could miss the tail of the JSON.
        jsonWriter.close();
        ByteString byteString = buffer.readByteString(buffer.size());

        return RequestBody.create(MEDIA_TYPE, byteString);
    }
}
