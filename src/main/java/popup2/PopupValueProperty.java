/*
 * Folme property that reads and writes a float on PopupAnimState, with the constructor used
 * choosing which field.
 */
package popup2;

import miuix.animation.property.ValueProperty;

public final class PopupValueProperty extends ValueProperty {
    public final int target;

    public PopupValueProperty(String name) {
        super(name);
        // Name-only construction targets progress; construction with a float targets
        // scaleProgress.
        target = 0;
    }

    public PopupValueProperty(String name, float f) {
        super(name, f);
        target = 1;
    }

    @Override
    public final float getValue(Object object) {
        PopupAnimState state = (PopupAnimState) object;
        switch (this.target) {
            case 0:
                return state.progress;
            default:
                return state.scaleProgress;
        }
    }

    @Override
    public final void setValue(Object object, float progress) {
        PopupAnimState state = (PopupAnimState) object;
        switch (this.target) {
            case 0:
                state.progress = progress;
                return;
            default:
                state.scaleProgress = progress;
                return;
        }
    }
}
