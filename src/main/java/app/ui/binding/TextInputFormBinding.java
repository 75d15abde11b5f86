package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import g0.n_2;

/**
 * Abstract holder for a form with an input field, its layout, icon, title, subtitle and submit
 * button. Subclasses pass the views in this constructor order.
 */
public abstract class TextInputFormBinding extends n_2 {

    public final Button submitButton;
    public final TextInputEditText inputField;
    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public TextInputFormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextInputEditText inputField, ImageView iconView, ConstraintLayout containerLayout, TextInputLayout inputLayout, TextView titleView, TextView subtitleView) {
        // The super constructor runs first. Each view is then stored as passed, with no null
        // check.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
