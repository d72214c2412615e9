package api;

import java.util.Collections;
import java.util.Set;

/**
 * Base of the server replies: a reply is a success when its code is in getSuccessCodes, and an
 * error when it is neither a success nor one of the codes its caller handles itself.
 */
public abstract class BaseResponse {
    public abstract int getCode();

    public abstract String getMessage();

    public Set<Integer> getSuccessCodes() {
        return Collections.singleton(200);
    }

    public Set<Integer> getHandledCodes() {
        return Collections.emptySet();
    }

    public final boolean isSuccess() {
        return getSuccessCodes().contains(getCode());
    }

    public final boolean hasError() {
        return !isSuccess() && !getHandledCodes().contains(getCode());
    }
}
