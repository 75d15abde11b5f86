package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_recharge_success: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class DialogRechargeSuccessBinding extends ViewDataBinding {

    public final WebView webView;
    public final TextView titleView;
    public final View linearlayoutSecurePaymentConfirm;
    public final TextView textviewQuantity;
    public final Button buttonDialogPrimary;
    public final Button buttonDialogSecondary;

    public DialogRechargeSuccessBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webView,
            TextView titleView,
            View linearlayoutSecurePaymentConfirm,
            TextView textviewQuantity,
            Button buttonDialogPrimary,
            Button buttonDialogSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.titleView = titleView;
        this.linearlayoutSecurePaymentConfirm = linearlayoutSecurePaymentConfirm;
        this.textviewQuantity = textviewQuantity;
        this.buttonDialogPrimary = buttonDialogPrimary;
        this.buttonDialogSecondary = buttonDialogSecondary;
    }

    public static DialogRechargeSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogRechargeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRechargeSuccessBinding bind(View view) {
        return (DialogRechargeSuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_recharge_success);
    }
}
