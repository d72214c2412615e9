/*
 * Three suppliers in one class: by index it returns the activity's default view-model factory (0),
 * its view-model store (1) or, for any other index, its default creation extras.
 */
package app.library;

import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSource extends Lambda implements Function0 {
   public final int index;

   public final LibraryActivity activity;

   public ViewModelSource(LibraryActivity activity, int index) {
      super(0);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Each call reads the value from the activity at that moment instead of caching it.
    */
   public final Object invoke() {
      Object result;
      switch (this.index) {
         case 0:
            result = this.activity.getDefaultViewModelProviderFactory();
            break;
         case 1:
            result = this.activity.getViewModelStore();
            break;
         default:
            result = this.activity.getDefaultViewModelCreationExtras();
      }

      return result;
   }
}
