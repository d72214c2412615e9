package app.daemon;

/**
 * Keys of a gaming daemon's jobs: the time report, the heartbeat, the heartbeat timeout
 * (AutoRelease) and the play-time notices.
 */
public abstract class DaemonJob {
}
