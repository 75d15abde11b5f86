/*
 * Binds a credit card form that spans several root views to two variables, a card view and a
 * listener, and routes taps on three buttons to that listener. Setting either variable stores it,
 * marks a dirty bit and requests a rebind. executeBindings attaches the click listeners only when
 * the full-invalidation bit is set. Each button gets its own handler carrying a numeric id, and
 * onClick switches on that id to call the add, delete or change method of the listener with the
 * current card view; it skips the call while no listener is set.
 */
package app.ui.binding;

import melbelia.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

public class CreditCardBindingImpl extends CreditCardBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to bindings indices 4 to 12. Indices 0 to 3 are the root layout and the
        // three buttons, found by tag.
        sViewsWithIds.put(R.id.subtitle_view_2, 4);
        sViewsWithIds.put(R.id.icon_view_3, 5);
        sViewsWithIds.put(R.id.image_view4, 6);
        sViewsWithIds.put(R.id.name_label, 7);
        sViewsWithIds.put(R.id.name_value, 8);
        sViewsWithIds.put(R.id.image_view9, 9);
        sViewsWithIds.put(R.id.image_view2, 10);
        sViewsWithIds.put(R.id.title_view_11, 11);
        sViewsWithIds.put(R.id.ly_expired_card, 12);
    }
    // pending rebind flags
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each handler is built once in the constructor with the id that onClick switches on: 1 for
     * add, 2 for delete, 3 for change.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Thirteen slots, indices 0 to 12, gathered across every root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    public CreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base constructor receives roots[0] as its root, while the bindings array still holds
        // the views found across every root.
        super(bindingComponent, roots[0], 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags by which mapping located the three buttons and the root layout.
        this.buttonAddCard.setTag(null);
        this.buttonDeleteCard.setTag(null);
        this.buttonChangeCard.setTag(null);
        this.formLayout.setTag(null);
        // Tags every root so the binding can be found from any of them.
        setRootTag(roots);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Sets bit 0x4, so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: bit 0x4 marks a full rebind, while
                // bits 0x1 and 0x2 come from the two setters.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 1 is the card view and id 7 is the listener; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setCardView((melbelia.presentation.common.views.cards.CreditCardView) variable);
        }
        else if (7 == variableId) {
            setCardState((melbelia.presentation.common.views.cards.CreditCardView.CreditCardListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardView(@Nullable melbelia.presentation.common.views.cards.CreditCardView CardView) {
        // Stores the card view that onClick passes to the listener, then marks bit 0x1 and
        // notifies property id 1.
        this.mCardView = CardView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCardState(@Nullable melbelia.presentation.common.views.cards.CreditCardView.CreditCardListener CardState) {
        // Stores the listener that onClick calls; while it is null, every button tap does nothing.
        // Then marks bit 0x2 and notifies property id 7.
        this.mCardState = CardState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a setter running during the pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listeners are attached only on the full initial bind
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonAddCard.setOnClickListener(mCallback1);
            this.buttonDeleteCard.setOnClickListener(mCallback2);
            this.buttonChangeCard.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the delete button arrives here with id 2, reads the current card view
        // and listener, and calls onDeleteCardClick only if the listener is non-null.
        switch(sourceId) {
            case 2: {
                // cardView
                melbelia.presentation.common.views.cards.CreditCardView cardView = mCardView;
                // cardState
                melbelia.presentation.common.views.cards.CreditCardView.CreditCardListener cardState = mCardState;
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (cardState) != (null);
                if (fragmentJavaLangObjectNull) {


                    cardState.onDeleteCardClick(cardView);
                }
                break;
            }
            // Id 3 comes from the change button handler; the card view may be null and is passed
            // on as it is.
            case 3: {
                // cardView
                melbelia.presentation.common.views.cards.CreditCardView cardView = mCardView;
                // cardState
                melbelia.presentation.common.views.cards.CreditCardView.CreditCardListener cardState = mCardState;
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (cardState) != (null);
                if (fragmentJavaLangObjectNull) {


                    cardState.onChangeCardClick(cardView);
                }
                break;
            }
            // Id 1 comes from the add button handler.
            case 1: {
                // cardView
                melbelia.presentation.common.views.cards.CreditCardView cardView = mCardView;
                // cardState
                melbelia.presentation.common.views.cards.CreditCardView.CreditCardListener cardState = mCardState;
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (cardState) != (null);
                if (fragmentJavaLangObjectNull) {


                    cardState.onAddCardClick(cardView);
                }
                break;
            }
        }
    }
}
