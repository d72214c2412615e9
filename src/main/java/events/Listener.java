package events;

/**
 * A listener kept in a TaggedWrapper listener set (tag 22).
 */
public interface Listener {
}
