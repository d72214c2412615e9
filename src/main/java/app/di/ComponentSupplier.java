package app.di;

/**
 * Builds the application component; the application's ComponentHolder calls it once.
 */
public interface ComponentSupplier {
    Object get();
}
