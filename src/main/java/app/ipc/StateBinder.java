package app.ipc;

import android.os.Binder;
import android.util.Log;

/**
 * The app's state flags, kept beside the app's Binder: slot 0 is set while a screen of the app
 * exists, slot 1 while a game is played.
 */
public final class StateBinder {
    public static final Binder binder = new Binder();

    private static final boolean[] states = new boolean[2];

    private StateBinder() {
    }

    public static void setState(int slot, boolean value) {
        Log.d("StateBinder", "setState: slot = " + slot + ", value = " + value);
        states[slot] = value;
    }

}
