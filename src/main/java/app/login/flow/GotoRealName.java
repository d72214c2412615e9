/*
 * Stateless singleton marker that LoginFlow posts through EventBusKt.post right after it launches
 * RealNameRegisterActivity; all instances compare equal.
 */
package app.login.flow;

public final class GotoRealName {
    public static final GotoRealName INSTANCE = new GotoRealName();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GotoRealName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -278294637;
    }

    @Override
    public String toString() {
        return "GotoRealName";
    }
}
