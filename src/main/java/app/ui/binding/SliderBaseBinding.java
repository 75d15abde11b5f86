package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.slider.Slider;

/**
 * Base of SliderBinding2: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class SliderBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final SeekBar seekBar;
    public final Slider slider2;

    public SliderBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            SeekBar seekBar,
            Slider slider2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.slider2 = slider2;
    }
}
