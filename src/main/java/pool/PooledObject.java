package pool;

/**
 * The instance a pool manager of a kind other than 0 creates.
 */
public final class PooledObject {
}
