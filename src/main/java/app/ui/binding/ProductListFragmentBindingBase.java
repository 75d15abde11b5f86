package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.presentation.features.home.productlist.ProductListFragment;
import melbelia.presentation.features.home.productlist.ProductListViewModel;

/**
 * Base abstracta del binding del fragmento {@link ProductListFragment}. Guarda las referencias a las
 * vistas del layout y las variables vinculadas {@link ProductListFragment} y
 * {@link ProductListViewModel}.
 */
public abstract class ProductListFragmentBindingBase extends ViewDataBinding {
  public final TextInputEditText searchInput;

  public final FrameLayout progressContainer;

  public final TextInputLayout inputlayoutProductListSearch;

  public final LinearLayout layoutProductsEmptyList;

  public final RecyclerView recyclerProductsProductList;

  /**
   * ProductListFragmentBinding reads this at tap time. While it is null, the click does nothing.
   */
  public ProductListFragment mProductListFragment;

  /**
   * This is read on every text change. While it is null, typed text is dropped, not queued.
   */
  public ProductListViewModel mProductListViewModel;

  /**
   * Guarda las vistas recibidas en los campos públicos del binding.
   */
  public ProductListFragmentBindingBase(Object component, View root, int localeViews,
      TextInputEditText searchInput, FrameLayout progressContainer, TextInputLayout inputlayoutProductListSearch,
      LinearLayout layoutProductsEmptyList, RecyclerView recyclerProductsProductList) {
    // Fields are assigned by position with no null check, in the order the subclass casts its
    // slots.
    super(component, root, localeViews);
    this.searchInput = searchInput;
    this.progressContainer = progressContainer;
    this.inputlayoutProductListSearch = inputlayoutProductListSearch;
    this.layoutProductsEmptyList = layoutProductsEmptyList;
    this.recyclerProductsProductList = recyclerProductsProductList;
  }

  /**
   * Define la instancia de {@link ProductListFragment} vinculada a este binding.
   *
   * @param productListFragment la instancia del fragmento {@link ProductListFragment} a vincular.
   */
  public abstract void setProductListFragment(ProductListFragment productListFragment);

  /**
   * Define la instancia de {@link ProductListViewModel} vinculada a este binding.
   *
   * @param productListViewModel la instancia de {@link ProductListViewModel} a vincular.
   */
  public abstract void setProductListViewModel(ProductListViewModel productListViewModel);
}
