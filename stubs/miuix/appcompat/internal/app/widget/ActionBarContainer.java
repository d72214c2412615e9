// Stand-in for miuix.appcompat.internal.app.widget.ActionBarContainer: holds the action bar b and
// the action-mode bar e; h is its background, p the pair of action-mode views, l whether it can
// blur, r/v the requested and forced blur, w the blur drawing delegate, n "no background blur".
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import window.ViewPair;

public class ActionBarContainer extends FrameLayout {
    public ActionBarView b;
    public ActionBarContextView e;
    public Drawable h;
    public ViewPair p;
    public boolean l;
    public boolean n;
    public boolean r;
    public Boolean v;
    public BlurDelegate w;
    public int searchModeOffsetY;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public void setCoordinatedOffsetYInSearchModeAnimation(int offsetY) {
        this.searchModeOffsetY = offsetY;
        setTranslationY(offsetY);
    }

    /** Draws the container's blurred background where the platform supports it. */
    public static class BlurDelegate {
        public boolean supportBlur;
        public boolean enableBlur;
        public boolean applied;

        public void setSupportBlur(boolean support) {
            this.supportBlur = support;
        }

        public void setEnableBlur(boolean enable) {
            this.enableBlur = enable;
        }

        /** Turns the blur on or off. */
        public void c(boolean on) {
            this.applied = on && supportBlur && enableBlur;
        }
    }
}
