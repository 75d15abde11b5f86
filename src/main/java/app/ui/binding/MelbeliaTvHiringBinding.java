package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView;
import melbelia.presentation.features.hiring.viewComponents.ManageHiringHeaderMelbeliaTvView;
import melbelia.presentation.features.hiring.viewComponents.ManageMelbeliaTvView;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvEnjoyInfoView;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvSliderView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

/**
 * Base of HiringMelbeliaTvBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class MelbeliaTvHiringBinding extends ViewDataBinding {

    public final ConstraintLayout addDecoView;
    public final HiringHeaderMelbeliaTvView headerView;
    public final ManageHiringHeaderMelbeliaTvView manageHeaderView;
    public final ItemRowBinding2 includedBinding;
    public final ManageMelbeliaTvView manageTvView;
    public final NestedScrollView scrollView2;
    public final MelbeliaTvEnjoyInfoView enjoyInfoView;
    public final IncludedFooterBinding footerBinding;
    public final NetflixSliderView sliderFiber;
    public final NetflixSliderView sliderMelbeliaTv;
    public final MelbeliaTvSliderView sliderMelbeliaTvDeco;
    public final LinearLayout tv4kDecoSliderInfoRow;
    public final TextView view07bd;
    public final TextView view07be;
    public final LinearLayout tv4kIncludesRow;
    public final TextView subtitleText;
    public final TextView titleText;

    public MelbeliaTvHiringBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout addDecoView,
            HiringHeaderMelbeliaTvView headerView,
            ManageHiringHeaderMelbeliaTvView manageHeaderView,
            ItemRowBinding2 includedBinding,
            ManageMelbeliaTvView manageTvView,
            NestedScrollView scrollView2,
            MelbeliaTvEnjoyInfoView enjoyInfoView,
            IncludedFooterBinding footerBinding,
            NetflixSliderView sliderFiber,
            NetflixSliderView sliderMelbeliaTv,
            MelbeliaTvSliderView sliderMelbeliaTvDeco,
            LinearLayout tv4kDecoSliderInfoRow,
            TextView view07bd,
            TextView view07be,
            LinearLayout tv4kIncludesRow,
            TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.addDecoView = addDecoView;
        this.headerView = headerView;
        this.manageHeaderView = manageHeaderView;
        this.includedBinding = includedBinding;
        this.manageTvView = manageTvView;
        this.scrollView2 = scrollView2;
        this.enjoyInfoView = enjoyInfoView;
        this.footerBinding = footerBinding;
        this.sliderFiber = sliderFiber;
        this.sliderMelbeliaTv = sliderMelbeliaTv;
        this.sliderMelbeliaTvDeco = sliderMelbeliaTvDeco;
        this.tv4kDecoSliderInfoRow = tv4kDecoSliderInfoRow;
        this.view07bd = view07bd;
        this.view07be = view07be;
        this.tv4kIncludesRow = tv4kIncludesRow;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
