/*
 * Spinner adapter that, for kind 1, marks each item's background with the item's place in the
 * list, so the background can match its position. Other kinds return the wrapped adapter's view
 * unchanged. A plain StateListDrawable that reacts to any position state is replaced once by a
 * PositionStateDrawable wrapper. Later calls find the wrapper and update its position state only
 * when that state changed. The wrapped drawable's state is always set to the position state
 * followed by the wrapper's extra state.
 */
package popup;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import java.util.Arrays;

import itemstate.ItemStates;
import statedrawable.PositionStateDrawable;

public final class SpinnerStateAdapter extends SpinnerAdapterBase {

    /**
     * 1 turns on the position states; any other value leaves getView to the base class.
     */
    public final int kind;

    public SpinnerStateAdapter(SpinnerAdapter spinnerAdapter, Resources.Theme theme, int kind) {
        super(spinnerAdapter, theme);
        this.kind = kind;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (this.kind) {
            case 1:
                View itemView = super.getView(position, convertView, parent);
                int count = getCount();
                // Null views and empty adapters are returned without decoration, though
                // updatePosition below still runs.
                if (itemView != null && count != 0) {
                    Drawable background = itemView.getBackground();
                    if (background instanceof StateListDrawable) {
                        StateListDrawable stateListDrawable = (StateListDrawable) background;
                        int[] positionStates = ItemStates.POSITION_STATES;
                        int defaultState = PositionStateDrawable.DEFAULT_STATE;
                        int stateCount = stateListDrawable.getStateCount();
                        int index = 0;
                        search:
                        while (true) {
                            if (index >= stateCount) {
                                break;
                            }
                            int[] stateSet = stateListDrawable.getStateSet(index);
                            for (int stateId : stateSet) {
                                // binarySearch requires POSITION_STATES to be sorted in ascending
                                // order. One matching state in any state set is enough to wrap the
                                // drawable.
                                if (Arrays.binarySearch(positionStates, stateId) >= 0) {
                                    int[] currentState = background.getState();
                                    PositionStateDrawable wrapper = new PositionStateDrawable();
                                    Drawable previous = wrapper.drawable;
                                    if (previous != null) {
                                        previous.setCallback(null);
                                    }
                                    wrapper.drawable = (StateListDrawable) background;
                                    // The wrapper becomes the callback of the original drawable,
                                    // so the original's invalidations reach the wrapper.
                                    background.setCallback(wrapper);
                                    int[] emptyState = wrapper.positionState = new int[0];
                                    wrapper.extraState = new int[0];
                                    // A state the drawable already has becomes the starting
                                    // position state. Because extraState is empty at this point,
                                    // the merged array equals that state.
                                    if (!Arrays.equals(currentState, emptyState)) {
                                        wrapper.positionState = currentState;
                                        int[] extraState = wrapper.extraState;
                                        int[] merged = new int[extraState.length + currentState.length];
                                        System.arraycopy(currentState, 0, merged, 0, currentState.length);
                                        System.arraycopy(extraState, 0, merged, currentState.length, extraState.length);
                                        wrapper.drawable.setState(merged);
                                    }
                                    // With the wrapper as background, a recycled view skips this
                                    // search on later calls and goes straight to the check below.
                                    itemView.setBackground(wrapper);
                                    background = wrapper;
                                    break search;
                                }
                            }
                            index++;
                        }
                    }
                    if (background instanceof PositionStateDrawable) {
                        PositionStateDrawable stateDrawable = (PositionStateDrawable) background;
                        int[] positionState;
                        // For a count of 3, positions 0, 1 and 2 get FIRST, MIDDLE and LAST; a
                        // single item always gets SINGLE.
                        if (count == 1) {
                            positionState = ItemStates.SINGLE;
                        } else if (position == 0) {
                            positionState = ItemStates.FIRST;
                        } else if (position == count - 1) {
                            positionState = ItemStates.LAST;
                        } else {
                            positionState = ItemStates.MIDDLE;
                        }
                        // Comparing first avoids calling setState when a recycled view keeps the
                        // same position state.
                        if (!Arrays.equals(positionState, stateDrawable.positionState)) {
                            stateDrawable.positionState = positionState;
                            int[] extraState = stateDrawable.extraState;
                            // The position state comes first, then the extra state. For example, a
                            // one-entry position state and a two-entry extra state give a
                            // three-entry array.
                            int[] merged = new int[extraState.length + positionState.length];
                            System.arraycopy(positionState, 0, merged, 0, positionState.length);
                            System.arraycopy(extraState, 0, merged, positionState.length, extraState.length);
                            stateDrawable.drawable.setState(merged);
                        }
                    }
                }
                // Runs on every kind-1 call, whether or not the background was decorated.
                ItemStates.updatePosition(itemView, position, count);
                return itemView;
            default:
                return super.getView(position, convertView, parent);
        }
    }
}
