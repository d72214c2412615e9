package app.window;

/**
 * A pool of the instances manager creates, backed by the soft cache Caches.classMap keeps for
 * their class. Each pool adds its size to that cache.
 */
public final class ObjectPool {
    public final WindowUtils manager;
    public final int size;
    public SoftArrayCache cache;

    public ObjectPool(WindowUtils manager, int size) {
        this.manager = manager;
        this.size = size;
        Class keyClass = manager.createInstance().getClass();
        synchronized (Caches.classMap) {
            SoftArrayCache existing = (SoftArrayCache) Caches.classMap.get(keyClass);
            if (existing == null) {
                existing = new SoftArrayCache(size, keyClass);
                Caches.classMap.put(keyClass, existing);
            } else {
                existing.resize(size);
            }
            this.cache = existing;
        }
    }
}
