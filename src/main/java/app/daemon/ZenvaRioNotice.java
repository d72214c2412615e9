/*
 * Job key that carries an int countdownMin. Unlike the singleton keys, two notices are equal only
 * when their countdownMin values match, so notices with different values are distinct keys.
 */
package app.daemon;

public final class ZenvaRioNotice extends DaemonJob {
    public final int countdownMin;

    public ZenvaRioNotice(int i) {
        this.countdownMin = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenvaRioNotice)) {
            return false;
        }
        int i = ((ZenvaRioNotice) other).countdownMin;
        return this.countdownMin == i;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.countdownMin;
        // The hash is the int itself, so countdownMin 5 hashes to 5, which stays consistent with
        // equals.
        return Integer.hashCode(hashCode);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.countdownMin;
        return "ZenvaRioNotice(countdownMin=" + i + ")";
    }
}
