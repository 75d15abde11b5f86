/*
 * Abstract binding exposing a single CardContentsRecyclerView. Its inflate overloads create it
 * from R.layout.item_recharge_history through ViewDataBinding.inflateInternal, and the
 * three-argument form passes a null component to the four-argument one.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;

public abstract class CardContentsBinding6 extends ViewDataBinding {

    public final CardContentsRecyclerView contentscardviewItemBreakdownview;

    public CardContentsBinding6(Object _bindingComponent, View _root, int _localFieldCount, CardContentsRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentscardviewItemBreakdownview = recyclerView;
    }

    /**
     * Same as the four-argument overload with a null component, after DataBindingUtil.getDefaultComponent() has been called.
     */
    public static CardContentsBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The (Object) cast only gives the null a type. There is one four-argument overload, so
        // the call resolves the same either way.
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    public static CardContentsBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a null root, LayoutInflater cannot attach the view, so attachToRoot only matters
        // when a parent is given.
        return (CardContentsBinding6) ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_history, root, attachToRoot, component);
    }
}
