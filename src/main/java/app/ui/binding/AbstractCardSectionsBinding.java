/*
 * Holds a data-binding object's references to one header view, four hideable card sections and two
 * card-contents views, all fixed once in the constructor. A generated subclass maps the inflated
 * layout into slots and passes the views here. The three leading arguments go unchanged to
 * ViewDataBinding, and each remaining argument is stored in the field of the same name.
 */
package app.ui.binding;

import android.view.View;

import melbelia.presentation.common.views.cards.CardContentHideableView;
import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.features.mgm.HeaderSectionView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardSectionsBinding extends ViewDataBinding {
    public final CardContentHideableView firstSection;
    public final CardContentHideableView secondSection;
    public final CardContentHideableView thirdSection;
    public final CardContentsView firstContents;
    public final CardContentsView secondContents;
    public final CardContentHideableView fourthSection;
    public final HeaderSectionView headerSection;

    /**
     * Arguments are stored as given with no null check, so a slot that mapBindings could not fill
     * reaches its field as null.
     */
    public AbstractCardSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CardContentHideableView firstSection,
                                       CardContentHideableView secondSection,
                                       CardContentHideableView thirdSection,
                                       CardContentsView firstContents, CardContentsView secondContents,
                                       CardContentHideableView fourthSection, HeaderSectionView headerSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.firstContents = firstContents;
        this.secondContents = secondContents;
        this.fourthSection = fourthSection;
        this.headerSection = headerSection;
    }
}
