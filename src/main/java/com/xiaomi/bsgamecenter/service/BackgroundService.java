/*
 * Runs a foreground service that shows a low-importance notification. onCreate registers the
 * notification channel and starts collecting bus events with an EventCollector. onStartCommand
 * moves the service to the foreground on that channel, unless the intent carries
 * stopServiceAction, which stops the service instead. Both timeout callbacks also stop the
 * service, and onDestroy stops gamingDaemon when one is set.
 */
package com.xiaomi.bsgamecenter.service;

import app.daemon.EventBusKt;
import app.daemon.GamingDaemonController;

import app.state.EventCollector;

import app.account.ZenvaRioRepository;

import app.service.ServiceBase;

import com.xiaomi.bsgamecenter.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public final class BackgroundService extends ServiceBase {
    /**
     * Built from the class name, so the action string is specific to this class; onStartCommand
     * compares incoming actions against it.
     */
    public static final String stopServiceAction = BackgroundService.class.getName() + ".STOP_SERVICE";

    public ZenvaRioRepository zenvaRioRepository;
    /**
     * onDestroy checks this for null before stopping it, so the service can be destroyed before
     * the daemon is ever set.
     */
    public GamingDaemonController gamingDaemon;

    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);

        Log.i("BackgroundService", "BackgroundService is going to stop self because of timeout");
        // The system calls this when the foreground service's time limit runs out; stopSelf ends
        // the service instead of leaving it running past the limit.
        stopSelf();
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);

        Log.i("BackgroundService", "BackgroundService is going to stop self because of fgs timeout");
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        super.onBind(intent);
        // Returning null means clients cannot bind and can only start the service.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The id "channel_gaming" must match the one the builder uses in onStartCommand. Creating
        // a channel that already exists does not make a duplicate.
        final var channel = new NotificationChannel(
                "channel_gaming",
                getString(R.string.gaming_daemon_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );

        final var notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        EventBusKt.collect(this, new EventCollector(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Set by the bus collector when a game is launched.
        if (gamingDaemon != null) {
            gamingDaemon.stop();
        }

        Log.i("BackgroundService", "BackgroundService is destroyed");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final var action = intent != null ? intent.getAction() : null;
        if (stopServiceAction.equals(action)) {
            stopSelf();
            // The base class result is still returned for this start even though the service is
            // stopping.
            return super.onStartCommand(intent, flags, startId);
        }

        final var builder = new Notification.Builder(this, "channel_gaming")
                .setContentTitle(getString(R.string.gaming_daemon_running))
                .setCategory(Notification.CATEGORY_SERVICE);

        final var notification = builder.build();

        // The notification id 1 is fixed, so each later start replaces the same notification.
        startForeground(1, notification);

        Log.i("BackgroundService", "BackgroundService is brought to foreground");
        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // can deliver a null intent, which the action check above already handles.
        return START_STICKY;
    }
}
