/*
 * Groups static helpers used across the app: reading, writing and deleting small text files under
 * the app's privacypolicy folder, probing whether the device looks rooted, scaling view margins
 * and padding, directional focus geometry, Glide image-header probing, blocking service binding,
 * version-gated platform calls, and small Kotlin collection and coroutine-context shims. The file
 * helpers share the quiet-close methods, which log errors instead of throwing. The root probe runs
 * its checks in a fixed order and ends with a write of the su-test file followed by a read of it,
 * done under a class lock. The focus helpers take View.FOCUS_* direction codes and throw
 * IllegalArgumentException for any other value.
 */
package app.utils;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Pair;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.xiaomi.bsgamecenter.R;
import app.provider.ValueProvider;
import app.animation.AnimationCoordinator;
import app.binding.BlockingServiceConnection;
import app.binding.ServiceBindException;
import app.binding.ServiceBindTimeoutException;
import app.remote.RemoteServiceFactory;
import app.service.FallbackServiceFactory;
import app.service.ServiceFactory;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.xiaomi.accountsdk.utils.AccountLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.ExceptionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Abstract only because of the two state setters; every other member is static and needs no
 * instance.
 */
public abstract class DeviceUtils {

    public static final int NO_FLAGS_A = 0;
    public static final int NO_FLAGS_B = 0;
    public static final int NO_FLAGS_C = 0;

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes the bytes with the platform
     * default charset, returning null if any read throws. Only the in-memory buffer is closed
     * here, so the caller still owns the file stream and must close it.
     */
    public static String readData(FileInputStream fileInputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = fileInputStream.read(buffer, 0, 1024);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    // End of stream ends the loop, so an empty file yields an empty string rather
                    // than null.
                    return byteArrayOutputStream.toString();
                }
            }
        } catch (Exception e) {
            Log.e("Privacy_FileUtils", "readInputStream fail!", e);
            return null;
        } finally {
            closeOutputQuietly(byteArrayOutputStream);
        }
    }

    /**
     * Reads back the probe file that canWriteSuTestFile writes and logs its content; it returns
     * null when the file is missing or unreadable, and isDeviceRooted treats that as a failed
     * probe.
     */
    public static String readSuTestFile() {
        File file = new File("/data/su_test");
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    String str = new String(byteArrayOutputStream.toByteArray());
                    AccountLogger.log("x2.a", str);
                    return str;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes str to filesDir/privacypolicy/str3/str2, creating the str3 folder first and replacing
     * any existing file. Failures are logged and swallowed, so callers get no signal that the
     * write was lost. The argument order differs from deletePrivacyFile, which takes the file name
     * first and the folder second.
     */
    public static void savePrivacyData(Context context, String str, String str2, String str3) {
        File file = new File(context.getFilesDir().getPath() + File.separator + "privacypolicy" + File.separator + str3);
        if (!file.exists()) {
            file.mkdirs();
        }
        BufferedWriter bufferedWriter = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(file, str2));
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            bufferedWriter.write(str);
        } catch (Exception e) {
            Log.e("Privacy_FileUtils", "saveData fail!", e);
        } finally {
            // The writer is closed first so that its buffered characters are flushed into the file
            // stream. Closing only the stream would not flush them.
            closeWriterQuietly(bufferedWriter);
            closeOutputQuietly(fileOutputStream);
        }
    }

    /**
     * Stores the owner on the view, where ViewTreeViewModelStoreOwner lookups from this view or
     * its descendants will find it.
     */
    public static final void setPrimaryViewTag(View view, ViewModelStoreOwner privacyViewModel) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewTreeViewModelStoreOwner.set(view, privacyViewModel);
    }

    /**
     * Stores the owner on the view for ViewTreeSavedStateRegistryOwner lookups from this view or
     * its descendants.
     */
    public static final void setSecondaryViewTag(View view, SavedStateRegistryOwner stateRegistryOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewTreeSavedStateRegistryOwner.set(view, stateRegistryOwner);
    }

    public static Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }

    /**
     * Returns the shared empty set for no arguments and an immutable singleton for one. For more
     * arguments it returns an insertion-ordered LinkedHashSet in which duplicates collapse, so
     * setOf(a, b, a) gives [a, b]. Only the multi-element result can be modified.
     */
    public static Set setOf(Object... elements) {
        Set singletonSet;
        int length = elements.length;
        if (length == 0) {
            return SetsKt.emptySet();
        }
        if (length != 1) {
            // mapCapacity sizes the hash table so that all elements fit without rehashing.
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
            for (Object obj : elements) {
                linkedHashSet.add(obj);
            }
            return linkedHashSet;
        }
        singletonSet = singletonSet(elements[0]);
        return singletonSet;
    }

    /**
     * Multiplies each margin by f and truncates toward zero, so a 15px margin scaled by 1.5
     * becomes 22. Views whose layout params carry no margins are left unchanged. Calling this
     * twice compounds the scale.
     */
    public static void scaleMargins(View view, float f) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.leftMargin = (int) (marginLayoutParams.leftMargin * f);
            marginLayoutParams.topMargin = (int) (marginLayoutParams.topMargin * f);
            marginLayoutParams.rightMargin = (int) (marginLayoutParams.rightMargin * f);
            marginLayoutParams.bottomMargin = (int) (marginLayoutParams.bottomMargin * f);
            // Setting the params again makes the view request a new layout, so the changed margins
            // take effect.
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Scales all four paddings the same way and truncates each product; for example, a padding of
     * 7 scaled by 0.5 becomes 3.
     */
    public static void scalePadding(View view, float f) {
        view.setPadding((int) (view.getPaddingLeft() * f), (int) (view.getPaddingTop() * f),
                (int) (view.getPaddingRight() * f), (int) (view.getPaddingBottom() * f));
    }

    /**
     * Tries to create /data/su_test and write the marker test_ok there, which ordinarily needs
     * elevated rights. Any exception, such as a permission denial, yields FALSE.
     */
    public static Boolean canWriteSuTestFile() {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream("/data/su_test");
            fileOutputStream.write("test_ok".getBytes());
            fileOutputStream.close();
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    /**
     * Null is ignored and close errors are only logged, so this can run in a finally block without
     * hiding the exception that got there first.
     */
    public static void closeWriterQuietly(BufferedWriter bufferedWriter) {
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                Log.e("Privacy_FileUtils", "closeQuietly Writer error " + e);
            }
        }
    }

    /**
     * Follows the same quiet-close rules as closeWriterQuietly, for input streams.
     */
    public static void closeInputQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e("Privacy_FileUtils", "closeQuietly InputStream error " + e);
            }
        }
    }

    /**
     * Flushes and closes in separate try blocks so that close still runs when flush fails; both
     * failures are logged, not thrown.
     */
    public static void closeOutputQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
                Log.e("Privacy_FileUtils", "closeQuietly OutputStream error " + e);
            }
            try {
                outputStream.close();
            } catch (IOException e2) {
                Log.e("Privacy_FileUtils", "closeQuietly OutputStream error " + e2);
            }
        }
    }

    // Bits 1 and 2 of the mask select the default capacity and the default overflow mode.
    public static Channel createChannel(int i, int i2, int i3) {
        // A set mask bit overrides the passed value. For example, createChannel(7, 5, 3) uses
        // capacity 0 and mode 1.
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = 1;
        }
        // Modes 1 to 3 are SUSPEND, DROP_OLDEST and DROP_LATEST.
        return ChannelKt.Channel(i, BufferOverflow.values()[i2 - 1], null);
    }

    public static void addSuppressedSafe(Throwable throwable, Throwable exception) {
        ExceptionsKt.addSuppressed(throwable, exception);
    }

    /**
     * Tests whether rect2 overlaps rect on the axis across the direction of travel. For left (17)
     * and right (66) their vertical spans must touch; for up (33) and down (130) their horizontal
     * spans must touch. Edges that only meet still count, so a rect spanning top 0 to 100 overlaps
     * one spanning 100 to 150.
     */
    public static boolean isCandidateInDirection(int direction, Rect rect, Rect rect2) {
        if (direction != 17) {
            boolean z = false;
            if (direction == 33) {
                if (!(rect2.right < rect.left || rect2.left > rect.right)) {
                    z = true;
                }
                return z;
            } else if (direction == 66) {
                if (!(rect2.bottom < rect.top || rect2.top > rect.bottom)) {
                    z = true;
                }
                return z;
            } else if (direction == 130) {
                if (!(rect2.right < rect.left || rect2.left > rect.right)) {
                    z = true;
                }
                return z;
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        } else if (!(rect2.bottom < rect.top || rect2.top > rect.bottom)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates the shared animation controller first, then posts an invalidate for the next
     * animation frame instead of redrawing at once.
     */
    public static void invalidateGroup(ViewGroup viewGroup) {
        AnimationCoordinator.getInstance().getController().update();
        viewGroup.postInvalidateOnAnimation();
    }

    public abstract void setSelectedState(boolean z);

    public abstract void setUpdating(boolean z);

    /**
     * Decides whether candidate should replace currentBest as the focus target when moving from
     * focusedRect. It works from beam membership (isCandidateInDirection) and, for vertical moves,
     * from distances along the direction of travel.
     */
    public static boolean isBetterFocusCandidate(int direction, Rect focusedRect, Rect candidate, Rect currentBest) {
        int i;
        int i2;
        // Only a candidate inside the beam can beat a best that lies outside it; when both or
        // neither are in the beam, this check cannot decide and returns false.
        if (!isCandidateInDirection(direction, focusedRect, candidate) || isCandidateInDirection(direction, focusedRect, currentBest)) {
            return false;
        }
        // The candidate wins when the current best does not lie fully beyond the focused rect.
        if (direction == 17) {
            if (focusedRect.left < currentBest.right) {
                return true;
            }
        } else if (direction == 33) {
            if (focusedRect.top < currentBest.bottom) {
                return true;
            }
        } else if (direction == 66) {
            if (focusedRect.right > currentBest.left) {
                return true;
            }
        } else if (direction == 130) {
            if (focusedRect.bottom > currentBest.top) {
                return true;
            }
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Horizontal moves stop here: once the candidate is in the beam and the best is not, the
        // candidate always wins.
        if (direction == 17 || direction == 66) {
            return true;
        }
        int gapInDirection = getGapInDirection(direction, focusedRect, candidate);
        if (direction == 17) {
            i = focusedRect.left;
            i2 = currentBest.left;
        } else if (direction == 33) {
            i = focusedRect.top;
            i2 = currentBest.top;
        } else if (direction == 66) {
            i = currentBest.right;
            i2 = focusedRect.right;
        } else if (direction == 130) {
            i = currentBest.bottom;
            i2 = focusedRect.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // For vertical moves, the candidate's near-edge gap is compared with the distance to the
        // best's far edge, with a floor of 1. Example for up: a focused top of 500 and a
        // currentBest top of 300 give 200, so a candidate whose bottom is at 450 has a gap of 50
        // and wins.
        return gapInDirection < Math.max(1, i - i2);
    }

    /**
     * Returns true only when both of candidate's edges along the axis lie strictly further in the
     * direction than focusedRect's matching edges. Example for left: if focused spans x 100 to
     * 200, a candidate at 50 to 150 counts and one at 150 to 250 does not.
     */
    public static boolean isFullyBeyond(int direction, Rect focusedRect, Rect candidate) {
        if (direction == 17) {
            int i = focusedRect.right;
            int i2 = candidate.right;
            if ((i <= i2 && focusedRect.left < i2) || focusedRect.left <= candidate.left) {
                return false;
            }
            return true;
        } else if (direction == 33) {
            int i3 = focusedRect.bottom;
            int i4 = candidate.bottom;
            if ((i3 <= i4 && focusedRect.top < i4) || focusedRect.top <= candidate.top) {
                return false;
            }
            return true;
        } else if (direction == 66) {
            int i5 = focusedRect.left;
            int i6 = candidate.left;
            if ((i5 >= i6 && focusedRect.right > i6) || focusedRect.right >= candidate.right) {
                return false;
            }
            return true;
        } else if (direction == 130) {
            int i7 = focusedRect.top;
            int i8 = candidate.top;
            if ((i7 >= i8 && focusedRect.bottom > i8) || focusedRect.bottom >= candidate.bottom) {
                return false;
            }
            return true;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    // Checks build tags, known su locations, the which command and a write/read probe of /data.
    public static boolean isDeviceRooted() {
        // The checks run from cheapest to most costly, and the first one that matches logs its
        // finding and returns true.
        String str = Build.TAGS;
        if (str != null && str.contains("test-keys")) {
            AccountLogger.log("x2.a", "buildTags=" + str);
            return true;
        }
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                AccountLogger.log("x2.a", file.getPath() + " exist");
                return true;
            }
        } catch (Exception e) {
        }
        // Each folder is tried with su appended. An exception while checking stops the whole scan
        // rather than skipping one folder.
        String[] suDirs = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (int i = 0; i < 5; i++) {
            try {
                if (new File(suDirs[i] + "su").exists()) {
                    AccountLogger.log("x2.a", "find su in : " + suDirs[i]);
                    return true;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                break;
            }
        }
        String[] whichCommand = {"/system/xbin/which", "su"};
        ArrayList lines = new ArrayList();
        Process exec = null;
        try {
            AccountLogger.log("x2.a", "to shell exec which for find su :");
            exec = Runtime.getRuntime().exec(whichCommand);
        } catch (Exception e4) {
            lines = null;
        }
        if (exec != null) {
            new BufferedWriter(new OutputStreamWriter(exec.getOutputStream()));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    AccountLogger.log("x2.a", "\u2013> Line received: " + readLine);
                    lines.add(readLine);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            AccountLogger.log("x2.a", "\u2013> Full response was: " + lines);
        }
        if (lines != null) {
            AccountLogger.log("x2.a", "execResult=" + lines.toString());
            return true;
        }
        AccountLogger.log("x2.a", "execResult=null");
        // The class lock keeps concurrent callers from interleaving their writes and reads of the
        // shared probe file.
        synchronized (DeviceUtils.class) {
            try {
                AccountLogger.log("x2.a", "to write /data");
                if (canWriteSuTestFile()) {
                    AccountLogger.log("x2.a", "write ok");
                } else {
                    AccountLogger.log("x2.a", "write failed");
                }
                AccountLogger.log("x2.a", "to read /data");
                String strRead = readSuTestFile();
                AccountLogger.log("x2.a", "strRead=" + strRead);
                // Only reading back exactly the written marker counts as proof that /data is
                // writable; a failed read gives null, which never matches.
                if ("test_ok".equals(strRead)) {
                    return true;
                }
            } catch (Exception e5) {
                AccountLogger.log("x2.a", "Unexpected error - Here is what I know: " + e5.getMessage());
            }
            return false;
        }
    }

    /**
     * Returns how far candidate's near edge lies beyond focusedRect's leading edge in the
     * direction of travel, clamped to 0 when they overlap. Example for left: a focused left of 100
     * and a candidate right of 60 give 40, while a candidate right of 120 gives 0.
     */
    public static int getGapInDirection(int direction, Rect focusedRect, Rect candidate) {
        int i;
        int i2;
        if (direction == 17) {
            i = focusedRect.left;
            i2 = candidate.right;
        } else if (direction == 33) {
            i = focusedRect.top;
            i2 = candidate.bottom;
        } else if (direction == 66) {
            i = candidate.left;
            i2 = focusedRect.right;
        } else if (direction == 130) {
            i = candidate.top;
            i2 = focusedRect.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, i - i2);
    }

    /**
     * Measures how far apart the two centres are across the direction of travel: vertical centres
     * for left and right, horizontal centres for up and down. The halves use integer division.
     * Example for right: focused top 0 with height 100 gives a centre of 50, candidate top 80 with
     * height 40 gives 100, and the result is 50.
     */
    public static int getCenterDistance(int direction, Rect focusedRect, Rect candidate) {
        int i;
        int i2;
        int i3;
        int i4;
        if (direction != 17) {
            if (direction != 33) {
                if (direction == 66) {
                    int i5 = focusedRect.top;
                    int height = (focusedRect.height() / 2) + i5;
                    int i6 = candidate.top;
                    return Math.abs(height - (i6 + (candidate.height() / 2)));
                } else if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                } else {
                    i3 = focusedRect.left;
                    i4 = (focusedRect.width() / 2) + i3;
                    i = candidate.left;
                    i2 = candidate.width() / 2;
                }
            } else {
                i3 = focusedRect.left;
                i4 = (focusedRect.width() / 2) + i3;
                i = candidate.left;
                i2 = candidate.width() / 2;
            }
        } else {
            int i7 = focusedRect.top;
            int height2 = (focusedRect.height() / 2) + i7;
            int i8 = candidate.top;
            return Math.abs(height2 - (i8 + (candidate.height() / 2)));
        }
        return Math.abs(i4 - (i + i2));
    }

    /**
     * Chooses the remote factory only when at least one service answers the intent from
     * RemoteServiceFactory.createServiceIntent; a null or empty query result falls back to
     * FallbackServiceFactory.
     */
    public static ServiceFactory resolveServiceFactory(Context context) {
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(RemoteServiceFactory.createServiceIntent(), 0);
        return (queryIntentServices == null || queryIntentServices.isEmpty()) ? new FallbackServiceFactory() : new RemoteServiceFactory(3);
    }

    /**
     * Binds with flag 1 (BIND_AUTO_CREATE) and blocks the calling thread for up to 5000 ms on the
     * latch that was handed to the connection. Once the latch opens, it returns the connection
     * together with whatever binder sits in slot 0. A refused bind throws ServiceBindException and
     * an expired wait throws ServiceBindTimeoutException.
     */
    public static Pair bindServiceBlocking(Context context, Intent intent) throws InterruptedException, ServiceBindException, ServiceBindTimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        IBinder[] binders = new IBinder[1];
        BlockingServiceConnection connection = new BlockingServiceConnection(binders, countDownLatch);
        if (context.bindService(intent, connection, 1)) {
            if (countDownLatch.await(5000, TimeUnit.MILLISECONDS)) {
                return Pair.create(connection, binders[0]);
            }
            throw new ServiceBindTimeoutException();
        }
        throw new ServiceBindException("can not bind to service intent=" + intent);
    }

    /**
     * Deletes filesDir/privacypolicy/str2/str, the same layout savePrivacyData writes. A missing
     * file is ignored, a failed delete is not reported, and the folder itself is kept.
     */
    public static void deletePrivacyFile(Context context, String str, String str2) {
        File file = new File((context.getFilesDir().getPath() + File.separator + "privacypolicy" + File.separator + str2) + File.separator + str);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Finds the Application behind any context, either directly or by unwrapping ContextWrapper
     * base contexts until one is an Application. It then asks that Application, as a
     * ValueProvider, for its value. It throws IllegalStateException when no Application is found,
     * and ClassCastException if the Application is not a ValueProvider.
     */
    public static final Object getGlideForApplication(Context context, Class cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Application application = null;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context context2 = applicationContext;
            while (true) {
                if (!(context2 instanceof ContextWrapper)) {
                    break;
                }
                // Each step goes one wrapper deeper, and a context that is not a wrapper ends the
                // search.
                context2 = ((ContextWrapper) context2).getBaseContext();
                if (context2 instanceof Application) {
                    application = (Application) context2;
                    break;
                }
            }
            if (application == null) {
                throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
            }
        }
        return ((ValueProvider) application).provide();
    }

    /**
     * Treats the element as a one-entry context: the element is returned only when its own key
     * equals key, and null otherwise.
     */
    public static CoroutineContext.Element getElementByKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Before API 31 an edge effect cannot report its stretch distance, so 0 is returned.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * On API 31 and later this returns the distance the effect actually consumed. Older versions
     * only have onPull, so the full f is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    /**
     * Uses the AppCompat loader so that vector drawables also inflate on older platform versions.
     */
    public static Drawable getDrawableCompat(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }

    /**
     * Removing the element's own key leaves the empty context, and any other key leaves the
     * element unchanged.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Offers the stream to each header parser in list order and returns the first orientation
     * other than -1. It returns -1 when no parser knows the orientation or the stream is null. A
     * stream without mark support is wrapped first, so the 5 MiB mark (5 × 1024 × 1024) and the
     * reset after each attempt give every parser the same starting byte.
     */
    public static int getOrientation(ArrayList list, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                int orientation = imageHeaderParser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // This runs even when the parser throws, so the stream is rewound before the
                // exception leaves.
                is.reset();
            }
        }
        return -1;
    }

    /**
     * Probes the same way as getOrientation but returns the first image type other than UNKNOWN,
     * or UNKNOWN when the stream is null or no parser recognises it.
     */
    public static ImageType getImageType(ArrayList list, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                ImageType imageType = imageHeaderParser.getType(is);
                if (imageType != ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                is.reset();
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * The buffer version of getImageType: instead of mark and reset, the position is set back to 0
     * after each parser, which assumes the image data starts at index 0. The cast to Buffer calls
     * the base-class position method, which links the same way on every Java version.
     */
    public static ImageType getImageTypeFromBuffer(ArrayList list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * API 34 and later use the typed lookup. Older versions read the extra untyped and return it
     * only if it is an instance of cls, so a missing or mismatched extra gives null.
     */
    public static Object getParcelableExtraCompat(Intent intent, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return intent.getParcelableExtra(str, cls);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra(str);
        if (cls.isInstance(parcelableExtra)) {
            return parcelableExtra;
        }
        return null;
    }

    /**
     * Combines the element with the given context through the standard plus, where entries in
     * fileSource replace ones with the same key.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext fileSource) {
        Intrinsics.checkNotNullParameter(fileSource, "context");
        return element.plus(fileSource);
    }

    /**
     * Formats today's date at hour i, with minutes, seconds and milliseconds zeroed, using the
     * pattern from the privacy_policy_hour_format resource. Calendar fields 11 to 14 are
     * HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Because the default Calendar is lenient, an
     * hour outside 0 to 23 rolls into an adjacent day.
     */
    public static final CharSequence formatHourOfDay(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Calendar instance = Calendar.getInstance();
        instance.set(11, i);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        CharSequence format = DateFormat.format(context.getString(R.string.privacy_policy_hour_format), instance);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Since T is erased, the cast performs no runtime check and the exception leaves
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
