/*
 * A LayoutInflater.Factory2 that records the responsive-layout attributes of each inflated child
 * on a weakly held t_2 owner. It then hands the actual view creation to delegateFactory, or
 * returns null so LayoutInflater builds the view itself. It stores the first parent in g and the
 * ids of AdaptiveView classes in h. A nonzero mode becomes an entry in f; otherwise a nonzero
 * threshold adds the child to a per-parent list in e. The first threshold child of a parent also
 * installs an OrientationVisibilityListener in d and a hierarchy listener on that parent.
 * OrientationVisibilityListener later reads e and f to show or hide those children.
 */
package app.ui.decor;

import adaptive.AdaptiveView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import decor.DecorViewEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import listeners.HierarchyChangeListener;

import miuix.appcompat.app.t_2;

import styleable.StyleableAttrs;

public final class DecorLayoutInflaterFactory implements LayoutInflater.Factory2 {
   /**
    * Because the owner is held weakly, the factory never keeps it alive. Once the owner is
    * collected, attributes are ignored but delegation still works.
    */
   public final WeakReference ownerRef;
   public LayoutInflater.Factory2 delegateFactory;

   public DecorLayoutInflaterFactory(t_2 owner) {
      this.ownerRef = new WeakReference(owner);
   }

   @Override
   public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      t_2 host = (t_2)this.ownerRef.get();
      // Root views, which have no parent, and a collected owner skip attribute recording entirely.
      if (host != null && parent != null) {
         if (host.g == null) {
            host.g = parent;
         }

         TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.responsiveLayout);
         // A name containing a dot is treated as a full class name. A short name such as TextView
         // skips the class check. A failed Class.forName aborts inflation with a RuntimeException.
         if (name.split("\\.").length > 1) {
            Class viewClass;
            try {
               viewClass = Class.forName(name);
            } catch (ClassNotFoundException e) {
               throw new RuntimeException(e);
            }

            if (AdaptiveView.class.isAssignableFrom(viewClass)) {
               int resId = a.getResourceId(0, -1);
               if (resId != -1) {
                  host.h.put(resId, null);
               }
            }
         }

         // Index 1 of the styleable array is read as the mode and index 2 as the threshold. The
         // threshold is only considered when the mode is 0.
         int mode = a.getInteger(1, 0);
         ArrayMap<Integer, DecorViewEntry> viewEntries = host.f;
         ArrayMap visibilityListeners;
         if (mode != 0) {
            int targetViewId = a.getResourceId(0, -1);
            if (targetViewId != -1) {
               DecorViewEntry viewEntry = new DecorViewEntry(targetViewId);
               viewEntry.mode = mode;
               viewEntries.put(targetViewId, viewEntry);
            }
         } else {
            int threshold = a.getInteger(2, 0);
            if (threshold != 0) {
               // The first threshold child seen under a parent creates that parent's list. It also
               // registers the parent in f with mode 3 unless the parent is already there, and
               // sets a hierarchy listener, which requires the parent to be a ViewGroup.
               List<DecorViewEntry> entryList = (List)host.e.get(parent);
               if (entryList == null) {
                  entryList = new ArrayList();
                  host.e.put(parent, entryList);
                  visibilityListeners = host.d;
                  visibilityListeners.remove(parent);
                  visibilityListeners.put(parent, new OrientationVisibilityListener(host, parent));
                  if (!viewEntries.containsKey(parent.getId())) {
                     DecorViewEntry parentEntry = new DecorViewEntry(parent.getId());
                     parentEntry.mode = 3;
                     viewEntries.put(parent.getId(), parentEntry);
                  }

                  ((ViewGroup)parent).setOnHierarchyChangeListener(new HierarchyChangeListener(host, 1));
               }

               // A child without an id is not recorded, although its parent stays registered.
               int childId = a.getResourceId(0, -1);
               if (childId != -1) {
                  DecorViewEntry childEntry = new DecorViewEntry();
                  childEntry.viewId = childId;
                  childEntry.threshold = threshold;
                  entryList.add(childEntry);
               }
            }
         }

         // The TypedArray is recycled only on the path that obtained it.
         a.recycle();
      }

      return this.createViewInternal(parent, name, context, attrs);
   }

   /**
    * The parentless variant records nothing and only delegates.
    */
   @Override
   public final View onCreateView(String name, Context context, AttributeSet attrs) {
      return this.createView(name, context, attrs);
   }

   public final View createViewInternal(View parent, String name, Context context, AttributeSet attrs) {
      return this.delegateFactory != null ? this.delegateFactory.onCreateView(parent, name, context, attrs) : null;
   }

   public final View createView(String name, Context context, AttributeSet attrs) {
      return this.delegateFactory != null ? this.delegateFactory.onCreateView(name, context, attrs) : null;
   }
}
