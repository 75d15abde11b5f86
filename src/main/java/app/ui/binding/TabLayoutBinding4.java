/*
 * Abstract base exposing a FrameLayout tab container, two TabItems and a TabLayout. Its
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores the four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding4 extends ViewDataBinding {

    public final FrameLayout tabContainer;

    public final TabItem firstTab;

    public final TabItem secondTab;

    public final TabLayout tabLayout;

    public TabLayoutBinding4(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout tabContainer,
            TabItem firstTab,
            TabItem secondTab,
            TabLayout tabLayout) {
        // Runs the ViewDataBinding setup before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
    }
}
