/*
 * Singleton marker with value equality: any UserFinished equals any other, its hash code is a
 * fixed constant and its text is its name.
 */
package app.privacy;

public final class UserFinished {
    public static final UserFinished instance = new UserFinished();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UserFinished);
    }

    @Override
    public final int hashCode() {
        return 148915730;
    }

    @Override
    public final String toString() {
        return "UserFinished";
    }
}
