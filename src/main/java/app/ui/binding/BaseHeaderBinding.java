package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ImageCaptionBindingImpl: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final ImageView view02ab;
    public final ImageView view02ac;
    public final ConstraintLayout rootLayout;
    public final TextView view065c;
    public final TextView view065d;
    public final TextView view065e;
    public final TextView view065f;

    public BaseHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView view02ab,
            ImageView view02ac,
            ConstraintLayout rootLayout,
            TextView view065c,
            TextView view065d,
            TextView view065e,
            TextView view065f) {
        super(bindingComponent, root, localFieldCount);
        this.view02ab = view02ab;
        this.view02ac = view02ac;
        this.rootLayout = rootLayout;
        this.view065c = view065c;
        this.view065d = view065d;
        this.view065e = view065e;
        this.view065f = view065f;
    }
}
