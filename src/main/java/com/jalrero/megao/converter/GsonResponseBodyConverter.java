/*
 * Reads and decodes the response text, logs a parse of it as ApiBaseBean, then converts it to the
 * target type with the adapter. Any failure inside the try block is logged, printed and rethrown
 * as an IOException, and the body is always closed in finally.
 */
package com.jalrero.megao.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.jalrero.megao.base.bean.ApiBaseBean;
import com.jalrero.megao.util.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    
	private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the entire body before decoding; this happens outside the try block.
        String response = StringUtils.decode(value.string());
        // Logs the ResponseBody object itself, not its content.
        Log.d("GsonResponseBody", "convert: "+value.toString());
        try {
        	// If the body is the JSON literal null, fromJson returns null and the toString call
        	// throws, which the catch below wraps.
        	ApiBaseBean apiBaseBean = gson.fromJson(response, ApiBaseBean.class);
        	Log.d("GsonResponseBody", "convert: "+apiBaseBean.toString());
            return adapter.fromJson(response);
        } catch (Exception e) {
        	Log.d("GsonResponseBody", "conver3: Exception");
        	e.printStackTrace();
        	// Every exception becomes an IOException, so ApiSubscriber maps it to the server error
        	// and shows the default toast.
        	throw new IOException(e);
        } finally {
            value.close();
        }
    }
}
