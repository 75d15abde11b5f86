/*
 * Abstract base for a menu row binding. It exposes nine views: a container frame, icon and arrow
 * images, submenu and promo layouts, a RecyclerView, two text views and a divider. It also holds
 * the Menu.Item being shown. MenuItemDetailBinding implements setMenuOption by storing the item
 * and scheduling a rebind. The constructor here only forwards to ViewDataBinding and stores the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import melbelia.entity.Menu;

public abstract class MenuItemBinding3 extends ViewDataBinding {

    public final FrameLayout container;

    public final ImageView iconView;

    public final ImageView arrowIcon;

    public final LinearLayout submenuLayout;

    public final LinearLayout promoLayout;

    public final RecyclerView submenuList;

    public final TextView labelView;

    public final TextView promoView;

    public final View divider;

    /**
     * Written through setMenuOption implementations, and null is allowed.
     */
    public Menu.Item item;

    /**
     * Views arrive in parameter order and are stored as given, with no null checks.
     */
    public MenuItemBinding3(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout container,
            ImageView iconView,
            ImageView arrowIcon,
            LinearLayout submenuLayout,
            LinearLayout promoLayout,
            RecyclerView submenuList,
            TextView labelView,
            TextView promoView,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.submenuLayout = submenuLayout;
        this.promoLayout = promoLayout;
        this.submenuList = submenuList;
        this.labelView = labelView;
        this.promoView = promoView;
        this.divider = divider;
    }

    /**
     * Every concrete subclass must supply this, and null is an accepted argument.
     */
    public abstract void setMenuOption(@Nullable melbelia.entity.Menu.Item item);
}
