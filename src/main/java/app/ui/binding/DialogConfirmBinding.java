package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbelia.R;

/**
 * View binding of layout dialog_confirm: its root and the views its callers reach, found by id.
 */
public final class DialogConfirmBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    public final ImageView imageDialogClose;
    public final TextView textviewDialogTitle;
    public final ImageView imageDialogConfirm;
    public final TextView bodyText;
    public final TextView titleText;
    public final Button firstButton;
    public final Button buttonDialogSecondary;
    public final Button secondButton;

    private DialogConfirmBinding(@NonNull View rootView, ImageView imageDialogClose, TextView textviewDialogTitle, ImageView imageDialogConfirm, TextView bodyText, TextView titleText, Button firstButton, Button buttonDialogSecondary, Button secondButton) {
        this.rootView = rootView;
        this.imageDialogClose = imageDialogClose;
        this.textviewDialogTitle = textviewDialogTitle;
        this.imageDialogConfirm = imageDialogConfirm;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.buttonDialogSecondary = buttonDialogSecondary;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        ImageView imageDialogClose = ViewBindings.findChildViewById(rootView, R.id.image_dialog_close);
        TextView textviewDialogTitle = ViewBindings.findChildViewById(rootView, R.id.textview_dialog_title);
        ImageView imageDialogConfirm = ViewBindings.findChildViewById(rootView, R.id.image_dialog_confirm);
        TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.body_text);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        Button firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
        Button buttonDialogSecondary = ViewBindings.findChildViewById(rootView, R.id.button_dialog_secondary);
        Button secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
        return new DialogConfirmBinding(rootView, imageDialogClose, textviewDialogTitle, imageDialogConfirm, bodyText, titleText, firstButton, buttonDialogSecondary, secondButton);
    }
}
