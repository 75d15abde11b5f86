/*
 * Holds the parts of a section list: a hideable card view, a header section view and three
 * included section bindings. MgmSectionsBinding supplies them from its mapped array. It registers
 * the three section bindings as contained bindings so that binding work on it reaches them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentHideableView;
import melbelia.presentation.features.mgm.HeaderSectionView;

public abstract class MgmSectionsBase extends ViewDataBinding {

    @NonNull
    public final CardContentHideableView cardContent;

    @NonNull
    public final HeaderSectionView headerSection;

    /**
     * sectionBag, sectionPiggyBank and sectionGift are bindings of included layouts, not views;
     * reach their views through their own fields.
     */
    @NonNull
    public final AbstractIconRowBinding sectionBag;

    @NonNull
    public final InputFieldBaseBinding sectionPiggyBank;

    @NonNull
    public final TextInputActionBase sectionGift;

    public MgmSectionsBase(Object viewBinding, View root, int localFieldId,
                CardContentHideableView cardContent, HeaderSectionView headerSection, AbstractIconRowBinding sectionBag, InputFieldBaseBinding sectionPiggyBank, TextInputActionBase sectionGift) {
        // Runs before the fields are set; MgmSectionsBinding passes 3 here for its three observed
        // sections.
        super(viewBinding, root, localFieldId);
        this.cardContent = cardContent;
        this.headerSection = headerSection;
        this.sectionBag = sectionBag;
        this.sectionPiggyBank = sectionPiggyBank;
        this.sectionGift = sectionGift;
    }
}
