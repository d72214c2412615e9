// Stand-in for miuix.appcompat.app.AlertDialog.Builder: builds a real dialog (p_2) with a title,
// a custom view or a single-choice list, and a positive button.
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class k_2 {
    private final Context context;
    private CharSequence title;
    private View view;
    private ListAdapter adapter;
    private int checkedItem;
    private DialogInterface.OnClickListener itemListener;
    private int positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean cancelable = true;

    public k_2(Context context) {
        this.context = context;
    }

    /** Not cancelable by back or outside touch. */
    public k_2 c() {
        this.cancelable = false;
        return this;
    }

    /** miuix enter animation; a plain dialog has none. */
    public k_2 e() {
        return this;
    }

    /** miuix immersive layout; a plain dialog has none. */
    public k_2 f() {
        return this;
    }

    public k_2 i(int textId, DialogInterface.OnClickListener listener) {
        this.positiveText = textId;
        this.positiveListener = listener;
        return this;
    }

    public k_2 j(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public k_2 l(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        this.adapter = adapter;
        this.checkedItem = checkedItem;
        this.itemListener = listener;
        return this;
    }

    public k_2 m(int titleId) {
        this.title = context.getText(titleId);
        return this;
    }

    public k_2 n(CharSequence title) {
        this.title = title;
        return this;
    }

    public k_2 o(View view) {
        this.view = view;
        return this;
    }

    /**
     * Stacks the custom view, then the list, then the button in a plain vertical LinearLayout, and
     * puts the title on the window title rather than a miuix title bar.
     */
    public p_2 a() {
        final p_2 dialog = new p_2(context, 0);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (view != null) {
            root.addView(view);
        }
        if (adapter != null) {
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(adapter);
            list.setItemChecked(checkedItem, true);
            list.setOnItemClickListener((parent, item, position, id) -> itemListener.onClick(dialog, position));
            root.addView(list);
        }
        // The button appears only when a listener is set, and clicking it does not dismiss the
        // dialog, unlike the AlertDialog builder, which shows a button for its text and dismisses
        // after the click.
        if (positiveListener != null) {
            Button button = new Button(context);
            button.setText(positiveText);
            button.setOnClickListener(v -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            root.addView(button);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }
}
