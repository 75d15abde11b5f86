package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for two-panel layouts with a button. Subclasses fill it by position, so keep this parameter
 * order: reordering two LinearLayouts or TextViews compiles without error.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * All five views are stored as given. This constructor does not check them for null.
     */
    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
