package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_exchange: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentMgmExchangeBinding extends ViewDataBinding {

    public final melbelia.presentation.common.views.cards.CardContentHideableView cardContent;
    public final Button secondaryButton;
    public final melbelia.presentation.features.mgm.HeaderSectionView headerSection;
    public final CardInputTextBaseBinding sectionPiggyBank;
    public final CardInputTextActionBinding sectionGift;
    public final CardInputTextBaseBinding sectionBag;
    public final TextInputEditText edittextAmount;
    public final TextInputLayout inputLayout;
    public final TextView tvEarnAmount;
    public final TextView tvSpentAmount;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public FragmentMgmExchangeBinding(Object bindingComponent, View root, int localFieldCount,
            melbelia.presentation.common.views.cards.CardContentHideableView cardContent,
            Button secondaryButton,
            melbelia.presentation.features.mgm.HeaderSectionView headerSection,
            CardInputTextBaseBinding sectionPiggyBank,
            CardInputTextActionBinding sectionGift,
            CardInputTextBaseBinding sectionBag,
            TextInputEditText edittextAmount,
            TextInputLayout inputLayout,
            TextView tvEarnAmount,
            TextView tvSpentAmount,
            ImageView thirdIcon,
            ImageView fourthIcon) {
        super(bindingComponent, root, localFieldCount);
        this.cardContent = cardContent;
        this.secondaryButton = secondaryButton;
        this.headerSection = headerSection;
        this.sectionPiggyBank = sectionPiggyBank;
        this.sectionGift = sectionGift;
        this.sectionBag = sectionBag;
        this.edittextAmount = edittextAmount;
        this.inputLayout = inputLayout;
        this.tvEarnAmount = tvEarnAmount;
        this.tvSpentAmount = tvSpentAmount;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    public static FragmentMgmExchangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_exchange, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmExchangeBinding bind(View view) {
        return (FragmentMgmExchangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_exchange);
    }
}
