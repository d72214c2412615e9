/*
 * A Glide target for GIF requests: onResourceReady limits the GIF to a single loop and attaches an
 * end callback that calls onEnd, then passes it to ImageViewTarget, which calls setResource to put
 * the drawable in the view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function0;

/**
 * Shows a GIF once in the image view and runs onEnd when its animation ends.
 */
public final class ImageTarget extends ImageViewTarget<GifDrawable> {
    private final Function0 onEnd;

    public ImageTarget(ImageView view, Function0 onEnd) {
        super(view);
        this.onEnd = onEnd;
    }

    @Override
    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
        // With one loop the animation reaches an end, so onAnimationEnd fires.
        resource.setLoopCount(1);
        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                onEnd.invoke();
            }
        });
        // The callback is attached before the base class shows and starts the drawable, so the end
        // cannot be missed.
        super.onResourceReady(resource, transition);
    }

    @Override
    protected void setResource(GifDrawable resource) {
        view.setImageDrawable(resource);
    }
}
