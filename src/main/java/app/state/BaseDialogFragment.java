/*
 * Base class for non-cancelable dialog fragments. Subclasses supply a content view, and
 * onCreateDialog wraps it in an AlertDialog with a transparent background and heavy dimming. Key
 * releases reach onDialogKey through onKey. ContentDialogFragment fills a layout with a title text
 * and maps keys to confirming or consuming. show skips adding the dialog when the manager can no
 * longer commit.
 */
package app.state;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.bsgamecenter.R;
import com.xiaomi.bsgamecenter.databinding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    public abstract LinearLayout createContentView();

    /**
     * Handles no keys by default; returning false leaves the event to the dialog.
     */
    public boolean onDialogKey(int keyCode) {
        return false;
    }

    // Adds the dialog unless the fragment manager has already been destroyed or saved its state.
    public final void show(FragmentManager fragmentManager, String tag) {
        if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
            return;
        }
        super.show(fragmentManager, tag);
    }

    /**
     * binding is live from createContentView until onDestroyView clears it.
     */
    public abstract static class ContentDialogFragment extends BaseDialogFragment {
        public ContentBinding binding;

        public abstract String getTitle();

        public abstract void onConfirm();

        @Override
        public final LinearLayout createContentView() {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_app_action_layout, null, false);
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dialogContent);
            if (textView == null) {
                // Fails fast when the layout lacks dialogContent, and names the missing id in the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.dialogContent)));
            }
            this.binding = new ContentBinding((LinearLayout) inflate, textView);
            textView.setText(getTitle());
            ContentBinding contentBinding = this.binding;
            Intrinsics.checkNotNull(contentBinding);
            LinearLayout root = contentBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        @Override
        public final boolean onDialogKey(int keyCode) {
            // Key 97 calls onConfirm and consumes the event. Keys 99 and 110 are consumed without
            // action. Any other key returns false so the dialog handles it.
            if (keyCode != 97) {
                return keyCode == 99 || keyCode == 110;
            }
            onConfirm();
            return true;
        }

        @Override
        public final void onDestroyView() {
            super.onDestroyView();
            this.binding = null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog create = new AlertDialog.Builder(requireContext(), R.style.AppDialog).setView(createContentView()).setOnKeyListener(this).create();
        Window window = create.getWindow();
        if (window != null) {
            // The transparent window background leaves only the content view visible. 0.9 is the
            // dim level on a 0 to 1 scale.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.9f);
        }
        // The dialog ignores outside touches, and the fragment-level setCancelable(false) also
        // makes the dialog itself non-cancelable.
        create.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return create;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (dialogInterface == null) {
            return false;
        }
        if (keyEvent == null) {
            return false;
        }
        // Only events with action 1 reach onDialogKey; other actions return false and are left to
        // the dialog.
        if (keyEvent.getAction() == 1) {
            return onDialogKey(keyCode);
        }
        return false;
    }

    @Override
    public final void onResume() {
        Window window;
        super.onResume();
        Dialog l = getDialog();
        if (l == null || (window = l.getWindow()) == null) {
            return;
        }
        // Runs on every resume once the dialog has a window, setting width -1 and height -2.
        window.setLayout(-1, -2);
    }
}
