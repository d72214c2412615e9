/*
 * Static helpers that measure display and window sizes, resolve orientation, read the MIUI version
 * and an intent flag, and call MIUI-only View blur and blend methods through reflection. Each
 * reflective helper first checks MiuiBlurSupport.isSupported. It looks up its Method once into a
 * static field and reuses it; on any failure it resets that field to null, so the next call looks
 * it up again. Instances serve as a small factory whose kind picks what createInstance returns.
 */
package app.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import miuix.appcompat.widget.Button;
import miuix.core.util.SystemProperties;
import pool.PooledObject;
import reflect.ReflectUtils;

public final class WindowUtils {

    // Cached reflective handles to MIUI-only View methods
    public static Method clearBlendMethod = null;
    public static Method blurModeMethod = null;
    public static Method bloomStrokeMethod = null;
    public static Method viewBlurModeMethod = null;
    public static Method blendColorMethod;
    public static Method blurRadiusMethod;
    public static Method windowBlurMethod;
    /**
     * Chooses what createInstance builds: 0 gives a StringBuilder, any other value gives a
     * PooledObject.
     */
    public final int kind;

    public WindowUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Failures are swallowed, whether the method is absent or the invoke throws, so callers can't
     * tell if the blend was cleared.
     */
    public static void clearBackgroundBlend(@NonNull View view) {
        if (!MiuiBlurSupport.isSupported)
            return;
        try {
            if (clearBlendMethod == null) {
                clearBlendMethod = View.class.getMethod("clearMiBackgroundBlendColor");
            }
            clearBlendMethod.invoke(view);
        } catch (Exception ignored) {
            clearBlendMethod = null;
        }
    }

    /**
     * Sets the background blur mode to 0 and then the view blur mode to 0. The second step is
     * skipped when the first throws.
     */
    public static void disableBackgroundBlur(@NonNull View view) {
        if (!MiuiBlurSupport.isSupported)
            return;
        try {
            if (blurModeMethod == null) {
                blurModeMethod = View.class.getMethod("setMiBackgroundBlurMode", Integer.TYPE);
            }
            blurModeMethod.invoke(view, 0);
        } catch (Exception ignored) {
            blurModeMethod = null;
            return;
        }
        setViewBlurMode(view, 0);
    }

    @NonNull
    public static Display getDisplay(@NonNull Context context) {
        Display display;
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                display = context.getDisplay();
            } catch (final UnsupportedOperationException unused) {
                Log.w("WindowUtils",
                        "This context is not associated with a display. You should use createDisplayContext() to create a display context to work with windows.");
                display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
            }
        } else {
            display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
        }
        return display;
    }

    /**
     * A value of -1 means not yet read. The property is read once and then cached, and 0 is the
     * fallback passed to getInt.
     */
    public static int miuiVersionCode = -1;
    public static int getMiuiVersionCode() {
        if (miuiVersionCode == -1) {
            miuiVersionCode = SystemProperties.getInt("ro.mi.os.version.code", 0);
        }
        return miuiVersionCode;
    }

    public static void getScreenRealSize(@NonNull Context context, @NonNull Point point) {
        getWindowRealSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE), context, point);
    }

    /**
     * On API 30 and later this gives the maximum window bounds; below that, the display's real
     * size, which includes system decorations.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void getWindowRealSize(@NonNull WindowManager windowManager, @NonNull Context context,
                                         @NonNull Point point) {
        if (Build.VERSION.SDK_INT >= 30) {
            final Rect bounds = windowManager.getMaximumWindowMetrics().getBounds();
            point.x = bounds.width();
            point.y = bounds.height();
        } else {
            getDisplay(context).getRealSize(point);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void getWindowSize(@NonNull Context context, @NonNull Point point) {
        Rect bounds;
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // API 31 and later use the current window bounds. API 30 uses the current bounds only when
        // the context unwraps to an Activity, and the maximum bounds otherwise. Older versions use
        // getSize in portrait and getRealSize in landscape.
        if (Build.VERSION.SDK_INT >= 31) {
            bounds = windowManager.getCurrentWindowMetrics().getBounds();
            point.x = bounds.width();
            point.y = bounds.height();
        } else if (Build.VERSION.SDK_INT == 30) {
            // Unwrap the context until an activity (or the innermost base context) is reached
            Context con = context;
            // Stops at the first Activity or at the first context that isn't a wrapper. For
            // example, a theme wrapper around an Activity yields the Activity, while an
            // application context ends at its non-wrapper base.
            while (true) {
                if (!(con instanceof ContextWrapper) || (con instanceof Activity)) {
                    break;
                }
                con = ((ContextWrapper) con).getBaseContext();
            }
            if (con instanceof Activity) {
                bounds = windowManager.getCurrentWindowMetrics().getBounds();
            } else {
                bounds = windowManager.getMaximumWindowMetrics().getBounds();
            }
            point.x = bounds.width();
            point.y = bounds.height();
        } else if (isPortrait(context)) {
            getDisplay(context).getSize(point);
        } else {
            getDisplay(context).getRealSize(point);
        }
    }

    public static boolean hasMiuiFlagSet(@Nullable Intent intent) {
        int miuiFlag = 0;
        try {
            // Tests bit 16 of the flags. For example, flags 18 give true and flags 2 give false. A
            // null intent, or a reflection failure (which is logged), leaves the flags at 0, so
            // the result is false.
            miuiFlag = intent != null
                    ? (Integer) ReflectUtils.invokeMethod(Intent.class, intent, "getMiuiFlags", new Class[0])
                    : 0;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("IntentUtils", " getMiuiFlags error: " + e);
        }
        return ((miuiFlag & 16) != 0);
    }

    /**
     * Before API 31, contexts that are not backed by an activity use the
     * application's configuration.
     */
    public static boolean isPortrait(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        } else {
            Context con = context;
            // Walks the wrapper chain. Reaching an Activity first uses the given context's own
            // configuration; running out of wrappers uses the application's configuration instead.
            while (true) {
                if (!(con instanceof ContextWrapper)) {
                    return context.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                }
                if (con instanceof Activity) {
                    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                }
                con = ((ContextWrapper) con).getBaseContext();
            }
        }
    }

    /**
     * The final keyword fixes only the reference, so any code that writes into this shared array
     * changes it for every reader.
     */
    public static final float[] strokeValue = new float[]{
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
    };

    public static boolean setBloomStroke(@NonNull Button button, float[] value) {
        if (!MiuiBlurSupport.isSupported)
            return false;
        try {
            if (bloomStrokeMethod == null) {
                bloomStrokeMethod = View.class.getMethod("setMiBloomStroke", float[].class);
            }
            // Casting to Object passes the whole array as the single argument instead of spreading
            // it as the varargs list. The method returns true only when the invoke succeeds.
            bloomStrokeMethod.invoke(button, (Object) value);
        } catch (Exception ignored) {
            bloomStrokeMethod = null;
            return false;
        }
        return true;
    }

    public static int cachedFlag = -1;

    public static boolean setViewBlurMode(@Nullable View button, int value) {
        // Returns false for a null view, an unsupported device or any reflection failure; a
        // failure also clears the cached handle.
        if (button == null)
            return false;
        if (!MiuiBlurSupport.isSupported)
            return false;
        try {
            if (viewBlurModeMethod == null) {
                viewBlurModeMethod = View.class.getMethod("setMiViewBlurMode", Integer.TYPE);
            }
            viewBlurModeMethod.invoke(button, value);
        } catch (Exception ignored) {
            viewBlurModeMethod = null;
            return false;
        }
        return true;
    }

    // Kind 0 produces string builders, any other kind pooled objects
    public final Object createInstance() {
        switch (kind) {
            case 0:
                return new StringBuilder();
            default:
                return new PooledObject();
        }
    }

    /**
     * Does nothing, so returned objects are neither reset nor kept.
     */
    public final void release(Object object) {
    }
}
