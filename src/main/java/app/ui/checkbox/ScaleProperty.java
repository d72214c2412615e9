/*
 * Float property named "Scale" whose mode picks what it reads and writes. Mode 0 uses the state
 * drawable's c field. Any other mode reads the animator's scale and writes one value to it and to
 * all three circle fills, so those layers always share a scale. The object argument is ignored.
 */
package app.ui.checkbox;

import miuix.animation.property.FloatProperty;

public final class ScaleProperty extends FloatProperty {
   public final CheckBoxAnimator owner;
   public final int mode;

   public ScaleProperty(CheckBoxAnimator owner, int mode) {
            super("Scale");
      this.mode = mode;
      this.owner = owner;
   }

    @Override
   public float getValue(Object object) {
      switch(this.mode) {
      case 0:
         return this.owner.stateDrawable.c;
      default:
         return this.owner.scale;
      }
   }

    @Override
   public void setValue(Object object, float value) {
      switch(this.mode) {
      case 0:
         this.owner.stateDrawable.c = value;
         break;
      default:
         this.owner.checkedFill.scale = value;
         this.owner.uncheckedFill.scale = value;
         this.owner.disabledFill.scale = value;
         this.owner.scale = value;
      }

   }
}
