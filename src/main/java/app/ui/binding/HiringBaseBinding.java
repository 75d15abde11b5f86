/*
 * Abstract data-binding base for a hiring screen that holds final references to header and footer
 * views, two images, an old and a new labeled slider, three LinearLayouts, a scroll view, a
 * NetflixSliderView and four TextViews, plus the binding of an included layout. The constructor
 * copies each argument into its field and passes bindingComponent, root and localFieldCount to
 * ViewDataBinding; there is no other code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.slider.LabeledSliderView;
import melbelia.presentation.common.views.slider.LabeledSliderViewOld;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderView;
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

public abstract class HiringBaseBinding extends ViewDataBinding
{
    public final HiringHeaderView headerView;
    public final HiringInfoFooterView footerView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * The old and new slider types sit side by side and both are required constructor parameters,
     * one right after the other.
     */
    public final LabeledSliderViewOld oldSlider;
    public final LabeledSliderView slider;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * Unlike the other fields this holds a HeaderBinding, not a View; it is only stored here and
     * never dereferenced, so a subclass passing null does not fail in this class.
     */
    public final HeaderBinding includedLayout;
    public final NestedScrollView scrollView;
    public final NetflixSliderView netflixSlider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView captionText;

    /**
     * Arguments are positional. Three LinearLayouts and four TextViews share types, so a swapped
     * pair in a subclass compiles without error. localFieldCount goes to ViewDataBinding unchanged.
     */
    public HiringBaseBinding(Object bindingComponent, View root, int localFieldCount, HiringHeaderView headerView, HiringInfoFooterView footerView, ImageView leftImage, ImageView rightImage, LabeledSliderViewOld oldSlider, LabeledSliderView slider, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, HeaderBinding includedLayout, NestedScrollView scrollView, NetflixSliderView netflixSlider, TextView titleText, TextView subtitleText, TextView valueText, TextView captionText)
    {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.oldSlider = oldSlider;
        this.slider = slider;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.includedLayout = includedLayout;
        this.scrollView = scrollView;
        this.netflixSlider = netflixSlider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
