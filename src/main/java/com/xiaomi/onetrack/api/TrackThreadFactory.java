/*
 * Creates each thread with the same fixed name "onetrack_track_thread", running the given task
 * with default thread settings.
 */
package com.xiaomi.onetrack.api;

import java.util.concurrent.ThreadFactory;

class TrackThreadFactory implements ThreadFactory {

    final BaseOneTrackImp tracker;

    public TrackThreadFactory(BaseOneTrackImp baseOneTrackImp) {
        this.tracker = baseOneTrackImp;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "onetrack_track_thread");
    }
}
