/*
 * Concrete binding for a personal data form inside a frame. mapBindings fills a fifteen-slot
 * array; fourteen slots go to the parent as a button, eight text inputs, three error texts and two
 * input layouts, and slot 0 becomes the root frame. With no variables or observed fields, the
 * rebind cycle only sets and clears a single dirty bit.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFieldsBinding extends PersonalDataFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  // View ids of the layout mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final FrameLayout rootLayout;
  
  static  {
    sViewsWithIds.put(R.id.email_error, 1);
    sViewsWithIds.put(R.id.address_input_2, 2);
    sViewsWithIds.put(R.id.phone_input, 3);
    sViewsWithIds.put(R.id.zip_input, 4);
    sViewsWithIds.put(R.id.last_name_layout, 5);
    sViewsWithIds.put(R.id.email_input_4, 6);
    sViewsWithIds.put(R.id.last_name_error, 7);
    sViewsWithIds.put(R.id.city_input_2, 8);
    sViewsWithIds.put(R.id.country_input, 9);
    sViewsWithIds.put(R.id.last_name_input, 10);
    sViewsWithIds.put(R.id.first_name_layout, 11);
    sViewsWithIds.put(R.id.first_name_input, 12);
    sViewsWithIds.put(R.id.first_name_error, 13);
    sViewsWithIds.put(R.id.submit_button_6, 14);
  }
  
  public FormFieldsBinding(DataBindingComponent bindingComponent, View root) {
    // Fifteen is slot 0 for the root plus the fourteen ids registered above, which use indices 1
    // to 14 without gaps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  public FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slots in its own order, not id order. submit_button_6 at index 14 comes
    // first, first_name_input at 12 and last_name_input at 10 follow, and the error texts come as
    // 13, 7, 1. Each cast assumes the view with that id has the matching type.
    super(bindingComponent, root, 0, (Button)bindings[14], (TextInputEditText)bindings[12], (TextInputEditText)bindings[10], (TextInputEditText)bindings[6], (TextInputEditText)bindings[3], (TextInputEditText)bindings[2], (TextInputEditText)bindings[8], (TextInputEditText)bindings[4], (TextInputEditText)bindings[9], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[1], (TextInputLayout)bindings[11], (TextInputLayout)bindings[5]);
    this.rootLayout = (FrameLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows the flags from -1 to 1 and requests a rebind, which executeBindings answers by
    // resetting them to 0.
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
