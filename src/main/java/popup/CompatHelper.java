/*
 * Thin wrappers over platform calls: one turns on algorithmic darkening for a WebView's settings,
 * one casts an object to a back callback, and three register back callbacks. All three register
 * methods do the same thing. They pass priority 1000000, the platform's PRIORITY_OVERLAY, so these
 * callbacks run before callbacks registered at default priority.
 */
package popup;

import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelper {
    /**
     * setAlgorithmicDarkeningAllowed exists only from API 33, so callers must check the SDK level
     * first.
     */
    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Throws ClassCastException when obj is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackWrapper backInvokedCallbackWrapper) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallbackWrapper);
    }

    public static void registerDialogBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackWrapper backInvokedCallbackWrapper) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallbackWrapper);
    }

    public static void registerPopupBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackWrapper backInvokedCallbackWrapper) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallbackWrapper);
    }
}
