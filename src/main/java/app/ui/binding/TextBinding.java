package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a single TextView, which is set once by the constructor.
 */
public abstract class TextBinding extends ViewDataBinding
{
    public final TextView text;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, TextView text)
    {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then delegates with a null binding component.
     */
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
    {
        // The result of ViewDataBinding.x is cast, so any other binding class for this layout would throw
        // ClassCastException.
        return (TextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_contract_language_picker, root, attachToRoot, bindingComponent);
    }
}
