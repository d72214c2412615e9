// Stand-in for the privacy SDK's request helper (renamed app.util): the system version it reports and the
// JSON POST of a consent record.
package app.util;

import android.os.Build;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PrivacyRequest {
    /** The system build's version, sent as miuiVersion. */
    public static final String systemVersion = Build.VERSION.INCREMENTAL;

    private PrivacyRequest() {
    }

    /** Sends the record as a JSON body; the body already holds every parameter. */
    public static void writeRequest(HttpURLConnection conn, Map<String, String> params, JSONObject body) throws IOException {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(bytes);
        }
    }
}
