/*
 * Base binding that stores a ManagePersonalInfoView and the NestedScrollView around it. The
 * constructor passes localFieldCount to ViewDataBinding and keeps both views as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.features.personalArea.personalInfo.viewComponents.ManagePersonalInfoView;

public abstract class PersonalInfoBinding extends ViewDataBinding {

    public final ManagePersonalInfoView personalInfoView;
    public final NestedScrollView scrollView;

    public PersonalInfoBinding(Object bindingComponent, View root, int localFieldCount, ManagePersonalInfoView personalInfoView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.personalInfoView = personalInfoView;
        this.scrollView = scrollView;
    }

}
