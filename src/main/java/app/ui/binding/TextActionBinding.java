package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import help.HelpFragment;

/**
 * Base for a layout with a button, an icon and four labels, passed in this parameter order.
 */
public abstract class TextActionBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public HelpFragment mFragment;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    /**
     * The four TextViews are assigned by position, so their order here fixes which label each
     * field holds.
     */
    public TextActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, ImageView icon, TextView labelFirst, TextView labelSecond,
            TextView labelThird, TextView labelFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

}
