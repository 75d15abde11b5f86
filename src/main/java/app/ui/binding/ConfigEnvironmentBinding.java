/*
 * Declares the view references for an environment configuration screen: two buttons, eight check
 * boxes, three text inputs with their layouts, five rows, a switch and three texts. Besides the
 * final view fields it carries two mutable variables, a view model and a fragment. Their setters
 * are abstract and must be implemented by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.config.EnvironmentViewModel;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment;

public abstract class ConfigEnvironmentBinding extends ViewDataBinding {
  /**
   * Not final and never assigned by the constructor, so it starts as null; setViewModel is the
   * declared way to supply it.
   */
  public EnvironmentViewModel viewModel;
  
  /**
   * Starts as null like viewModel; setFragment is the declared way to supply it.
   */
  public ConfigEnvironmentFragment fragment;
  
  public final Button buttonOne;
  
  public final Button buttonTwo;
  
  public final CheckBox checkBoxEight;
  
  public final CheckBox checkBoxFive;
  
  public final CheckBox checkBoxFour;
  
  public final CheckBox checkBoxOne;
  
  public final CheckBox checkBoxSeven;
  
  public final CheckBox checkBoxSix;
  
  public final CheckBox checkBoxThree;
  
  public final CheckBox checkBoxTwo;
  
  public final TextInputEditText inputOne;
  
  public final TextInputLayout inputLayoutOne;
  
  public final TextInputLayout inputLayoutThree;
  
  public final TextInputLayout inputLayoutTwo;
  
  public final TextInputEditText inputThree;
  
  public final TextInputEditText inputTwo;
  
  public final LinearLayout rowFive;
  
  public final LinearLayout rowFour;
  
  public final LinearLayout rowOne;
  
  public final LinearLayout rowThree;
  
  public final LinearLayout rowTwo;
  
  public final SwitchMaterial switchView;
  
  public final TextView textOne;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  /**
   * The positional order differs from the field order: rowFive falls between checkBoxOne and
   * checkBoxTwo, and switchView between textOne and textTwo. Eight CheckBox parameters and five
   * LinearLayout parameters share types, so a misplaced argument compiles silently.
   */
  public ConfigEnvironmentBinding(Object bindingComponent, View root, int localFieldCount, Button buttonOne, Button buttonTwo, TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputThree, TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo, TextInputLayout inputLayoutThree, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, CheckBox checkBoxOne, LinearLayout rowFive, CheckBox checkBoxTwo, CheckBox checkBoxThree, CheckBox checkBoxFour, CheckBox checkBoxFive, CheckBox checkBoxSix, CheckBox checkBoxSeven, CheckBox checkBoxEight, TextView textOne, SwitchMaterial switchView, TextView textTwo, TextView textThree) {
    super(bindingComponent, root, localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.inputLayoutThree = inputLayoutThree;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.checkBoxOne = checkBoxOne;
    this.rowFive = rowFive;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxFive = checkBoxFive;
    this.checkBoxSix = checkBoxSix;
    this.checkBoxSeven = checkBoxSeven;
    this.checkBoxEight = checkBoxEight;
    this.textOne = textOne;
    this.switchView = switchView;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
  
  /**
   * Abstract, so a concrete subclass supplies the storage and whatever rebind the new value needs.
   */
  public abstract void setFragment(ConfigEnvironmentFragment fragment);
  
  /**
   * Abstract for the same reason as setFragment.
   */
  public abstract void setViewModel(EnvironmentViewModel viewModel);
}
