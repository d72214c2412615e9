// Stand-in for the OneTrack analytics SDK's IoUtil.
package com.xiaomi.onetrack.util;

import java.io.Closeable;

public class IoUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
