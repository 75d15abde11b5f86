/*
 * Base for keyframe-backed values: it stores the list as given and derives static-ness and a debug
 * string from it, while subclasses supply createAnimation.
 */
package app.animation.values;

import java.util.Arrays;
import java.util.List;

import app.animation.keyframe.Keyframe;

public abstract class KeyframeValues implements AnimatableValue {
    public final List keyframes;

    public KeyframeValues(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static, whereas KeyframeAnimatableValue returns false for one.
        if (keyframes.isEmpty()) {
            return true;
        } else {
            return this.keyframes.size() == 1 && ((Keyframe) this.keyframes.get(0)).isStatic();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string; two keyframes yield "values=[a, b]" from each
        // keyframe's toString.
        if (!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }

        return sb.toString();
    }
}
