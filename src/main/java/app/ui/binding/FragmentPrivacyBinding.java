package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_privacy: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {

    public final View bindPrivacyData;
    public final View showConfirmDialog;
    public final TextView textPrivacySubtitle;
    public final TextView textPrivacyBasic;
    public final TextView textPrivacyAdditional;
    public final TextView textPrivacyAnnex;
    public final ImageView iconPrivacyOption1Info;
    public final ImageView iconPrivacyOption2Info;
    public final ImageView iconPrivacyOption3Info;
    public final ImageView iconPrivacyOption4Info;
    public final ImageView iconPrivacyOption5Info;
    public final View viewPrivacyLinkOne;
    public final ImageView iconPrivacyBasicInfo1;
    public final View viewPrivacyLinkTwo;
    public final ImageView iconPrivacyBasicInfo3;
    public final View viewPrivacyLinkThree;
    public final ImageView iconPrivacyBasicInfo5;
    public final Button buttonSave;
    public final CheckBox checkboxAllowDataNavigation;
    public final CheckBox checkboxReceiveThirdCommunications;
    public final CheckBox checkboxGiveDataOrangeGroup;
    public final CheckBox checkboxAllowCreateCommercialProfile;
    public final CheckBox checkboxLinesPublished;
    public final CheckBox checkboxAllowAssignmentDataOtherEntities;

    public FragmentPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
            View bindPrivacyData,
            View showConfirmDialog,
            TextView textPrivacySubtitle,
            TextView textPrivacyBasic,
            TextView textPrivacyAdditional,
            TextView textPrivacyAnnex,
            ImageView iconPrivacyOption1Info,
            ImageView iconPrivacyOption2Info,
            ImageView iconPrivacyOption3Info,
            ImageView iconPrivacyOption4Info,
            ImageView iconPrivacyOption5Info,
            View viewPrivacyLinkOne,
            ImageView iconPrivacyBasicInfo1,
            View viewPrivacyLinkTwo,
            ImageView iconPrivacyBasicInfo3,
            View viewPrivacyLinkThree,
            ImageView iconPrivacyBasicInfo5,
            Button buttonSave,
            CheckBox checkboxAllowDataNavigation,
            CheckBox checkboxReceiveThirdCommunications,
            CheckBox checkboxGiveDataOrangeGroup,
            CheckBox checkboxAllowCreateCommercialProfile,
            CheckBox checkboxLinesPublished,
            CheckBox checkboxAllowAssignmentDataOtherEntities) {
        super(bindingComponent, root, localFieldCount);
        this.bindPrivacyData = bindPrivacyData;
        this.showConfirmDialog = showConfirmDialog;
        this.textPrivacySubtitle = textPrivacySubtitle;
        this.textPrivacyBasic = textPrivacyBasic;
        this.textPrivacyAdditional = textPrivacyAdditional;
        this.textPrivacyAnnex = textPrivacyAnnex;
        this.iconPrivacyOption1Info = iconPrivacyOption1Info;
        this.iconPrivacyOption2Info = iconPrivacyOption2Info;
        this.iconPrivacyOption3Info = iconPrivacyOption3Info;
        this.iconPrivacyOption4Info = iconPrivacyOption4Info;
        this.iconPrivacyOption5Info = iconPrivacyOption5Info;
        this.viewPrivacyLinkOne = viewPrivacyLinkOne;
        this.iconPrivacyBasicInfo1 = iconPrivacyBasicInfo1;
        this.viewPrivacyLinkTwo = viewPrivacyLinkTwo;
        this.iconPrivacyBasicInfo3 = iconPrivacyBasicInfo3;
        this.viewPrivacyLinkThree = viewPrivacyLinkThree;
        this.iconPrivacyBasicInfo5 = iconPrivacyBasicInfo5;
        this.buttonSave = buttonSave;
        this.checkboxAllowDataNavigation = checkboxAllowDataNavigation;
        this.checkboxReceiveThirdCommunications = checkboxReceiveThirdCommunications;
        this.checkboxGiveDataOrangeGroup = checkboxGiveDataOrangeGroup;
        this.checkboxAllowCreateCommercialProfile = checkboxAllowCreateCommercialProfile;
        this.checkboxLinesPublished = checkboxLinesPublished;
        this.checkboxAllowAssignmentDataOtherEntities = checkboxAllowAssignmentDataOtherEntities;
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPrivacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrivacyBinding bind(View view) {
        return (FragmentPrivacyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_privacy);
    }
}
