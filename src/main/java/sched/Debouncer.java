package sched;

/**
 * Set while a debounced run is scheduled; the posted reset (DispatchRunnable kind 21) clears it.
 */
public final class Debouncer {
    public boolean scheduled;
}
