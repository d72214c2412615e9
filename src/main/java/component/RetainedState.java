package component;

/**
 * The retained scope's lifecycle: one per retained component, kept across configuration changes.
 */
public final class RetainedState {
}
