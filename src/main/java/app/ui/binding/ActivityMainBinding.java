package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.common.views.bottomnavigation.BottomNavigationView;
import melbelia.presentation.common.views.selector.ProductSelectorView;

/**
 * Binding of layout activity_main: the content root, the toolbar and its actions, the menu and
 * profile rows, the bottom bar and the chat button. Subclasses pass the views in this order.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final FrameLayout content;
    public final ImageView arrowRight;
    public final View background;
    public final BottomNavigationView bottomNavigation;
    public final ImageView iconClose;
    public final ImageView iconShare;
    public final ImageView imageToolbarBack;
    public final ImageView imageToolbarDownloadInvoice;
    public final ImageView imageToolbarInviteAFriendShare;
    public final ImageView imageToolbarLogo;
    public final ImageView imageToolbarMenuDrawer;
    public final ImageView logoView;
    public final LinearLayout menuLayout;
    public final ProductSelectorView productSelector;
    public final LinearLayout profileLayout;
    public final View shadow;
    public final TextView subtitleView;
    public final TextView textviewToolbarSubtitle;
    public final TextView textviewToolbarTitle;
    public final TextView titleView;
    public final LinearLayout toolbar;
    public final CardView whatsappFabCard;
    public final ImageView whatsappFabClose;

    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout content,
            ImageView arrowRight,
            View background,
            BottomNavigationView bottomNavigation,
            ImageView iconClose,
            ImageView iconShare,
            ImageView imageToolbarBack,
            ImageView imageToolbarDownloadInvoice,
            ImageView imageToolbarInviteAFriendShare,
            ImageView imageToolbarLogo,
            ImageView imageToolbarMenuDrawer,
            ImageView logoView,
            LinearLayout menuLayout,
            ProductSelectorView productSelector,
            LinearLayout profileLayout,
            View shadow,
            TextView subtitleView,
            TextView textviewToolbarSubtitle,
            TextView textviewToolbarTitle,
            TextView titleView,
            LinearLayout toolbar,
            CardView whatsappFabCard,
            ImageView whatsappFabClose) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.arrowRight = arrowRight;
        this.background = background;
        this.bottomNavigation = bottomNavigation;
        this.iconClose = iconClose;
        this.iconShare = iconShare;
        this.imageToolbarBack = imageToolbarBack;
        this.imageToolbarDownloadInvoice = imageToolbarDownloadInvoice;
        this.imageToolbarInviteAFriendShare = imageToolbarInviteAFriendShare;
        this.imageToolbarLogo = imageToolbarLogo;
        this.imageToolbarMenuDrawer = imageToolbarMenuDrawer;
        this.logoView = logoView;
        this.menuLayout = menuLayout;
        this.productSelector = productSelector;
        this.profileLayout = profileLayout;
        this.shadow = shadow;
        this.subtitleView = subtitleView;
        this.textviewToolbarSubtitle = textviewToolbarSubtitle;
        this.textviewToolbarTitle = textviewToolbarTitle;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.whatsappFabCard = whatsappFabCard;
        this.whatsappFabClose = whatsappFabClose;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view) {
        return (ActivityMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
