package analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable page identity, reported as curpage_name and curpage_id. The constructor takes name
 * first, then id.
 */
public final class PageTrackPoint {
    public final String id;
    public final String name;

    public PageTrackPoint(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /** Bits of {@code mask} select which values are taken from {@code pageTrackPoint} instead of the arguments. */
    public static PageTrackPoint copy(PageTrackPoint pageTrackPoint, String name, String id, int mask) {
        // Mask 1 keeps the source name with the given id. Mask 2 keeps the source id. Mask 3
        // copies both.
        if ((mask & 1) != 0) {
            name = pageTrackPoint.name;
        }
        if ((mask & 2) != 0) {
            id = pageTrackPoint.id;
        }
        return new PageTrackPoint(name, id);
    }

    /**
     * The page point of an activity or fragment annotated with {@link ActivityName}, passed through
     * its {@link PageTrackMapper} when it is one; null when the class carries no annotation.
     */
    public static PageTrackPoint of(Object page) {
        ActivityName activityName = page.getClass().getAnnotation(ActivityName.class);
        if (activityName == null) {
            return null;
        }
        PageTrackPoint pageTrackPoint = new PageTrackPoint(activityName.name(), null);
        return page instanceof PageTrackMapper ? ((PageTrackMapper) page).map(pageTrackPoint) : pageTrackPoint;
    }

    public final Map toMap() {
        return MapsKt.mapOf(new Pair("curpage_name", this.name), new Pair("curpage_id", this.id));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageTrackPoint)) {
            return false;
        }
        PageTrackPoint pageTrackPoint = (PageTrackPoint) obj;
        String otherName = pageTrackPoint.name;
        String thisName = this.name;
        return Intrinsics.areEqual(thisName, otherName) && Intrinsics.areEqual(this.id, pageTrackPoint.id);
    }

    /**
     * Null fields hash as 0. For example, name "a" and id null give 97 * 31 + 0 = 3007.
     */
    public int hashCode() {
        String str = this.name;
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.id;
        return hash + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "PageTrackPoint(name=" + this.name + ", id=" + this.id + ")";
    }
}
