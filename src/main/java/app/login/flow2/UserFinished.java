package app.login.flow2;

import app.util2.CommonUtils;


/**
 * Stateless singleton event marker: any two UserFinished objects are equal, and hashCode returns
 * one fixed constant, so equal objects always share a hash.
 */
public final class UserFinished {
    public static final UserFinished INSTANCE = new UserFinished();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserFinished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 204668052;
    }

    @Override
    public final String toString() {
        return "UserFinished";
    }
}
