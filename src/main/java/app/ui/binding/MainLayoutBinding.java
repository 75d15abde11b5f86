/*
 * Holds twenty-nine parts of a main screen layout as public final fields. They are a frame layout,
 * a fragment container, a bottom navigation view, a product selector, four constraint layouts, a
 * linear layout, twelve images, four text views, three plain views and one nested binding. A
 * subclass locates them and passes them by position to the constructor, which forwards the binding
 * component, root and local field count to ViewDataBinding before storing each one. Nothing here
 * shows, hides or reacts to any of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import melbelia.presentation.common.views.bottomnavigation.BottomNavigationView;
import melbelia.presentation.common.views.selector.ProductSelectorView;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final ConstraintLayout toolbarCart;
    @NonNull
    public final ConstraintLayout toolbarHome;
    @NonNull
    public final ConstraintLayout toolbarProfile;
    /**
     * toolbarUnified holds an AnimatedGuidelineBinding rather than a view, so code that needs its
     * views goes through that binding's own fields.
     */
    @NonNull
    public final AnimatedGuidelineBinding toolbarUnified;
    /**
     * The nine tvAction fields below hold ImageView instances, so only ImageView methods apply to
     * them without a cast.
     */
    @NonNull
    public final ImageView tvActionHome;
    @NonNull
    public final ImageView tvActionHomeCart;
    @NonNull
    public final ImageView tvActionHomeFav;
    @NonNull
    public final ImageView tvActionHomeMenu;
    @NonNull
    public final ImageView tvActionHomeNotification;
    @NonNull
    public final ImageView tvActionNotification;
    @NonNull
    public final ImageView tvActionOrderBack;
    @NonNull
    public final ImageView tvActionOrderClose;
    @NonNull
    public final ImageView tvActionOrderShare;
    /**
     * tvContent holds a FragmentContainerView and tvProductSelector holds a ProductSelectorView;
     * neither is a text view.
     */
    @NonNull
    public final FragmentContainerView tvContent;
    @NonNull
    public final ProductSelectorView tvProductSelector;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleHome;
    @NonNull
    public final TextView tvTypeProfile;
    @NonNull
    public final TextView tvValueProfile;
    /**
     * The last seven fields come after the other groups in the constructor list, so their position
     * there, not their type, decides which argument fills each one.
     */
    @NonNull
    public final LinearLayout customTabBar;
    @NonNull
    public final View divider;
    @NonNull
    public final View overlay;
    @NonNull
    public final View shadow;
    @NonNull
    public final ConstraintLayout toolbarFooter;
    @NonNull
    public final ImageView tvLeftArrow;
    @NonNull
    public final ImageView tvRightArrow;

    /**
     * The subclass call must match this order argument by argument. Many ImageView parameters are
     * adjacent, so a swap among them would compile without any warning.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content
        , ImageView logo
        , BottomNavigationView navigationView
        , ConstraintLayout toolbarCart
        , ConstraintLayout toolbarHome
        , ConstraintLayout toolbarProfile
        , AnimatedGuidelineBinding toolbarUnified
        , ImageView tvActionHome
        , ImageView tvActionHomeCart
        , ImageView tvActionHomeFav
        , ImageView tvActionHomeMenu
        , ImageView tvActionHomeNotification
        , ImageView tvActionNotification
        , ImageView tvActionOrderBack
        , ImageView tvActionOrderClose
        , ImageView tvActionOrderShare
        , FragmentContainerView tvContent
        , ProductSelectorView tvProductSelector
        , TextView tvTitle
        , TextView tvTitleHome
        , TextView tvTypeProfile
        , TextView tvValueProfile
        , LinearLayout customTabBar
        , View divider
        , View overlay
        , View shadow
        , ConstraintLayout toolbarFooter
        , ImageView tvLeftArrow
        , ImageView tvRightArrow
    ) {
        // After this call, every field below is assigned exactly once; being final, they are
        // written nowhere else.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.logo = logo;
        this.navigationView = navigationView;
        this.toolbarCart = toolbarCart;
        this.toolbarHome = toolbarHome;
        this.toolbarProfile = toolbarProfile;
        this.toolbarUnified = toolbarUnified;
        this.tvActionHome = tvActionHome;
        this.tvActionHomeCart = tvActionHomeCart;
        this.tvActionHomeFav = tvActionHomeFav;
        this.tvActionHomeMenu = tvActionHomeMenu;
        this.tvActionHomeNotification = tvActionHomeNotification;
        this.tvActionNotification = tvActionNotification;
        this.tvActionOrderBack = tvActionOrderBack;
        this.tvActionOrderClose = tvActionOrderClose;
        this.tvActionOrderShare = tvActionOrderShare;
        this.tvContent = tvContent;
        this.tvProductSelector = tvProductSelector;
        this.tvTitle = tvTitle;
        this.tvTitleHome = tvTitleHome;
        this.tvTypeProfile = tvTypeProfile;
        this.tvValueProfile = tvValueProfile;
        this.customTabBar = customTabBar;
        this.divider = divider;
        this.overlay = overlay;
        this.shadow = shadow;
        this.toolbarFooter = toolbarFooter;
        this.tvLeftArrow = tvLeftArrow;
        this.tvRightArrow = tvRightArrow;
    }
}
