/*
 * On ON_DESTROY, removes the activity's entry from DecorRegistry, keyed by the activity's
 * hashCode, then clears the owner's recorded state and drops the reference to the owner.
 */
package app.ui.decor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;

import decor.DecorRegistry;

import miuix.appcompat.app.t_2;

public final class DecorLifecycleObserver implements LifecycleObserver {
   public t_2 delegate;

   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   public void onCreate() {
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public void onDestroy() {
      t_2 owner = this.delegate;
      DecorRegistry.getInstance();
      GamePrivacyActivity activity = owner.i.a;
      DecorRegistry.activityEntries.remove(Integer.valueOf(activity.hashCode()));
      owner.c = null;
      // Clearing d and e removes the listeners and per-parent child lists that
      // DecorLayoutInflaterFactory recorded.
      owner.d.clear();
      owner.e.clear();
      this.delegate = null;
   }
}
