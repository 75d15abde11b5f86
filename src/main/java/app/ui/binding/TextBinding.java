package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g0.f_2;
import g0.n_2;

/**
 * Exposes a single TextView, which is set once by the constructor.
 */
public abstract class TextBinding extends n_2
{
    public final TextView text;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, TextView text)
    {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * Calls f_2.d() first, then delegates with a null binding component.
     */
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        f_2.d();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
    {
        // The result of n_2.x is cast, so any other binding class for this layout would throw
        // ClassCastException.
        return (TextBinding) n_2.x(inflater, 2131558660, root, attachToRoot, bindingComponent);
    }
}
