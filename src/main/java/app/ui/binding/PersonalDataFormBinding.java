package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract base for a form with one button, eight text inputs, three error labels and two input
 * layouts.
 */
public abstract class PersonalDataFormBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button submitButton;
  @NonNull
  public final TextInputEditText firstNameInput;
  @NonNull
  public final TextInputEditText lastNameInput;
  @NonNull
  public final TextInputEditText emailInput;
  @NonNull
  public final TextInputEditText phoneInput;
  @NonNull
  public final TextInputEditText addressInput;
  @NonNull
  public final TextInputEditText cityInput;
  @NonNull
  public final TextInputEditText zipInput;
  @NonNull
  public final TextInputEditText countryInput;
  @NonNull
  public final TextView firstNameError;
  @NonNull
  public final TextView lastNameError;
  @NonNull
  public final TextView emailError;
  @NonNull
  public final TextInputLayout firstNameLayout;
  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * Eight inputs share TextInputEditText and three error labels share TextView. A subclass must
   * pass them in exactly this order, because a swap compiles and casts without complaint.
   */
  public PersonalDataFormBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button submitButton, TextInputEditText firstNameInput,
      TextInputEditText lastNameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, TextInputEditText addressInput,
      TextInputEditText cityInput, TextInputEditText zipInput,
      TextInputEditText countryInput, TextView firstNameError, TextView lastNameError,
      TextView emailError, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout) {
    // Runs before any field is assigned, so every view is still null during the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.firstNameError = firstNameError;
    this.lastNameError = lastNameError;
    this.emailError = emailError;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
  }

}
