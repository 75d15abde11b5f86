package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.ui.infosheet.InfoBottomSheetListIconFragment;

public abstract class ActionBarBinding extends ViewDataBinding {
    /**
     * Not final, because setFragment replaces it; ActionBarItemBinding reads it when the button is
     * clicked, so it may still be null then.
     */
    public InfoBottomSheetListIconFragment mItem;
    public final Button saveButton;
    public final LinearLayout leftLayout;
    public final ImageView iconView;
    public final LinearLayout rightLayout;
    public final TextView textviewDialogBottomMessage;
    public final TextView textviewDialogMessage;
    public final TextView labelThird;

    /**
     * ActionBarItemBinding stores the item, sets flag bit 1 and calls notifyPropertyChanged(3).
     */
    public abstract void setFragment(InfoBottomSheetListIconFragment item);

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, LinearLayout leftLayout, ImageView iconView, LinearLayout rightLayout, TextView textviewDialogBottomMessage, TextView textviewDialogMessage, TextView labelThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.leftLayout = leftLayout;
        this.iconView = iconView;
        this.rightLayout = rightLayout;
        this.textviewDialogBottomMessage = textviewDialogBottomMessage;
        this.textviewDialogMessage = textviewDialogMessage;
        this.labelThird = labelThird;
    }
}
