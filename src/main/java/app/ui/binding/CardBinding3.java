/*
 * Abstract binding for a banner card that holds its CardView and ImageView, plus an item and a
 * selection presenter whose setters subclasses supply. Instances come from the inflate overloads,
 * which inflate R.layout.item_banner through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.promobanner.Promo;
import app.promobanner.PromoAdapter;

public abstract class CardBinding3 extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;

    /**
     * These are not final, because subclass setters replace item and presenter, and
     * CardItemBinding reads both when its root is clicked.
     */
    public Promo item;
    public PromoAdapter.SelectionListener presenter;

    public CardBinding3(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Same as the four-argument overload with a null component, after DataBindingUtil.getDefaultComponent() has been called.
     */
    public static CardBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CardBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException unless the binding created for item_banner
        // extends this class.
        return (CardBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
    }

    public abstract void setPresenter(PromoAdapter.SelectionListener presenter);

    public abstract void setItem(Promo item);
}
