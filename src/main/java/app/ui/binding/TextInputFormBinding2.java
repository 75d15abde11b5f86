/*
 * Binds a form with an email field, a confirm button, an icon and three texts. mapBindings fills
 * an 8-slot array with the root LinearLayout in slot 0 and seven views by id. The constructor
 * passes them to SearchFormBindingBase in its parameter order. There are no variables or
 * expressions, so a bind pass only clears the dirty flags.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class TextInputFormBinding2 extends SearchFormBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.icon, 1);
    viewsWithIds.put(R.id.error_view, 2);
    viewsWithIds.put(R.id.message_text_3, 3);
    viewsWithIds.put(R.id.input_layout, 4);
    viewsWithIds.put(R.id.email_input, 5);
    viewsWithIds.put(R.id.title_text_22, 6);
    viewsWithIds.put(R.id.confirm_button_2, 7);
  }

  public TextInputFormBinding2(DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  public TextInputFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to the parent fields as shown: 7 to confirmButton, 0 to formLayout, 5 to
    // emailInput, 1 to iconImage, 4 to inputLayout, then 6, 3 and 2 to titleText, messageText and
    // helperText. The three TextViews share a type, so swapping them would still compile.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // formLayout is the root from slot 0, so its tag reset runs through the parent's field.
    this.formLayout.setTag(null);
    setRootTag(root);
    // The all-ones initializer has run once super() returned. invalidateAll() then leaves only bit 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Distinto de 0 mientras haya enlaces pendientes
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
