package app.util2;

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

import app.util.CommonHelper;
import app.utils.DeviceUtils;

import binding.DetailBinding;

import charset.Charsets;

import color.ColorHelper;

import com.bumptech.glide.c_2;

import continuation.BaseContinuation;
import continuation.CreatableContinuation;

import core.Failure;
import core.Unit;

import coroutine.Continuation;
import coroutine.EmptyContext;
import coroutine.FileSource;

import dispatch.DispatchUtils;

import emoji.FontRequestConfig;
import emoji.FontRequestLoader;

import font.FontProviderRequest;

import functions.Function2;

import intrinsics.ContextLambdaContinuation;
import intrinsics.RestrictedLambdaContinuation;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import res.ResourcesHelper;

import scope.ScopedCoroutine;

import stream.AsyncTimeout;

import strings.StringUtils;

public abstract class CommonUtils {
    public static boolean sFlag;
    public static Context sContext;
    public static final int DEFAULT_RES_ID = 0;

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static void startCoroutineSafely(Function2 function2, ScopedCoroutine receiver, ScopedCoroutine completion) {
        try {
            DispatchUtils.resumeCancellable(interceptContinuation(createCoroutineUnintercepted(function2, receiver, completion)), Unit.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(createFailure(th));
            throw th;
        }
    }

    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof Failure) {
                throw ((Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static String generateRandomId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static AsyncTimeout awaitFreeNode() throws InterruptedException {
        AsyncTimeout head = AsyncTimeout.head;
        AsyncTimeout node = head.next;
        if (node == null) {
            long nanoTime = System.nanoTime();
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            AsyncTimeout headAfterWait = AsyncTimeout.head;
            if (headAfterWait.next == null && System.nanoTime() - nanoTime >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                return AsyncTimeout.head;
            }
            return null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeout currentHead = AsyncTimeout.head;
        currentHead.next = node.next;
        node.next = null;
        return node;
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder builder = StringUtils.builderOf("fromIndex: ", fromIndex, ", toIndex: ", ", size: ", toIndex);
            builder.append(size);
            throw new IndexOutOfBoundsException(builder.toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        DeviceUtils.addSuppressedSafe(th, th2);
                    }
                }
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    public static FontRequestConfig findEmojiFontProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        c_2.n(packageManager, "Package manager required to locate emoji font provider");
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
        FontProviderRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatureArr = packageManager.getPackageInfo(packageName, 64).signatures;
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatureArr) {
                    arrayList.add(signature.toByteArray());
                }
                List singletonList = Collections.singletonList(arrayList);
                fontRequest = new FontProviderRequest(authority, packageName, "emojicompat-emoji-font", singletonList);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new FontRequestConfig(new FontRequestLoader(context, fontRequest));
        }
        return null;
    }

    public static Continuation createCoroutineUnintercepted(Function2 function2, ScopedCoroutine receiver, ScopedCoroutine completion) {
        if (function2 instanceof CreatableContinuation) {
            return ((CreatableContinuation) function2).create(receiver, completion);
        }
        FileSource context = completion.context;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        if (context == emptyContext) {
            return new RestrictedLambdaContinuation(function2, completion, receiver);
        }
        return new ContextLambdaContinuation(completion, context, function2, receiver);
    }

    public static final Failure createFailure(Throwable th) {
        return new Failure(th);
    }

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
        TypedValue value = CommonHelper.resolveAttribute(context, attr);
        Integer valueOf = value != null ? Integer.valueOf(value.resourceId != 0 ? context.getColor(value.resourceId) : value.data) : null;
        return valueOf != null ? valueOf.intValue() : defaultColor;
    }

    public static int resolveViewColor(View view, int attr) {
        TypedValue value = CommonHelper.resolveStyledAttribute(view.getContext(), view.getClass().getCanonicalName(), attr);
        Context context = view.getContext();
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static ColorStateList getColorStateListFromStyle(Context context, DetailBinding detailBinding, int index) {
        TypedArray typedArray = (TypedArray) detailBinding.typedArray;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ResourcesHelper.getColorStateList(context, resourceId);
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
                ColorStateList colorStateList = ResourcesHelper.getColorStateList(context, resourceId);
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
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawableCompat = DeviceUtils.getDrawableCompat(context, resourceId);
                if (drawableCompat != null) {
                    return drawableCompat;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static String localeToTag(Locale locale) {
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return !TextUtils.isEmpty(country) ? language + "_" + country : language;
    }

    public static Continuation interceptContinuation(Continuation continuation) {
        BaseContinuation baseContinuation = continuation instanceof BaseContinuation ? (BaseContinuation) continuation : null;
        if (baseContinuation != null) {
            Continuation<Object> intercepted = baseContinuation.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    // True when the relative luminance (Y of CIE XYZ) is above 0.5.
    public static boolean isColorLight(int color) {
        if (color == 0) {
            return false;
        }
        ThreadLocal threadLocal = ColorHelper.TEMP_ARRAY;
        double[] dArr = (double[]) threadLocal.get();
        if (dArr == null) {
            dArr = new double[3];
            threadLocal.set(dArr);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (dArr.length == 3) {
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
        return ColorHelper.compositeColors(ColorHelper.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alphaFraction)), background);
    }

    public static boolean permitsRequestBody(String str) {
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    public abstract void applyAnimation(AnimationTarget target, float f, float f7);

    public abstract InputFilter[] filterInputs(InputFilter[] inputFilterArr);

    public abstract void setFadingEdgeEnabled(boolean z);

    public abstract void setMarqueeEnabled(boolean z);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    public abstract boolean isEnabledState();

    public static final void fillNulls(Object[] objArr, int i, int end) {
        while (i < end) {
            objArr[i] = null;
            i++;
        }
    }
}
