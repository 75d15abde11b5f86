package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base of ToggleSettingsBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class ToggleSettingsBindingBase extends ViewDataBinding {

    public final Button view00dd;
    public final ImageView view027a;
    public final ImageView view027b;
    public final ImageView view027c;
    public final ImageView view027d;
    public final ImageView view027e;
    public final ImageView view027f;
    public final ImageView view0280;
    public final ImageView view0281;
    public final ImageView view0282;
    public final ImageView view0283;
    public final ImageView view0284;
    public final SwitchMaterial view05dd;
    public final SwitchMaterial view05de;
    public final SwitchMaterial view05df;
    public final SwitchMaterial view05e0;
    public final SwitchMaterial view05e1;
    public final SwitchMaterial view05e2;
    public final TextView view064a;
    public final TextView view064b;
    public final TextView view064c;
    public final TextView view064d;
    public final TextView view064e;
    public final TextView view064f;
    public final TextView view0650;
    public final TextView view0651;
    public final TextView view0652;
    public final TextView view0653;
    public final TextView view0654;
    public final TextView view0655;
    public final TextView view0656;
    public final TextView view0657;
    public final TextView view0658;
    public final TextView view0659;
    public final TextView view065a;

    public ToggleSettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button view00dd,
            ImageView view027a,
            ImageView view027b,
            ImageView view027c,
            ImageView view027d,
            ImageView view027e,
            ImageView view027f,
            ImageView view0280,
            ImageView view0281,
            ImageView view0282,
            ImageView view0283,
            ImageView view0284,
            SwitchMaterial view05dd,
            SwitchMaterial view05de,
            SwitchMaterial view05df,
            SwitchMaterial view05e0,
            SwitchMaterial view05e1,
            SwitchMaterial view05e2,
            TextView view064a,
            TextView view064b,
            TextView view064c,
            TextView view064d,
            TextView view064e,
            TextView view064f,
            TextView view0650,
            TextView view0651,
            TextView view0652,
            TextView view0653,
            TextView view0654,
            TextView view0655,
            TextView view0656,
            TextView view0657,
            TextView view0658,
            TextView view0659,
            TextView view065a) {
        super(bindingComponent, root, localFieldCount);
        this.view00dd = view00dd;
        this.view027a = view027a;
        this.view027b = view027b;
        this.view027c = view027c;
        this.view027d = view027d;
        this.view027e = view027e;
        this.view027f = view027f;
        this.view0280 = view0280;
        this.view0281 = view0281;
        this.view0282 = view0282;
        this.view0283 = view0283;
        this.view0284 = view0284;
        this.view05dd = view05dd;
        this.view05de = view05de;
        this.view05df = view05df;
        this.view05e0 = view05e0;
        this.view05e1 = view05e1;
        this.view05e2 = view05e2;
        this.view064a = view064a;
        this.view064b = view064b;
        this.view064c = view064c;
        this.view064d = view064d;
        this.view064e = view064e;
        this.view064f = view064f;
        this.view0650 = view0650;
        this.view0651 = view0651;
        this.view0652 = view0652;
        this.view0653 = view0653;
        this.view0654 = view0654;
        this.view0655 = view0655;
        this.view0656 = view0656;
        this.view0657 = view0657;
        this.view0658 = view0658;
        this.view0659 = view0659;
        this.view065a = view065a;
    }
}
