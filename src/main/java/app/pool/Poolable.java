package app.pool;

/**
 * A key that a pool hands out again once it is released.
 */
public interface Poolable {
}
