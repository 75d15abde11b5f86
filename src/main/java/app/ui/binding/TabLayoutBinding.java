/*
 * Base binding that keeps a FrameLayout container, two TabItem entries and their TabLayout. The
 * constructor only stores them after handing localFieldCount to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TabItem firstTab;
    public final TabItem secondTab;
    public final TabLayout tabLayout;

    /**
     * firstTab and secondTab share a type, so their order here decides which field gets which tab.
     */
    public TabLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TabItem firstTab, TabItem secondTab, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
    }

}
