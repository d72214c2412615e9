/*
 * Keeps one list row visibly pressed while a finger is down on it. The stored child index lets the
 * next press clear the previous row before highlighting the new one. Up, cancel and pointer-up
 * events clear the index. They also post a reset that clears the pressed state of every child
 * after the platform's pressed-state duration. Every path returns false, so the list still
 * receives the event and handles clicks and scrolling itself.
 */
package popup;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import popup2.ItemHolder;

public final class ItemTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    /**
     * An index among the list's visible child views, not an adapter position. -1 means no row is
     * pressed.
     */
    public int pressedPosition;

    public ItemTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        pressedPosition = -1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int newPressedPosition;
        // Kind 0 drives a ListPopupContent's list. Any other kind drives an ItemHolder's list. The
        // two branches differ only in the reset runnable's kind.
        switch(kind) {
            case 0:
                ListPopupContent content = (ListPopupContent) target;

                int x = (int) event.getX();
                int y = (int) event.getY();

                // pointToPosition returns -1 when the touch is not over a row, and such presses
                // leave the current highlight alone.
                int motionPosition = content.listView.pointToPosition(x, y);
                switch (event.getAction()) {
                    case 0:
                        if (motionPosition != -1) {
                            // Visible child indices start at the first visible position. With
                            // first visible 5 and touched position 7, the child index is 2.
                            newPressedPosition = motionPosition - content.listView.getFirstVisiblePosition();
                            // Pressing the row that is already highlighted does nothing.
                            if (newPressedPosition != pressedPosition) {
                                if (pressedPosition != -1) {
                                    View oldPressedView = content.listView.getChildAt(pressedPosition);
                                    if (oldPressedView != null) {
                                        oldPressedView.setPressed(false);
                                    }
                                }
                                content.listView.getChildAt(newPressedPosition).setPressed(true);
                                pressedPosition = newPressedPosition;
                            }
                            return false;
                        }
                        return false;
                    // Up (1), cancel (3) and pointer-up (6) end the press.
                    case 1:
                    case 3:
                    case 6:
                        pressedPosition = -1;
                        // The delay matches the platform's pressed-state duration, so the
                        // highlight stays visible briefly after the finger lifts.
                        content.listView.postDelayed(new PressStateResetRunnable(view, 0), (long) ViewConfiguration.getPressedStateDuration());
                        return false;
                    // Moves and other actions keep the current highlight.
                    case 2:
                    case 4:
                    case 5:
                    default:
                        return false;
                }
            default:
                ItemHolder holder = (ItemHolder) target;

                int x2 = (int) event.getX();
                int y2 = (int) event.getY();

                // The same row tracking as the kind-0 branch, applied to the holder's list.
                int motionPosition2 = holder.list.pointToPosition(x2, y2);
                switch (event.getAction()) {
                    case 0:
                        if (motionPosition2 != -1) {
                            newPressedPosition = motionPosition2 - holder.list.getFirstVisiblePosition();
                            if (newPressedPosition != pressedPosition) {
                                if (pressedPosition != -1) {
                                    View oldPressedView = holder.list.getChildAt(pressedPosition);
                                    if (oldPressedView != null) {
                                        oldPressedView.setPressed(false);
                                    }
                                }
                                holder.list.getChildAt(newPressedPosition).setPressed(true);
                                pressedPosition = newPressedPosition;
                            }
                            return false;
                        }
                        return false;
                    case 1:
                    case 3:
                    case 6:
                        pressedPosition = -1;
                        // Reset kind 2 clears the children the same way as kind 0 but logs under a
                        // different tag.
                        holder.list.postDelayed(new PressStateResetRunnable(view, 2), (long) ViewConfiguration.getPressedStateDuration());
                        return false;
                    case 2:
                    case 4:
                    case 5:
                    default:
                        return false;
                }
        }
    }
}
