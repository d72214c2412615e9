package app.library;

/**
 * One-shot events the library view model sends to LibraryActivity (launch a game, open a notice,
 * a detail page or the update dialog, show a toast).
 */
public abstract class LibraryEvent {
}
