package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of LottieLoaderBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class LoaderBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView view3;
    public final LottieAnimationView view6;
    public final View view2;
    public final TextView view5;
    public final TextView view4;
    public final TextView view1;

    public LoaderBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container,
            ImageView view3,
            LottieAnimationView view6,
            View view2,
            TextView view5,
            TextView view4,
            TextView view1) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.view3 = view3;
        this.view6 = view6;
        this.view2 = view2;
        this.view5 = view5;
        this.view4 = view4;
        this.view1 = view1;
    }
}
