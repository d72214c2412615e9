// Stand-in for miuix's FolmeHover: animates a view to its ENTER alpha while a pointer hovers it and
// back to its EXIT alpha when the pointer leaves; FLOATED effects also lift the view while hovered.
// Values set without a type are the ENTER values. Hover events are not consumed.
package miuix.animation;

import android.view.MotionEvent;
import android.view.View;

final class FolmeHover implements IHoverStyle {
    private static final long DURATION = 150L;
    private float enterAlpha = 1.0f;
    private float exitAlpha = 1.0f;
    private HoverEffect effect = HoverEffect.NORMAL;

    @Override
    public IHoverStyle setAlpha(float alpha, HoverType... types) {
        boolean exit = false;
        for (HoverType type : types) {
            exit |= type == HoverType.EXIT;
        }
        if (types.length == 0 || !exit || types.length > 1) {
            enterAlpha = alpha;
        }
        if (exit) {
            exitAlpha = alpha;
        }
        return this;
    }

    @Override
    public IHoverStyle setEffect(HoverEffect effect) {
        this.effect = effect;
        return this;
    }

    @Override
    public void handleHoverOf(View view) {
        final float lift = effect == HoverEffect.NORMAL ? 0f : 2f * view.getResources().getDisplayMetrics().density;
        view.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER) {
                    v.animate().alpha(enterAlpha).translationZ(lift).setDuration(DURATION);
                } else if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    v.animate().alpha(exitAlpha).translationZ(0f).setDuration(DURATION);
                }
                return false;
            }
        });
    }
}
