/*
 * Declares thirteen view references for the dialog_custom_message_list layout: buttons, icons,
 * header and content rows, a recycler list, a separator and four text views. Static factories
 * inflate that layout through inflateInternal and cast the binding it returns to this type.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding6 extends ViewDataBinding {

    public final android.widget.Button leftButton;
    public final android.widget.Button rightButton;
    public final android.widget.LinearLayout buttonRow;
    public final android.widget.ImageView startIcon;
    public final android.widget.ImageView endIcon;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final View separator;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView footerText;

    /**
     * All thirteen views arrive by position and are stored without checks. Several share a type,
     * so a subclass must keep this exact order.
     */
    public ListItemBinding6(Object bindingComponent, View root, int localFieldCount, android.widget.Button leftButton, android.widget.Button rightButton, android.widget.LinearLayout buttonRow, android.widget.ImageView startIcon, android.widget.ImageView endIcon, android.widget.LinearLayout headerLayout, android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView itemsList, View separator, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonRow = buttonRow;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @NonNull
    public static ListItemBinding6 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ListItemBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemBinding6) inflateInternal(inflater, R.layout.dialog_custom_message_list, null, false, component);
    }
}
