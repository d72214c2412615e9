/*
 * Builds a verification URL from an optional base and a path, using a fixed host when no base is
 * given.
 */
package app.utils;

import android.text.TextUtils;

import names.ConstantNames;

import java.io.File;

public abstract class CaptchaUrls {
    // Staging endpoints are used while this marker file exists.
    public static final boolean isStagingPreview = new File("/data/system/verifaction_staging_preview").exists();

    public static String buildCaptchaUrl(String str, String str2) {
        // A null or empty base picks the staging or production host from the marker-file flag,
        // which is read only once when the class loads; otherwise both parts go to
        // ConstantNames.concatStrings.
        return TextUtils.isEmpty(str) ? isStagingPreview ? "https://captcha-staging.example".concat(str2) : "https://verify.example".concat(str2) : ConstantNames.concatStrings(str, str2);
    }
}
