package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a two-button layout's views. A concrete subclass finds them, and each field is set once
 * here.
 */
public abstract class ConstraintActionBase extends ViewDataBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * localFieldId is handed to ViewDataBinding unchanged. The subclass shown passes 0.
     */
    public ConstraintActionBase(Object viewBinding, View root, int localFieldId,
                    Button firstButton, Button secondButton, ImageView iconImage, ConstraintLayout contentLayout,
                    TextView titleText, TextView messageText) {
        super(viewBinding, root, localFieldId);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
