/*
 * Reports one crash or exception as an "onetrack_bug_report" event when run. The constructor
 * captures all event values. run() first checks the owner's tracking switch and counts the
 * attempt. It then builds properties from the extras and hands the assembled event to the owner's
 * event sender. Rejected custom types and JSON failures are counted separately instead of being
 * sent.
 */
package com.xiaomi.onetrack.api;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.xiaomi.onetrack.monitor.stats.StatsRecorder;
import com.xiaomi.onetrack.util.LogUtil;

class TrackExceptionTask implements Runnable {

    final String crashType;
    final String detail;
    /**
     * Raw caller-supplied extra properties, turned into the event's JSON properties by
     * BaseOneTrackImp.buildProperties.
     */
    final Map extras;
    final boolean custom;
    final BaseOneTrackImp owner;
    final String packageName;
    final String processName;
    final long timestamp;
    final String versionName;

    public TrackExceptionTask(
            BaseOneTrackImp baseOneTrackImp,
            boolean isCustom, String crashTypeName,
            Map map, String packageNameValue, String versionNameValue, String processNameValue, String detailValue, long time) {
        owner = baseOneTrackImp;
        custom = isCustom;
        crashType = crashTypeName;
        extras = map;
        packageName = packageNameValue;
        versionName = versionNameValue;
        processName = processNameValue;
        detail = detailValue;
        timestamp = time;
    }

    @Override
    public void run() {
        try {
            // Returns before any stats are recorded, so an attempt made while tracking is disabled
            // leaves no count.
            if (owner.isTrackingDisabled()) {
                return;
            }
            StatsRecorder.record(owner.config.getAppId(), "onetrack_bug_report", "tr", "", 1);

            // The type list is consulted only when custom is true: a custom report with "oom" is
            // rejected, while a non-custom one with "oom" is still sent.
            String[] crashTypes = new String[]{"java", "anr", "native"};

            // Custom exceptions are only accepted for the known crash types
            if (!custom || Arrays.asList(crashTypes).contains(crashType)) {
                JSONObject properties = BaseOneTrackImp.buildProperties(owner, extras);
                EventSender event = owner.getEventSender();
                String packageName2 = packageName;
                String versionName2 = versionName;
                String crashType2 = crashType;
                String processName2 = processName;
                String detail2 = detail;
                long timestamp2 = timestamp;

                event.send(
                        "onetrack_bug_report", EventBuilder.buildExceptionEvent(
                                packageName2, versionName2, crashType2, processName2, detail2, timestamp2,
                                owner.config, properties, owner.environment, custom));
            } else {
                LogUtil.warn("BaseOneTrackImp", "track custom exception failed, crashType invalid!!!");
                // The rejection is counted under "ch"/"r2" for the app id, and no event goes out.
                StatsRecorder.record(owner.config.getAppId(), "onetrack_bug_report", "ch", "r2", 1);
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("trackException error: ");
            message.append(e.toString());
            LogUtil.warn("BaseOneTrackImp", message.toString());
            // Only JSON failures are counted under "bu" and also reported through the sender; any
            // other exception ends after the warning log.
            if (e instanceof JSONException) {
                StatsRecorder.record(owner.config.getAppId(), "onetrack_bug_report", "bu", "", 1);
                EventSender event2 = owner.getEventSender();
                BaseOneTrackImp imp = owner;
                BaseOneTrackImp.reportFailure(event2, imp.config, imp.environment, "onetrack_bug_report", "bu", "");
            }
        }
    }
}
