/*
 * Binds the home screen layout, whose only behaviour is the submit button's click. mapBindings
 * fills a 34-slot array from the root, the submit button and 32 ids. The constructor casts the
 * slots into the parent's parameters, creates the click handler and then calls invalidateAll. On
 * the first bind pass executeBindings attaches that handler to the button, and each click then
 * reaches whichever fragment is set at that moment.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import melbelia.presentation.features.home.HomeFragment;
import melbelia.presentation.features.home.HomeViewModel;

public class HomeFragmentBinding extends HomeFragmentBindingBase implements callback.ClickHandler.ClickListener{
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps resource ids to slots 2 to 33. Slot 0 (the root) and slot 1 (the submit button) are not
   * listed here, and the count 34 must exceed the highest slot.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(2131363386, 2);
    viewsWithIds.put(2131362414, 3);
    viewsWithIds.put(2131362073, 4);
    viewsWithIds.put(2131363384, 5);
    viewsWithIds.put(2131363382, 6);
    viewsWithIds.put(2131364006, 7);
    viewsWithIds.put(2131363144, 8);
    viewsWithIds.put(2131363894, 9);
    viewsWithIds.put(2131362071, 10);
    viewsWithIds.put(2131363383, 11);
    viewsWithIds.put(2131363381, 12);
    viewsWithIds.put(2131364005, 13);
    viewsWithIds.put(2131363143, 14);
    viewsWithIds.put(2131362074, 15);
    viewsWithIds.put(2131363385, 16);
    viewsWithIds.put(2131364007, 17);
    viewsWithIds.put(2131363145, 18);
    viewsWithIds.put(2131362675, 19);
    viewsWithIds.put(2131362868, 20);
    viewsWithIds.put(2131362072, 21);
    viewsWithIds.put(2131363142, 22);
    viewsWithIds.put(2131362777, 23);
    viewsWithIds.put(2131363380, 24);
    viewsWithIds.put(2131362674, 25);
    viewsWithIds.put(2131362463, 26);
    viewsWithIds.put(2131363379, 27);
    viewsWithIds.put(2131363378, 28);
    viewsWithIds.put(2131364004, 29);
    viewsWithIds.put(2131362501, 30);
    viewsWithIds.put(2131362861, 31);
    viewsWithIds.put(2131362572, 32);
    viewsWithIds.put(2131362313, 33);
  }
  public final android.widget.LinearLayout mboundView0;

  public HomeFragmentBinding(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
  }
  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts must follow the parent constructor's parameters one for one. Many share a type,
    // so a swapped pair would compile and silently bind the wrong views.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[30]
        , (com.google.android.material.textfield.TextInputLayout) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) bindings[23]
        , (android.widget.LinearLayout) bindings[31]
        , (melbelia.presentation.common.views.cards.MoreProductsView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[17]
        );
    this.submitButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This must stay above invalidateAll(). m() attaches this listener once it sees the 0x4 bit that invalidateAll() sets,
    // so the listener has to exist by then.
    mCallback4 = new callback.ClickHandler(this, 1);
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
    // Id 3 selects the fragment and id 11 the view model. Any other id returns false, so the
    // caller can tell the variable does not belong to this layout.
    if (3 == variableId) {
      setHomeFragment((HomeFragment) variable);
    }
    else if (11 == variableId) {
      setHomeViewModel((HomeViewModel) variable);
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
   * Sets bit 0x1 and requests a rebind, but executeBindings only acts on 0x4, so replacing the
   * fragment never re-attaches the listener. The new fragment still takes effect because onClick
   * reads mHomeFragment on each click.
   */
  @Override
  public void setHomeFragment(HomeFragment HomeFragment) {
    this.mHomeFragment = HomeFragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Only stores the reference; no flag is set and no rebind is requested.
   */
  @Override
  public void setHomeViewModel(HomeViewModel HomeViewModel) {
    this.mHomeViewModel = HomeViewModel;
  }

  /**
   * The flags are copied and cleared under the lock, then applied outside it. After construction
   * they are 0x4. If setHomeFragment runs before the first pass they become 0x4 | 0x1 = 0x5, the
   * 0x4 test still passes, and the listener is attached once. A later setHomeFragment leaves only
   * 0x1, which this method ignores.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(mCallback4);
    }
  }
  // 0x1: fragmento cambiado, 0x4: enlace completo pendiente
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Final and built in the constructor before invalidateAll, so it is set by the time
   * executeBindings reads it.
   */
  public final android.view.View.OnClickListener mCallback4;
  /**
   * sourceId is ignored because this binding creates only one click handler. With no fragment set,
   * a click does nothing; otherwise it calls openWebView on the current fragment.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // homeFragment != null
    boolean homeFragmentJavaLangObjectNull = false;
    // homeFragment
    HomeFragment homeFragment = mHomeFragment;



    homeFragmentJavaLangObjectNull = (homeFragment) != (null);
    if (homeFragmentJavaLangObjectNull) {


      homeFragment.openWebView();
    }
  }
}
