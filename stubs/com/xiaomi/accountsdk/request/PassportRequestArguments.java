// Stand-in for the passport account SDK's PassportRequestArguments: what one request sends.
package com.xiaomi.accountsdk.request;

import java.util.HashMap;
import java.util.Map;

public class PassportRequestArguments {
    public String url;
    public Map<String, String> params = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> cookies = new HashMap<>();
    public Map<String, String> urlParams = new HashMap<>();
    public boolean readBody = true;
    public int timeoutMillis = 30000;

    public PassportRequestArguments copy() {
        PassportRequestArguments copy = new PassportRequestArguments();
        copy.url = url;
        copy.params = new HashMap<>(params);
        copy.headers = new HashMap<>(headers);
        copy.cookies = new HashMap<>(cookies);
        copy.urlParams = new HashMap<>(urlParams);
        copy.readBody = readBody;
        copy.timeoutMillis = timeoutMillis;
        return copy;
    }
}
