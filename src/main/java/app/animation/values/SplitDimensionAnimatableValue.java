/*
 * Pairs separate x and y float values into one value whose animation is built from one animation
 * per axis.
 */
package app.animation.values;

import java.util.List;

import app.animation.runtime.Animation2;
import app.animation.runtime.SplitDimensionAnimation;

public class SplitDimensionAnimatableValue implements AnimatableValue {
    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public SplitDimensionAnimatableValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public Animation2 createAnimation() {
        // Builds a fresh animation for each axis on every call and wraps the pair in a
        // SplitDimensionAnimation.
        return new SplitDimensionAnimation(this.xValue.createAnimation(), this.yValue.createAnimation());
    }

    @Override
    public List getKeyframes() {
        // Keyframes are held by the two axis values, not here, so this always throws.
        throw new UnsupportedOperationException(
           "Cannot call getKeyframes on AnimatableSplitDimensionPathValue."
        );
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static; a null axis throws NullPointerException.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
