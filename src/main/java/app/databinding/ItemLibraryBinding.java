/*
 * Gathers the views of one library card so an adapter can fill them without lookups; the
 * constructor takes the seven views in field order, and each getter returns its field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.xiaomi.bsgamecenter.widget.RoundedProgressBar;

/**
 * Views of one library card (layout item_library): cover, info strip, progress bar, status and
 * title texts, and the focus frame.
 */
public final class ItemLibraryBinding implements ViewBinding {
    public final CardView root;
    public final ImageView cover;
    public final LinearLayout layout;
    public final RoundedProgressBar progressBar;
    public final TextView status;
    public final TextView title;
    public final View vFrame;

    /**
     * Arguments are stored as given, so swapping two views of the same type, such as status and
     * title, still compiles but binds the wrong text.
     */
    public ItemLibraryBinding(CardView root, ImageView cover, LinearLayout layout, RoundedProgressBar progressBar, TextView status, TextView title, View vFrame) {
        this.root = root;
        this.cover = cover;
        this.layout = layout;
        this.progressBar = progressBar;
        this.status = status;
        this.title = title;
        this.vFrame = vFrame;
    }

    /**
     * Narrows the ViewBinding return type to CardView so callers can set card properties without a
     * cast.
     */
    @Override
    public CardView getRoot() {
        return root;
    }

    public ImageView getCover() {
        return cover;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public RoundedProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getStatus() {
        return status;
    }

    public TextView getTitle() {
        return title;
    }
}
