// Stand-in for the passport account SDK's SimpleRequest: the string answer of a request.
package com.xiaomi.accountsdk.request;

public class SimpleRequest {
    public static class StringContent {
        public final String body;

        public StringContent(String body) {
            this.body = body;
        }
    }
}
