package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Base holding a container, two TabItems, the TabLayout and a title, each assigned once in the
 * constructor.
 */
public abstract class TabsBinding9 extends ViewDataBinding {

    public final FrameLayout tabContainer;
    public final TabItem firstTab;
    public final TabItem secondTab;
    public final TabLayout tabLayout;
    public final TextView titleText;

    public TabsBinding9(Object component, View view, int fieldCount, FrameLayout container, TabItem firstTab, TabItem secondTab, TabLayout layout, TextView title) {
        super(component, view, fieldCount);
        this.tabContainer = container;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = layout;
        this.titleText = title;
    }
}
