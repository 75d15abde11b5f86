package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ConstraintCardBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class ConstraintCardBaseBinding extends ViewDataBinding {

    public final Button view00f1;
    public final ConstraintLayout view015f;
    public final ImageView view02df;
    public final ImageView view02e0;
    public final TextView view078a;
    public final TextView view078b;
    public final TextView view078c;
    public final TextView view078d;
    public final TextView view078e;
    public final TextView view078f;
    public final TextView view0790;
    public final View divider2;

    public ConstraintCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button view00f1,
            ConstraintLayout view015f,
            ImageView view02df,
            ImageView view02e0,
            TextView view078a,
            TextView view078b,
            TextView view078c,
            TextView view078d,
            TextView view078e,
            TextView view078f,
            TextView view0790,
            View divider2) {
        super(bindingComponent, root, localFieldCount);
        this.view00f1 = view00f1;
        this.view015f = view015f;
        this.view02df = view02df;
        this.view02e0 = view02e0;
        this.view078a = view078a;
        this.view078b = view078b;
        this.view078c = view078c;
        this.view078d = view078d;
        this.view078e = view078e;
        this.view078f = view078f;
        this.view0790 = view0790;
        this.divider2 = divider2;
    }
}
