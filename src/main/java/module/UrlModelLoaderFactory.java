package module;

/**
 * The app's module: ModuleProvider builds each application-wide object from the context alone,
 * so the module itself holds nothing.
 */
public final class UrlModelLoaderFactory {
}
