/*
 * Wraps a keyframe list and, when animated, chooses a static or array-based animation by whether
 * the first keyframe is static.
 */
package app.animation.values;

import java.util.List;

import app.animation.keyframe.Keyframe;
import app.animation.runtime.Animation2;
import app.animation.runtime.ArrayKeyframeAnimation;
import app.animation.runtime.StaticKeyframeAnimation;

public class KeyframeAnimatableValue implements AnimatableValue {
   public final List keyframes;

   public KeyframeAnimatableValue(List keyframes) {
      this.keyframes = keyframes;
   }

   @Override
   public Animation2 createAnimation() {
      // Only the first keyframe is checked, so a longer list starting with a static keyframe still
      // gets StaticKeyframeAnimation; an empty list makes get(0) throw IndexOutOfBoundsException.
      return ((Keyframe)this.keyframes.get(0)).isStatic() ? new StaticKeyframeAnimation(this.keyframes) : new ArrayKeyframeAnimation(this.keyframes);
   }

   @Override
   public List getKeyframes() {
      return this.keyframes;
   }

   @Override
   public boolean isStatic() {
      List keyframeList = this.keyframes;
      boolean result = false;
      // True only for exactly one static keyframe; an empty list gives false here.
      if (keyframeList.size() == 1) {
         if (((Keyframe)this.keyframes.get(0)).isStatic()) {
            result = true;
         }
      }

      return result;
   }
}
