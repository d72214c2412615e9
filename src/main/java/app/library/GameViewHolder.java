/*
 * RecyclerView holder for one library card, styled once through CardStyler when it is created.
 * announce sends an accessibility announcement only while the adapter's currentPosition equals
 * this holder's adapter position, so only the selected card speaks. unbind ends running
 * transitions on the card and hides vFrame. getContext2 supplies the card's context for resources,
 * strings and system services.
 */
package app.library;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.view.ViewVisibility;
import app.window.CardStyler;

import app.databinding.ItemLibraryBinding;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final LibraryAdapter adapter;
    public final ItemLibraryBinding binding;

    public GameViewHolder(LibraryAdapter libraryAdapter, ItemLibraryBinding itemLibraryBinding) {
        super((CardView) itemLibraryBinding.root);
        Intrinsics.checkNotNullParameter(libraryAdapter, "adapter");
        this.adapter = libraryAdapter;
        this.binding = itemLibraryBinding;
        CardView itemView = (CardView) itemLibraryBinding.root;
        // Styling runs only here, so a recycled holder keeps its styling without being styled
        // again on rebind.
        CardStyler.apply(itemView, getContext2().getResources().getColor(2131099684, null), 0.0f, 0.0f, getContext2().getResources().getDimension(2131165358), 1.0f);
    }

    // Announces the given text for accessibility when this holder is the selected one.
    public final void announce(int resId) {
        // Nothing is announced when no position is selected or when the selected one differs from
        // this holder's adapter position.
        String message;
        Integer selected = this.adapter.currentPosition;
        // A holder that is not bound to the adapter reports RecyclerView.NO_POSITION, which is -1.
        int position = getAbsoluteAdapterPosition();
        if (selected != null && selected.intValue() == position) {
            Context context = getContext2();
            message = getContext2().getString(resId);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            KClass holderClass = Reflection.getOrCreateKotlinClass(GameViewHolder.class);
            Object systemService = context.getSystemService("accessibility");
            AccessibilityManager manager;
            // When getSystemService returns null or some other type, manager stays null and the
            // announcement is dropped.
            if (systemService instanceof AccessibilityManager) {
                manager = (AccessibilityManager) systemService;
            } else {
                manager = null;
            }
            // Sending is skipped while accessibility is off, because sendAccessibilityEvent throws
            // IllegalStateException when the manager is disabled.
            if (manager != null && manager.isEnabled()) {
                AccessibilityEvent event;
                // API 30 and up builds the event with its type; older levels use
                // obtain() and set TYPE_ANNOUNCEMENT (16384) here.
                if (Build.VERSION.SDK_INT >= 30) {
                    event = new AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                    // The reported class name is GameViewHolder's Java class name, taken through
                    // its Kotlin class.
                    event.setClassName(JvmClassMappingKt.getJavaClass(holderClass).getName());
                    event.setPackageName(context.getPackageName());
                    event.getText().add(message);
                } else {
                    event = AccessibilityEvent.obtain();
                    event.setEventType(16384);
                    event.setClassName(JvmClassMappingKt.getJavaClass(holderClass).getName());
                    event.setPackageName(context.getPackageName());
                    event.getText().add(message);
                }
                manager.sendAccessibilityEvent(event);
            }
        }
    }

    public final Context getContext2() {
        // The context comes from the card root, the same view handed to the superclass as
        // itemView.
        Context context = ((CardView) this.binding.root).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    /**
     * Stops the card's transitions and then hides the focus frame before the holder is reused.
     */
    public final void unbind() {
        ItemLibraryBinding itemLibraryBinding = this.binding;
        CardView cardView = (CardView) itemLibraryBinding.root;
        Intrinsics.checkNotNullExpressionValue(cardView, "getRoot(...)");
        // Any exception from ending the transitions is swallowed, so vFrame is still hidden
        // afterwards.
        try {
            // End transitions that are still pending or running on the card.
            TransitionManager.endTransitions(cardView);
        } catch (Exception e) {
        }
        View vFrame = (View) itemLibraryBinding.vFrame;
        Intrinsics.checkNotNullExpressionValue(vFrame, "vFrame");
        ViewVisibility.hide(vFrame);
    }
}
