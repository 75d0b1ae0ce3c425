/*
 * Converter factory identical to ApiGsonConverterFactory except on responses. It creates
 * GsonResponseBodyConverter, which wraps every parse failure in an IOException. In ApiSubscriber
 * such failures therefore fall into the generic branch and show the server error toast, instead of
 * being silenced as parse errors.
 */
package com.jalrero.megao.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

public class GsonConverterFactory extends Converter.Factory {


    /**
     * Create an instance using a default {@link Gson} instance for
     * conversion. Encoding to JSON and decoding from JSON (when no charset is
     * specified by a header) will use UTF-8.
     */
    public static GsonConverterFactory create() {
        // Uses a plain Gson, without the date pattern or serializeNulls that the clients
        // configure.
        return createFrom(new Gson());
    }
    
   
    public static GsonConverterFactory createFrom(Gson gson) {
    	// Fails fast on a null Gson, before the private constructor stores it.
    	Objects.requireNonNull(gson, "gson == null");
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    	
      
            // The adapter is resolved once per parameter type when Retrofit prepares the method,
            // then reused for every call.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonRequestBodyConverter<>(gson, adapter);
        
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
    	
        
            // Never returns null, so this factory claims every response type it is offered.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseBodyConverter<>(gson, adapter);
        
    }
}
