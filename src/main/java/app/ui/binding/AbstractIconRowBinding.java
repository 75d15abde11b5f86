/*
 * Holds final references to a row layout's LinearLayout container, its button, four image views
 * and four text views. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding and stores each view argument in its matching field without checking it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconRowBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * The four icons and the four texts are each passed as consecutive same-typed arguments, so
     * their order alone decides which view becomes firstIcon or fourthText.
     */
    public AbstractIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button button, ImageView firstIcon, ImageView secondIcon,
                                  ImageView thirdIcon, ImageView fourthIcon, LinearLayout container,
                                  TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
