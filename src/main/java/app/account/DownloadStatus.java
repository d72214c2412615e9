package app.account;

/**
 * What the market reports about a game's download and install: the market's broadcasts, its
 * status query and its refusals (network, user agreement, callback authentication).
 */
public abstract class DownloadStatus {
}
