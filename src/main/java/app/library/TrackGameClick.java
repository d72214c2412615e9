/*
 * Coroutine body that takes the view model's current game and, when an update is available for it,
 * starts the update and sends a click event. The event parameters merge the page tracking map with
 * item fields for position, game id and content type.
 */
package app.library;

import android.util.Log;

import analytics.AnalyticsHolder;
import analytics.PageTrackPoint;

import app.util2.CommonUtils;

import com.xiaomi.onetrack.OneTrack;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrackGameClick extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LibraryViewModel viewModel;

   public TrackGameClick(LibraryViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Each create makes a fresh instance bound to the same view model; the passed value is not
      // kept.
      return (Continuation)(new TrackGameClick(this.viewModel, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      TrackGameClick lambda = (TrackGameClick)this.create((CoroutineScope)scope, (Continuation)completion);
      // invoke runs the body directly and returns Unit whatever invokeSuspend gives back.
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      CommonUtils.throwOnFailure(result);
      LibraryViewModel viewModel = this.viewModel;
      // With no current game, nothing is updated or tracked.
      LibraryGame game = viewModel.getCurrentGame();
      if (game == null) {
         return Unit.INSTANCE;
      }

      // Only games with a pending update are handled here
      if (!(game.status instanceof UpdateAvailable)) {
         return Unit.INSTANCE;
      }

      viewModel.startUpdate(game);
      PageTrackPoint trackPoint = viewModel.hostInfo;
      String itemPosition = "BackGameList_" + viewModel.currentPage;
      // With no host info, only the three item parameters are sent. The item map is added after
      // the page map, so it overwrites page entries with the same keys; e.g. currentPage 3 gives
      // curpage_item_pos "BackGameList_3".
      Map pageParams = trackPoint != null ? trackPoint.toMap() : MapsKt.emptyMap();
      Map itemParams = MapsKt.mapOf(new Pair("curpage_item_pos", itemPosition), new Pair("curpage_item_gameid", game.source.id),
              new Pair("curpage_item_contentype", "update"));
      AbstractMap params = new LinkedHashMap(pageParams);
      params.putAll(itemParams);
      OneTrack oneTrack = AnalyticsHolder.tracker;
      // The event is sent only when a tracker exists, but the log line is written either way.
      if (oneTrack != null) {
         oneTrack.track("EVENT_CLICK", params);
      }

      Log.d("Analytics", "[EVENT_CLICK] " + params);
      return Unit.INSTANCE;
   }
}
