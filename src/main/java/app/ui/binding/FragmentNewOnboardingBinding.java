package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import me.relex.circleindicator.CircleIndicator3;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_new_onboarding: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentNewOnboardingBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public final CircleIndicator3 pageIndicator;
    public final Button nextButton;
    public final Button buttonHideForever;
    public final TextView titleText;

    public FragmentNewOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            ViewPager2 pager,
            CircleIndicator3 pageIndicator,
            Button nextButton,
            Button buttonHideForever,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.nextButton = nextButton;
        this.buttonHideForever = buttonHideForever;
        this.titleText = titleText;
    }

    public static FragmentNewOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentNewOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewOnboardingBinding bind(View view) {
        return (FragmentNewOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_onboarding);
    }
}
