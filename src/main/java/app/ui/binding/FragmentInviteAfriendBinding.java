package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_afriend: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAfriendBinding extends ViewDataBinding {

    public final View logoView;
    public final Button primaryButton;
    public final TextView textviewMyGiftPointsValue;
    public final Button tertiaryButton;
    public final TextView textviewMyGiftGigasValue;
    public final Button secondaryButton;
    public final TextView taxView;
    public final TextView shippingView;
    public final TextView reviewCountView;
    public final TextView ratingView;
    public final RecyclerView recyclerPoints;
    public final RecyclerView recyclerGigas;
    public final ImageView closeView;
    public final ImageView bannerView;
    public final View topDivider;
    public final View bottomDivider;

    public FragmentInviteAfriendBinding(Object bindingComponent, View root, int localFieldCount,
            View logoView,
            Button primaryButton,
            TextView textviewMyGiftPointsValue,
            Button tertiaryButton,
            TextView textviewMyGiftGigasValue,
            Button secondaryButton,
            TextView taxView,
            TextView shippingView,
            TextView reviewCountView,
            TextView ratingView,
            RecyclerView recyclerPoints,
            RecyclerView recyclerGigas,
            ImageView closeView,
            ImageView bannerView,
            View topDivider,
            View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.primaryButton = primaryButton;
        this.textviewMyGiftPointsValue = textviewMyGiftPointsValue;
        this.tertiaryButton = tertiaryButton;
        this.textviewMyGiftGigasValue = textviewMyGiftGigasValue;
        this.secondaryButton = secondaryButton;
        this.taxView = taxView;
        this.shippingView = shippingView;
        this.reviewCountView = reviewCountView;
        this.ratingView = ratingView;
        this.recyclerPoints = recyclerPoints;
        this.recyclerGigas = recyclerGigas;
        this.closeView = closeView;
        this.bannerView = bannerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public static FragmentInviteAfriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAfriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_afriend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAfriendBinding bind(View view) {
        return (FragmentInviteAfriendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_afriend);
    }
}
