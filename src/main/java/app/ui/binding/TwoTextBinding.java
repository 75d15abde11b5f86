package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g0.f_2;
import g0.n_2;

/**
 * Abstract holder for two TextViews, created through the inflate overloads below.
 */
public abstract class TwoTextBinding extends n_2 {

    public final TextView firstText;
    public final TextView secondText;

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachAt) {
        // Calls f_2.d() and passes a null component. The four-argument overload skips that call.
        f_2.d();
        return inflate(inflater, parent, attachAt, null);
    }
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachAt, Object component) {
        return (TwoTextBinding) n_2.x(inflater, 2131558688, parent, attachAt, component);
    }

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
