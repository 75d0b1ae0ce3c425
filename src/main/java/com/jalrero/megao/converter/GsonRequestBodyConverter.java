/*
 * Serializes a value to JSON through Gson's JsonWriter into an in-memory Okio buffer as UTF-8,
 * then wraps the bytes as an application/json request body. Because the writer comes from
 * gson.newJsonWriter, Gson settings such as serializeNulls apply to the output.
 */
package com.jalrero.megao.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    
	/**
	 * Sent as the Content-Type of every body produced here.
	 */
	private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {
     
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter into the buffer; without it, buffered
            // characters could be missing from the bytes read next.
            jsonWriter.close();
            // readByteArray drains the whole buffer, so the body holds exactly the serialized
            // JSON.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteArray());
       
    }
}
