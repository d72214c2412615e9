/*
 * Lets a page replace its PageTrackPoint before PageTrackPoint.of returns it.
 */
package analytics;

public interface PageTrackMapper {
    PageTrackPoint map(PageTrackPoint pageTrackPoint);
}
