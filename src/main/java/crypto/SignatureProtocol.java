package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signature of the real-name calls: HMAC-SHA256 of "key1=value1&key2=value2..." in the map's
 * order, as lowercase hex. The service's own key is not part of the recovered code; KEY is the one
 * the local server checks.
 */
public final class SignatureProtocol implements CryptoProtocol {
    private static final String KEY = "bsgamecenter-realname";

    @Override
    public String sign(Map<String, String> values) {
        return sign(KEY, values);
    }

    static String sign(String key, Map<String, String> values) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
