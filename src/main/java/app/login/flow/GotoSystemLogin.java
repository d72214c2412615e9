/*
 * Stateless singleton marker that LoginFlow posts through EventBusKt.post after a
 * RequireSystemLogin result starts SystemLoginHostActivity; all instances compare equal.
 */
package app.login.flow;

public final class GotoSystemLogin {
    public static final GotoSystemLogin INSTANCE = new GotoSystemLogin();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GotoSystemLogin)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -686542864;
    }

    @Override
    public String toString() {
        return "GotoSystemLogin";
    }
}
