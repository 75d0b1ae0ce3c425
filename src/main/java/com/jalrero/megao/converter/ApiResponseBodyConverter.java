/*
 * Reads the whole response body as text, passes it through StringUtils.decode, logs it, and parses
 * it into the target type. The body is closed in the finally block, so it is released even when
 * parsing throws.
 */
package com.jalrero.megao.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.util.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

final class ApiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    
	private final Gson gson;
    private final TypeAdapter<T> adapter;

    ApiResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() buffers the entire body in memory before decoding.
        String response = StringUtils.decode(value.string());
        try {
        	// This parse into ApiBeanAbstact runs before the adapter, so a body it cannot parse
        	// fails the call first. Gson's parse exceptions propagate unwrapped, so ApiSubscriber
        	// treats them as JsonParseException and stays silent.
        	ApiBeanAbstact apiBaseBean = gson.fromJson(response, ApiBeanAbstact.class);
        	Log.d("GsonResponseBody", "convert: "+response.toString());
            return adapter.fromJson(response);
        } finally {
            value.close();
        }
    }
}
