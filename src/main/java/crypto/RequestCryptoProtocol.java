package crypto;

import java.util.Map;

/**
 * Signature of the anti-addiction calls: the same scheme as SignatureProtocol under the key of
 * the anti-addiction service (again the one the local server checks).
 */
public final class RequestCryptoProtocol implements CryptoProtocol {
    private static final String KEY = "bsgamecenter-anti-addiction";

    @Override
    public String sign(Map<String, String> values) {
        return SignatureProtocol.sign(KEY, values);
    }
}
