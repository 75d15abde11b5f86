/*
 * Binds the product list screen: typing in the search field updates the view model's query, and
 * the button clears the search through the fragment. mapBindings fills a 7-slot array. The
 * constructor passes five views to the parent, keeps the root and the button, builds both handlers
 * and calls invalidateAll. The first bind pass attaches the text watcher and the click listener,
 * and each event then reads the view model or fragment set at that moment.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import melbelia.presentation.features.home.productlist.ProductListFragment;
import melbelia.presentation.features.home.productlist.ProductListViewModel;
import app.di.BR;

public class ProductListFragmentBinding extends ProductListFragmentBindingBase implements callback.ClickHandler.ClickListener, callback.TextChangeHandler.TextChangeListener{
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Only slots 3 to 6 are listed; slot 0 is the root, slot 1 the search input and slot 2 the
    // button. The size 7 must exceed the highest slot.
    viewsWithIds.put(R.id.search_layout, 3);
    viewsWithIds.put(R.id.progress_container, 4);
    viewsWithIds.put(R.id.products_list, 5);
    viewsWithIds.put(R.id.toolbar_layout, 6);
  }
  public final android.widget.LinearLayout mboundView0;
  public final android.widget.Button mboundView2;

  public ProductListFragmentBinding(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public ProductListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.searchInput.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Both handlers are built before invalidateAll() sets 0x4, because m() installs them when it sees that
    // bit. The ids 2 and 1 are not read by the callbacks below.
    mCallback4 = new callback.ClickHandler(this, 2);
    mCallback3 = new callback.TextChangeHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // BR.viewModel selects the view model and id 3 selects the fragment. Any other id returns
    // false.
    if (BR.viewModel == variableId) {
      setProductListViewModel((ProductListViewModel) variable);
    }
    else if (3 == variableId) {
      setProductListFragment((ProductListFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x2 and requests a rebind, but executeBindings ignores that bit. onClick picks up the
   * new fragment only because it reads the field on each click.
   */
  @Override
  public void setProductListFragment(ProductListFragment ProductListFragment) {
    this.mProductListFragment = ProductListFragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Follows the same pattern as the fragment setter, using bit 0x1. onTextChanged reads this field
   * on each change.
   */
  @Override
  public void setProductListViewModel(ProductListViewModel ProductListViewModel) {
    this.mProductListViewModel = ProductListViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Both listeners are attached only when bit 0x4 is set, which invalidateAll does. Later setter
   * calls add 0x1 or 0x2 and leave the listeners as they are. Only the on-changed callback is
   * given to the text watcher.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, mCallback3, null, null);
      this.mboundView2.setOnClickListener(mCallback4);
    }
  }
  // 0x1: view model cambiado, 0x2: fragmento cambiado, 0x4: enlace completo pendiente
  public  long mDirtyFlags = 0xffffffffffffffffL;
  public final android.view.View.OnClickListener mCallback4;
  public final TextViewBindingAdapter.OnTextChanged mCallback3;
  /**
   * If there is no view model, or the text is null, the change is dropped. Otherwise the full
   * current text goes to updateSearchQuery, so typing "ab" one key at a time calls it with "a" and
   * then with "ab".
   */
  @Override
  public final void onTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
    // productListViewModel != null
    boolean productListViewModelJavaLangObjectNull = false;
    // productListViewModel
    ProductListViewModel productListViewModel = mProductListViewModel;
    // producSearchCharSequence
    java.lang.CharSequence producSearchCharSequence = null;
    // producSearchCharSequence != null
    boolean producSearchCharSequenceJavaLangObjectNull = false;



    productListViewModelJavaLangObjectNull = (productListViewModel) != (null);
    if (productListViewModelJavaLangObjectNull) {


      producSearchCharSequence = (callbackArg_0);

      producSearchCharSequenceJavaLangObjectNull = (producSearchCharSequence) != (null);
      if (producSearchCharSequenceJavaLangObjectNull) {


        producSearchCharSequence.toString();

        productListViewModel.updateSearchQuery(producSearchCharSequence.toString());
      }
    }
  }
  /**
   * Calls clearSearchField on the fragment held at click time, or does nothing if none is set.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // productListFragment != null
    boolean productListFragmentJavaLangObjectNull = false;
    // productListFragment
    ProductListFragment productListFragment = mProductListFragment;



    productListFragmentJavaLangObjectNull = (productListFragment) != (null);
    if (productListFragmentJavaLangObjectNull) {


      productListFragment.clearSearchField();
    }
  }
}
