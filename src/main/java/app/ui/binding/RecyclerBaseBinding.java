package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of RecyclerButtonBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final Button view00cd;
    public final RecyclerView view054c;
    public final TextView title;
    public final View view08b7;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button view00cd,
            RecyclerView view054c,
            TextView title,
            View view08b7) {
        super(bindingComponent, root, localFieldCount);
        this.view00cd = view00cd;
        this.view054c = view054c;
        this.title = title;
        this.view08b7 = view08b7;
    }
}
