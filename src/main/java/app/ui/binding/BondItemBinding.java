package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbelia.R;

/**
 * View binding of layout bond_item: its root and the views its callers reach, found by id.
 */
public final class BondItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    public final CheckBox checkBox;
    public final TextView conditionLinkText;
    public final TextView bundleDetailLinkText;
    public final TextView textviewBundleSubtitle;
    public final ImageView imageviewBall;
    public final TextView textviewBundleDescription;
    public final TextView durationText;
    public final TextView textviewBundlePrice;
    public final TextView textviewBundleTitle;
    public final View linearlayoutActivateDataRate;
    public final TextView textviewBundlePurchasedMessage;
    public final TextView purchaseActionText;

    private BondItemBinding(@NonNull View rootView, CheckBox checkBox, TextView conditionLinkText, TextView bundleDetailLinkText, TextView textviewBundleSubtitle, ImageView imageviewBall, TextView textviewBundleDescription, TextView durationText, TextView textviewBundlePrice, TextView textviewBundleTitle, View linearlayoutActivateDataRate, TextView textviewBundlePurchasedMessage, TextView purchaseActionText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.conditionLinkText = conditionLinkText;
        this.bundleDetailLinkText = bundleDetailLinkText;
        this.textviewBundleSubtitle = textviewBundleSubtitle;
        this.imageviewBall = imageviewBall;
        this.textviewBundleDescription = textviewBundleDescription;
        this.durationText = durationText;
        this.textviewBundlePrice = textviewBundlePrice;
        this.textviewBundleTitle = textviewBundleTitle;
        this.linearlayoutActivateDataRate = linearlayoutActivateDataRate;
        this.textviewBundlePurchasedMessage = textviewBundlePurchasedMessage;
        this.purchaseActionText = purchaseActionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BondItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BondItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bond_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BondItemBinding bind(@NonNull View rootView) {
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
        TextView conditionLinkText = ViewBindings.findChildViewById(rootView, R.id.condition_link_text);
        TextView bundleDetailLinkText = ViewBindings.findChildViewById(rootView, R.id.bundle_detail_link_text);
        TextView textviewBundleSubtitle = ViewBindings.findChildViewById(rootView, R.id.textview_bundle_subtitle);
        ImageView imageviewBall = ViewBindings.findChildViewById(rootView, R.id.imageview_ball);
        TextView textviewBundleDescription = ViewBindings.findChildViewById(rootView, R.id.textview_bundle_description);
        TextView durationText = ViewBindings.findChildViewById(rootView, R.id.duration_text);
        TextView textviewBundlePrice = ViewBindings.findChildViewById(rootView, R.id.textview_bundle_price);
        TextView textviewBundleTitle = ViewBindings.findChildViewById(rootView, R.id.textview_bundle_title);
        View linearlayoutActivateDataRate = ViewBindings.findChildViewById(rootView, R.id.linearlayout_activate_data_rate);
        TextView textviewBundlePurchasedMessage = ViewBindings.findChildViewById(rootView, R.id.textview_bundle_purchased_message);
        TextView purchaseActionText = ViewBindings.findChildViewById(rootView, R.id.purchase_action_text);
        return new BondItemBinding(rootView, checkBox, conditionLinkText, bundleDetailLinkText, textviewBundleSubtitle, imageviewBall, textviewBundleDescription, durationText, textviewBundlePrice, textviewBundleTitle, linearlayoutActivateDataRate, textviewBundlePurchasedMessage, purchaseActionText);
    }
}
