/*
 * Retrofit converter factory that shares one Gson for request and response bodies. Requests go
 * through GsonRequestBodyConverter, and responses through ApiResponseBodyConverter, which decodes
 * the body text before parsing. Neither method returns null, so once this factory is registered
 * first, as both API clients do, Retrofit never consults later converter factories for bodies.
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

public class ApiGsonConverterFactory extends Converter.Factory {


    /**
     * Create an instance using a default {@link Gson} instance for
     * conversion. Encoding to JSON and decoding from JSON (when no charset is
     * specified by a header) will use UTF-8.
     */
    public static ApiGsonConverterFactory create() {
        // Plain Gson, without the date pattern or serializeNulls that the clients' createGson
        // adds.
        return createFrom(new Gson());
    }
    
   
    public static ApiGsonConverterFactory createFrom(Gson gson) {
    	// A null Gson fails immediately with a NullPointerException carrying this message.
    	Objects.requireNonNull(gson, "gson == null");
        return new ApiGsonConverterFactory(gson);
    }

    private final Gson gson;

    private ApiGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Retrofit asks for this once per service method parameter type, so the adapter lookup
            // happens when the method is first prepared, not on every call.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonRequestBodyConverter<>(gson, adapter);
        
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {     
        // The response converter also receives the shared Gson, which it uses for an extra parse
        // before the adapter runs.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ApiResponseBodyConverter<>(gson, adapter);        
    }
}
