/*
 * View binding, without the data-binding runtime, for a ConstraintLayout that holds a title and a
 * subtitle TextView. bind looks both children up by id and builds the holder, or throws an
 * exception naming the first id it could not find.
 */
package app.ui.binding;

import melbelia.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;

    public TwoLabelBinding(ConstraintLayout root, TextView titleText, TextView subtitleText) {
        this.rootView = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static TwoLabelBinding bind(View view) {
        // id tracks which lookup is in progress so that the exception names the missing view; if
        // title_text is found but subtitle_text is not, id is subtitle_text when the throw runs.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
            if (subtitleText != null) {
                // view itself must be a ConstraintLayout, or this cast throws ClassCastException.
                return new TwoLabelBinding((ConstraintLayout) view, titleText, subtitleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
