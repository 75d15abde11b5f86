/*
 * Exposes the six views of a constraint-based action layout as final fields: two buttons, an info
 * icon, a content container and two texts. ConstraintActionBinding casts these out of its mapped
 * binding array and passes them to the constructor. The constructor initializes ViewDataBinding
 * and then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintActionBase extends ViewDataBinding {
    @NonNull
    public final Button btnChangeSimEsim;

    @NonNull
    public final Button btnDuplicateSimEsim;

    @NonNull
    public final ImageView infoButtonDuplicate;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    public ConstraintActionBase(Object viewBinding, View root, int localFieldId,
                    Button btnChangeSimEsim, Button btnDuplicateSimEsim, ImageView infoButtonDuplicate, ConstraintLayout contentLayout,
                    TextView titleText, TextView messageText) {
        // Has to run before any field is set. ViewDataBinding keeps the root and reserves as many
        // observable local fields as the third argument says.
        super(viewBinding, root, localFieldId);
        this.btnChangeSimEsim = btnChangeSimEsim;
        this.btnDuplicateSimEsim = btnDuplicateSimEsim;
        this.infoButtonDuplicate = infoButtonDuplicate;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
