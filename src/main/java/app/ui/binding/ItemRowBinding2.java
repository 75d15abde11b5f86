/*
 * Binds a row whose root is a LinearLayout, without data binding. bind looks up five child views
 * by id, fails on the first one that is absent, and builds the holder. The root view also fills
 * the container field.
 */
package app.ui.binding;

import melbelia.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout linearIWantItContainer;
    @NonNull
    public final TextView textChangesCancel;
    @NonNull
    public final TextView textFiberNameChossed;
    @NonNull
    public final TextView textFiberPrice;
    @NonNull
    public final TextView textWarningCycle;

    public ItemRowBinding2(@NonNull LinearLayout rootView
        , Button actionButton
        , LinearLayout linearIWantItContainer
        , TextView textChangesCancel
        , TextView textFiberNameChossed
        , TextView textFiberPrice
        , TextView textWarningCycle
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.linearIWantItContainer = linearIWantItContainer;
        this.textChangesCancel = textChangesCancel;
        this.textFiberNameChossed = textFiberNameChossed;
        this.textFiberPrice = textFiberPrice;
        this.textWarningCycle = textWarningCycle;
    }
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemRowBinding2 bind(@NonNull View view) {
        // Holds the id of the view being looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.btn_view;
            // ViewBindings.findChildViewById returns null when no view has the id, and the check
            // below turns that into the error path.
            Button actionButton = ViewBindings.findChildViewById(view, R.id.btn_view);
            if (actionButton == null) {
                break missingId;
            }
            // The container is the row's own root, cast to LinearLayout; a root of another type
            // throws ClassCastException.
            LinearLayout linearIWantItContainer = (LinearLayout) view;
            id = R.id.tv_label;
            TextView textChangesCancel = ViewBindings.findChildViewById(view, R.id.tv_label);
            if (textChangesCancel == null) {
                break missingId;
            }
            id = R.id.tv_number;
            TextView textFiberNameChossed = ViewBindings.findChildViewById(view, R.id.tv_number);
            if (textFiberNameChossed == null) {
                break missingId;
            }
            id = R.id.tv_price2;
            TextView textFiberPrice = ViewBindings.findChildViewById(view, R.id.tv_price2);
            if (textFiberPrice == null) {
                break missingId;
            }
            id = R.id.tv_price3;
            TextView textWarningCycle = ViewBindings.findChildViewById(view, R.id.tv_price3);
            if (textWarningCycle == null) {
                break missingId;
            }
            return new ItemRowBinding2((LinearLayout) view, actionButton, linearIWantItContainer, textChangesCancel, textFiberNameChossed,
                    textFiberPrice, textWarningCycle);
        }
        // Example: if tv_number is absent, id still holds R.id.tv_number and the message ends with
        // its full resource name.
        String missingId = view.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so callers see a missing child view as
        // that exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
