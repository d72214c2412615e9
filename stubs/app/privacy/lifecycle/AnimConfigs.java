// Stand-in for the miuix floating-activity animation configs: 0 the page slide, 1 the show, 2 the
// dismiss; start() plays the panel's enter animation.
package app.privacy.lifecycle;

import android.view.View;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.property.ViewProperty;

public final class AnimConfigs {
    private AnimConfigs() {
    }

    public static AnimConfig config(int kind) {
        return new AnimConfig().setEase(-2, kind == 2 ? 0.9f : 0.95f, kind == 0 ? 0.35f : 0.3f);
    }

    public static void start(View panel) {
        animate(panel, config(1));
    }

    /** Fades the view in and slides it to its place with the config. */
    public static void animate(View view, AnimConfig config) {
        Folme.useAt(view).state().setTo(ViewProperty.ALPHA, 0.0f).to(new AnimState("enter").add(ViewProperty.ALPHA, 1.0), config);
    }
}
