/*
 * Binds a layout that includes three section layouts and passes each binding step on to the
 * section bindings. The static block registers the includes and the plain ids, and the constructor
 * maps the tree, wires the sections in as contained bindings and invalidates everything.
 * dirtyFlags uses one bit per section (gift 0x1, piggy bank 0x2, bag 0x4) and 0x8 for a full
 * invalidation. onFieldChange sets the section bits, executeBindings clears all bits and runs each
 * section, and hasPendingBindings checks this binding and then each section.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import melbelia.presentation.common.views.cards.CardContentHideableView;
import melbelia.presentation.features.mgm.HeaderSectionView;

public class MgmSectionsBinding extends MgmSectionsBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the content container at 1, the three includes at 2 to 4,
        // and the two ids below at 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);

        // Registers three includes inside the view at slot 1, pairing each layout name with its
        // slot (2, 3, 4) and its layout resource. mapBindings therefore stores a binding, not a
        // view, in those slots.
        sIncludes.setIncludes(1, new String[]{"view_section_mgm_you_have_in_bag", "view_section_mgm_you_have_in_piggy_bank", "view_section_mgm_you_have_from_gift"},
                         new int[]{2, 3, 4}, new int[]{R.layout.view_section_mgm_you_have_in_bag, R.layout.view_section_mgm_you_have_in_piggy_bank, R.layout.view_section_mgm_you_have_from_gift});

        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Plain views take the slots after the includes.
        localSparseIntArray.put(R.id.header_section, 5);
        localSparseIntArray.put(R.id.card_content_2, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * -1 sets every bit, including the four used by the section handlers and invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MgmSectionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 must equal the size given to IncludedLayouts, since both describe the same array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public MgmSectionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
        // 3 matches the three local field ids that onFieldChange handles: 0 for gift, 1 for piggy
        // bank and 2 for bag.
        super(bindingComponent, view, 3, (CardContentHideableView) viewBindings[6], (HeaderSectionView) viewBindings[5],
                (AbstractIconRowBinding) viewBindings[2], (InputFieldBaseBinding) viewBindings[3], (TextInputActionBase) viewBindings[4]);

        rootLayout = (ConstraintLayout) viewBindings[0];
        rootLayout.setTag(null);

        contentLayout = (LinearLayout) viewBindings[1];
        // Clears the mapBindings marker on the container that holds the three includes.
        contentLayout.setTag(null);

        // Makes this binding the container of each section binding.
        setContainedBinding(sectionBag);
        setContainedBinding(sectionPiggyBank);
        setContainedBinding(sectionGift);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each case casts object to that section's binding type. Any other id returns false,
        // meaning no change was recorded.
        switch (localFieldId) {
            case 0:
                return onChangeSectionGift((TextInputActionBase) object, fieldId);
            case 1:
                return onChangeSectionPiggyBank((InputFieldBaseBinding) object, fieldId);
            case 2:
                return onChangeSectionBag((AbstractIconRowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each section keeps its own lifecycle owner, so the same owner is passed to all three
        // after the base call.
        super.setLifecycleOwner(lifecycleOwner);
        sectionPiggyBank.setLifecycleOwner(lifecycleOwner);
        sectionGift.setLifecycleOwner(lifecycleOwner);
        sectionBag.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeSectionBag(AbstractIconRowBinding sectionBag, int fieldId) {
        // Only fieldId 0 marks the section dirty. For example, fieldId 0 for the bag changes
        // dirtyFlags from 0 to 0x4, and hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSectionPiggyBank(InputFieldBaseBinding sectionPiggyBank, int fieldId) {
        // Sets the piggy bank bit, 0x2, under the same rule of fieldId 0 only.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSectionGift(TextInputActionBase sectionGift, int fieldId) {
        // Sets the gift bit, 0x1, again only for fieldId 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the sections run, so a change reported while they execute sets
        // a new bit that stays for the next pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the pending bindings of each section in turn.
        executeBindingsOn(sectionPiggyBank);
        executeBindingsOn(sectionGift);
        executeBindingsOn(sectionBag);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early if this binding is dirty. The lock is released before the sections are
            // asked.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (sectionPiggyBank.hasPendingBindings()) {
            return true;
        }
        if (sectionGift.hasPendingBindings()) {
            return true;
        }
        if (sectionBag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is a bit no section handler sets, so it marks a full invalidation. Each section
            // is then invalidated as well before this binding asks for a rebind.
            dirtyFlags = 8L;
        }
        sectionPiggyBank.invalidateAll();
        sectionGift.invalidateAll();
        sectionBag.invalidateAll();
        requestRebind();
    }
}
