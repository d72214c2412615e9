/*
 * Adapter observer whose mode chooses the owner type: mode 0 expects an ItemHolder and any other
 * mode a SpinnerMenuHolder. A mismatched owner fails the cast.
 */
package popup2;

import android.database.DataSetObserver;
import android.view.View;

import java.util.Objects;

import app.shell.SpinnerMenuHolder;
import app.ui.tasks.ConfigChangeTask;

public final class PopupDataObserver extends DataSetObserver {
    public final Object owner;
    public final int mode;


    public PopupDataObserver(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        switch (this.mode) {
            case 0: {
                ItemHolder holder = (ItemHolder) this.owner;
                // Throws a NullPointerException when the holder has no adapter, even if the popup
                // is hidden.
                Objects.requireNonNull(holder.adapter);
                if (holder.isShowing()) {
                    View anchor = holder.getAnchorView();
                    if (anchor != null) {
                        // The update is posted to the anchor's queue rather than run inside the
                        // data callback.
                        anchor.post(new ConfigChangeTask(5, this, anchor));
                    }
                }
                return;
            }
            default:
                SpinnerMenuHolder spinner = (SpinnerMenuHolder) this.owner;
                if (spinner.popupWindow.isShowing()) {
                    spinner.refresh();
                }
                return;
        }
    }

    @Override
    public void onInvalidated() {
        switch (this.mode) {
            // Only mode 1 dismisses on invalidation; mode 0 and any other mode fall through to the
            // base behaviour.
            case 1:
                ((SpinnerMenuHolder) this.owner).dismiss();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
