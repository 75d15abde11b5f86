/*
 * Two-way binds a login form to a LoginViewModel. Four LiveData values (login mode, username,
 * password, MSISDN permission) drive three check boxes' checked state, one check box's visibility
 * and two inputs' text. Text edits flow back through two inverse listeners, and check box clicks
 * reach the view model through ClickHandler ids 1 to 3. Each source marks a bit in mDirtyFlags;
 * executeBindings snapshots and clears the flags, re-registers only the LiveData whose bits are
 * set and writes only the matching views. setViewModel and invalidateAll set bits that force every
 * value to be re-read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.LoginViewModel;
import callback.ClickHandler;
import melbelia.presentation.R;
import app.di.BR;

public class LoginFormBinding2 extends LoginFormBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 come from ids. Slots 1 to 5 are not listed, so mapBindings finds those
        // views through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.airplane_link_container, 6);
        sViewsWithIds.put(R.id.password_input_container, 7);
        sViewsWithIds.put(R.id.username_input_container, 8);
        sViewsWithIds.put(R.id.version_text, 9);
        sViewsWithIds.put(R.id.login_form, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.forgot_password_btn, 12);
    }
    /**
     * Root view from slot 0, held here and not passed to the parent.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Each listener is created with this binding and one of the ids 1 to 3 that onClick switches
     * on.
     */
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    // bits 0-3: observed live data fields, bit 4: view model, bit 5: full rebind
    public long mDirtyFlags = -1L;

    // Writes the text of emailInput back into the view model's password field
    public InverseBindingListener inputOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputTwDataPasswordField = TextViewBindingAdapter.getTextString(emailInput);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNullViewModelGetDataPasswordField = false;
            MutableLiveData<String> viewModelGetData = null;
            // The view model is read once into a local, so the null check and the call use the
            // same reference.
            LoginViewModel viewModel = mProfile;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetData = viewModel.getPasswordField();
                if ((viewModelGetData != null)) {
                    viewModelJavaLangObjectNullViewModelGetDataPasswordField = true;
                }
            }
            // With no view model or no LiveData, the edit is dropped and the view model is not
            // touched.
            if (viewModelJavaLangObjectNullViewModelGetDataPasswordField) {
                // LiveData.setValue must run on the main thread, where text watchers fire.
                // Example: typing "ab" sets the password LiveData to "ab". Its observer at local
                // field 2 sets bit 0x4, and the next pass calls setText(emailInput, "ab").
                // TextViewBindingAdapter skips a write that would not change the text, so the loop
                // stops.
                viewModelGetData.setValue(((java.lang.String) inputTwDataPasswordField));
            }
        }
    };
    // Writes the text of passwordInput back into the view model's username field
    public InverseBindingListener inputTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputTwoDataUsernameField = TextViewBindingAdapter.getTextString(passwordInput);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNullViewModelGetDataUsernameField = false;
            MutableLiveData<String> viewModelGetData = null;
            LoginViewModel viewModel = mProfile;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetData = viewModel.getUsernameField();
                if ((viewModelGetData != null)) {
                    viewModelJavaLangObjectNullViewModelGetDataUsernameField = true;
                }
            }
            if (viewModelJavaLangObjectNullViewModelGetDataUsernameField) {
                // Same loop as above with local field id 1: the username LiveData change sets bit
                // 0x2, and the next pass's setText on passwordInput carries the text it already
                // shows.
                viewModelGetData.setValue(((java.lang.String) inputTwoDataUsernameField));
            }
        }
    };

    public LoginFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, five tagged views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LoginFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of LiveData slots this binding observes, indices 0 to 3 as used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[11]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                );
        // Clears the binding tags mapBindings used to find these five views and the root, before
        // setRootTag records this binding on the root.
        this.checkBoxFirst.setTag(null);
        this.checkboxLoginBiometrics.setTag(null);
        this.checkboxLoginMsisdn.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll so they exist when the full-rebind pass (bit
        // 0x20) attaches them to the check boxes.
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Because 0x20 is inside every mask in
                // executeBindings, one pass re-reads all four LiveData values and re-attaches
                // listeners. Example: 0x20 & 0x34 = 0x20, so the password text is written.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the viewModel id; any other id returns false, so the caller can tell the
        // variable was not used.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A value under this id that is not a LoginViewModel makes the cast throw
            // ClassCastException; null passes through.
            setViewModel((app.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.login.LoginViewModel ViewModel) {
        // mProfile is inherited, and it is the field the inverse listeners, onClick and
        // executeBindings read.
        mProfile = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in masks 0x31, 0x32, 0x34 and 0x38. The next pass therefore re-reads
            // and re-registers all four LiveData values from the new model, but leaves listeners
            // alone (0x10 & 0x20 = 0).
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 login mode, 1
        // username, 2 password, 3 MSISDN permission. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstValueChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSecondValueChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onThirdValueChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onFourthValueChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstValueChanged(MutableLiveData data, int fieldId) {
        // Only fieldId 0 marks the login-mode bit 0x1; other field ids report no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFourthValueChanged(MutableLiveData data, int fieldId) {
        // fieldId 0 marks bit 0x8, which selects the MSISDN visibility write.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onThirdValueChanged(MutableLiveData data, int fieldId) {
        // fieldId 0 marks bit 0x4, read by the 0x34 blocks that fetch the password and write
        // emailInput.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondValueChanged(MutableLiveData data, int fieldId) {
        // fieldId 0 marks bit 0x2, read by the 0x32 blocks that fetch the username and write
        // passwordInput.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids match the listeners wired in executeBindings: 1 on checkBoxFirst, 2 on
        // checkboxLoginBiometrics, 3 on checkboxLoginMsisdn. Each case does nothing while no view
        // model is set, and the clicked view is not used.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                app.login.LoginViewModel viewModel = mProfile;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectCredentialsMode();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                app.login.LoginViewModel viewModel = mProfile;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkBiometricAvailability();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                app.login.LoginViewModel viewModel = mProfile;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectMsisdnMode();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.LoginMode> viewModelLoginMode = null;
        app.model.LoginMode androidxLifecycleLiveDataGetValueViewModelLoginModeJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioOneChecked = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelPasswordFieldGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioThreeChecked = false;
        // Read once; a null view model leaves every value below null or false.
        app.login.LoginViewModel viewModel = mProfile;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameField = null;
        java.lang.String viewModelUsernameFieldGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginMsisdnPermission = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioTwoChecked = false;
        java.lang.Boolean androidxLifecycleLiveDataGetValueViewModelLoginMsisdnPermission = null;

        // 0x3f is the union of all six bits; if none is set, nothing below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            viewModelLoginMode = viewModel.getLoginMode();
                        }
                    // Runs even with a null view model, so the slot is cleared or moved to the new
                    // LiveData, and a dropped LiveData stops reaching onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoginMode);

                    if (viewModelLoginMode != null) {
                        androidxLifecycleLiveDataGetValueViewModelLoginModeJavaLangObjectNull = viewModelLoginMode.getValue();
                    }

                        // A null mode matches no constant, so all three boxes end unchecked; with
                        // BIOMETRICS only the second comparison is true.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioOneChecked = ((androidxLifecycleLiveDataGetValueViewModelLoginModeJavaLangObjectNull) == (app.model.LoginMode.CREDENTIALS));
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioTwoChecked = ((androidxLifecycleLiveDataGetValueViewModelLoginModeJavaLangObjectNull) == (app.model.LoginMode.BIOMETRICS));
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioThreeChecked = ((androidxLifecycleLiveDataGetValueViewModelLoginModeJavaLangObjectNull) == (app.model.LoginMode.MSISDN));
                }

                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelUsernameField = viewModel.getUsernameField();
                        }
                    updateLiveDataRegistration(1, viewModelUsernameField);

                    if (viewModelUsernameField != null) {
                        viewModelUsernameFieldGetValue = viewModelUsernameField.getValue();
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            viewModelPasswordField = viewModel.getPasswordField();
                        }
                    updateLiveDataRegistration(2, viewModelPasswordField);

                    if (viewModelPasswordField != null) {
                        viewModelPasswordFieldGetValue = viewModelPasswordField.getValue();
                    }
                }

                // The permission value stays null when the view model or its LiveData is null, and
                // is passed on as is.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            viewModelLoginMsisdnPermission = viewModel.getLoginMsisdnPermission();
                        }
                    updateLiveDataRegistration(3, viewModelLoginMsisdnPermission);

                    if (viewModelLoginMsisdnPermission != null) {
                        androidxLifecycleLiveDataGetValueViewModelLoginMsisdnPermission = viewModelLoginMsisdnPermission.getValue();
                    }
                }
        }
        // Mask 0x31 (mode, view model, full) keeps the three checked states in step with the mode
        // read above; other changes leave them untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFirst, androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioOneChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxLoginBiometrics, androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioTwoChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxLoginMsisdn, androidxDatabindingViewDataBindingSafeUnboxViewModelDataDataRadioThreeChecked);
        }
        // Listeners and text watchers are attached only on a full rebind, since they use no view
        // model values.
        if ((dirtyFlags & 0x20L) != 0) {
            this.checkBoxFirst.setOnClickListener(firstClickListener);
            this.checkboxLoginBiometrics.setOnClickListener(secondClickListener);
            this.checkboxLoginMsisdn.setOnClickListener(thirdClickListener);
            // The inverse listener is the watcher's only callback; each text change calls
            // inputOneListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputOneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTwoListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Receives a Boolean that may be null; how null is shown is decided inside
            // ViewAdapters.setVisible.
            app.format.ViewAdapters.setVisible(this.checkboxLoginMsisdn, androidxLifecycleLiveDataGetValueViewModelLoginMsisdnPermission);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // emailInput takes the password LiveData's value, the same field inputOneListener
            // writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelPasswordFieldGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // passwordInput takes the username value, the same field inputTwoListener writes, so
            // the two stay paired.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelUsernameFieldGetValue);
        }
    }
}
