/*
 * Accessibility helper that exposes parts of a text view as virtual children, serving one of two
 * hosts chosen by kind. For a Chip, id 0 is the chip body and id 1 is its close-icon area. For a
 * StateEditText, each drawable in its l array is a virtual view whose id is its array index. Hit
 * testing, the id list, node filling, focus handling and click actions all use these same ids, so
 * a change to one scheme must be made in every method. Each method casts view to the host type, so
 * a kind that does not match the view fails with ClassCastException.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import miuix.androidbasewidget.widget.StateEditText;

import touch.VirtualViewHelper;

public final class VirtualViewAccessHelper extends VirtualViewHelper {
    // 0 serves a Chip, any other value a StateEditText
    public final int kind;
    /**
     * Every method inspects and casts this view.
     */
    public final TextView view;

    /**
     * The first view is the one inspected here; the second goes only to the superclass and may be
     * a different object.
     */
    public VirtualViewAccessHelper(TextView textView, TextView textView2, int i) {
        super(textView2);
        this.kind = i;
        this.view = textView;
    }

    /**
     * Maps a touch point to a virtual id. On a Chip, a point inside Chip.a(chip) while chip.d()
     * holds gives 1, and any other point gives 0, so the chip never reports a miss. On the edit
     * text, the first visible drawable whose scroll-adjusted bounds contain the point wins.
     * Integer.MIN_VALUE is returned when nothing is hit, including when l is null.
     */
    @Override
    public final int virtualViewAt(float f, float f2) {
        int i = Integer.MIN_VALUE;
        TextView textView = this.view;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                Rect rect = Chip.y;
                Chip chip = (Chip) textView;
                return (!chip.d() || !Chip.a(chip).contains(f, f2)) ? 0 : 1;
            default:
                StateEditText stateEditText = (StateEditText) textView;
                Drawable[] drawableArr = stateEditText.l;
                if (drawableArr == null) {
                    return Integer.MIN_VALUE;
                }
                while (i2 < stateEditText.l.length) {
                    int scrollX = stateEditText.getScrollX();
                    // Only the horizontal scroll is subtracted. Example: with bounds left 300 and
                    // right 348 and scrollX 40, the tested x range is 260 up to, but not
                    // including, 308.
                    Rect rect2 = new Rect(stateEditText.l[i2].getBounds().left - scrollX, stateEditText.l[i2].getBounds().top, stateEditText.l[i2].getBounds().right - scrollX, stateEditText.l[i2].getBounds().bottom);
                    // The int casts truncate the coordinates, so in the example x 307.9 becomes
                    // 307 and still counts as inside.
                    if (rect2.contains((int) f, (int) f2) && stateEditText.l[i2].isVisible()) {
                        return i2;
                    }
                    i2++;
                }
                return i;
        }
    }

    /**
     * Lists the ids to expose. A Chip always lists 0, and adds 1 only when chip.d() holds, the
     * content drawable is non-null with its close icon visible, and chip.h is set. The edit text
     * lists nothing when l is null or when the field has no content description, no hint and no
     * text (and, from API 30, no state description). Otherwise the index of each visible drawable
     * is added in order, so hidden drawables leave gaps, for example 0 and 2.
     */
    @Override
    public final void collectVisibleVirtualViews(ArrayList arrayList) {
        boolean z = false;
        TextView textView = this.view;
        switch (this.kind) {
            case 0:
                arrayList.add(0);
                Rect rect = Chip.y;
                Chip chip = (Chip) textView;
                if (chip.d()) {
                    ChipContentDrawable drawable = chip.e;
                    if (drawable != null && drawable.closeIconVisible) {
                        z = true;
                    }
                    if (z && chip.h != null) {
                        arrayList.add(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                StateEditText stateEditText = (StateEditText) textView;
                if (stateEditText.l != null) {
                    // getStateDescription exists only from API 30, so older releases check the
                    // other three values alone.
                    if (Build.VERSION.SDK_INT >= 30) {
                        CharSequence contentDescription = stateEditText.getContentDescription();
                        CharSequence stateDescription = stateEditText.getStateDescription();
                        CharSequence hint = stateEditText.getHint();
                        if (TextUtils.isEmpty(contentDescription) && TextUtils.isEmpty(stateDescription) && TextUtils.isEmpty(hint) && TextUtils.isEmpty(stateEditText.getText())) {
                            return;
                        }
                    } else {
                        CharSequence contentDescription2 = stateEditText.getContentDescription();
                        CharSequence hint2 = stateEditText.getHint();
                        if (TextUtils.isEmpty(contentDescription2) && TextUtils.isEmpty(hint2) && TextUtils.isEmpty(stateEditText.getText())) {
                            return;
                        }
                    }
                    int i = 0;
                    while (true) {
                        Drawable[] drawableArr = stateEditText.l;
                        if (i < drawableArr.length) {
                            if (drawableArr[i].isVisible()) {
                                arrayList.add(Integer.valueOf(i));
                            }
                            i++;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Only action 16, the same click id added to the edit-text nodes, is handled; any other action
     * returns false. On a Chip, id 0 delegates to performClick. On a Chip, id 1 plays a click
     * sound, calls chip.h if it is set, and calls chip.r.sendVirtualViewEvent(1, 1) when chip.s is
     * true; the result is true only when chip.h ran. Any other chip id returns false.
     */
    @Override
    public final boolean performVirtualViewAction(int i, int i2) {
        int i3 = this.kind;
        TextView textView = this.view;
        boolean z = false;
        switch (i3) {
            case 0:
                if (i2 == 16) {
                    Chip chip = (Chip) textView;
                    if (i == 0) {
                        return chip.performClick();
                    }
                    if (i != 1) {
                        return false;
                    }
                    chip.playSoundEffect(0);
                    View.OnClickListener onClickListener = chip.h;
                    if (onClickListener != null) {
                        onClickListener.onClick(chip);
                        z = true;
                    }
                    if (chip.s) {
                        chip.r.sendVirtualViewEvent(1, 1);
                    }
                    return z;
                }
                return false;
            default:
                StateEditText stateEditText = (StateEditText) textView;
                if (stateEditText.l == null || i2 != 16) {
                    return false;
                }
                for (int i4 = 0; i4 < stateEditText.l.length; i4++) {
                    // The loop only checks that i is a valid index; ids outside 0 to length minus
                    // 1 fall through to false.
                    if (i == i4) {
                        invalidateVirtualView(i, 0);
                        // Simulate a tap on the center of the drawable
                        int centerX = stateEditText.l[i4].getBounds().centerX() - stateEditText.getScrollX();
                        // As in virtualViewAt, only x is corrected for scroll, so the tap lands
                        // where the hit test would find this drawable. A down event and then an up
                        // event (actions 0 and 1) are passed to stateEditText.b.
                        int centerY = stateEditText.l[i4].getBounds().centerY();
                        stateEditText.b(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, (float) centerX, (float) centerY, 0));
                        stateEditText.b(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, (float) centerX, (float) centerY, 0));
                        // Visibility is read after the taps, so the event sent reflects the
                        // drawable's state once they have been handled. A hidden drawable also
                        // makes the host itself send event 32768. An index in range always returns
                        // true.
                        if (stateEditText.l[i4].isVisible()) {
                            sendVirtualViewEvent(i4, 128);
                        } else {
                            sendVirtualViewEvent(i4, 65536);
                            stateEditText.sendAccessibilityEvent(32768);
                        }
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Only the Chip host fills the host node, setting checkable from chip.e(), clickability, class
     * name and text; for the edit-text kind the node is left as the caller passed it.
     */
    @Override
    public void populateHostNode(NodeInfo nodeInfo) {
        if (this.kind == 0) {
            Chip chip = (Chip) this.view;
            nodeInfo.setCheckable(chip.e());
            nodeInfo.setClickable(chip.isClickable());
            nodeInfo.setClassName(chip.getAccessibilityClassName());
            nodeInfo.setText(chip.getText());
        }
    }

    /**
     * For a Chip, id 1 gets the close-icon description, with bounds from Chip.b(chip), a click
     * action and the chip's enabled state; every other id gets an empty description and the shared
     * Chip.y rectangle. For the edit text, the node with the matching index is marked visible,
     * accessibility-focused, focusable and clickable, gets the Button class name, empty text and
     * the drawable's bounds, and is then passed to stateEditText.h for further filling.
     */
    @Override
    public final void populateVirtualViewNode(int i, NodeInfo nodeInfo) {
        int i2 = this.kind;
        TextView textView = this.view;
        switch (i2) {
            case 0:
                if (i == 1) {
                    Chip chip = (Chip) textView;
                    CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
                    if (closeIconContentDescription != null) {
                        nodeInfo.setContentDescription(closeIconContentDescription);
                    } else {
                        CharSequence text = chip.getText();
                        // Null or empty chip text is passed as an empty string, so the formatted
                        // result never contains "null"; trim then removes any whitespace left at
                        // either end, as can happen when the text is empty.
                        nodeInfo.setContentDescription(chip.getContext().getString(2131886550, new Object[]{TextUtils.isEmpty(text) ? "" : text}).trim());
                    }
                    nodeInfo.setBounds(Chip.b(chip));
                    nodeInfo.addAction(NodeAction.CLICK);
                    nodeInfo.info.setEnabled(chip.isEnabled());
                    return;
                }
                nodeInfo.setContentDescription("");
                Rect rect2 = Chip.y;
                nodeInfo.setBounds(rect2);
                return;
            default:
                StateEditText stateEditText = (StateEditText) textView;
                if (stateEditText.l != null) {
                    int i3 = 0;
                    while (i3 < stateEditText.l.length) {
                        if (i == i3) {
                            AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
                            accessibilityNodeInfo.setVisibleToUser(true);
                            accessibilityNodeInfo.setAccessibilityFocused(true);
                            accessibilityNodeInfo.setFocusable(true);
                            nodeInfo.setClickable(true);
                            Rect bounds = stateEditText.l[i3].getBounds();
                            nodeInfo.setText("");
                            nodeInfo.setBounds(bounds);
                            nodeInfo.setClassName(Button.class.getName());
                            nodeInfo.addActionId(16);
                            stateEditText.h.onPopulateNodeForVirtualView(i3, nodeInfo);
                        }
                        i3++;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onVirtualViewFocusChanged(int i, boolean z) {
        TextView textView = this.view;
        // Only the Chip's id 1 reacts: the focus flag is stored in chip.m and the drawable state
        // is refreshed. Other ids and the edit-text kind ignore focus changes.
        if (this.kind == 0 && i == 1) {
            Chip chip = (Chip) textView;
            chip.m = z;
            chip.refreshDrawableState();
        }
    }
}
