package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Binding of layout mgm_header_section, the invite-a-friend header: the invitations card, the
 * generate-code button and the generated code with its copy and share icons.
 */
public abstract class MgmHeaderSectionBinding extends ViewDataBinding {

    public final Button buttonGenerateCode;
    public final CardContentsView cardContents;
    public final ImageView leftIcon;
    public final LinearLayout llCodeGenerated;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    public MgmHeaderSectionBinding(Object bindingComponent, View root, int localFieldCount,
            Button buttonGenerateCode, CardContentsView cardContents, ImageView leftIcon,
            LinearLayout llCodeGenerated, ImageView rightIcon, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonGenerateCode = buttonGenerateCode;
        this.cardContents = cardContents;
        this.leftIcon = leftIcon;
        this.llCodeGenerated = llCodeGenerated;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static MgmHeaderSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MgmHeaderSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mgm_header_section, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
