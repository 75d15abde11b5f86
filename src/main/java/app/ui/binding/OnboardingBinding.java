package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Base holding a next button, skip text, page indicator, title and ViewPager2, each set once by
 * the constructor.
 */
public abstract class OnboardingBinding extends ViewDataBinding {

    public final Button nextButton;
    public final TextView skipText;
    public final CircleIndicator3 pageIndicator;
    public final TextView titleText;
    public final ViewPager2 pager;

    public OnboardingBinding(Object component, View view, int fieldCount, Button button, TextView skip, CircleIndicator3 indicator, TextView title, ViewPager2 pager) {
        super(component, view, fieldCount);
        this.nextButton = button;
        this.skipText = skip;
        this.pageIndicator = indicator;
        this.titleText = title;
        this.pager = pager;
    }
}
