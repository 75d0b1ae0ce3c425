/*
 * Feeds fixed JSON strings through the response converters of two factories and checks what comes
 * back or is thrown. ApiGsonConverterFactory is paired with a bean built on ApiBeanAbstact, whose
 * envelope fields (status, result, error code and message) are read along with the bean's own
 * field; GsonConverterFactory is paired with one built on ApiBaseBean. An HTML body checks how a
 * parse failure surfaces: as JsonSyntaxException from the first factory, as IOException from the
 * second.
 */
package com.jalrero.megao.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonSyntaxException;
import com.jalrero.megao.base.bean.ApiBaseBean;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

/** How the two response converters treat the server's envelope, its escapes and a body that is not JSON. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    /**
     * One field of its own, so the tests see body fields read together with the envelope.
     */
    public static class NameBean extends ApiBeanAbstact {
        String name;
    }

    public static class NameBaseBean extends ApiBaseBean {
        String name;
    }

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.get("application/json"), json);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Converter.Factory factory, Class<T> type, String json) throws Exception {
        // The converter is chosen by the response type alone: no annotations and no Retrofit
        // instance are given.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, new Annotation[0], null);
        return (T) converter.convert(body(json));
    }

    @Test
    public void envelopeAndErrorBodyAreParsed() throws Exception {
        NameBean ok = convert(ApiGsonConverterFactory.create(), NameBean.class,
                "{\"status\":true,\"result\":true,\"name\":\"\\u978b \\\"A\\\"\"}");
        assertTrue(ok.isStatus());
        assertEquals("鞋 \"A\"", ok.name);

        NameBean error = convert(ApiGsonConverterFactory.create(), NameBean.class,
                "{\"status\":false,\"result\":false,\"error_code\":\"4001\",\"error_msg\":\"token expired\"}");
        // Both flags are false in this envelope; the error code is kept as the string "4001", not
        // a number.
        assertFalse(error.isStatus() || error.isResult());
        assertEquals("4001", error.getError_code());
        assertEquals("token expired", error.getError_msg());
    }

    @Test(expected = JsonSyntaxException.class)
    public void apiConverterPassesParseFailuresOn() throws Exception {
        convert(ApiGsonConverterFactory.create(), NameBean.class, "<html>502</html>");
    }

    @Test
    public void gsonConverterPassesParseFailuresOn() throws Exception {
        try {
            // A body that is not JSON must throw rather than return a bean.
            convert(GsonConverterFactory.create(), NameBaseBean.class, "<html>502</html>");
            fail("a body that isn't JSON gave a result");
        } catch (IOException expected) {
        }
        // A valid body through the same factory still parses, with result read from the envelope
        // and name from the bean.
        NameBaseBean ok = convert(GsonConverterFactory.create(), NameBaseBean.class, "{\"result\":true,\"name\":\"x\"}");
        assertTrue(ok.result);
        assertEquals("x", ok.name);
    }
}
