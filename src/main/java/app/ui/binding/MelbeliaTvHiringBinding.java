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

    public final ConstraintLayout view0052;
    public final HiringHeaderMelbeliaTvView view025d;
    public final ManageHiringHeaderMelbeliaTvView view025f;
    public final HeaderBinding view03d2;
    public final ManageMelbeliaTvView personalInfoView;
    public final NestedScrollView scrollView2;
    public final MelbeliaTvEnjoyInfoView view05a0;
    public final IncludedFooterBinding view05a2;
    public final NetflixSliderView firstSliderView;
    public final NetflixSliderView view05ae;
    public final MelbeliaTvSliderView view05af;
    public final LinearLayout view07bc;
    public final TextView view07bd;
    public final TextView view07be;
    public final LinearLayout view07bf;
    public final TextView view07d7;
    public final TextView view07e1;

    public MelbeliaTvHiringBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout view0052,
            HiringHeaderMelbeliaTvView view025d,
            ManageHiringHeaderMelbeliaTvView view025f,
            HeaderBinding view03d2,
            ManageMelbeliaTvView personalInfoView,
            NestedScrollView scrollView2,
            MelbeliaTvEnjoyInfoView view05a0,
            IncludedFooterBinding view05a2,
            NetflixSliderView firstSliderView,
            NetflixSliderView view05ae,
            MelbeliaTvSliderView view05af,
            LinearLayout view07bc,
            TextView view07bd,
            TextView view07be,
            LinearLayout view07bf,
            TextView view07d7,
            TextView view07e1) {
        super(bindingComponent, root, localFieldCount);
        this.view0052 = view0052;
        this.view025d = view025d;
        this.view025f = view025f;
        this.view03d2 = view03d2;
        this.personalInfoView = personalInfoView;
        this.scrollView2 = scrollView2;
        this.view05a0 = view05a0;
        this.view05a2 = view05a2;
        this.firstSliderView = firstSliderView;
        this.view05ae = view05ae;
        this.view05af = view05af;
        this.view07bc = view07bc;
        this.view07bd = view07bd;
        this.view07be = view07be;
        this.view07bf = view07bf;
        this.view07d7 = view07d7;
        this.view07e1 = view07e1;
    }
}
