/*
 * Holds the animatable properties of one transform: a path value, position, scale, rotation,
 * opacity, skew, skew angle, and start and end opacity. All nine references are set once in the
 * constructor and never reassigned, and any of them may be null; the no-argument constructor sets
 * every one to null. The changed flag is the only mutable state, read through isChanged and
 * written through setChanged. The runtime form comes from createAnimator, which hands this object
 * to a new TransformAnimator.
 */
package app.animation.values;

import app.animation.callback.ValueCallbackContext;
import app.animation.composition.DrawingContext;
import app.animation.composition.LottieComposition;
import app.animation.content.AnimationContent;
import app.animation.runtime.TransformAnimator;
import app.geometry.Transformable;

public class AnimatableTransform implements Transformable {
   /**
    * Mutable and false after construction; within this class only setChanged alters it.
    */
   public boolean changed;
   public final KeyframeAnimatableValue pathValue;
   public final AnimatableValue positionValue;
   public final AnimatableVectorValue scaleValue;
   public final AnimatableFloatValue rotationValue;
   public final AnimatableIntegerValue opacityValue;
   public final AnimatableFloatValue skewValue;
   public final AnimatableFloatValue skewAngleValue;
   public final AnimatableFloatValue startOpacityValue;
   public final AnimatableFloatValue endOpacityValue;

   /**
    * Builds a transform with every property null, so each getter on such an instance returns null.
    */
   public AnimatableTransform() {
      this(
            null, null, null, null, null, null, null, null, null
         );
   }

   /**
    * Stores each argument reference as given, with no null checks, and starts with changed false.
    */
   public AnimatableTransform(KeyframeAnimatableValue pathValue, AnimatableValue positionValue, AnimatableVectorValue scaleValue, AnimatableFloatValue rotationValue, AnimatableIntegerValue opacityValue, AnimatableFloatValue skewValue, AnimatableFloatValue skewAngleValue, AnimatableFloatValue startOpacityValue, AnimatableFloatValue endOpacityValue) {
      super();
      this.changed = false;
      this.pathValue = pathValue;
      this.positionValue = positionValue;
      this.scaleValue = scaleValue;
      this.rotationValue = rotationValue;
      this.opacityValue = opacityValue;
      this.skewValue = skewValue;
      this.skewAngleValue = skewAngleValue;
      this.startOpacityValue = startOpacityValue;
      this.endOpacityValue = endOpacityValue;
   }

   /**
    * Always returns null; the only runtime object this class builds is the TransformAnimator from
    * createAnimator.
    */
   @Override
   public AnimationContent createAnimation(LottieComposition composition, DrawingContext drawingContext, ValueCallbackContext callbackContext) {
      return null;
   }

   /**
    * Each call builds a new TransformAnimator from this object; nothing is cached, so two calls
    * give two animators.
    */
   public TransformAnimator createAnimator() {
      return new TransformAnimator(this);
   }

   public KeyframeAnimatableValue getPathValue() {
      return this.pathValue;
   }

   public AnimatableFloatValue getSkewAngleValue() {
      return this.skewAngleValue;
   }

   public AnimatableIntegerValue getOpacityValue() {
      return this.opacityValue;
   }

   public AnimatableValue getPositionValue() {
      return this.positionValue;
   }

   public AnimatableFloatValue getRotationValue() {
      return this.rotationValue;
   }

   public AnimatableVectorValue getScaleValue() {
      return this.scaleValue;
   }

   public AnimatableFloatValue getStartOpacityValue() {
      return this.startOpacityValue;
   }

   public AnimatableFloatValue getEndOpacityValue() {
      return this.endOpacityValue;
   }

   public AnimatableFloatValue getSkewValue() {
      return this.skewValue;
   }

   public boolean isChanged() {
      return this.changed;
   }

   public void setChanged(boolean changed) {
      this.changed = changed;
   }
}
