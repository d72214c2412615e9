package app.di;

/**
 * The interfaces the hand-written components implement. A component is cast to one of them to
 * say which screen (or service) it serves; the screens read their providers themselves, so the
 * interfaces declare nothing.
 */
public final class Injectors {
    private Injectors() {
    }

    /** Any component of the graph. */
    public interface ComponentMarker {
    }

    /** The retained component (it outlives configuration changes of one activity). */
    public interface RetainedScope {
    }

    /** The retained component, seen as the holder of the retained lifecycle. */
    public interface RetainedLifecycleHolder {
    }

    /** The activity component, seen as a child of the retained one. */
    public interface ScopeEntryPoint {
    }

    /** The activity component. */
    public interface ActivityComponentMarker {
    }

    /** The view component. */
    public interface ViewComponentMarker {
    }

    /** BatteryActivity and the screens built on it. */
    public interface StateInjector {
    }

    /** AnimationActivity. */
    public interface StartupInjector {
    }

    /** DetailActivity. */
    public interface DetailInjector {
    }

    /** LibraryActivity. */
    public interface LibraryInjector {
    }

    /** LoginActivity. */
    public interface LoginInjector {
    }

    /** SystemLoginHostActivity. */
    public interface LoginFlowInjector {
    }

    /** LoginNoticeActivity. */
    public interface LoginPageInjector {
    }

    /** PrivacyActivity. */
    public interface PrivacyInjector {
    }

    /** PrivacyNoticeActivity. */
    public interface PrivacyPageInjector {
    }

    /** RealNameRegisterActivity. */
    public interface RealNameInjector {
    }

    /** RealNameNoticeActivity. */
    public interface RealNamePageInjector {
    }

    /** Views of the privacy screens. */
    public interface PrivacyViewInjector {
    }

    /** BackgroundService. */
    public interface ServiceInjector {
    }
}
