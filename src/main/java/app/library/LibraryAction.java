package app.library;

/**
 * Intents LibraryActivity and the update dialog send to the library view model.
 */
public abstract class LibraryAction {
}
