package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_duplicate_address: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentDuplicateAddressBinding extends ViewDataBinding {

    public final TextInputLayout textinputSaveDocument1Address;
    public final TextInputEditText etSaveDocument1Address;
    public final TextInputLayout textinputSaveDocument2Address;
    public final TextInputEditText etSaveDocument2Address;
    public final ImageView ivAttachDocumentsPlusAddress;
    public final View viewDuplicateDividerAddress;
    public final LinearLayout lySelectPspPayType;
    public final CheckBox cbPayInvoice;
    public final CheckBox cbPayCreditCard;
    public final Button btnContinueAddress;
    public final TextView tvDuplicateAddressTitle;
    public final TextView tvDuplicateAddressTopAll;
    public final Button btnAttachDocumentsAddress;
    public final Button btnChangeAddress;

    public FragmentDuplicateAddressBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputLayout textinputSaveDocument1Address,
            TextInputEditText etSaveDocument1Address,
            TextInputLayout textinputSaveDocument2Address,
            TextInputEditText etSaveDocument2Address,
            ImageView ivAttachDocumentsPlusAddress,
            View viewDuplicateDividerAddress,
            LinearLayout lySelectPspPayType,
            CheckBox cbPayInvoice,
            CheckBox cbPayCreditCard,
            Button btnContinueAddress,
            TextView tvDuplicateAddressTitle,
            TextView tvDuplicateAddressTopAll,
            Button btnAttachDocumentsAddress,
            Button btnChangeAddress) {
        super(bindingComponent, root, localFieldCount);
        this.textinputSaveDocument1Address = textinputSaveDocument1Address;
        this.etSaveDocument1Address = etSaveDocument1Address;
        this.textinputSaveDocument2Address = textinputSaveDocument2Address;
        this.etSaveDocument2Address = etSaveDocument2Address;
        this.ivAttachDocumentsPlusAddress = ivAttachDocumentsPlusAddress;
        this.viewDuplicateDividerAddress = viewDuplicateDividerAddress;
        this.lySelectPspPayType = lySelectPspPayType;
        this.cbPayInvoice = cbPayInvoice;
        this.cbPayCreditCard = cbPayCreditCard;
        this.btnContinueAddress = btnContinueAddress;
        this.tvDuplicateAddressTitle = tvDuplicateAddressTitle;
        this.tvDuplicateAddressTopAll = tvDuplicateAddressTopAll;
        this.btnAttachDocumentsAddress = btnAttachDocumentsAddress;
        this.btnChangeAddress = btnChangeAddress;
    }

    public static FragmentDuplicateAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicateAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_duplicate_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicateAddressBinding bind(View view) {
        return (FragmentDuplicateAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_duplicate_address);
    }
}
