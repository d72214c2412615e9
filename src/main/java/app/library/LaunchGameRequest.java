/*
 * Library event that asks for a game launch, carrying an optional intent, the game and an optional
 * remaining play time, with value-style equality so requests with equal fields compare equal.
 */
package app.library;

import android.content.Intent;

import app.game.Game;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchGameRequest extends LibraryEvent {
   public final Intent launchIntent;
   public final Game game;
   public final Long playTimeLeft;

   public LaunchGameRequest(Intent launchIntent, Game game, Long playTimeLeft) {
      super();
      // Only the game is checked for null here; launchIntent and playTimeLeft are stored as given.
      Intrinsics.checkNotNullParameter(game, "game");
      this.launchIntent = launchIntent;
      this.game = game;
      this.playTimeLeft = playTimeLeft;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LaunchGameRequest)) {
         return false;
      } else {
         LaunchGameRequest request = (LaunchGameRequest)other;
         if (!Intrinsics.areEqual(this.launchIntent, request.launchIntent)) {
            return false;
         } else if (!Intrinsics.areEqual(this.game, request.game)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.playTimeLeft, request.playTimeLeft);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is (intentHash*31 + gameHash)*31 + timeHash; e.g. hashes 1 and 2 with a null time
      // give (31+2)*31 + 0 = 1023.
      int hash = this.launchIntent.hashCode();
      hash = (hash * 31 + this.game.hashCode()) * 31;
      Long timeLeft = this.playTimeLeft;
      int timeLeftHash;
      if (timeLeft == null) {
         timeLeftHash = 0;
      } else {
         timeLeftHash = timeLeft.hashCode();
      }

      return hash + timeLeftHash;
   }

   @Override
   public final String toString() {
      return "LaunchGame(launchIntent=" + this.launchIntent + ", game=" + this.game + ", playTimeLeft=" + this.playTimeLeft + ")";
   }
}
