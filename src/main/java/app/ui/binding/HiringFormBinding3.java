/*
 * Holds the nine views of a form as final public fields: a submit button, two text inputs each
 * inside its own TextInputLayout, a header, a footer, a ConstraintLayout and a NestedScrollView. A
 * concrete subclass such as HiringFormExtendedBinding finds and casts the views and passes them
 * in. The constructor hands the component, root and local field count to ViewDataBinding, then
 * stores each view in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvInfoFooterView;

public abstract class HiringFormBinding3 extends ViewDataBinding {
    public final Button submitButton;
    /**
     * emailInput and phoneInput share a type, as do emailLayout and phoneLayout. Only the argument
     * order keeps each input paired with its layout.
     */
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final HiringHeaderMelbeliaTvViewWithOutTitle headerView;
    public final MelbeliaTvInfoFooterView footerView;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;

    /**
     * HiringFormExtendedBinding passes slot 7 as emailInput and slot 5 as phoneInput, matching
     * R.id.emailInput and R.id.phoneInput in its ID table.
     */
    public HiringFormBinding3(Object bindingComponent, View root, int localFieldCount,
                                 Button submitButton, TextInputEditText emailInput, TextInputEditText phoneInput,
                                 HiringHeaderMelbeliaTvViewWithOutTitle headerView, MelbeliaTvInfoFooterView footerView, ConstraintLayout rootLayout,
                                 NestedScrollView scrollView, TextInputLayout emailLayout, TextInputLayout phoneLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.headerView = headerView;
        this.footerView = footerView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }
}
