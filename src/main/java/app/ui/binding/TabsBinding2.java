/*
 * Holds typed references to a tab layout, its three tab items and the frame around them, for a
 * subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final TabItem firstTab;

    @NonNull
    public final TabItem secondTab;

    @NonNull
    public final TabItem thirdTab;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The first three arguments go to ViewDataBinding. Each view argument is stored in order, and
     * the three tab items become firstTab, secondTab and thirdTab.
     */
    public TabsBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabContainer = frameLayout;
        this.firstTab = tabItem;
        this.secondTab = tabItem2;
        this.thirdTab = tabItem3;
        this.tabLayout = tabLayout;
    }
}
