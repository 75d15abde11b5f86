/*
 * Holds twenty-five views of a detail screen as public final fields: three buttons, three images,
 * two lists, a nested scroll container, three plain views and thirteen text views. A concrete
 * subclass locates them and passes them by position to the one constructor. That constructor
 * forwards the binding component, root and local field count to ViewDataBinding before storing
 * each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDisabled;
    @NonNull
    public final Button btnNumeric;
    @NonNull
    public final Button btnNumeric2;
    /**
     * cart1, cart2 and view2 are typed as plain View, so callers get only View methods unless they
     * cast.
     */
    @NonNull
    public final View cart1;
    @NonNull
    public final View cart2;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final ImageView photos;
    /**
     * The two lists are exposed bare; this class sets no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView productsRV;
    @NonNull
    public final RecyclerView rvOptions;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final View view2;
    @NonNull
    public final TextView tvDESC;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceGB;
    @NonNull
    public final TextView tvPromoPrice;
    @NonNull
    public final TextView tvRowDetails;
    @NonNull
    public final TextView tvRowDetailsLabel;
    @NonNull
    public final TextView tvShippingCost;
    @NonNull
    public final TextView tvSubcription;
    @NonNull
    public final TextView tvTAN;
    @NonNull
    public final TextView tvTax;
    @NonNull
    public final TextView tvTotalCost;

    /**
     * Thirteen TextView parameters sit next to each other, so a swapped argument in the subclass
     * would compile yet bind the wrong text. Keep the order in step with the field list.
     */
    public DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDisabled
        , Button btnNumeric
        , Button btnNumeric2
        , View cart1
        , View cart2
        , ImageView ivLogo
        , ImageView photo
        , ImageView photos
        , RecyclerView productsRV
        , RecyclerView rvOptions
        , NestedScrollView scroll
        , View view2
        , TextView tvDESC
        , TextView tvFree
        , TextView tvHeading
        , TextView tvPrice
        , TextView tvPriceGB
        , TextView tvPromoPrice
        , TextView tvRowDetails
        , TextView tvRowDetailsLabel
        , TextView tvShippingCost
        , TextView tvSubcription
        , TextView tvTAN
        , TextView tvTax
        , TextView tvTotalCost
    ) {
        // The superclass is set up first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDisabled = btnDisabled;
        this.btnNumeric = btnNumeric;
        this.btnNumeric2 = btnNumeric2;
        this.cart1 = cart1;
        this.cart2 = cart2;
        this.ivLogo = ivLogo;
        this.photo = photo;
        this.photos = photos;
        this.productsRV = productsRV;
        this.rvOptions = rvOptions;
        this.scroll = scroll;
        this.view2 = view2;
        this.tvDESC = tvDESC;
        this.tvFree = tvFree;
        this.tvHeading = tvHeading;
        this.tvPrice = tvPrice;
        this.tvPriceGB = tvPriceGB;
        this.tvPromoPrice = tvPromoPrice;
        this.tvRowDetails = tvRowDetails;
        this.tvRowDetailsLabel = tvRowDetailsLabel;
        this.tvShippingCost = tvShippingCost;
        this.tvSubcription = tvSubcription;
        this.tvTAN = tvTAN;
        this.tvTax = tvTax;
        this.tvTotalCost = tvTotalCost;
    }
}
