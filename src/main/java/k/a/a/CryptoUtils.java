package k.a.a;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Decodes the payment fields the server sends encoded (the Alipay order string, the WeChat PayReq
 * fields): Base64 of the UTF-8 text. A field that is not Base64 is an IOException.
 */
public class CryptoUtils {
    private static final CryptoUtils INSTANCE = new CryptoUtils();

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }

    public String decode(String encoded) throws IOException {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
