package app.login.flow2;

import app.util2.CommonUtils;


/**
 * Stateless singleton event that LoginLinkClickListener posts on the event bus before closing
 * LoginActivity; every instance equals every other and hashes to one constant.
 */
public final class UserInterrupted {
    public static final UserInterrupted INSTANCE = new UserInterrupted();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInterrupted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -593172768;
    }

    @Override
    public final String toString() {
        return "UserInterrupted";
    }
}
