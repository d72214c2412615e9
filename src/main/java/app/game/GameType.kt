package app.game

/** Where a game comes from: one of the app's own games, or one the user installs aside. */
enum class GameType {
    STOCK_GAME,
    SIDE_LOAD_GAME,
}
