/*
 * Listens for market-app broadcasts about download progress and download status and turns each
 * into a DownloadStatus event. It records an analytics entry for the event and hands it to the
 * producer scope that feeds the event flow. onReceive reads the action and extras, builds at most
 * one event, and returns early when none could be built. emitAnalyticsEvent then maps the event's
 * concrete type to a download_type label and sends the merged map to the shared OneTrack tracker
 * when one is set.
 */
package app.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import analytics.AnalyticsHolder;
import analytics.DownloadTrackPoint;
import analytics.ViewTrackPoint;

import kotlinx.coroutines.channels.ProducerScope;

import com.xiaomi.onetrack.OneTrack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * BroadcastReceiver that translates download and status broadcasts from the market app into [DownloadStatus]
 *  and delivers them to the event flow via channel.
 */
public final class MarketEventReceiver extends BroadcastReceiver {
    public final MarketManager repository;
    /**
     * Every event that onReceive builds is offered here, after its analytics entry has been
     * handled.
     */
    public final ProducerScope eventSink;

    public MarketEventReceiver(MarketManager repository, ProducerScope eventSink) {
        this.repository = repository;
        this.eventSink = eventSink;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent yields no event, no log line and no analytics.
        if (intent == null) return;

        DownloadStatus event = null;
        String action = intent.getAction();
        // Progress broadcasts need a packageName extra; without it no event is built.
        if ("com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS".equals(action)) {
            BaseBundle extras = intent.getExtras();
            String packageName = extras != null ? extras.getString("packageName") : null;
            BaseBundle progressExtras = packageName != null ? intent.getExtras() : null;
            if (progressExtras != null) {
                // A missing downloadProgress extra reads as 0; the value is divided by 100, so 45
                // becomes 0.45F.
                int progress = progressExtras.getInt("downloadProgress");
                event = new DownloadProgress(packageName, progress / 100.0F);
            }
        } else if ("com.xiaomi.market.DIRECT_MAIL_STATUS".equals(action)) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // A missing statusCode extra reads as 0, which matches none of the three special
                // codes and so goes to MarketManager.createEvent when a package name is present.
                int statusCode = extras.getInt("statusCode");
                BaseBundle statusExtras = intent.getExtras();
                String packageName = statusExtras != null ? statusExtras.getString("packageName") : null;
                // These status codes have their own events; the rest are mapped by the repository
                if (statusCode == 1001) {
                    event = new CtaNotAllowed(packageName);
                } else if (statusCode == 1004) {
                    event = new NetworkFailure(packageName);
                } else if (statusCode == 1005) {
                    event = new StatusNotice(packageName);
                }
                // The three special codes give an event even with a null packageName, but every
                // other code needs a package name; if createEvent returns null, the check below
                // drops it.
                if (event == null && packageName != null) {
                    event = MarketManager.createEvent(statusCode, packageName);
                }
            }
        }
        // Other actions, and extras that produced no event, stop here without logging or tracking.
        if (event == null) return;

        Log.d("MiMarketRepository", "eventFlow <-- " + event);
        // Analytics runs before the event is offered to the channel.
        emitAnalyticsEvent(event);

        eventSink.offer(event);
    }

    /**
     * Only the eleven listed event types are tracked; others such as DownloadProgress and
     * StatusNotice get no entry and no Analytics log line. Each tracked entry is the view map of a
     * ViewTrackPoint carrying the package name, plus a download_type key holding the branch's
     * label.
     */
    private void emitAnalyticsEvent(DownloadStatus event) {
        DownloadTrackPoint trackPoint = null;
        if (event instanceof CtaNotAllowed e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "market_cta_not_allowed");
        } else if (event instanceof DownloadStart e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "download_start");
        } else if (event instanceof DownloadSuccess e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "download_finish");
        } else if (event instanceof DownloadCancel e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "download_cancel");
        } else if (event instanceof DownloadFailure e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "download_failed");
        } else if (event instanceof DownloadPause e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "download_pause");
        } else if (event instanceof DownloadResume e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "download_resume");
        } else if (event instanceof InstallStart e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "install_start");
        } else if (event instanceof InstallSuccess e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "install_finish");
        } else if (event instanceof InstallFailure e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "install_failed");
        } else if (event instanceof NetworkFailure e) {
            trackPoint = new DownloadTrackPoint(new ViewTrackPoint(null, null, e.packageName, 11), "market_network_failed");
        }
        if (trackPoint != null) {
            Map viewMap = trackPoint.view.toMap();
            Map downloadMap = Collections.singletonMap("download_type", trackPoint.downloadType);
            // The LinkedHashMap keeps the view entries in their order and adds download_type after
            // them; if the view map already has that key, its value is replaced in place.
            Map merged = new LinkedHashMap(viewMap);
            merged.putAll(downloadMap);
            // The tracker is a shared static that may be unset; in that case the entry is only
            // logged, not sent.
            OneTrack oneTrack = AnalyticsHolder.tracker;
            if (oneTrack != null) {
                oneTrack.track("EVENT_DOWNLOAD", merged);
            }
            Log.d("Analytics", "[EVENT_DOWNLOAD] " + merged);
        }
    }
}
