/*
 * Abstract base exposing three text views. Its constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores the views in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public TextTripleBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView firstText,
            TextView secondText,
            TextView thirdText) {
        // ViewDataBinding is set up before the three fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
