/*
 * Holds a tab layout, its two tab items and the frame for tab content as final fields, set once by
 * TabsBinding8 from its mapped binding array. The constructor initializes ViewDataBinding with the
 * component, root and local field count, then stores the four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final TabItem firstTab;

    @NonNull
    public final TabItem secondTab;

    @NonNull
    public final TabLayout tabLayout;

    public TabsBase(Object viewBinding, View root, int localFieldId,
                FrameLayout tabContainer, TabItem firstTab, TabItem secondTab, TabLayout tabLayout) {
        // Must come before the assignments; the third argument is the count of observable local
        // fields.
        super(viewBinding, root, localFieldId);
        this.tabContainer = tabContainer;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
    }
}
