/*
 * A Function0 that shows one of four toast messages from the activity's string resources, picked
 * by the index fixed at construction, and returns Unit.
 */
package app.library;

import android.content.Context;

import app.widget.stack.ToastHelper;

import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShowToastAction implements Function0 {
   public final int index;

   public final LibraryActivity activity;

   public ShowToastAction(LibraryActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   public final Object invoke() {
      Object result;
      // Indexes 0, 1 and 2 each pick their own string; any other value, negatives included, falls
      // through to the default message.
      switch (this.index) {
         case 0:
            // The activity serves both to look up the string and as the toast's context.
            Context context = this.activity;
            // The looked-up text is checked for null before it reaches ToastHelper.show, so a null
            // string throws instead of being shown as an empty toast.
            String message = ((Context)context).getString(2131886360);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.show((Context)context, message);
            result = Unit.INSTANCE;
            break;
         case 1:
            context = this.activity;
            message = ((Context)context).getString(2131886361);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.show((Context)context, message);
            result = Unit.INSTANCE;
            break;
         case 2:
            context = this.activity;
            message = ((Context)context).getString(2131886362);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.show((Context)context, message);
            result = Unit.INSTANCE;
            break;
         default:
            context = this.activity;
            message = ((Context)context).getString(2131886363);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.show((Context)context, message);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
