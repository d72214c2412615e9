/*
 * Dialog form of a spinner's popup. show builds a new dialog listing the adapter's items with the
 * current selection, and this object is the dialog's click listener. A click selects the item on
 * the spinner, notifies listeners and dismisses the dialog. Any dismiss, through DismissListener
 * kind 0, deactivates the spinner. Offsets and background cannot be set in this mode, so those
 * setters log and ignore, and the getters report 0 or null.
 */
package popup;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import miuix.appcompat.widget.Spinner;
import miuix.view.HapticCompat;

public final class SpinnerDialogPopup implements PopupController, DialogInterface.OnClickListener {
    /**
     * The dialog built by the last show. It is null before the first show and after dismiss or a
     * click.
     */
    public miuix.appcompat.app.p_2 popup;
    /**
     * Must be set before show, which does nothing while it is null.
     */
    public SpinnerAdapterBase adapter;
    public CharSequence prompt;
    public final Spinner spinner;
    /**
     * Extra listener, called on each click after the spinner has been updated.
     */
    public DialogInterface.OnClickListener userClickListener;

    public SpinnerDialogPopup(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final void setPromptText(CharSequence prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        Log.e("Spinner", "Cannot set vertical offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        Log.e("Spinner", "Cannot set horizontal offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void dismiss() {
        miuix.appcompat.app.p_2 dialog = this.popup;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes isShowing false and lets the next show build a fresh
            // dialog.
            this.popup = null;
        }
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        if (this.adapter == null) {
            return;
        }
        Spinner spinner = this.spinner;
        // A new dialog is built on every show, so the prompt, adapter and selection are read at
        // show time.
        miuix.appcompat.app.k_2 builder = new miuix.appcompat.app.k_2(spinner.getPopupContext());
        CharSequence prompt = this.prompt;
        if (prompt != null) {
            builder.n(prompt);
        }
        // Passes the adapter, the spinner's selected position, and this object, which receives
        // item clicks in onClick.
        builder.l(this.adapter, spinner.getSelectedItemPosition(), this);
        builder.j(new DismissListener(this, 0));
        miuix.appcompat.app.p_2 dialog = builder.a();
        this.popup = dialog;
        View view = dialog.f.n;
        // The text direction and alignment are applied to the view at f.n before the dialog is
        // shown.
        view.setTextDirection(textDirection);
        view.setTextAlignment(textAlignment);
        this.popup.show();
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final CharSequence getHintText() {
        return this.prompt;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setHorizontalOriginalOffset() {
        Log.e("Spinner", "Cannot set horizontal (original) offset for MODE_DIALOG, ignoring");
    }

    @Override
    public final void setGravity(int gravity) {
    }

    @Override
    public final boolean isShowing() {
        miuix.appcompat.app.p_2 dialog = this.popup;
        return dialog != null && dialog.isShowing();
    }

    @Override
    public final void showPopup(int textDirection, int textAlignment) {
        show(textDirection, textAlignment);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        Spinner spinner = this.spinner;
        // The selection is set first, so the item-click listener and the user listener see the new
        // position.
        spinner.setSelection(position);
        HapticCompat.performHapticFeedback(spinner, miuix.view.d_2.o);
        // performItemClick runs only when the spinner has an item-click listener, passing the
        // adapter's id for that position.
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(null, position, this.adapter.getItemId(position));
        }
        DialogInterface.OnClickListener onClickListener = this.userClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(dialogInterface, position);
        }
        // The dialog closes after all listeners have run. Its dismiss also triggers
        // DismissListener, which deactivates the spinner.
        miuix.appcompat.app.p_2 dialog = this.popup;
        if (dialog != null) {
            dialog.dismiss();
            this.popup = null;
        }
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        Log.e("Spinner", "Cannot set popup background for MODE_DIALOG, ignoring");
    }
}
