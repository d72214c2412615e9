/*
 * Value type for an item shown on a page: the page point, the item's position, its game id and its
 * content type. toMap flattens it into one event parameter map, with the page keys first and the
 * item keys after them. Equality and hashing cover all four fields, and each of them may be null.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTrackPoint {
    public final String contentType;
    public final String gameId;

    public final PageTrackPoint page;
    public final String position;

    /**
     * Each mask bit replaces an argument with null: bit 1 clears the page and bit 2 clears the
     * position. contentType is always null here. For example, mask 3 keeps only gameId.
     */
    public ViewTrackPoint(PageTrackPoint pageTrackPoint, String position, String gameId, int mask) {
        this((mask & 1) != 0 ? null : pageTrackPoint, (mask & 2) != 0 ? null : position, gameId, null);
    }

    /**
     * Builds the event parameters by putting the page keys first and the item keys after them into
     * a LinkedHashMap, which keeps that order. The two key sets never overlap, so putAll adds
     * entries and replaces none.
     */
    public final Map toMap() {
        Map map;
        Pair[] pairs = new Pair[3];
        // With no page, the map starts empty and holds only the three item keys.
        map = MapsKt.emptyMap();
        PageTrackPoint pageTrackPoint = this.page;
        if (pageTrackPoint != null) {
            map = pageTrackPoint.toMap();
        }
        // Null fields are kept as entries with null values rather than left out.
        pairs[0] = new Pair("curpage_item_pos", this.position);
        pairs[1] = new Pair("curpage_item_gameid", this.gameId);
        pairs[2] = new Pair("curpage_item_contentype", this.contentType);
        Map itemMap = MapsKt.mapOf(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(itemMap);
        return linkedHashMap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewTrackPoint)) {
            return false;
        }
        ViewTrackPoint viewTrackPoint = (ViewTrackPoint) obj;
        PageTrackPoint otherPage = viewTrackPoint.page;
        PageTrackPoint thisPage = this.page;
        return Intrinsics.areEqual(thisPage, otherPage) && Intrinsics.areEqual(this.position, viewTrackPoint.position) && Intrinsics.areEqual(this.gameId, viewTrackPoint.gameId) && Intrinsics.areEqual(this.contentType, viewTrackPoint.contentType);
    }

    public int hashCode() {
        PageTrackPoint pageTrackPoint = this.page;
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0; for
        // example, all fields null gives 0.
        int hash = (pageTrackPoint == null ? 0 : pageTrackPoint.hashCode()) * 31;
        String str = this.position;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.gameId;
        int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.contentType;
        return hash3 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "ViewTrackPoint(page=" + this.page + ", position=" + this.position + ", gameId=" + this.gameId + ", contentType=" + this.contentType + ")";
    }

    /**
     * Main constructor; it stores every field as given, nulls included.
     */
    public ViewTrackPoint(PageTrackPoint page, String position, String gameId, String contentType) {
        this.page = page;
        this.position = position;
        this.gameId = gameId;
        this.contentType = contentType;
    }
}
