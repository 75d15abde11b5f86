/*
 * Drives a toolbar-like card from a BaseViewModel2. The view model's visible, back-visible,
 * title-resource and title LiveData decide which of container, imageLeft, imageRight and
 * contentLayout are shown and what titleText displays, and a tap on container calls onReset.
 * setViewModel and LiveData changes only set dirty bits and request a rebind. executeBindings
 * later re-reads the affected LiveData, re-registers it in observer slots 0 to 3, and updates just
 * the views whose masks match. The views and mViewModel come from the superclass.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import app.format.ViewAdapters;
import melbelia.presentation.base.BaseViewModel2;
import app.di.BR;

/**
 * Shows container, the two images, contentLayout and titleText from the toolbar data of a
 * BaseViewModel2. Each change sets a bit in mDirtyFlags, and m() reapplies only the views whose
 * mask matches.
 */
public class OrderSummaryBinding extends BaseCardBindingBase implements ClickHandler.ClickListener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, mapBindings finds the five views by their binding tags alone, and slot 0
   * holds the root, which is passed as contentLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set until the constructor's invalidateAll() call replaces them with 0x20.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final View.OnClickListener mCallback29;

  public OrderSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData observer slots that executeBindings registers.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        );
    // Each view's binding tag is cleared once it has been mapped, and setRootTag records this
    // binding on root.
    this.container.setTag(null);
    this.imageLeft.setTag(null);
    this.imageRight.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll() so that m() never reads a null listener when it attaches the click
    // handler.
    mCallback29 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is handled; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BaseViewModel2 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings. A new view model therefore makes each view
      // re-read its value and moves all four observer slots to the new LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the index passed to updateLiveDataRegistration() in m(). Cases 0 to 3 map to bits 0x1 to 0x8,
    // whatever the handler names say.
    switch (localFieldId) {
      case 0 :
        return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData ViewModelSubtitle, int fieldId) {
    // LiveData changes arrive with fieldId 0. Returning true after setting the bit lets the base
    // class schedule a rebind, while any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeAmount(androidx.lifecycle.MutableLiveData ViewModelAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVisible(androidx.lifecycle.MutableLiveData ViewModelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // 0x1-0x8: view model live data, 0x10: view model, 0x20: full rebind,
    // 0x80/0x40: toolbar shown or not, which decides the container visibility
    BaseViewModel2 viewModel = mViewModel;
    boolean containerVisible = true;
    Boolean viewModelToolbarTitleGetValue = null;
    androidx.lifecycle.MutableLiveData viewModelToolbarBackVisible = null;
    Boolean viewModelToolbarVisibleGetValue;
    boolean toolbarVisible;
    Integer viewModelToolbarTitleResGetValue;
    Boolean viewModelToolbarBackVisibleGetValue;
    // 0x3f covers every bit that can reach mDirtyFlags. When none is set, the else branch leaves
    // every value null or false, and no view below is touched.
    if ((dirtyFlags & 0x3fL) != 0L) {
      // 0x33 combines toolbar visible's own bit 0x1, back visible's 0x2, the view model's 0x10 and
      // full rebind's 0x20. Back visible is included because the container depends on both values.
      long visibleFlags = dirtyFlags & 0x33L;
      if (visibleFlags != 0L) {
        androidx.lifecycle.LiveData viewModelToolbarVisible;
        if (viewModel != null) {
          viewModelToolbarVisible = viewModel.getToolbarVisible();
        } else {
          viewModelToolbarVisible = null;
        }
        // Re-registering points slot 0 at the current view model's LiveData, or drops the observer
        // when that LiveData is null. Its changes then come back through onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, viewModelToolbarVisible);
        if (viewModelToolbarVisible != null) {
          viewModelToolbarVisibleGetValue = (Boolean) viewModelToolbarVisible.getValue();
        } else {
          viewModelToolbarVisibleGetValue = null;
        }
        // safeUnbox turns a null value into false.
        toolbarVisible = ViewDataBinding.safeUnbox(viewModelToolbarVisibleGetValue);
        if (visibleFlags != 0L) {
          // The local 0x80 or 0x40 bit records the outcome. 0x40 means the toolbar is hidden, so
          // back visibility must also be read for the container.
          if (toolbarVisible) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
      } else {
        toolbarVisible = false;
        viewModelToolbarVisibleGetValue = null;
      }
      if ((dirtyFlags & 0x32L) != 0L) {
        if (viewModel != null) {
          viewModelToolbarBackVisible = viewModel.getToolbarBackVisible();
        } else {
          viewModelToolbarBackVisible = null;
        }
        updateLiveDataRegistration(1, viewModelToolbarBackVisible);
        if (viewModelToolbarBackVisible != null) {
          viewModelToolbarBackVisibleGetValue = (Boolean) viewModelToolbarBackVisible.getValue();
        } else {
          viewModelToolbarBackVisibleGetValue = null;
        }
      } else {
        viewModelToolbarBackVisible = null;
        viewModelToolbarBackVisibleGetValue = null;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        androidx.lifecycle.LiveData viewModelToolbarTitleRes;
        if (viewModel != null) {
          viewModelToolbarTitleRes = viewModel.getToolbarTitleRes();
        } else {
          viewModelToolbarTitleRes = null;
        }
        updateLiveDataRegistration(2, viewModelToolbarTitleRes);
        if (viewModelToolbarTitleRes != null) {
          viewModelToolbarTitleResGetValue = (Integer) viewModelToolbarTitleRes.getValue();
        } else {
          viewModelToolbarTitleResGetValue = null;
        }
      } else {
        viewModelToolbarTitleResGetValue = null;
      }
      // The title LiveData is read as a Boolean and later drives contentLayout visibility, not
      // titleText.
      if ((dirtyFlags & 0x38L) != 0L) {
        androidx.lifecycle.LiveData viewModelToolbarTitle;
        if (viewModel != null) {
          viewModelToolbarTitle = viewModel.getToolbarTitle();
        } else {
          viewModelToolbarTitle = null;
        }
        updateLiveDataRegistration(3, viewModelToolbarTitle);
        if (viewModelToolbarTitle != null) {
          viewModelToolbarTitleGetValue = (Boolean) viewModelToolbarTitle.getValue();
        }
      }
    } else {
      viewModelToolbarTitleGetValue = null;
      viewModelToolbarTitleResGetValue = null;
      viewModelToolbarVisibleGetValue = null;
      viewModelToolbarBackVisibleGetValue = null;
      toolbarVisible = false;
    }
    boolean toolbarBackVisible;
    // Reached only when toolbar visible is false. With no view model, it falls back to the
    // LiveData variable above, which is then null as well.
    if ((dirtyFlags & 0x40L) != 0L) {
      androidx.lifecycle.LiveData backVisibleData = viewModel != null ? viewModel.getToolbarBackVisible() : viewModelToolbarBackVisible;
      updateLiveDataRegistration(1, backVisibleData);
      if (backVisibleData != null) {
        viewModelToolbarBackVisibleGetValue = (Boolean) backVisibleData.getValue();
      }
      toolbarBackVisible = ViewDataBinding.safeUnbox(viewModelToolbarBackVisibleGetValue);
    } else {
      toolbarBackVisible = false;
    }
    // Container visibility is toolbarVisible OR toolbarBackVisible. For example, suppose visible
    // is false and back visible is true, and a change arrives on slot 1 (0x2). 0x2 falls in 0x33,
    // toolbarVisible is false so 0x40 is set, back visible is read as true, and the container is
    // shown.
    long containerFlags = dirtyFlags & 0x33L;
    if (containerFlags != 0L) {
      if (!toolbarVisible) {
        containerVisible = toolbarBackVisible;
      }
    } else {
      containerVisible = false;
    }
    if (containerFlags != 0L) {
      ViewAdapters.setVisible(this.container, containerVisible);
    }
    // The click handler is attached only on a full rebind, since mCallback29 never changes.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.container.setOnClickListener(mCallback29);
    }
    // 0x31 is a subset of 0x33, so the visible value used here was fetched in the same pass.
    if ((dirtyFlags & 0x31L) != 0L) {
      ViewAdapters.setVisible(this.imageLeft, viewModelToolbarVisibleGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      ViewAdapters.setVisible(this.imageRight, viewModelToolbarBackVisibleGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      ViewAdapters.setVisible(this.contentLayout, viewModelToolbarTitleGetValue);
    }
    // titleText gets the Integer from the title-resource LiveData, which is null when there is no
    // view model or no value.
    if ((dirtyFlags & 0x34L) != 0L) {
      ViewAdapters.setText(this.titleText, viewModelToolbarTitleResGetValue);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // Reads the view model once so the null check and the onReset call use the same object. With
    // no view model, the tap does nothing.
    BaseViewModel2 viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onReset();
    }
  }
}
