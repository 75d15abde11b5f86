/*
 * Abstract holder for a tabbed layout: a FrameLayout container, three TabItems and the TabLayout.
 * A subclass such as TabLayoutScreenBinding passes them in, and they are stored unchanged in
 * public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutBinding5 extends ViewDataBinding {
    public final FrameLayout container;
    public final TabItem firstTab;
    public final TabItem secondTab;
    public final TabItem thirdTab;
    public final TabLayout tabLayout;

    public TabLayoutBinding5(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, TabItem firstTabItem, TabItem secondTabItem, TabItem thirdTabItem, TabLayout tabLayout) {
        // localFieldCount goes to ViewDataBinding; the shown subclass passes 0.
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
        this.firstTab = firstTabItem;
        this.secondTab = secondTabItem;
        this.thirdTab = thirdTabItem;
        this.tabLayout = tabLayout;
    }
}
