/*
 * Routes broadcasts from several unrelated registrations through one BroadcastReceiver, with kind
 * choosing the branch. Kind 0 drives a GamingDaemonController through game lifecycle actions,
 * cancelling and replacing coroutine jobs kept in its job map under singleton keys. Kind 1
 * refreshes account visibility when an account is added or removed, and kind 2 passes uninstalled
 * package names into a ProducerScope. Kind 3 calls a BroadcastHandler without reading the intent,
 * and any other kind copies battery level and charging status into a LoadedSource. Each branch
 * works only on the intent and on the target cast to its own type, so registrations share no
 * state.
 */
package app.daemon;

import app.account.AccountRepository;
import app.account.NetworkState;

import app.events.BroadcastHandler;

import app.utils.LoadedSource;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * One receiver class serves several registrations. kind selects the handler, and target must have
 * the matching type: 0 GamingDaemonController, 1 AccountRepository, 2 ProducerScope, 3 BroadcastHandler,
 * others LoadedSource. Any other pairing throws ClassCastException.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    /**
     * Nothing checks the pairing here, so a wrong target only fails when the first broadcast
     * arrives.
     */
    public AppBroadcastReceiver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        GamingDaemonController gamingDaemonController;
        switch (this.kind) {
            case 0:
                // A null intent or an intent without an action is ignored, so the switch below
                // never sees null.
                String action = intent != null ? intent.getAction() : null;
                if (action == null) {
                    return;
                }
                Log.d("GamingDaemon", "<-- BROADCAST ".concat(action));
                // The case values are the String.hashCode of each action, and equals then confirms
                // the match, so a different string with the same hash returns without acting.
                switch (action.hashCode()) {
                    case -1550252648:
                        if (action.equals("com.xiaomi.bsgamecenter.gamesdk.action.GAME_OFFLINE")) {
                            Log.d("GamingDaemon", "onGameOffline");
                            gamingDaemonController = (GamingDaemonController) this.target;
                            // The job map is keyed by DaemonJob singletons whose equals and
                            // hashCode make every instance of a key type match the same entry.
                            Map hashMap = gamingDaemonController.getJobs();
                            ReportTime reportTime = ReportTime.INSTANCE;
                            // The running periodic report is cancelled before the final report
                            // task starts, so the two never overlap.
                            Job reportJob = (Job) hashMap.get(reportTime);
                            if (reportJob != null) {
                                reportJob.cancel(null);
                            }
                            // This job is not stored in the map, so nothing later can cancel it
                            // through the map.
                            BuildersKt.launch(gamingDaemonController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTimeTask(gamingDaemonController));
                            Heartbeat heartbeat = Heartbeat.INSTANCE;
                            // The heartbeat loop is cancelled but keeps its map entry, and
                            // cancelling an already cancelled Job does nothing, so a later
                            // GAME_ONLINE can safely cancel it again before replacing it.
                            Job heartbeatJob = (Job) hashMap.get(heartbeat);
                            if (heartbeatJob != null) {
                                heartbeatJob.cancel(null);
                            }
                            // OFFLINE is reported in its own coroutine, so onReceive returns
                            // without waiting for it.
                            BuildersKt.launch(gamingDaemonController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfflineStateAction(gamingDaemonController, null));
                            // Any pending auto-release job is cancelled too, and both return paths
                            // end the handler the same way.
                            Job releaseJob = (Job) hashMap.get(AutoRelease.INSTANCE);
                            if (releaseJob != null) {
                                releaseJob.cancel(null);
                                return;
                            }
                            return;
                        }
                        return;
                    case -1458106787:
                        if (action.equals("com.xiaomi.bsgamecenter.gamesdk.action.GAME_LAUNCHED")) {
                            Log.d("GamingDaemon", "onGameLaunch");
                            ((GamingDaemonController) this.target).sendBroadcast(new Intent("com.xiaomi.bsgamecenter.action.SHOW_QUIT_GUIDE_TOAST"), null);
                            return;
                        }
                        return;
                    case -1375646863:
                        if (action.equals("com.xiaomi.bsgamecenter.gamesdk.action.GAME_HEARTBEAT")) {
                            Log.d("GamingDaemon", "onGameHeartbeat");
                            ((GamingDaemonController) this.target).resetHeartbeatTimeout();
                            return;
                        }
                        return;
                    case 1204482014:
                        if (action.equals("com.xiaomi.bsgamecenter.gamesdk.action.GAME_ONLINE")) {
                            Log.d("GamingDaemon", "onGameOnline");
                            gamingDaemonController = (GamingDaemonController) this.target;
                            Map hashMap2 = gamingDaemonController.getJobs();
                            ReportTime reportTime2 = ReportTime.INSTANCE;
                            // Cancelling before put keeps at most one periodic report job under
                            // this key; without the cancel, a repeated GAME_ONLINE would leave the
                            // old loop running and untracked.
                            Job reportJob2 = (Job) hashMap2.get(reportTime2);
                            if (reportJob2 != null) {
                                reportJob2.cancel(null);
                            }
                            hashMap2.put(reportTime2, BuildersKt.launch(gamingDaemonController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeriodicReportLambda(gamingDaemonController)));
                            Heartbeat heartbeat2 = Heartbeat.INSTANCE;
                            Job heartbeatJob2 = (Job) hashMap2.get(heartbeat2);
                            if (heartbeatJob2 != null) {
                                heartbeatJob2.cancel(null);
                            }
                            // This replaces the heartbeat loop the same way, cancelling the old
                            // job before the new one is stored.
                            hashMap2.put(heartbeat2, BuildersKt.launch(gamingDaemonController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartbeatLoopLambda(gamingDaemonController)));
                            // The timeout restarts only after the new loop is stored. ONLINE is
                            // then reported, and a one-off report coroutine is launched that the
                            // map does not track.
                            gamingDaemonController.resetHeartbeatTimeout();
                            gamingDaemonController.reportStatus(NetworkState.ONLINE);
                            BuildersKt.launch(gamingDaemonController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTimeLambda(gamingDaemonController));
                            return;
                        }
                        return;
                    case 1357939246:
                        if (action.equals("com.xiaomi.bsgamecenter.gamesdk.action.GAME_TERMINATED")) {
                            Log.d("GamingDaemon", "onGameTerminated");
                            ((GamingDaemonController) this.target).stop();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 1:
                Object obj = this.target;
                String accountsAction = intent != null ? intent.getAction() : null;
                // areEqual accepts a null action, and a null intent yields a null action that does
                // not match, so intent is non-null wherever getIntExtra runs.
                if (Intrinsics.areEqual(accountsAction, "android.accounts.LOGIN_ACCOUNTS_POST_CHANGED")) {
                    // A missing extra reads as -1 and is ignored. Types 1 (remove) and 2 (add)
                    // both lead to the same makeAccountVisible call.
                    switch (intent.getIntExtra("extra_update_type", -1)) {
                        case 1:
                            Log.d("AccountRepository", "Account status changed: TYPE_REMOVE");
                            ((AccountRepository) obj).makeAccountVisible();
                            return;
                        case 2:
                            Log.d("AccountRepository", "Account status changed: TYPE_ADD");
                            ((AccountRepository) obj).makeAccountVisible();
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 2:
                String action2 = intent != null ? intent.getAction() : null;
                if ("android.intent.action.PACKAGE_REMOVED".equals(action2)) {
                    Uri data = intent.getData();
                    if (data != null) {
                        String schemeSpecificPart = data.getSchemeSpecificPart();
                        // Removals that are part of a package update carry REPLACING=true and are
                        // skipped, so only real uninstalls reach the scope.
                        if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                            Log.d("LocalAppManager", "Package " + schemeSpecificPart + " uninstalled");
                            // This throws if the package URI has no scheme-specific part, instead
                            // of sending null into the channel.
                            Intrinsics.checkNotNull(schemeSpecificPart);
                            ((ProducerScope) this.target).offer(schemeSpecificPart);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((BroadcastHandler) this.target).onBroadcast();
                return;
            default:
                Bundle extras = intent.getExtras();
                LoadedSource loadedSource = (LoadedSource) this.target;
                if (extras != null) {
                    // Bundle.getInt gives 0 when "level" is absent, so extras without it reset
                    // level to 0.
                    loadedSource.level = intent.getExtras().getInt("level");
                }
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // 2 is BatteryManager.BATTERY_STATUS_CHARGING. Any other status leaves
                    // charging at 0, as does any other action.
                    if (intent.getIntExtra("status", 1) == 2) {
                        loadedSource.charging = 1;
                    } else {
                        loadedSource.charging = 0;
                    }
                } else {
                    loadedSource.charging = 0;
                }
                return;
        }
    }
}
