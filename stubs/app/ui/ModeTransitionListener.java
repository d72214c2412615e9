// Stand-in for the miuix floating-activity transition listener: kind 5 ends the enter animation
// of a page's first child, which then takes clicks again.
package app.ui;

import miuix.animation.listener.TransitionListener;

public class ModeTransitionListener extends TransitionListener {
    public final Object owner;
    public final int kind;
    public boolean completed;

    public ModeTransitionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Object toTag) {
        completed = true;
    }
}
