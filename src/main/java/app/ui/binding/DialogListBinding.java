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
 * View binding of layout dialog_list: its root and the views its callers reach, found by id.
 */
public final class DialogListBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    public final ImageView imageDialogClose;
    public final TextView textviewDialogTitle;
    public final ImageView imageDialogConfirm;
    public final TextView bodyText;
    public final TextView titleText;
    public final Button firstButton;
    public final Button buttonDialogSecondary;
    public final TextView priceText;
    public final ImageView imageDialogIcon;
    public final TextView linearlayoutDialogSubtitle;
    public final TextView subtitleText;
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final Button leftButton;
    public final ImageView imageDialogCloseInverterButton;
    public final Button textviewDialogTitleInverterButton;
    public final ImageView imageDialogIconInverterButton;
    public final Button linearlayoutDialogSubtitleInverterButton;
    public final Button buttonDialogMainInverterButton;
    public final Button buttonDialogSecondaryInverterButton;
    public final ImageView secondImage;
    public final ImageView firstImage;
    public final Button buttonDialogMain;
    public final TextView textviewDialogMessage;

    private DialogListBinding(@NonNull View rootView, ImageView imageDialogClose, TextView textviewDialogTitle, ImageView imageDialogConfirm, TextView bodyText, TextView titleText, Button firstButton, Button buttonDialogSecondary, TextView priceText, ImageView imageDialogIcon, TextView linearlayoutDialogSubtitle, TextView subtitleText, androidx.recyclerview.widget.RecyclerView itemsList, Button leftButton, ImageView imageDialogCloseInverterButton, Button textviewDialogTitleInverterButton, ImageView imageDialogIconInverterButton, Button linearlayoutDialogSubtitleInverterButton, Button buttonDialogMainInverterButton, Button buttonDialogSecondaryInverterButton, ImageView secondImage, ImageView firstImage, Button buttonDialogMain, TextView textviewDialogMessage) {
        this.rootView = rootView;
        this.imageDialogClose = imageDialogClose;
        this.textviewDialogTitle = textviewDialogTitle;
        this.imageDialogConfirm = imageDialogConfirm;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.buttonDialogSecondary = buttonDialogSecondary;
        this.priceText = priceText;
        this.imageDialogIcon = imageDialogIcon;
        this.linearlayoutDialogSubtitle = linearlayoutDialogSubtitle;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
        this.leftButton = leftButton;
        this.imageDialogCloseInverterButton = imageDialogCloseInverterButton;
        this.textviewDialogTitleInverterButton = textviewDialogTitleInverterButton;
        this.imageDialogIconInverterButton = imageDialogIconInverterButton;
        this.linearlayoutDialogSubtitleInverterButton = linearlayoutDialogSubtitleInverterButton;
        this.buttonDialogMainInverterButton = buttonDialogMainInverterButton;
        this.buttonDialogSecondaryInverterButton = buttonDialogSecondaryInverterButton;
        this.secondImage = secondImage;
        this.firstImage = firstImage;
        this.buttonDialogMain = buttonDialogMain;
        this.textviewDialogMessage = textviewDialogMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        ImageView imageDialogClose = ViewBindings.findChildViewById(rootView, R.id.image_dialog_close);
        TextView textviewDialogTitle = ViewBindings.findChildViewById(rootView, R.id.textview_dialog_title);
        ImageView imageDialogConfirm = ViewBindings.findChildViewById(rootView, R.id.image_dialog_confirm);
        TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.body_text);
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        Button firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
        Button buttonDialogSecondary = ViewBindings.findChildViewById(rootView, R.id.button_dialog_secondary);
        TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
        ImageView imageDialogIcon = ViewBindings.findChildViewById(rootView, R.id.image_dialog_icon);
        TextView linearlayoutDialogSubtitle = ViewBindings.findChildViewById(rootView, R.id.linearlayout_dialog_subtitle);
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        androidx.recyclerview.widget.RecyclerView itemsList = ViewBindings.findChildViewById(rootView, R.id.items_list);
        Button leftButton = ViewBindings.findChildViewById(rootView, R.id.left_button);
        ImageView imageDialogCloseInverterButton = ViewBindings.findChildViewById(rootView, R.id.image_dialog_close_inverter_button);
        Button textviewDialogTitleInverterButton = ViewBindings.findChildViewById(rootView, R.id.textview_dialog_title_inverter_button);
        ImageView imageDialogIconInverterButton = ViewBindings.findChildViewById(rootView, R.id.image_dialog_icon_inverter_button);
        Button linearlayoutDialogSubtitleInverterButton = ViewBindings.findChildViewById(rootView, R.id.linearlayout_dialog_subtitle_inverter_button);
        Button buttonDialogMainInverterButton = ViewBindings.findChildViewById(rootView, R.id.button_dialog_main_inverter_button);
        Button buttonDialogSecondaryInverterButton = ViewBindings.findChildViewById(rootView, R.id.button_dialog_secondary_inverter_button);
        ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
        ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
        Button buttonDialogMain = ViewBindings.findChildViewById(rootView, R.id.button_dialog_main);
        TextView textviewDialogMessage = ViewBindings.findChildViewById(rootView, R.id.textview_dialog_message);
        return new DialogListBinding(rootView, imageDialogClose, textviewDialogTitle, imageDialogConfirm, bodyText, titleText, firstButton, buttonDialogSecondary, priceText, imageDialogIcon, linearlayoutDialogSubtitle, subtitleText, itemsList, leftButton, imageDialogCloseInverterButton, textviewDialogTitleInverterButton, imageDialogIconInverterButton, linearlayoutDialogSubtitleInverterButton, buttonDialogMainInverterButton, buttonDialogSecondaryInverterButton, secondImage, firstImage, buttonDialogMain, textviewDialogMessage);
    }
}
