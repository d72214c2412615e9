// Stand-in for the miuix search action-mode layout state: f is the moving view, E/F the last
// offsets given to it, G the saved translation offset and D the offset scaled to what is visible;
// g/h are the pending offsets that q(g, h) moves the view to.
package miuix.appcompat.internal.app.widget;

import android.view.View;

public class k_2 {
    public View f;
    public int D;
    public int E;
    public int F;
    public float G;
    public int g;
    public int h;

    public k_2(View view) {
        this.f = view;
    }

    public void q(int start, int end) {
        E = start;
        F = end;
        f.setTranslationY(start);
    }
}
