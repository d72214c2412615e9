package gamedetail

/** DetailActivity's intent: show the version text of the game with this id. */
data class TitleUpdater(val gameId: String)
