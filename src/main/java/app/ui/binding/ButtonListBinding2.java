/*
 * Abstract base holding a Button and a RecyclerView that a concrete binding looks up and passes
 * in. Both fields are final and set once in the constructor, and no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding2 extends ViewDataBinding {

    public final Button button;

    public final RecyclerView recyclerView;

    public ButtonListBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
