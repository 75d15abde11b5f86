/*
 * Abstract data-binding base that holds a button, two linear layouts, an icon and two text views
 * for one layout. The constructor gives the binding component, root and local field count to
 * ViewDataBinding. It then copies each view into a final field in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout leftLayout;
    public final ImageView iconView;
    public final LinearLayout linearlayoutDialogConditionsHiring;
    public final TextView textviewDialogMessageHiring;
    public final TextView textviewDialogTitleHiring;

    /**
     * No argument is checked, so a null view passed here stays null in its field.
     */
    public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, LinearLayout leftLayout, ImageView iconView, LinearLayout linearlayoutDialogConditionsHiring, TextView textviewDialogMessageHiring, TextView textviewDialogTitleHiring) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.iconView = iconView;
        this.linearlayoutDialogConditionsHiring = linearlayoutDialogConditionsHiring;
        this.textviewDialogMessageHiring = textviewDialogMessageHiring;
        this.textviewDialogTitleHiring = textviewDialogTitleHiring;
    }
}
