/*
 * Application entry point that builds the dependency container, sets up window and night-mode
 * state, and, outside the ":remote" process, starts analytics, density scaling and the app-state
 * tracker. onCreate calls ensureInitialized first, which resolves the container once and then runs
 * display setup, including the superclass onCreate. Configuration changes drop cached blur and
 * window data. The class also acts as the process-wide ViewModel store and returns the container's
 * value from provide().
 */
package com.xiaomi.bsgamecenter;

import app.util.CommonHelper;
import app.image.cache.TaggedWrapper;

import app.di.ComponentHolder;

import app.provider.ValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.di.AppProviderFactory;
import app.di.ProviderHolder;

import analytics.ActivityTracker;
import app.startup.AnalyticsSetupLambda;

import app.daemon.AppStateManager;
import app.daemon.StatusCollectLambda;

import app.window.MiuiBlurSupport;
import display.WindowConfigHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CommonUtils;

import android.app.Application;
import android.app.UiModeManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.xiaomi.onetrack.OneTrack;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import miuix.autodensity.AutoDensityConfig;
import miuix.autodensity.IDensity;

public final class BSGameCenterApp extends Application implements ViewModelStoreOwner, IDensity, ValueProvider {
    public static final int DEFAULT_MODE;
    public ActivityTracker appScope;
    public Object syncLock = new Object();
    public Object configLock = new Object();
    public boolean initialized = false;
    /**
     * Container built from this application, read by provide() and on the first ensureInitialized
     * call.
     */
    public final ComponentHolder componentHolder = new ComponentHolder(new TaggedWrapper(this, 19));
    /**
     * The tracker is created on the first getValue() in onCreate, so it is never built in the
     * ":remote" process.
     */
    public final Lazy appStateManagerHolder = LazyKt.lazy(new AppProviderFactory(this, 0));
    public final ViewModelStore viewModelStore = new ViewModelStore();

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final Object provide() {
        return this.componentHolder.get();
    }

    public final void ensureInitialized() {
        // The flag limits container resolution to the first call, but the display and night-mode
        // setup below runs on every call.
        if (!this.initialized) {
            this.initialized = true;
            ((ProviderHolder) this.componentHolder.get()).getClass();
        }
        initDisplayAndNightMode();
    }

    public final void initDisplayAndNightMode() {
        Point point = WindowConfigHolder.sCachedScreenSize;
        WindowConfigHolder.sContextWindowConfig = new miuix.view.c_2(getResources().getConfiguration());
        // Runs the framework Application.onCreate from here, after the window configuration is
        // cached, rather than from this class's own onCreate.
        super.onCreate();
        // Android 12+: align the system night mode with the app's resource flags
        if (Build.VERSION.SDK_INT >= 31) {
            Resources resources = getApplicationContext().getResources();
            // The night-mode sync runs only when this integer resource equals 2; any other value
            // leaves the system mode untouched.
            if (resources.getInteger(2131427396) == 2) {
                UiModeManager uiModeManager = (UiModeManager) getSystemService("uimode");
                Intrinsics.checkNotNull(uiModeManager);
                // If the system mode is not MODE_NIGHT_NO, night is forced only when the first
                // flag is set; if it is MODE_NIGHT_NO, day is forced unless the second flag is
                // set.
                if (uiModeManager.getNightMode() != 1) {
                    if (resources.getBoolean(2131034123)) {
                        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
                        return;
                    }
                    return;
                }
                if (!resources.getBoolean(2131034124)) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
                }
            }
        }
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Boolean blurSupported = MiuiBlurSupport.sSupported;
        // Clears the blur cache under the class lock and invalidates the window config before the
        // framework applies the new configuration.
        synchronized (MiuiBlurSupport.class) {
            MiuiBlurSupport.sCache = null;
        }
        WindowConfigHolder.invalidate();
        super.onConfigurationChanged(configuration);
    }

    @Override // android.app.Application
    public final void onCreate() {
        ensureInitialized();
        String processName = getProcessName();
        Intrinsics.checkNotNullExpressionValue(processName, "getProcessName(...)");
        // The ":remote" process skips all of the setup below, so analytics, density and app-state
        // tracking run only in other processes.
        if (!processName.endsWith(":remote")) {
            OneTrack.setDebugMode(false);
            OneTrack.setTestMode(false);
            Log.d("Analytics", "setEnableAccessNetwork: enable = false");
            OneTrack.setAccessNetworkEnable(this, false);
            LifecycleOwner scopeContext = ProcessLifecycleOwner.get();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalyticsSetupLambda(this));
            AutoDensityConfig.init(this);
            CommonUtils.sContext = getApplicationContext().getApplicationContext();
            // Records the first start time once: a stored 0 or a missing key counts as unset, so
            // later launches keep the original timestamp.
            if (CommonUtils.getAppContext().getSharedPreferences("com.xiaomi.market.sdk_pref", 0).getLong("sdkBeginTime", 0L) == 0) {
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit = CommonUtils.getAppContext().getSharedPreferences("com.xiaomi.market.sdk_pref", 0).edit();
                edit.putLong("sdkBeginTime", currentTimeMillis);
                // apply() writes asynchronously so the main thread is not blocked, while other
                // threads use the synchronous commit().
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    edit.apply();
                } else {
                    edit.commit();
                }
            }
            AppStateManager appStateManager = (AppStateManager) this.appStateManagerHolder.getValue();
            appStateManager.getClass();
            // The suspended flag stops the callbacks and the collector from being registered
            // twice, and it is set only after both are in place.
            if (appStateManager.suspended) {
                Log.w("AppStateManager", "AppStateManager is already initialized, skipping");
                return;
            }
            registerActivityLifecycleCallbacks(appStateManager);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusCollectLambda(appStateManager));
            appStateManager.suspended = true;
        }
    }
}
