package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_change_pop_pf_collect_bank_data: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentChangePopPfCollectBankDataBinding extends ViewDataBinding {

    public final melbelia.presentation.common.views.cards.CardContentsView secondCard;
    public final melbelia.presentation.common.views.cards.CardContentsView firstCard;
    public final Button actionButton;

    public FragmentChangePopPfCollectBankDataBinding(Object bindingComponent, View root, int localFieldCount,
            melbelia.presentation.common.views.cards.CardContentsView secondCard,
            melbelia.presentation.common.views.cards.CardContentsView firstCard,
            Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.secondCard = secondCard;
        this.firstCard = firstCard;
        this.actionButton = actionButton;
    }

    public static FragmentChangePopPfCollectBankDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentChangePopPfCollectBankDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_pop_pf_collect_bank_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChangePopPfCollectBankDataBinding bind(View view) {
        return (FragmentChangePopPfCollectBankDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_pop_pf_collect_bank_data);
    }
}
