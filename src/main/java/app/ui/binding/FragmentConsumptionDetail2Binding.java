package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_consumption_detail2: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentConsumptionDetail2Binding extends ViewDataBinding {

    public final ViewPager2 pagerGraph;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerConsumptionDetailVoice;
    public final Button thirdButton;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView textviewTotal;
    public final LinearLayout rootLayout;
    public final View billingCycleView;
    public final TextView detailView;

    public FragmentConsumptionDetail2Binding(Object bindingComponent, View root, int localFieldCount,
            ViewPager2 pagerGraph,
            LottieAnimationView animationView,
            RecyclerView recyclerConsumptionDetailVoice,
            Button thirdButton,
            Button firstButton,
            Button secondButton,
            TextView subtitleView,
            TextView titleView,
            ImageView imageView,
            TextView textviewTotal,
            LinearLayout rootLayout,
            View billingCycleView,
            TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.pagerGraph = pagerGraph;
        this.animationView = animationView;
        this.recyclerConsumptionDetailVoice = recyclerConsumptionDetailVoice;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.textviewTotal = textviewTotal;
        this.rootLayout = rootLayout;
        this.billingCycleView = billingCycleView;
        this.detailView = detailView;
    }

    public static FragmentConsumptionDetail2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentConsumptionDetail2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consumption_detail2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConsumptionDetail2Binding bind(View view) {
        return (FragmentConsumptionDetail2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_consumption_detail2);
    }
}
