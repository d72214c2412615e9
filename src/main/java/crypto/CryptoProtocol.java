package crypto;

import java.util.Map;

/**
 * Signs request values. SignatureInterceptor makes a new instance per request through the public
 * no-argument constructor; the map keeps the order in which the values are signed.
 */
public interface CryptoProtocol {
    String sign(Map<String, String> values);
}
