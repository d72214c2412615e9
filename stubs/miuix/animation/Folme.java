// Stand-in for miuix.animation.Folme: animates views and plain objects through FolmeStyle.
package miuix.animation;

import android.view.View;

public final class Folme {
    private final Object[] targets;

    private Folme(Object[] targets) {
        this.targets = targets;
    }

    public static Folme useAt(View... views) {
        return new Folme(views);
    }

    public FolmeStyle state() {
        return new FolmeStyle(targets);
    }

    public ITouchStyle touch() {
        return new FolmeTouch();
    }

    public IHoverStyle hover() {
        return new FolmeHover();
    }

    /** Stops what runs on the targets: their view animations are cancelled where they stand. */
    public static void clean(Object... targets) {
        for (Object target : targets) {
            if (target instanceof View) {
                ((View) target).animate().cancel();
            }
        }
    }

    public static FolmeStyle useValue(Object target) {
        return new FolmeStyle(new Object[]{target});
    }

    public static FolmeStyle use(Object target) {
        return new FolmeStyle(new Object[]{target});
    }
}
