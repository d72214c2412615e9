/*
 * Called on screen changes for one parent view registered by DecorLayoutInflaterFactory. It sets
 * the visibility of that parent's recorded children from the parent's mode in f, the orientation,
 * and the width class in ScreenSpec.flags.
 */
package app.ui.decor;

import adaptive.ScreenChangeListener;

import android.content.res.Configuration;
import android.view.View;

import decor.DecorViewEntry;

import java.util.Iterator;
import java.util.List;

import miuix.appcompat.app.t_2;

import screen.ScreenSpec;

public final class OrientationVisibilityListener implements ScreenChangeListener {
   public final View anchor;
   public final t_2 delegate;

   public OrientationVisibilityListener(t_2 delegate, View anchor) {
      this.delegate = delegate;
      this.anchor = anchor;
   }

   @Override
   public final void onScreenChanged(Configuration newConfig, ScreenSpec configInfo) {
      t_2 owner = this.delegate;
      List<DecorViewEntry> entries = (List)owner.e.get(this.anchor);
      Integer anchorId = this.anchor.getId();
      // The parent's entry in f is read without a null check. The factory adds it before the first
      // child is listed.
      DecorViewEntry anchorEntry = (DecorViewEntry)this.delegate.f.get(anchorId);
      int anchorMode = anchorEntry.mode;
      // A null newConfig falls back to the activity's current configuration. The mode is compared
      // against Configuration orientation values, such as 1 for portrait and 2 for landscape.
      int orientation = (newConfig == null ? this.delegate.i.a.getResources().getConfiguration() : newConfig).orientation;
      if (entries != null && !entries.isEmpty()) {
         // A mode other than 3 whose orientation does not match shows every child. Mode 3, which
         // the factory assigns to parents, always uses the width rule.
         if (anchorMode != 3 && orientation != anchorMode) {
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               DecorViewEntry entry = (DecorViewEntry)iterator.next();
               if (entry.view != null) {
                  entry.view.setVisibility(0);
               }
            }
         } else {
            // Example: flags 0x12 gives width class 2. A child with threshold 1 becomes VISIBLE
            // (0), and thresholds 2 or higher become GONE (8). Entries whose view is still null
            // are left untouched.
            int widthClass = configInfo.flags & 7;
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               DecorViewEntry entry = (DecorViewEntry)iterator.next();
               if (entry.view != null) {
                  entry.view.setVisibility(entry.threshold < widthClass ? 0 : 8);
               }
            }
         }

      }
   }
}
