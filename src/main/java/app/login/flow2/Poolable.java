package app.login.flow2;

/**
 * The login screen's one intent: log in with the system account (AccountViewModel loads it).
 */
public final class Poolable {
    public static final Poolable INSTANCE = new Poolable();

    @Override
    public final String toString() {
        return "Poolable";
    }
}
