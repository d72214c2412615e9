/*
 * Stateless singleton marker that LoginFlow posts through EventBusKt.post after an EmptyResult
 * launches LoginActivity; all instances compare equal.
 */
package app.login.flow;

public final class GotoSystemConfirm {
    public static final GotoSystemConfirm INSTANCE = new GotoSystemConfirm();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GotoSystemConfirm)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -2028920441;
    }

    @Override
    public String toString() {
        return "GotoSystemConfirm";
    }
}
