package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a list screen. The empty and progress slots are typed as plain View, so any view type
 * fits them.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final TextView headerText;
    public final TextView footerText;
    public final View progressView;

    public ListBinding(Object obj, View view, int localFieldCount, View emptyView, RecyclerView recyclerView, TextView headerText, TextView footerText, View progressView) {
        super(obj, view, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.footerText = footerText;
        this.progressView = progressView;
    }
}
