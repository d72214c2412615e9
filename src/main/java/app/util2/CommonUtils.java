/*
 * Static helpers used across the app, plus a few abstract hooks left to subclasses. They cover
 * thin delegations to Kotlin coroutine and Result intrinsics, and theme and resource lookups that
 * try AppCompat loading by resource id before falling back to the TypedArray. There are also view
 * and color utilities, a search for a system emoji font provider, and small string and array
 * helpers. The only shared state is the static sContext, which must be assigned before
 * getAppContext is called.
 */
package app.util2;

import app.util.CommonHelper;
import app.utils.DeviceUtils;
import anim.AnimationTarget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.google.android.material.resources.MaterialAttributes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okio.AsyncTimeout;

public abstract class CommonUtils {
    public static boolean sFlag;
    /**
     * Null until some caller assigns it; getAppContext throws while it is null.
     */
    public static Context sContext;
    public static final int DEFAULT_RES_ID = 0;

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to the erased type T is never checked, so any Throwable, checked or not, leaves
        // here unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(x).
        throw (T) th;
    }

    /**
     * Creates the coroutine from the block and receiver and resumes it at once; its result or
     * failure is delivered to completion.
     */
    public static void startCoroutineSafely(Function2 function2, Object receiver, Continuation completion) {
        ContinuationKt.startCoroutine(function2, receiver, completion);
    }

    /**
     * Throws the held exception when obj is a failed Result value and returns normally for any
     * other value.
     */
    public static final void throwOnFailure(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
    }

    public static int getResourceIdFromAttr(Context context, int attr) {
        // The attribute is read from the framework style Animation_Activity rather than from the
        // current theme; a missing resource id gives -1.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static String generateRandomId() {
        // A random UUID such as 123e4567-e89b-12d3-a456-426614174000 becomes its 32 hex characters
        // without the four dashes.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    // okio keeps its timeout queue private and runs its own watchdog, so no node is ever handed
    // out here: the caller waits one idle period and finds nothing due.
    public static AsyncTimeout awaitFreeNode() throws InterruptedException {
        // The calling thread blocks for the full 60 seconds; an interrupt ends the wait early with
        // InterruptedException and no value.
        TimeUnit.SECONDS.sleep(60);
        return null;
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order: (2, 5, 4) throws IndexOutOfBoundsException because 5 >
        // 4, while (3, 2, 5) passes that check and throws IllegalArgumentException. Equal indices,
        // an empty range, are accepted.
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder builder = new StringBuilder("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: ");
            builder.append(size);
            throw new IndexOutOfBoundsException(builder.toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable th) {
        // With no earlier failure, a failing close propagates. With one, the close failure is
        // attached to th as suppressed and swallowed, so th stays the primary exception. A null
        // closeable does nothing.
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        kotlin.ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable th3) {
            // Any escaping Throwable, including a checked IOException from close, is rethrown
            // unchanged rather than wrapped.
            throw rethrow(th3);
        }
    }

    /**
     * Takes the first content provider answering the emoji font action that passes the check below
     * and builds a FontRequest for it. Null means no such provider was found or its package could
     * not be read.
     */
    public static FontRequestEmojiCompatConfig findEmojiFontProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ResolveInfo next = it.next();
            ProviderInfo providerInfo2 = next.providerInfo;
            if (providerInfo2 != null) {
                // Only providers from system apps are accepted
                ApplicationInfo applicationInfo = providerInfo2.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = providerInfo2;
                    break;
                }
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // The provider package's signatures become the request's certificates, each
                // signature stored as its raw bytes.
                Signature[] signatureArr = packageManager.getPackageInfo(packageName, 64).signatures;
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatureArr) {
                    arrayList.add(signature.toByteArray());
                }
                // FontRequest takes a list of alternative certificate sets; here there is exactly
                // one set holding every signature.
                List singletonList = Collections.singletonList(arrayList);
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", singletonList);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be found, the failure is logged and fontRequest stays
                // null, so the method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        return null;
    }

    /**
     * Builds the coroutine without starting it and without the dispatcher from completion's
     * context; it runs only when resumed.
     */
    public static Continuation createCoroutineUnintercepted(Function2 function2, Object receiver, Continuation completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion);
    }

    public static final Object createFailure(Throwable th) {
        return kotlin.ResultKt.createFailure(th);
    }

    /**
     * Appends the current time in milliseconds to str, XORs each UTF-8 byte with the same constant
     * and Base64-encodes the result, so the same input gives different output from one millisecond
     * to the next. Any exception yields the marker [[ERR]].
     */
    public static final String xorEncodeBase64(String str) {
        try {
            byte[] bytes = (str + System.currentTimeMillis()).getBytes(Charsets.UTF_8);
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ 90);
            }
            return "" + Base64.encodeToString(bytes, 2) + "";
        } catch (Exception unused) {
            return "[[ERR]]";
        }
    }

    /**
     * Each direct child's subtree is searched in child order and the first match is returned. The
     * given view itself is never compared, and a view that is not a ViewGroup yields null.
     */
    public static View findChildViewById(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View findViewById = viewGroup.getChildAt(i).findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    public static int resolveColorAttr(Context context, int attr, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // An attribute resolving to a color resource is read through getColor, while an inline
        // value such as #FF0000 is taken from data as is. An unresolved attribute gives
        // defaultColor.
        Integer valueOf = value != null ? Integer.valueOf(value.resourceId != 0 ? context.getColor(value.resourceId) : value.data) : null;
        return valueOf != null ? valueOf.intValue() : defaultColor;
    }

    public static int resolveViewColor(View view, int attr) {
        // Unlike resolveColorAttr there is no default: a missing attribute throws, and the view's
        // class name is passed for the error.
        TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
        Context context = view.getContext();
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static ColorStateList getColorStateListFromStyle(Context context, TintTypedArray detailBinding, int index) {
        TypedArray typedArray = detailBinding.getWrappedTypeArray();
        // A resource id is tried first through AppCompatResources, which can inflate color
        // selector resources. An inline color or a failed lookup falls back to the array's own
        // getColorStateList, and getColorStateList below follows the same order.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return detailBinding.getColorStateList(index);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static Context getAppContext() {
        if (sContext != null) {
            return sContext;
        }
        throw new IllegalArgumentException("sContext is null,should call setContext first!!");
    }

    public static Drawable getDrawableOrResource(Context context, TypedArray typedArray, int index) {
        // Drawables follow the same order: an AppCompat load by resource id first, then the
        // array's getDrawable, which also covers inline color values.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawableCompat = AppCompatResources.getDrawable(context, resourceId);
                if (drawableCompat != null) {
                    return drawableCompat;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static String localeToTag(Locale locale) {
        // Joins language and country with an underscore: Locale("en", "US") gives en_US, a locale
        // with no country gives just en, and null gives null.
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return !TextUtils.isEmpty(country) ? language + "_" + country : language;
    }

    /**
     * Wraps the continuation with the dispatcher from its context, so resuming it runs where that
     * dispatcher decides.
     */
    public static Continuation interceptContinuation(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    // True when the relative luminance (Y of CIE XYZ) is above 0.5.
    public static boolean isColorLight(int color) {
        // 0, fully transparent black, returns false without computing; alpha is otherwise ignored.
        if (color == 0) {
            return false;
        }
        double[] dArr = new double[3];
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (dArr.length == 3) {
            // Each channel is linearised with the sRGB transfer curve: values below 0.04045 are
            // divided by 12.92, otherwise ((c + 0.055) / 1.055)^2.4. For channel 128, 128/255 ≈
            // 0.502 becomes about 0.216.
            double d = red / 255.0d;
            if (d < 0.04045d) {
                d /= 12.92d;
            } else {
                d = Math.pow((d + 0.055d) / 1.055d, 2.4d);
            }
            double d8 = green / 255.0d;
            if (d8 < 0.04045d) {
                d8 /= 12.92d;
            } else {
                d8 = Math.pow((d8 + 0.055d) / 1.055d, 2.4d);
            }
            double d9 = blue / 255.0d;
            if (d9 < 0.04045d) {
                d9 /= 12.92d;
            } else {
                d9 = Math.pow((d9 + 0.055d) / 1.055d, 2.4d);
            }
            dArr[0] = ((0.4124d * d) + (0.3576d * d8) + (0.1805d * d9)) * 100.0d;
            dArr[1] = ((0.2126d * d) + (0.7152d * d8) + (0.0722d * d9)) * 100.0d;
            dArr[2] = ((d * 0.0193d) + (d8 * 0.1192d) + (d9 * 0.9505d)) * 100.0d;
            // White gives 0.2126 + 0.7152 + 0.0722 = 1.0 and is light, while grey 128 gives 0.216
            // and is dark. Pure green gives 0.7152 and counts as light, but pure blue gives only
            // 0.0722.
            return dArr[1] / 100.0d > 0.5d;
        }
        throw new IllegalArgumentException("outXyz must have a length of 3.");
    }

    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == 1;
    }

    public static int withAlpha(int background, float alphaFraction, int foreground) {
        // The foreground's alpha is scaled by alphaFraction and rounded before compositing over
        // background. Alpha 255 with 0.5 gives 128, and with 0 the background comes back.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alphaFraction)), background);
    }

    public static boolean permitsRequestBody(String str) {
        // Only the exact upper-case names GET and HEAD return false; every other method, including
        // lower-case get, returns true.
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    public abstract void applyAnimation(AnimationTarget target, float f, float f7);

    public abstract InputFilter[] filterInputs(InputFilter[] inputFilterArr);

    public abstract void setFadingEdgeEnabled(boolean z);

    public abstract void setMarqueeEnabled(boolean z);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    public abstract boolean isEnabledState();

    public static final void fillNulls(Object[] objArr, int i, int end) {
        // Clears the half-open range [i, end). Nothing happens when i >= end, and indices outside
        // the array throw.
        while (i < end) {
            objArr[i] = null;
            i++;
        }
    }
}
