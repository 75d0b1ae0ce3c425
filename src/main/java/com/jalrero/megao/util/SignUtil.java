package com.jalrero.megao.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request for the X-Signingkey header: HMAC-SHA256, keyed with the session's secret key,
 * over the method, host and path, timestamp and the parameters sorted by name
 * ("GET\nhost/path\n1700000000000\na=1&b=2"), as lower-case hex.
 */
public class SignUtil {

    private static final SignUtil INSTANCE = new SignUtil();

    public static SignUtil getInstance() {
        return INSTANCE;
    }

    public String sign(String method, String secretKey, String timestamp, String hostAndPath, TreeMap<String, String> params) {
        StringBuilder text = new StringBuilder(method).append('\n').append(hostAndPath).append('\n').append(timestamp).append('\n');
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            first = false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((secretKey == null ? "" : secretKey).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
