/*
 * Abstract holder for the item_pending_order layout: three icons, two row containers and six
 * labels, plus static factories that inflate that layout. inflate passes a null component to
 * inflateWithComponent, which delegates to ViewDataBinding.inflateInternal and casts the result,
 * so callers receive whatever binding the data-binding library creates for that layout.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding4 extends ViewDataBinding {
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;

    public ItemRowBinding4(Object bindingComponent, View view, int localFieldCount, ImageView iconOne, ImageView iconTwo, ImageView iconThree, 
        LinearLayout rowOne, LinearLayout rowTwo, TextView labelOne, TextView labelTwo, 
        TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        super(bindingComponent, view, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Inflates with no component object. DataBindingUtil.getDefaultComponent() runs first on every call.
     */
    public static ItemRowBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The returned component is discarded, so the component passed on below is null whatever
        // the default is.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, null);
    }

    public static ItemRowBinding4 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the inflated root is added to viewGroup. The cast succeeds
        // only if the binding created for this layout extends ItemRowBinding4; otherwise it throws
        // ClassCastException.
        return (ItemRowBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pending_order, viewGroup, attachToParent, obj);
    }
}
