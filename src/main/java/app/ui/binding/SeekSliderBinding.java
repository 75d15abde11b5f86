/*
 * Abstract base exposing a ConstraintLayout label container, a platform SeekBar and a Material
 * Slider. Its constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class SeekSliderBinding extends ViewDataBinding {

    public final ConstraintLayout labelContainer;

    public final SeekBar seekBar;

    public final Slider slider;

    public SeekSliderBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout labelContainer,
            SeekBar seekBar,
            Slider slider) {
        // The superclass is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelContainer = labelContainer;
        this.seekBar = seekBar;
        this.slider = slider;
    }
}
