// Stand-in for a miuix action-bar view slot: the view and what it holds for the action mode.
package window;

import android.view.View;

import span.SpanInfo;

public class ViewEntry {
    public View view;
    public SpanInfo holder;
}
