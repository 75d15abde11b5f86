/*
 * Holds a tab layout, its three tab items, a frame layout and a title text view as public final
 * fields. The constructor sets each one once, after ViewDataBinding receives the component, root
 * and local field count. Nothing here selects tabs or fills the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding5 extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentProduct;
    @NonNull
    public final TabItem tabModem;
    @NonNull
    public final TabItem tabPlan;
    @NonNull
    public final TabItem tabPrice;
    @NonNull
    public final TabLayout tabsProduct;
    @NonNull
    public final TextView title;

    /**
     * A subclass must pass the three TabItem arguments in this order, because they share a type.
     */
    public TabsBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentProduct
        , TabItem tabModem
        , TabItem tabPlan
        , TabItem tabPrice
        , TabLayout tabsProduct
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentProduct = contentProduct;
        this.tabModem = tabModem;
        this.tabPlan = tabPlan;
        this.tabPrice = tabPrice;
        this.tabsProduct = tabsProduct;
        this.title = title;
    }
}
