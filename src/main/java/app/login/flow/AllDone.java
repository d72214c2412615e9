/*
 * Stateless singleton marker that LoginFlow posts through EventBusKt.post before it shows a
 * confirm dialog; all instances compare equal.
 */
package app.login.flow;

public final class AllDone {
    public static final AllDone INSTANCE = new AllDone();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllDone)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1254857572;
    }

    @Override
    public String toString() {
        return "AllDone";
    }
}
