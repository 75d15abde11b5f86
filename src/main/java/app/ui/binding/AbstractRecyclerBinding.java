/*
 * Holds final references to a layout with a RecyclerView, a button, two text views and two
 * dividers. The constructor passes the three leading arguments to ViewDataBinding and stores each
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public final Button button;
    public final View firstDivider;
    public final RecyclerView recyclerDetail;
    public final TextView textviewInviteAFriendTotalAmount;
    public final TextView secondText;
    public final View secondDivider;

    /**
     * Two parameters change names on the way in: recyclerView is stored as recyclerDetail and
     * firstText as textviewInviteAFriendTotalAmount, so code must use the field names.
     */
    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
                                   View firstDivider, RecyclerView recyclerView, TextView firstText,
                                   TextView secondText, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstDivider = firstDivider;
        this.recyclerDetail = recyclerView;
        this.textviewInviteAFriendTotalAmount = firstText;
        this.secondText = secondText;
        this.secondDivider = secondDivider;
    }
}
