/*
 * Abstract base that stores a RecyclerView and a NestedScrollView as final fields, set once from a
 * subclass constructor such as NestedListBinding's, with the RecyclerView taken first. It binds
 * nothing itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final NestedScrollView nestedScrollView;

    public ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
    }
}
