/*
 * ConstraintLayout helper that notes whether its layout attributes set android:visibility or
 * android:elevation and, when attached, pushes its own visibility and elevation onto the views it
 * references. init scans the styled attributes to set the two flags; onAttachedToWindow then looks
 * up each referenced id in the parent ConstraintLayout and applies only the flagged properties.
 * Changing elevation or visibility later calls applyLayoutFeatures, and subclasses supply
 * applyToViews.
 */
package constraint.helpers;

import androidx.constraintlayout.core.widgets.VirtualLayout;

import androidx.constraintlayout.widget.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

public abstract class ReferencedViewsHelper extends ConstraintHelper {

    /**
     * Both flags stay false when no attributes are given, which makes onAttachedToWindow copy
     * nothing.
     */
    public boolean elevationEnabled = false;
    public boolean visibilityEnabled = false;

    public ReferencedViewsHelper(Context context, AttributeSet attrs) { //NOSONAR
        super(context, attrs);
    }

    public abstract void applyToViews(VirtualLayout constraints, int viewId, int inheritedId);

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(
                    attrs, R.styleable.ConstraintLayout_Layout);
            // Only attributes actually present in the layout are indexed, so a flag turns true
            // only when that attribute was declared.
            final int N = attributes.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = attributes.getIndex(i);
                if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    visibilityEnabled = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    elevationEnabled = true;
                }
            }
            // Returns the TypedArray to the framework; it must not be read after this.
            attributes.recycle();
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void applyLayoutFeaturesInConstraintSet(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    // Copies this helper's visibility and elevation onto the referenced views.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (visibilityEnabled || elevationEnabled) {
            ViewParent parent = getParent();
            // Referenced ids are resolved only through a ConstraintLayout parent; any other parent
            // skips the copying.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;

                int visibility = getVisibility();
                float elevation = getElevation();

                for (int i = 0; i < mCount; i++) {
                    View child = container.getViewById(mIds[i]);
                    // Ids without a matching child are skipped rather than failing.
                    if (child != null) {
                        if (visibilityEnabled) {
                            child.setVisibility(visibility);
                        }

                        // Elevation is added to the child's current translationZ, so a child at 2
                        // with helper elevation 4 ends at 6; another attach adds 4 again. Zero or
                        // negative elevation leaves children unchanged.
                        if (elevationEnabled
                                && elevation > 0) {
                            child.setTranslationZ(child.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

}
