package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbelia.R;

/**
 * View binding of layout card_input_text_action: its root and the views its callers reach, found by id.
 */
public final class CardInputTextActionBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    public final LinearLayout cardContent;
    public final Button secondaryButton;
    public final LinearLayout headerSection;
    public final View sectionPiggyBank;
    public final TextView tvAmount;
    public final Button clearButton;
    public final TextInputLayout inputLayout;
    public final View sectionGift;
    public final Button tertiaryButton;
    public final Button primaryButton;
    public final View sectionBag;
    public final LinearLayout llSectionGift;
    public final TextInputEditText edittextAmount;
    public final TextView tvLegacyAmountTitle;
    public final TextView tvPeriodWarning;
    public final Button button;
    public final TextView tvEarnAmount;
    public final TextView tvSpentAmount;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final View resources;
    public final ImageView endIcon;

    private CardInputTextActionBinding(@NonNull View rootView, LinearLayout cardContent, Button secondaryButton, LinearLayout headerSection, View sectionPiggyBank, TextView tvAmount, Button clearButton, TextInputLayout inputLayout, View sectionGift, Button tertiaryButton, Button primaryButton, View sectionBag, LinearLayout llSectionGift, TextInputEditText edittextAmount, TextView tvLegacyAmountTitle, TextView tvPeriodWarning, Button button, TextView tvEarnAmount, TextView tvSpentAmount, ImageView thirdIcon, ImageView fourthIcon, View resources, ImageView endIcon) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.secondaryButton = secondaryButton;
        this.headerSection = headerSection;
        this.sectionPiggyBank = sectionPiggyBank;
        this.tvAmount = tvAmount;
        this.clearButton = clearButton;
        this.inputLayout = inputLayout;
        this.sectionGift = sectionGift;
        this.tertiaryButton = tertiaryButton;
        this.primaryButton = primaryButton;
        this.sectionBag = sectionBag;
        this.llSectionGift = llSectionGift;
        this.edittextAmount = edittextAmount;
        this.tvLegacyAmountTitle = tvLegacyAmountTitle;
        this.tvPeriodWarning = tvPeriodWarning;
        this.button = button;
        this.tvEarnAmount = tvEarnAmount;
        this.tvSpentAmount = tvSpentAmount;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.resources = resources;
        this.endIcon = endIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInputTextActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInputTextActionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_input_text_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardInputTextActionBinding bind(@NonNull View rootView) {
        LinearLayout cardContent = ViewBindings.findChildViewById(rootView, R.id.card_content);
        Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
        LinearLayout headerSection = ViewBindings.findChildViewById(rootView, R.id.header_section);
        View sectionPiggyBank = ViewBindings.findChildViewById(rootView, R.id.section_piggy_bank);
        TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        Button clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
        View sectionGift = ViewBindings.findChildViewById(rootView, R.id.section_gift);
        Button tertiaryButton = ViewBindings.findChildViewById(rootView, R.id.tertiary_button);
        Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
        View sectionBag = ViewBindings.findChildViewById(rootView, R.id.section_bag);
        LinearLayout llSectionGift = ViewBindings.findChildViewById(rootView, R.id.ll_section_gift);
        TextInputEditText edittextAmount = ViewBindings.findChildViewById(rootView, R.id.edittext_amount);
        TextView tvLegacyAmountTitle = ViewBindings.findChildViewById(rootView, R.id.tv_legacy_amount_title);
        TextView tvPeriodWarning = ViewBindings.findChildViewById(rootView, R.id.tv_period_warning);
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        TextView tvEarnAmount = ViewBindings.findChildViewById(rootView, R.id.tv_earn_amount);
        TextView tvSpentAmount = ViewBindings.findChildViewById(rootView, R.id.tv_spent_amount);
        ImageView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.third_icon);
        ImageView fourthIcon = ViewBindings.findChildViewById(rootView, R.id.fourth_icon);
        View resources = ViewBindings.findChildViewById(rootView, R.id.resources);
        ImageView endIcon = ViewBindings.findChildViewById(rootView, R.id.end_icon);
        return new CardInputTextActionBinding(rootView, cardContent, secondaryButton, headerSection, sectionPiggyBank, tvAmount, clearButton, inputLayout, sectionGift, tertiaryButton, primaryButton, sectionBag, llSectionGift, edittextAmount, tvLegacyAmountTitle, tvPeriodWarning, button, tvEarnAmount, tvSpentAmount, thirdIcon, fourthIcon, resources, endIcon);
    }
}
