/*
 * Immutable battery reading made of a level and a charging flag. Equality, hash and text all use
 * both fields, so two readings are equal only when the level and the charging state both match.
 */
package app.account;

public final class BatteryInfo {
    public final int level;
    public final boolean isCharging;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BatteryInfo)) {
                return false;
            }
            BatteryInfo batteryInfo = (BatteryInfo) obj;
            if (this.level != batteryInfo.level) {
                return false;
            }
            return this.isCharging == batteryInfo.isCharging;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The level hash is multiplied by 31 and the boolean hash is added. For example, level 5
        // while charging gives 5*31 + 1231 = 1386.
        return (Integer.hashCode(this.level) * 31) + Boolean.hashCode(this.isCharging);
    }

    @Override
    public final String toString() {
        return "BatteryInfo(level=" + this.level + ", isCharging=" + this.isCharging + ")";
    }

    public BatteryInfo(int level, boolean z) {
        this.level = level;
        this.isCharging = z;
    }
}
