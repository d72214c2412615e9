/*
 * Value type pairing a viewed item with a download type. Equality and hashing cover both fields
 * and accept null in either.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTrackPoint {
    public final String downloadType;
    public final ViewTrackPoint view;

    public DownloadTrackPoint(ViewTrackPoint view, String downloadType) {
        this.view = view;
        this.downloadType = downloadType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadTrackPoint)) {
            return false;
        }
        DownloadTrackPoint downloadTrackPoint = (DownloadTrackPoint) obj;
        ViewTrackPoint otherView = downloadTrackPoint.view;
        ViewTrackPoint thisView = this.view;
        return Intrinsics.areEqual(thisView, otherView) && Intrinsics.areEqual(this.downloadType, downloadTrackPoint.downloadType);
    }

    public int hashCode() {
        ViewTrackPoint viewTrackPoint = this.view;
        // Computed as 31 * hash(view) + hash(downloadType), with null counting as 0; for example,
        // both fields null gives 0.
        int hash = (viewTrackPoint == null ? 0 : viewTrackPoint.hashCode()) * 31;
        String type = this.downloadType;
        return hash + (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        return "DownloadTrackPoint(view=" + this.view + ", downloadType=" + this.downloadType + ")";
    }
}
