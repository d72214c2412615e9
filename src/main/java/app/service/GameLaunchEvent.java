package app.service;

import app.game.Game;

/**
 * Posted on the event bus once a game has been started: the game, and the play time it has left
 * in milliseconds (null when its play time is not limited).
 */
public final class GameLaunchEvent {
    public final Game game;
    public final Long playTimeLeft;

    public GameLaunchEvent(Game game, Long playTimeLeft) {
        this.game = game;
        this.playTimeLeft = playTimeLeft;
    }

    @Override
    public final String toString() {
        return "GameLaunchEvent(game=" + this.game + ", playTimeLeft=" + this.playTimeLeft + ")";
    }
}
