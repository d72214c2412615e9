/*
 * Tracks live activities through lifecycle callbacks and turns their count into an IDLE or ACTIVE
 * state. Only creation and destruction change the list, and each change calls updateState, which
 * acts only on a real transition. On a transition it publishes the state through StateBinder, then
 * starts BackgroundService as a foreground service when entering ACTIVE, or schedules a stop task
 * on the main thread after 3000 ms when entering IDLE. Every transition first removes any pending
 * stop task, so reopening an activity within the delay cancels the stop. The latest state is kept
 * both per instance and in the static currentState.
 */
package app.daemon;

import app.account.AccountRepository;
import app.account.BatteryMonitor;
import app.account.GameRepository;

import app.insets.DispatchRunnable;

import app.ipc.StateBinder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.bsgamecenter.service.BackgroundService;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppStateManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static copy of the latest state, written at the same time as the instance field on each
     * transition.
     */
    public static AppState currentState = AppState.IDLE;

    public boolean suspended;
    public final Context context;
    public final BatteryMonitor caseStates;
    public final GameRepository games;
    public final AccountRepository accounts;
    /**
     * Holds activities between onActivityCreated and onActivityDestroyed. Only its size, not its
     * contents, decides the state.
     */
    public final ArrayList activities;
    public AppState state;
    /**
     * Bound to the main looper, so the delayed stop task always runs on the UI thread.
     */
    public final Handler handler;
    /**
     * The most recently scheduled stop runnable, kept so a later transition can remove it before
     * it fires.
     */
    public DispatchRunnable stopTask;

    public AppStateManager(Context context, BatteryMonitor caseStateRepository, GameRepository gameRepository, AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(caseStateRepository, "caseStateRepository");
        Intrinsics.checkNotNullParameter(gameRepository, "gameRepository");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.context = context;
        this.caseStates = caseStateRepository;
        this.games = gameRepository;
        this.accounts = accountRepository;
        this.activities = new ArrayList();
        this.state = AppState.IDLE;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void updateState() {
        // For example, the first created activity gives size 1, and ACTIVE differs from IDLE, so
        // the service starts. A second activity leaves the state ACTIVE, so nothing happens.
        AppState newState = this.activities.size() != 0 ? AppState.ACTIVE : AppState.IDLE;
        if (this.state != newState) {
            Log.d("AppStateManager", "handleActivityState: state changed to " + newState);
            DispatchRunnable dispatchRunnable = this.stopTask;
            Handler handler = this.handler;
            if (dispatchRunnable != null) {
                // Removing the task here ensures a stop queued by an earlier IDLE transition
                // cannot fire after the app has become ACTIVE again.
                handler.removeCallbacks(dispatchRunnable);
            }
            Binder binder = StateBinder.binder;
            // The new state is published as a boolean that is true only for ACTIVE.
            StateBinder.setState(0, newState == AppState.ACTIVE);
            if (newState == AppState.ACTIVE) {
                String action = BackgroundService.stopServiceAction;
                Context context = this.context;
                context.startForegroundService(new Intent(context, (Class<?>) BackgroundService.class));
            } else {
                // leave the service running for a short grace period before idling
                handler.postDelayed(this.stopTask = new DispatchRunnable(this, 4), 3000L);
            }
            this.state = newState;
            currentState = newState;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activities.add(activity);
        updateState();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activities.remove(activity);
        updateState();
    }

    /**
     * Pause, resume, start, stop and state saving do not change the count; these callbacks only
     * null-check their arguments.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
