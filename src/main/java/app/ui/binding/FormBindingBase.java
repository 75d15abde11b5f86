package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of FormScreenBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    public final Button view9;
    public final TextInputEditText view4;
    public final TextInputLayout view3;
    public final TextInputLayout view5;
    public final TextInputLayout view7;
    public final TextInputEditText view6;
    public final TextInputEditText view8;
    public final LinearLayout view2;
    public final NestedScrollView view1;

    public FormBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button view9,
            TextInputEditText view4,
            TextInputLayout view3,
            TextInputLayout view5,
            TextInputLayout view7,
            TextInputEditText view6,
            TextInputEditText view8,
            LinearLayout view2,
            NestedScrollView view1) {
        super(bindingComponent, root, localFieldCount);
        this.view9 = view9;
        this.view4 = view4;
        this.view3 = view3;
        this.view5 = view5;
        this.view7 = view7;
        this.view6 = view6;
        this.view8 = view8;
        this.view2 = view2;
        this.view1 = view1;
    }
}
