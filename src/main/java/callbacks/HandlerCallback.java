package callbacks;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback built for an owner; kind names the owner's use. It leaves every message to the
 * handler.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
