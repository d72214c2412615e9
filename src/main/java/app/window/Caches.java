/*
 * Holds shared static state: a map of caches keyed by class, and an object pool built from a
 * kind-0 factory and the number 4.
 */
package app.window;

import java.util.HashMap;

public abstract class Caches {


    public static final ObjectPool pool;
    public static final HashMap classMap;

    static {
        new HashMap();
        classMap = new HashMap();
        WindowUtils kind = new WindowUtils(0x0);
        pool = new ObjectPool(kind, 4);
    }
}
