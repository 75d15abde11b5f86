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

/**
 * Holds the views of an environment settings screen. The fragment and view model are the only
 * mutable fields, and they are set through the abstract setters.
 */
public abstract class ConfigEnvironmentBinding extends ViewDataBinding {
  public EnvironmentViewModel viewModel;
  
  /**
   * This field is not final and is null until setFragment is called by the concrete binding.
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
   * The parameter order does not group by type. The first check box comes between the fourth and
   * fifth rows, and the first text comes before the switch. Eight CheckBox and five LinearLayout
   * parameters are passed by position, so a swapped argument compiles and binds the wrong view.
   */
  public ConfigEnvironmentBinding(Object paramObject, View paramView, int paramInt, Button paramButton1, Button paramButton2, TextInputEditText paramTextInputEditText1, TextInputEditText paramTextInputEditText2, TextInputEditText paramTextInputEditText3, TextInputLayout paramTextInputLayout1, TextInputLayout paramTextInputLayout2, TextInputLayout paramTextInputLayout3, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, LinearLayout paramLinearLayout4, CheckBox paramCheckBox1, LinearLayout paramLinearLayout5, CheckBox paramCheckBox2, CheckBox paramCheckBox3, CheckBox paramCheckBox4, CheckBox paramCheckBox5, CheckBox paramCheckBox6, CheckBox paramCheckBox7, CheckBox paramCheckBox8, TextView paramTextView1, SwitchMaterial paramSwitchMaterial, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.buttonOne = paramButton1;
    this.buttonTwo = paramButton2;
    this.inputOne = paramTextInputEditText1;
    this.inputTwo = paramTextInputEditText2;
    this.inputThree = paramTextInputEditText3;
    this.inputLayoutOne = paramTextInputLayout1;
    this.inputLayoutTwo = paramTextInputLayout2;
    this.inputLayoutThree = paramTextInputLayout3;
    this.rowOne = paramLinearLayout1;
    this.rowTwo = paramLinearLayout2;
    this.rowThree = paramLinearLayout3;
    this.rowFour = paramLinearLayout4;
    this.checkBoxOne = paramCheckBox1;
    this.rowFive = paramLinearLayout5;
    this.checkBoxTwo = paramCheckBox2;
    this.checkBoxThree = paramCheckBox3;
    this.checkBoxFour = paramCheckBox4;
    this.checkBoxFive = paramCheckBox5;
    this.checkBoxSix = paramCheckBox6;
    this.checkBoxSeven = paramCheckBox7;
    this.checkBoxEight = paramCheckBox8;
    this.textOne = paramTextView1;
    this.switchView = paramSwitchMaterial;
    this.textTwo = paramTextView2;
    this.textThree = paramTextView3;
  }
  
  /**
   * Implementations receive the fragment and view model after construction. Nothing in the
   * constructor sets them.
   */
  public abstract void setFragment(ConfigEnvironmentFragment paramConfigEnvironmentFragment);
  
  public abstract void setViewModel(EnvironmentViewModel paramEnvironmentViewModel);
}
