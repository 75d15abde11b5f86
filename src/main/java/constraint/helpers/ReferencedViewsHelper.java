package constraint.helpers;

import C.l_2;

import F.d_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.b_2;

/**
 * Subclasses decide how constraints are applied; this base only copies visibility and elevation
 * onto referenced views when the matching attributes are declared.
 */
public abstract class ReferencedViewsHelper extends b_2 {

    public boolean elevationEnabled = false;
    public boolean visibilityEnabled = false;

    public ReferencedViewsHelper(Context context, AttributeSet attrs) { //NOSONAR
        super(context, attrs);
    }

    public abstract void applyToViews(l_2 constraints, int viewId, int inheritedId);

    @Override
    public void i(AttributeSet attrs) {
        super.i(attrs);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(
                    attrs, d_2.V0);
            final int N = attributes.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = attributes.getIndex(i);
                // Having the attribute at all turns the flag on; its value is never read.
                if (attr == d_2.c1) {
                    visibilityEnabled = true;
                } else if (attr == d_2.j1) {
                    elevationEnabled = true;
                }
            }
            // Recycled once all indices are read; the array must not be used afterwards.
            attributes.recycle();
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        d();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        d();
    }

    @Override
    public void f(ConstraintLayout container) {
        e(container);
    }

    // Copies this helper's visibility and elevation onto the referenced views.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (visibilityEnabled || elevationEnabled) {
            ViewParent parent = getParent();
            // Under any other parent nothing is copied.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;

                int visibility = getVisibility();
                float elevation = getElevation();

                for (int i = 0; i < e; i++) {
                    View child = container.q(d[i]);
                    // Ids with no matching child are skipped.
                    if (child != null) {
                        if (visibilityEnabled) {
                            child.setVisibility(visibility);
                        }

                        // Elevation is added, not assigned: a child at translationZ 2 under a
                        // helper with elevation 4 ends at 6, and every further attach adds another
                        // 4. Zero or negative elevation leaves children unchanged.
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
