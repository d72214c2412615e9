/*
 * Binds LibraryGame items from the looped displayItems list into cards, each made of a cover,
 * title, status text, progress bar and tinted bottom layout. A bind with no payloads redraws the
 * whole card through bindGame. A payload bind redoes only what its flags ask for: a position
 * check, the status, or the progress. Both paths unbind the holder unless it sits at the adapter's
 * current position, and for a current real position they post a DispatchRunnable on the card's
 * root. Holders are created from an inflated layout whose required children are looked up one by
 * one.
 */
package app.library;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLibraryBinding;
import app.insets.DispatchRunnable;
import app.util.CommonHelper;
import app.util2.CommonUtils;
import app.view.ViewVisibility;
import app.widget.stack.LoopedData;
import app.widget.stack.LoopedPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xiaomi.bsgamecenter.widget.RoundedProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.core.graphics.ColorUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryAdapter extends LoopedPagerAdapter {
   /**
    * A plain bind is the same as a bind with an empty payload list.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      this.bindGame((GameViewHolder)viewHolder, position);
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
      GameViewHolder holder = (GameViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // The item is read before the payload branch, so status and progress updates use the game at
      // this position in the looped list.
      LibraryGame game = (LibraryGame)((LoopedData)this.displayItems.get(position)).data;
      if (payloads.isEmpty()) {
         this.bindGame(holder, position);
      } else {
         // Payloads are boxed, so contains(4097) matches a bare Integer payload; this flag
         // triggers only the current-position check, not a redraw.
         boolean positionChanged = payloads.contains(4097);
         ItemLibraryBinding binding = holder.binding;
         LoopedPagerAdapter adapter = holder.adapter;
         if (positionChanged) {
            Integer currentPosition = this.getCurrentPosition();
            // A null current position counts as not current, so the holder is unbound; the
            // runnable is posted only when the position is current and also real in the looped
            // adapter.
            if (currentPosition == null || currentPosition.intValue() != position) {
               holder.unbind();
            } else if (adapter.isRealPosition(holder.getAbsoluteAdapterPosition())) {
               // View.post runs the runnable later on the UI thread, after this bind has returned.
               binding.getRoot().post((Runnable)(new DispatchRunnable(holder, 15)));
            }
         }

         // Collect the change flags carried by set payloads
         ArrayList flagSets = new ArrayList();
         Iterator iterator = payloads.iterator();

         while(iterator.hasNext()) {
            Object payload = iterator.next();
            if (payload instanceof Set) {
               flagSets.add(payload);
            }
         }

         ArrayList flags = new ArrayList();
         iterator = ((Iterable)flagSets).iterator();

         while(iterator.hasNext()) {
            Object flagSet = iterator.next();
            CollectionsKt.addAll(flags, (Iterable)flagSet);
         }

         // Flattening and then taking a set drops duplicates; e.g. payloads [{8193}, {8193, 8194},
         // 4097] give flags [8193, 8193, 8194] and changes {8193, 8194}, while the bare 4097 takes
         // no part here.
         Set changes = CollectionsKt.toSet((Iterable)flags);
         // Status rebind: unlike bindGame, a branch may also announce a string and select the
         // holder's page. NotInstalled, Paused and READY do both, Pending and Downloading only
         // announce, and UpdateAvailable and Installing do neither.
         if (changes.contains(8193)) {
            Intrinsics.checkNotNullParameter(game, "game");
            Log.d("LibraryAdapter", "bindStatus: " + game);
            UpdateState status = game.getStatus();
            if (status instanceof NotInstalled) {
               ((TextView)binding.getStatus()).setText((CharSequence)holder.getContext2().getString(2131886365));
               ViewVisibility.show((TextView)binding.getStatus());
               // The announced string resource here differs from the one shown in the status text.
               holder.announce(2131886375);
               adapter.selectPage(holder.getAbsoluteAdapterPosition());
            } else if (status instanceof Paused) {
               ((TextView)binding.getStatus()).setText((CharSequence)holder.getContext2().getString(2131886366));
               ViewVisibility.show((TextView)binding.getStatus());
               holder.announce(2131886366);
               adapter.selectPage(holder.getAbsoluteAdapterPosition());
            } else if (Intrinsics.areEqual(status, Pending.INSTANCE)) {
               ((TextView)binding.getStatus()).setText((CharSequence)holder.getContext2().getString(2131886367));
               ViewVisibility.show((TextView)binding.getStatus());
               holder.announce(2131886367);
            } else if (Intrinsics.areEqual(status, ReadyState.READY)) {
               ViewVisibility.hide((TextView)binding.getStatus());
               holder.announce(2131886372);
               adapter.selectPage(holder.getAbsoluteAdapterPosition());
            } else if (status instanceof UpdateAvailable) {
               ((TextView)binding.getStatus()).setText((CharSequence)holder.getContext2().getString(2131886368));
               ViewVisibility.show((TextView)binding.getStatus());
            } else if (status instanceof Downloading) {
               ViewVisibility.hide((TextView)binding.getStatus());
               holder.announce(2131886364);
            } else {
               // A status outside the handled kinds throws NoWhenBranchMatchedException instead of
               // leaving the status view stale.
               if (!Intrinsics.areEqual(status, Installing.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
               }

               ViewVisibility.hide((TextView)binding.getStatus());
            }
         }

         // The progress rebind animates to the new value, whereas bindGame sets it directly; a
         // null progress resets the bar to zero before hiding it, so it cannot show an old value
         // when made visible again.
         if (changes.contains(8194)) {
            Intrinsics.checkNotNullParameter(game, "game");
            Log.d("LibraryAdapter", "bindProgression: " + game);
            Number progress = CommonHelper.getProgress(game);
            if (progress != null) {
               float value = progress.floatValue();
               ViewVisibility.show((RoundedProgressBar)binding.getProgressBar());
               ((RoundedProgressBar)binding.getProgressBar()).setProgressAnimated(value);
            } else {
               ((RoundedProgressBar)binding.getProgressBar()).setProgress(0.0F);
               ViewVisibility.hide((RoundedProgressBar)binding.getProgressBar());
            }
         }

      }
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558467, parent, false);
      // missingId is moved on just before each lookup, so a null lookup makes the exception name
      // that view; e.g. a found cover and an absent LinearLayout leave missingId at 2131362202.
      int missingId = 2131362180;
      ImageView cover = (ImageView)CommonUtils.findChildViewById(itemView, 2131362180);
      if (cover != null) {
         missingId = 2131362202;
         LinearLayout layout = (LinearLayout)CommonUtils.findChildViewById(itemView, 2131362202);
         if (layout != null) {
            missingId = 2131362389;
            RoundedProgressBar progressBar = (RoundedProgressBar)CommonUtils.findChildViewById(itemView, 2131362389);
            if (progressBar != null) {
               missingId = 2131362635;
               TextView status = (TextView)CommonUtils.findChildViewById(itemView, 2131362635);
               if (status != null) {
                  missingId = 2131362636;
                  TextView title = (TextView)CommonUtils.findChildViewById(itemView, 2131362636);
                  if (title != null) {
                     missingId = 2131362653;
                     View divider = CommonUtils.findChildViewById(itemView, 2131362653);
                     if (divider != null) {
                        // The binding is built only after all six children are found, with the
                        // inflated root cast to CardView.
                        ItemLibraryBinding binding = new ItemLibraryBinding((CardView)itemView, cover, layout, progressBar, status, title, divider);
                        return (RecyclerView.ViewHolder)(new GameViewHolder(this, binding));
                     }
                  }
               }
            }
         }
      }

      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Recycled holders are unbound, the same step bindGame takes for holders away from the current
    * position.
    */
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      GameViewHolder holder = (GameViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.unbind();
   }

   /**
    * Full bind of the game at position, in this order: title, cover image, current-position
    * handling, status text, progress and background gradient.
    */
   public final void bindGame(GameViewHolder holder, int position) {
      LibraryGame game = (LibraryGame)((LoopedData)this.displayItems.get(position)).data;
      Intrinsics.checkNotNullParameter(game, "game");
      Log.d("LibraryAdapter", "bind: " + game);
      ItemLibraryBinding binding = holder.binding;
      ((TextView)binding.getTitle()).setText(game.name);
      Context context = holder.getContext2();
      ImageView cover = (ImageView)binding.getCover();
      // A context that is not a FragmentActivity skips the lifecycle check and always reaches
      // Glide.
      boolean isActivity = context instanceof FragmentActivity;
      // Glide must not be used with a finishing or destroyed activity
      if (!isActivity || (!((FragmentActivity)context).isFinishing() && !((FragmentActivity)context).isDestroyed())) {
         // Clearing first cancels any earlier request on this reused ImageView, so an older load
         // cannot land after the new cover is requested.
         Glide.with(context).clear((View)cover);
      }

      Integer coverRes = game.cover;
      // NONE keeps Glide from writing this cover to its disk cache; the source is the Integer
      // resource id in game.cover.
      DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
      if (!isActivity || (!((FragmentActivity)context).isFinishing() && !((FragmentActivity)context).isDestroyed())) {
         // The view's scale type picks the transformation, and the cover is shown as a drawable.
         Glide.with(context).load(coverRes).diskCacheStrategy(diskCacheStrategy).into(cover);
      }

      int holderPosition = holder.getAbsoluteAdapterPosition();
      LoopedPagerAdapter adapter = holder.adapter;
      Integer currentPosition = adapter.getCurrentPosition();
      // This follows the same rule as the payload path: only a holder at the current position that
      // is also real gets the posted DispatchRunnable, and every other holder is unbound.
      if (currentPosition != null && holderPosition == currentPosition.intValue()) {
         if (adapter.isRealPosition(holder.getAbsoluteAdapterPosition())) {
            binding.getRoot().post((Runnable)(new DispatchRunnable(holder, 15)));
         }
      } else {
         holder.unbind();
      }

      // Unlike the payload path, the full bind neither announces nor selects a page, and READY,
      // Installing and Downloading all hide the status text.
      UpdateState status = game.getStatus();
      TextView statusView = (TextView)binding.getStatus();
      if (status instanceof NotInstalled) {
         statusView.setText((CharSequence)holder.getContext2().getString(2131886365));
         ViewVisibility.show(statusView);
      } else if (status instanceof Paused) {
         statusView.setText((CharSequence)holder.getContext2().getString(2131886366));
         ViewVisibility.show(statusView);
      } else if (Intrinsics.areEqual(status, Pending.INSTANCE)) {
         statusView.setText((CharSequence)holder.getContext2().getString(2131886367));
         ViewVisibility.show(statusView);
      } else if (status instanceof UpdateAvailable) {
         statusView.setText((CharSequence)holder.getContext2().getString(2131886368));
         ViewVisibility.show(statusView);
      } else {
         // The three hiding states are checked by name, so an unknown status still throws.
         if (!Intrinsics.areEqual(status, ReadyState.READY) && !Intrinsics.areEqual(status, Installing.INSTANCE) && !(status instanceof Downloading)) {
            throw new NoWhenBranchMatchedException();
         }

         ViewVisibility.hide(statusView);
      }

      Number progress = CommonHelper.getProgress(game);
      RoundedProgressBar progressBar = (RoundedProgressBar)binding.getProgressBar();
      // The value is set without animation because the card is drawn from scratch.
      if (progress != null) {
         float value = progress.floatValue();
         ViewVisibility.show(progressBar);
         progressBar.setProgress(value);
      } else {
         progressBar.setProgress(0.0F);
         ViewVisibility.hide(progressBar);
      }

      // Fade the cover's main colour in from transparent at the top
      int color = holder.getContext2().getColor(game.coverMainColor);
      // The stops run top to bottom: fully transparent, the colour at alpha 180 of 255, then the
      // colour as given; e.g. 0xFF336699 gives a middle stop of 0xB4336699.
      int[] colors = new int[]{0, ColorUtils.setAlphaComponent(color, 180), color};
      GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
      ((LinearLayout)binding.getLayout()).setBackground((Drawable)background);
   }
}
