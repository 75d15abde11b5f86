/*
 * Ties an EnvironmentViewModel to eight check boxes and a switch. Each view's checked state
 * follows one of nine LiveData booleans, and clicks on the views call back into the view model.
 * Three things set bits in dirtyFlags and request a rebind: an observed change, a new view model,
 * and invalidateAll. executeBindings takes and clears those bits under the lock, re-reads only the
 * LiveData whose own bit or a whole-rebind bit is set, re-registers each one as local field 0 to
 * 8, and sets the checked states. Clicks arrive in onClick with a number from 1 to 9, which either
 * picks an EnvironmentType for selectEnvironment or calls togglePermissionLoginMsisdn on the view
 * model held at click time.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import app.model.EnvironmentType;
import melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment;
import app.config.EnvironmentViewModel;
import app.di.BR;

/**
 * Implementing ClickHandler.ClickListener lets the nine ClickHandler listeners built in the
 * constructor be given this binding.
 */
public class ConfigEnvironmentBinding2 extends ConfigEnvironmentBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndexes =
            new SparseIntArray();
    /**
     * Taken from slot 0 of the bindings array; only its tag is touched.
     */
    public final LinearLayout rootLayout;
    // runtime immutable variables
    public final View.OnClickListener pre1Listener;
    public final View.OnClickListener pre2Listener;
    public final View.OnClickListener pre3Listener;
    public final View.OnClickListener pre4Listener;
    public final View.OnClickListener pre5Listener;
    public final View.OnClickListener proListener;
    public final View.OnClickListener qaListener;
    public final View.OnClickListener localListener;
    public final View.OnClickListener permissionLoginListener;

    // runtime dirty flags: bits 0-8 follow the observed values, 0x400 the view model, 0x800 a full rebind
    public long dirtyFlags = -1L;
    static {
        // This table fills indices 10 to 25. Indices 0 to 9 are the root layout, the eight check
        // boxes and the switch; they are not in the table, yet the constructor reads them from the
        // same array.
        viewIdIndexes.put(R.id.row_three, 10);
        viewIdIndexes.put(R.id.text_two, 11);
        viewIdIndexes.put(R.id.row_two, 12);
        viewIdIndexes.put(R.id.input_layout_one, 13);
        viewIdIndexes.put(R.id.input_one, 14);
        viewIdIndexes.put(R.id.input_layout_three, 15);
        viewIdIndexes.put(R.id.input_three, 16);
        viewIdIndexes.put(R.id.input_layout_two, 17);
        viewIdIndexes.put(R.id.input_two, 18);
        viewIdIndexes.put(R.id.row_five, 19);
        viewIdIndexes.put(R.id.text_three_3, 20);
        viewIdIndexes.put(R.id.text_one, 21);
        viewIdIndexes.put(R.id.row_four, 22);
        viewIdIndexes.put(R.id.row_one, 23);
        viewIdIndexes.put(R.id.button_one, 24);
        viewIdIndexes.put(R.id.button_two_2, 25);
    }

    public ConfigEnvironmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Twenty-six slots cover indices 0 to 25, and button_two_2's 25 is the highest. Adding a
        // view with a higher index means raising this count.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        26,
                        includedLayouts,
                        viewIdIndexes
                )
        );
    }

    public ConfigEnvironmentBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 9 reserves ids 0 to 8. These are the ids executeBindings passes
        // to updateLiveDataRegistration, one for each observed LiveData.
        super(
                bindingComponent,
                root,
                9,
                (Button) bindings[24],
                (Button) bindings[25],
                (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[18],
                (TextInputEditText) bindings[16],
                (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[17],
                (TextInputLayout) bindings[15],
                (LinearLayout) bindings[23],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[22],
                (CheckBox) bindings[8],
                (LinearLayout) bindings[19],
                (CheckBox) bindings[2],
                (CheckBox) bindings[3],
                (CheckBox) bindings[4],
                (CheckBox) bindings[5],
                (CheckBox) bindings[1],
                (CheckBox) bindings[6],
                (CheckBox) bindings[7],
                (TextView) bindings[21],
                (SwitchMaterial) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[20]);

        // Tags are cleared only on the root and on the nine views that carry data or listeners.
        // Views found through viewIdIndexes are not touched here.
        this.checkBoxOne.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBoxThree.setTag(null);
        this.checkBoxFour.setTag(null);
        this.checkBoxFive.setTag(null);
        this.checkBoxSix.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.checkBoxSeven.setTag(null);
        this.checkBoxEight.setTag(null);
        this.switchView.setTag(null);

        setRootTag(root);
        // listeners
        this.pre1Listener = new ClickHandler(this, 1);
        // Each ClickHandler gets this binding and a number from 1 to 9, the same numbers onClick
        // switches on: 1 PRE, 2 PRE2, 3 PRE3, 4 PRE4, 5 PRE5, 6 PRO, 7 QA, 8 LOCAL, and 9 the
        // login toggle. The order of creation does not matter, because the listeners are only
        // attached in executeBindings.
        this.permissionLoginListener = new ClickHandler(this, 9);
        this.pre5Listener = new ClickHandler(this, 5);
        this.pre2Listener = new ClickHandler(this, 2);
        this.pre3Listener = new ClickHandler(this, 3);
        this.qaListener = new ClickHandler(this, 7);
        this.proListener = new ClickHandler(this, 6);
        this.localListener = new ClickHandler(this, 8);
        this.pre4Listener = new ClickHandler(this, 4);
        // This call must come after the listeners are built. It overwrites the -1 from the field
        // initializer with 0x800 and requests the first rebind, which attaches the listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the whole-rebind bit. It matches every mask in executeBindings,
                // including the listener check that tests 0x800 alone.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit that is still set means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 sets the fragment and BR.viewModel sets the view model. Any other id returns false,
        // telling the caller that this binding does not hold that variable. A value of the wrong
        // type throws ClassCastException at the cast.
        if (3 == variableId) {
            setFragment((ConfigEnvironmentFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ConfigEnvironmentFragment Fragment) {
        // The fragment is only stored. executeBindings never reads it, so no dirty bit is set and
        // no rebind is requested.
        this.fragment = Fragment;
    }

    @Override
    public void setViewModel(EnvironmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 matches all nine LiveData masks but not the 0x800-only listener check. A new
            // view model therefore re-reads and re-registers all nine LiveData and refreshes every
            // checked state, but does not reattach the listeners, which read the view model at
            // click time anyway.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n handles the LiveData registered as local field n and sets bit 1 << n; for
        // example, field 5 (pre4Enabled) sets 0x20. An id outside 0 to 8 returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeObservable1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeObservable2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeObservable3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeObservable4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeObservable5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeObservable6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeObservable7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeObservable8((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets 0x2, the localEnabled bit, and returns true. Any
     * other fieldId returns false and leaves the flags untouched.
     */
    public final boolean onChangeObservable1(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1, the pre2Enabled bit, which executeBindings tests with mask 0xc01.
     */
    public final boolean onChangeObservable0(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, the pre3Enabled bit, tested with mask 0xc80.
     */
    public final boolean onChangeObservable7(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, the pre4Enabled bit, tested with mask 0xc20.
     */
    public final boolean onChangeObservable5(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, the pre5Enabled bit, tested with mask 0xc10.
     */
    public final boolean onChangeObservable4(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, the preEnabled bit, tested with mask 0xc08.
     */
    public final boolean onChangeObservable3(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, the proEnabled bit, tested with mask 0xc40.
     */
    public final boolean onChangeObservable6(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, the qaEnabled bit, tested with mask 0xc04.
     */
    public final boolean onChangeObservable2(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, the permissionLoginMsisdn bit. It is the only field bit above the low byte,
     * which is why its mask is 0xd00.
     */
    public final boolean onChangeObservable8(androidx.lifecycle.MutableLiveData Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being set raises its bit again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelPre2Enabled = null;
        // Each ...Get value starts as false. It stays false when its block is skipped, the view
        // model is null, the LiveData is null or the value is null. A view is written only under
        // the same mask as its block, so a default from a skipped block never reaches a view.
        boolean viewModelPre2EnabledGet = false;
        androidx.lifecycle.LiveData viewModelLocalEnabled = null;
        boolean viewModelLocalEnabledGet = false;
        androidx.lifecycle.LiveData viewModelQaEnabled = null;
        boolean viewModelQaEnabledGet = false;
        androidx.lifecycle.LiveData viewModelPreEnabled = null;
        boolean viewModelPreEnabledGet = false;
        androidx.lifecycle.LiveData viewModelPre5Enabled = null;
        boolean viewModelPre5EnabledGet = false;
        androidx.lifecycle.LiveData viewModelPermissionLoginMsisdn = null;
        // The view model is read once, so every block below works on the same instance even if
        // setViewModel assigns a new one meanwhile.
        EnvironmentViewModel viewModel = this.viewModel;
        boolean viewModelPermissionLoginMsisdnGet = false;
        androidx.lifecycle.LiveData viewModelPre4Enabled = null;
        boolean viewModelPre4EnabledGet = false;
        androidx.lifecycle.LiveData viewModelProEnabled = null;
        boolean viewModelProEnabledGet = false;
        androidx.lifecycle.LiveData viewModelPre3Enabled = null;
        boolean viewModelPre3EnabledGet = false;

        // 0xdff is the union of the nine field bits with 0x400 and 0x800. If none of them is set,
        // nothing needs to be read.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each mask is the field's own bit plus 0x400 and 0x800. For example, after
            // onChangeObservable5 the flags are 0x20, which matches only 0xc20, so only
            // pre4Enabled is read and only checkBoxFive is set. After setViewModel (0x400), all
            // nine blocks run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pre2Enabled
                        viewModelPre2Enabled = viewModel.getPre2Enabled();
                    }
                    // Registering on every pass ties local field 0 to whatever LiveData the
                    // current view model returns, so its later changes reach onChangeObservable0.
                    // With no view model, null is passed.
                    updateLiveDataRegistration(0, viewModelPre2Enabled);


                    // The value is cast to Boolean, so a LiveData holding another type throws
                    // ClassCastException. A null value keeps the default false, and the box shows
                    // unchecked.
                    if (viewModelPre2Enabled != null) {
                        // read viewModel.pre2Enabled.getValue()
                        Boolean value = (Boolean) viewModelPre2Enabled.getValue();
                        if (value != null) {
                            viewModelPre2EnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localEnabled
                        viewModelLocalEnabled = viewModel.getLocalEnabled();
                    }
                    // Field 1 pairs with onChangeObservable1 and bit 0x2.
                    updateLiveDataRegistration(1, viewModelLocalEnabled);


                    if (viewModelLocalEnabled != null) {
                        // read viewModel.localEnabled.getValue()
                        Boolean value = (Boolean) viewModelLocalEnabled.getValue();
                        if (value != null) {
                            viewModelLocalEnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qaEnabled
                        viewModelQaEnabled = viewModel.getQaEnabled();
                    }
                    // Field 2 pairs with onChangeObservable2 and bit 0x4.
                    updateLiveDataRegistration(2, viewModelQaEnabled);


                    if (viewModelQaEnabled != null) {
                        // read viewModel.qaEnabled.getValue()
                        Boolean value = (Boolean) viewModelQaEnabled.getValue();
                        if (value != null) {
                            viewModelQaEnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preEnabled
                        viewModelPreEnabled = viewModel.getPreEnabled();
                    }
                    // Field 3 pairs with onChangeObservable3 and bit 0x8.
                    updateLiveDataRegistration(3, viewModelPreEnabled);


                    if (viewModelPreEnabled != null) {
                        // read viewModel.preEnabled.getValue()
                        Boolean value = (Boolean) viewModelPreEnabled.getValue();
                        if (value != null) {
                            viewModelPreEnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pre5Enabled
                        viewModelPre5Enabled = viewModel.getPre5Enabled();
                    }
                    // Field 4 pairs with onChangeObservable4 and bit 0x10.
                    updateLiveDataRegistration(4, viewModelPre5Enabled);


                    if (viewModelPre5Enabled != null) {
                        // read viewModel.pre5Enabled.getValue()
                        Boolean value = (Boolean) viewModelPre5Enabled.getValue();
                        if (value != null) {
                            viewModelPre5EnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pre4Enabled
                        viewModelPre4Enabled = viewModel.getPre4Enabled();
                    }
                    // Field 5 pairs with onChangeObservable5 and bit 0x20.
                    updateLiveDataRegistration(5, viewModelPre4Enabled);


                    if (viewModelPre4Enabled != null) {
                        // read viewModel.pre4Enabled.getValue()
                        Boolean value = (Boolean) viewModelPre4Enabled.getValue();
                        if (value != null) {
                            viewModelPre4EnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proEnabled
                        viewModelProEnabled = viewModel.getProEnabled();
                    }
                    // Field 6 pairs with onChangeObservable6 and bit 0x40.
                    updateLiveDataRegistration(6, viewModelProEnabled);


                    if (viewModelProEnabled != null) {
                        // read viewModel.proEnabled.getValue()
                        Boolean value = (Boolean) viewModelProEnabled.getValue();
                        if (value != null) {
                            viewModelProEnabledGet = value;
                        }
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pre3Enabled
                        viewModelPre3Enabled = viewModel.getPre3Enabled();
                    }
                    // Field 7 pairs with onChangeObservable7 and bit 0x80.
                    updateLiveDataRegistration(7, viewModelPre3Enabled);


                    if (viewModelPre3Enabled != null) {
                        // read viewModel.pre3Enabled.getValue()
                        Boolean value = (Boolean) viewModelPre3Enabled.getValue();
                        if (value != null) {
                            viewModelPre3EnabledGet = value;
                        }
                    }
            }
            // 0xd00 is bit 0x100 (field 8) combined with 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.permissionLoginMsisdn
                        viewModelPermissionLoginMsisdn = viewModel.getPermissionLoginMsisdn();
                    }
                    updateLiveDataRegistration(8, viewModelPermissionLoginMsisdn);


                    if (viewModelPermissionLoginMsisdn != null) {
                        // read viewModel.permissionLoginMsisdn.getValue()
                        Boolean value = (Boolean) viewModelPermissionLoginMsisdn.getValue();
                        if (value != null) {
                            viewModelPermissionLoginMsisdnGet = value;
                        }
                    }
            }
        }
        // Listeners are attached only on a whole rebind (0x800). They are final and read the view
        // model when clicked, so a new view model does not require setting them again.
        if ((dirtyFlags & 0x800L) != 0) {

            // Boxes do not pair with listeners in name order: checkBoxOne gets LOCAL, checkBoxTwo
            // PRE, checkBoxThree to checkBoxSix PRE2 to PRE5, checkBoxSeven PRO, checkBoxEight QA,
            // and the switch the login toggle.
            this.checkBoxOne.setOnClickListener(this.localListener);
            this.checkBoxThree.setOnClickListener(this.pre2Listener);
            this.checkBoxFour.setOnClickListener(this.pre3Listener);
            this.checkBoxFive.setOnClickListener(this.pre4Listener);
            this.checkBoxSix.setOnClickListener(this.pre5Listener);
            this.checkBoxTwo.setOnClickListener(this.pre1Listener);
            this.checkBoxSeven.setOnClickListener(this.proListener);
            this.checkBoxEight.setOnClickListener(this.qaListener);
            this.switchView.setOnClickListener(this.permissionLoginListener);
        }
        // Each check box shows the LiveData that matches the environment its listener selects, and
        // is written under the same mask as the block that read it; checkBoxOne shows
        // localEnabled.
        if ((dirtyFlags & 0xc02L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, viewModelLocalEnabledGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, viewModelPre2EnabledGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, viewModelPre3EnabledGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxFive, viewModelPre4EnabledGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxSix, viewModelPre5EnabledGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, viewModelPreEnabledGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxSeven, viewModelProEnabledGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxEight, viewModelQaEnabledGet);
        }
        // The switch shows permissionLoginMsisdn, read under mask 0xd00.
        if ((dirtyFlags & 0xd00L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelPermissionLoginMsisdnGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int flag, View callbackArg0) {
        // Each case reads the view model at click time and does nothing when it is null, so clicks
        // before setViewModel have no effect. A flag outside 1 to 9 matches no case.
        switch(flag) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 1, attached to checkBoxTwo, selects PRE.
                    viewModel.selectEnvironment(EnvironmentType.PRE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 2, attached to checkBoxThree, selects PRE2.
                    viewModel.selectEnvironment(EnvironmentType.PRE2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 3, attached to checkBoxFour, selects PRE3.
                    viewModel.selectEnvironment(EnvironmentType.PRE3);
                }
                break;
            }
            case 4: {
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 4, attached to checkBoxFive, selects PRE4.
                    viewModel.selectEnvironment(EnvironmentType.PRE4);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 5, attached to checkBoxSix, selects PRE5.
                    viewModel.selectEnvironment(EnvironmentType.PRE5);
                }
                break;
            }
            case 6: {
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 6, attached to checkBoxSeven, selects PRO.
                    viewModel.selectEnvironment(EnvironmentType.PRO);
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 7, attached to checkBoxEight, selects QA.
                    viewModel.selectEnvironment(EnvironmentType.QA);
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 8, attached to checkBoxOne, selects LOCAL.
                    viewModel.selectEnvironment(EnvironmentType.LOCAL);
                }
                break;
            }
            case 9: {
                // viewModel
                EnvironmentViewModel viewModel = ConfigEnvironmentBinding2.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Listener 9, attached to switchView, calls togglePermissionLoginMsisdn
                    // instead of selecting an environment.
                    viewModel.togglePermissionLoginMsisdn();
                }
                break;
            }
        }
    }
}
