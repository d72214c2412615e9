/*
 * Value holding whether play time is restricted, together with the time left and the total time in
 * milliseconds. Equality, hash and text cover all three fields.
 */
package app.account;

public final class ReportTimeResult {
    public final long leftMillis;
    public final boolean restricted;
    public final long totalMillis;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportTimeResult) {
                ReportTimeResult reportTimeResult = (ReportTimeResult) obj;
                if (this.restricted != reportTimeResult.restricted) {
                    return false;
                }
                if (this.leftMillis != reportTimeResult.leftMillis) {
                    return false;
                }
                if (this.totalMillis != reportTimeResult.totalMillis) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds restricted, leftMillis and totalMillis in that order, multiplying by 31 at each
        // step. For example, false, 0, 0 gives 1237*31*31 = 1188757.
        return (((Boolean.hashCode(this.restricted) * 31) + Long.hashCode(this.leftMillis)) * 31) + Long.hashCode(this.totalMillis);
    }

    @Override
    public final String toString() {
        return "ReportTimeResult(restricted=" + this.restricted + ", leftMillis=" + this.leftMillis + ", totalMillis=" + this.totalMillis + ")";
    }

    /**
     * The parameter order is restricted, left, total, which differs from the order the fields are
     * declared in, so check argument positions when constructing one.
     */
    public ReportTimeResult(boolean z, long j, long j2) {
        this.restricted = z;
        this.leftMillis = j;
        this.totalMillis = j2;
    }
}
