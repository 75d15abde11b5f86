/*
 * Holds six view references of a data-bound layout as public final fields on top of
 * ViewDataBinding; a concrete subclass finds the views and hands them to the constructor, which
 * stores each one as given once the base class is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
        public final TextView subtitleView;

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton,
                             LinearLayout contentLayout, ImageView iconView, LinearLayout footerLayout, TextView titleView, TextView subtitleView) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks; the base constructor runs before any view field is assigned, and the views are
        // stored with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
