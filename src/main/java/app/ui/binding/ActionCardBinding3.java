package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base holding the root layout, one button and one icon. Each is final and assigned once here.
 */
public abstract class ActionCardBinding3 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageView actionIcon;

    public ActionCardBinding3(Object component, View view, int fieldCount, ConstraintLayout layout, Button button, ImageView icon) {
        super(component, view, fieldCount);
        this.rootLayout = layout;
        this.actionButton = button;
        this.actionIcon = icon;
    }
}
