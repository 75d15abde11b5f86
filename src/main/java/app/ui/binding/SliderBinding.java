/*
 * Abstract data binding base holding a label container, a SeekBar and a Material Slider, which the
 * constructor stores after ViewDataBinding is initialised with the component, root and local field
 * count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class SliderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout labelContainer;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final Slider slider;

    public SliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout labelContainer, SeekBar seekBar, Slider slider) {
        // The three views are stored as passed, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelContainer = labelContainer;
        this.seekBar = seekBar;
        this.slider = slider;
    }
}
