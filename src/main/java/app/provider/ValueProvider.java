/*
 * A single-method source that returns an Object from each provide call.
 */
package app.provider;

public interface ValueProvider {
    Object provide();
}
