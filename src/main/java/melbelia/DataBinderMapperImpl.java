package melbelia;

import binding.ActivityMainBindingImpl;
import app.ui.binding.ButtonPanelBinding5;
import binding.DialogBundleAppRatingBindingImpl;
import binding.DialogConfirmChangeMyPasswordBindingImpl;
import binding.DialogConfirmInviteAFriendDataBindingImpl;
import binding.DialogConfirmInviteAFriendPointsBindingImpl;
import binding.DialogConfirmRechargePeriodicalBindingImpl;
import binding.DialogConfirmRechargeSecurePaymentBindingImpl;
import binding.DialogCustomConfirmBindingImpl;
import binding.DialogCustomMessageBindingImpl;
import binding.DialogCustomMessageInvertButtonBindingImpl;
import binding.DialogCustomMessageListBindingImpl;
import binding.DialogCustomRechargeNewFlowBindingImpl;
import binding.DialogDisableRechargeBindingImpl;
import binding.DialogEditSubscriptionBindingImpl;
import binding.DialogExpiredBundleActiveBindingImpl;
import binding.DialogExpiredBundleConfirmBindingImpl;
import binding.DialogExpiredBundleDiscontinuedBindingImpl;
import binding.DialogLoadingSecurePaymentBindingImpl;
import binding.DialogNumberPickerBindingImpl;
import binding.DialogRateErrorNoBalanceBindingImpl;
import binding.DialogShowQrBindingImpl;
import binding.DialogTvBindingImpl;
import binding.DialogVerificationActivationBindingImpl;
import binding.DialogVerificationAddressBindingImpl;
import binding.DialogVerificationDuplicateBindingImpl;
import binding.DialogVerificationFiberConfirmBindingImpl;
import binding.DialogVerificationNetflixBindingImpl;
import binding.DialogVerificationNewNetflixBindingImpl;
import binding.DialogVerificationNewOnlyNetflixBindingImpl;
import binding.DialogVerificationPersonalBindingImpl;
import binding.DialogVerificationPurchaseBindingImpl;
import binding.DialogWebviewBindingImpl;
import binding.FragmentBankPaymentInfoBottomsheetBindingImpl;
import binding.FragmentBillingAddressBindingImpl;
import binding.FragmentBundleBindingImpl;
import binding.FragmentBundleGroupListBindingImpl;
import binding.FragmentBundleListBindingImpl;
import binding.FragmentChangeMyPasswordBindingImpl;
import binding.FragmentChangePrepaidToPostpaidBindingImpl;
import binding.FragmentChangePrepaidToPostpaidConfirmBindingImpl;
import binding.FragmentComunicationBindingImpl;
import binding.FragmentConfigEnvironmentBindingImpl;
import binding.FragmentConsumptionBindingImpl;
import binding.FragmentConsumptionDetailBindingImpl;
import binding.FragmentConsumptionDetailDataBindingImpl;
import binding.FragmentConsumptionDetailMessagesBindingImpl;
import binding.FragmentConsumptionDetailVoiceBindingImpl;
import binding.FragmentCreditCardBindingImpl;
import binding.FragmentDataShareContainerBindingImpl;
import binding.FragmentDatePeriodBottomsheetBindingImpl;
import binding.FragmentDecoConfirmationBindingImpl;
import binding.FragmentDeliveryAddressBindingImpl;
import binding.FragmentDisabledLinesInvoicesBindingImpl;
import binding.FragmentDuplicateAddressBindingImpl;
import binding.FragmentDuplicateAddressWebviewBindingImpl;
import binding.FragmentDuplicateBindingImpl;
import binding.FragmentDuplicateEmailBindingImpl;
import binding.FragmentDuplicateNoChangeBindingImpl;
import binding.FragmentDuplicateNoChangeEsimBindingImpl;
import binding.FragmentDuplicatePspWebviewBindingImpl;
import binding.FragmentExpiredBindingImpl;
import binding.FragmentExpiredBundlesBindingImpl;
import binding.FragmentForgotPasswordBindingImpl;
import binding.FragmentForwarningCallsBindingImpl;
import binding.FragmentHelpBindingImpl;
import binding.FragmentHelpContainerBindingImpl;
import binding.FragmentHiringFiberBindingImpl;
import binding.FragmentHiringMobileBindingImpl;
import binding.FragmentHiringMobileFiberBindingImpl;
import binding.FragmentHomeBindingImpl;
import binding.FragmentInfoBottomsheetBindingImpl;
import binding.FragmentInfoBottomsheetIccidBindingImpl;
import binding.FragmentInfoBottomsheetImageviewBindingImpl;
import binding.FragmentInfoBottomsheetListIconBindingImpl;
import binding.FragmentInfoPrepaidBottomsheetBindingImpl;
import binding.FragmentInformationBindingImpl;
import binding.FragmentInviteAFriendBindingImpl;
import binding.FragmentInviteAFriendGigasBindingImpl;
import binding.FragmentInviteAFriendGigasSpentBindingImpl;
import binding.FragmentInviteAFriendGigasWonBindingImpl;
import binding.FragmentInviteAFriendInfoBindingImpl;
import binding.FragmentInviteAFriendPointsBindingImpl;
import binding.FragmentInviteAFriendPointsSpentBindingImpl;
import binding.FragmentInviteAFriendPointsWonBindingImpl;
import binding.FragmentInviteAFriendShareImageBindingImpl;
import binding.FragmentInviteAFriendUseGigasBindingImpl;
import binding.FragmentInviteAFriendUseGigasInfoBindingImpl;
import binding.FragmentInviteAFriendUsePointsBindingImpl;
import binding.FragmentInviteAFriendUsePointsBottomSheetBindingImpl;
import binding.FragmentInviteAFriendUsePointsInfoBindingImpl;
import binding.FragmentInvoiceBindingImpl;
import binding.FragmentInvoicePaymentDetailsBindingImpl;
import binding.FragmentLimitsSettingBindingImpl;
import binding.FragmentLimitsSettingsBindingImpl;
import binding.FragmentLimitsWarningsBindingImpl;
import binding.FragmentLimitsWarningsChoiceBottomsheetBindingImpl;
import binding.FragmentLimitsWarningsContainerBindingImpl;
import binding.FragmentLimitsWarningsInfoBottomsheetBindingImpl;
import binding.FragmentLockUnlockBindingImpl;
import binding.FragmentLoginBindingImpl;
import binding.FragmentLogoutBindingImpl;
import binding.FragmentMainMenuBindingImpl;
import binding.FragmentMgmContainerBindingImpl;
import binding.FragmentMgmInviteFriendsBindingImpl;
import binding.FragmentMgmMovementsDetailBindingImpl;
import binding.FragmentMgmOperationsBindingImpl;
import binding.FragmentMgmTransferPiggybankBindingImpl;
import binding.FragmentMgmUseEurosBindingImpl;
import binding.FragmentMyContractBindingImpl;
import binding.FragmentMyDeadlinesBindingImpl;
import binding.FragmentMydeadlinesFaqBottomsheetBindingImpl;
import binding.FragmentNetflixBindingImpl;
import binding.FragmentOnboardingBindingImpl;
import binding.FragmentPaymentDataBindingImpl;
import binding.FragmentPdfBindingImpl;
import binding.FragmentPendingOrdersBindingImpl;
import binding.FragmentPendingPaymentsBindingImpl;
import binding.FragmentPersonalInfoBindingImpl;
import binding.FragmentPersonalInfoDataBindingImpl;
import binding.FragmentPortabilityBindingImpl;
import binding.FragmentPrivacyBindingImpl;
import binding.FragmentProductListBindingImpl;
import binding.FragmentProductSelectorBindingImpl;
import binding.FragmentPukBindingImpl;
import binding.FragmentRateBottomsheetBindingImpl;
import binding.FragmentRateBottomsheetHiringBindingImpl;
import binding.FragmentRateConditionsBottomsheetBindingImpl;
import binding.FragmentRateConfirmationBindingImpl;
import binding.FragmentRateExtraInfobottomsheetBindingImpl;
import binding.FragmentRateFiberBindingImpl;
import binding.FragmentRateFiberConfirmBindingImpl;
import binding.FragmentRateRechargeBindingImpl;
import binding.FragmentRateSelectionBindingImpl;
import binding.FragmentRechargeBindingImpl;
import binding.FragmentRechargeHistoryBindingImpl;
import binding.FragmentRechargeOnceBindingImpl;
import binding.FragmentRechargePeriodicalBindingImpl;
import binding.FragmentRechargePeriodicalInfoBindingImpl;
import binding.FragmentRepairMyPhoneBindingImpl;
import binding.FragmentRoamingBindingImpl;
import binding.FragmentSimActivationBindingImpl;
import binding.FragmentSimActivationIccidBindingImpl;
import binding.FragmentSimActivationIccidDataBindingImpl;
import binding.FragmentSimActivationQrBindingImpl;
import binding.FragmentSimBindingImpl;
import binding.FragmentSimpleBottomsheetBindingImpl;
import binding.FragmentSpentBundlesBindingImpl;
import binding.FragmentSplashBindingImpl;
import binding.FragmentTvBindingImpl;
import binding.FragmentTvChangePassBindingImpl;
import binding.FragmentTvChangePinBindingImpl;
import binding.FragmentTvChangeUserBindingImpl;
import binding.FragmentTvChannelsBindingImpl;
import binding.FragmentTvEffortsBindingImpl;
import binding.FragmentVoicemailBindingImpl;
import binding.FragmentWarningsSettingBindingImpl;
import binding.FragmentWebviewBindingImpl;
import binding.FragmentWebviewPspBindingImpl;
import binding.FragmentWebviewPspDuplicateBindingImpl;
import binding.FragmentWelcomeBindingImpl;
import binding.FragmentWyredCancellationBindingImpl;
import binding.FragmentZippingBindingImpl;
import binding.InfoDrawerBindingImpl;
import binding.InvoiceInfoDrawerBindingImpl;
import binding.ItemBannerBindingImpl;
import binding.ItemBottomNavigationBindingImpl;
import binding.ItemBundleBindingImpl;
import binding.ItemBundleGroupBindingImpl;
import binding.ItemBundleRateBindingImpl;
import binding.ItemConsumptionBindingImpl;
import binding.ItemConsumptionDetailBindingImpl;
import binding.ItemContractLanguagePickerBindingImpl;
import binding.ItemExpiredBundleBindingImpl;
import binding.ItemHomeEntertainmentBindingImpl;
import binding.ItemHomeSubscriptionBindingImpl;
import binding.ItemImageBindingImpl;
import binding.ItemInformationBindingImpl;
import binding.ItemInviteAFriendBindingImpl;
import binding.ItemInviteAFriendDetailBindingImpl;
import binding.ItemInvoiceBindingImpl;
import binding.ItemMenuBindingImpl;
import binding.ItemMyDeadlinesInfoBindingImpl;
import binding.ItemMyDeadlinesProductBindingImpl;
import binding.ItemMyDeadlinesProductNewBindingImpl;
import binding.ItemPendingOrderBindingImpl;
import binding.ItemProductSelectorBindingImpl;
import binding.ItemRateConditionsCategoryBindingImpl;
import binding.ItemRateConditionsFaqBindingImpl;
import binding.ItemRechargeBreakdownBindingImpl;
import binding.ItemRechargeHistoryBindingImpl;
import binding.ItemRechargeHistoryMonthBindingImpl;
import binding.ItemRoamingFaqBindingImpl;
import binding.ItemSocialMediaImageBindingImpl;
import binding.ItemSpentBundleBindingImpl;
import binding.ItemSubmenuBindingImpl;
import binding.LoadingLayoutBindingImpl;
import app.ui.binding.RecyclerButtonBinding;
import binding.ToolbarLayoutBindingImpl;
import binding.ViewCardAppRedirectionBindingImpl;
import binding.ViewCardBillingCycleBindingImpl;
import binding.ViewCardContentsBindingImpl;
import binding.ViewCardPromoActionBindingImpl;
import binding.ViewCardShareNowActionBindingImpl;
import binding.ViewCreditCardBindingImpl;
import binding.ViewLabeledSliderBindingImpl;
import binding.ViewLabeledSliderOldBindingImpl;
import binding.ViewSectionMgmYouHaveFromGiftBindingImpl;
import binding.ViewSectionMgmYouHaveInBagBindingImpl;
import binding.ViewSectionMgmYouHaveInPiggyBankBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a layout id plus its inflated root view or views into the matching ViewDataBinding. An id
 * absent from the table gives null. A known layout whose root tag is not exactly the expected
 * "layout/<name>_0" string throws IllegalArgumentException; for example, "layout/fragment_home_1"
 * does not match index 72.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id, as passed in layoutId, to a 1-based local index used as the switch label.
     * The capacity of 210 equals the number of entries, so the array never grows during the static
     * initializer.
     */
    public static final android.util.SparseIntArray viewLayoutIds = new android.util.SparseIntArray(210);

    static {
        // Local alias of the static field. The JVM runs this block once, before the class is first
        // used, so every lookup sees all 210 entries.
        android.util.SparseIntArray viewLayoutIds = DataBinderMapperImpl.viewLayoutIds;
        // Keys are put in ascending order, so each put lands at the end of the sorted key array
        // and nothing shifts. Indices rise with the keys, and the layout names behind them run
        // alphabetically. Adding a layout in the middle therefore renumbers every later index, and
        // these entries, the case labels in the group methods and the switch in the array overload
        // must all move together.
        viewLayoutIds.put(2131558428, 1);
        viewLayoutIds.put(2131558430, 2);
        // Keys are not contiguous; for example, 2131558430 is followed by 2131558484. An id in
        // such a gap has no entry, and getDataBinder returns null for it.
        viewLayoutIds.put(2131558484, 3);
        viewLayoutIds.put(2131558485, 4);
        viewLayoutIds.put(2131558486, 5);
        viewLayoutIds.put(2131558487, 6);
        viewLayoutIds.put(2131558488, 7);
        viewLayoutIds.put(2131558489, 8);
        viewLayoutIds.put(2131558490, 9);
        viewLayoutIds.put(2131558491, 10);
        viewLayoutIds.put(2131558492, 11);
        viewLayoutIds.put(2131558493, 12);
        viewLayoutIds.put(2131558494, 13);
        viewLayoutIds.put(2131558495, 14);
        viewLayoutIds.put(2131558496, 15);
        viewLayoutIds.put(2131558497, 16);
        viewLayoutIds.put(2131558498, 17);
        viewLayoutIds.put(2131558499, 18);
        viewLayoutIds.put(2131558500, 19);
        viewLayoutIds.put(2131558501, 20);
        viewLayoutIds.put(2131558502, 21);
        viewLayoutIds.put(2131558503, 22);
        viewLayoutIds.put(2131558504, 23);
        viewLayoutIds.put(2131558505, 24);
        viewLayoutIds.put(2131558506, 25);
        viewLayoutIds.put(2131558507, 26);
        viewLayoutIds.put(2131558508, 27);
        viewLayoutIds.put(2131558509, 28);
        viewLayoutIds.put(2131558510, 29);
        viewLayoutIds.put(2131558511, 30);
        viewLayoutIds.put(2131558512, 31);
        viewLayoutIds.put(2131558513, 32);
        viewLayoutIds.put(2131558514, 33);
        viewLayoutIds.put(2131558515, 34);
        viewLayoutIds.put(2131558517, 35);
        viewLayoutIds.put(2131558518, 36);
        viewLayoutIds.put(2131558519, 37);
        viewLayoutIds.put(2131558520, 38);
        viewLayoutIds.put(2131558521, 39);
        viewLayoutIds.put(2131558522, 40);
        viewLayoutIds.put(2131558523, 41);
        viewLayoutIds.put(2131558524, 42);
        viewLayoutIds.put(2131558525, 43);
        viewLayoutIds.put(2131558526, 44);
        viewLayoutIds.put(2131558527, 45);
        viewLayoutIds.put(2131558528, 46);
        viewLayoutIds.put(2131558529, 47);
        viewLayoutIds.put(2131558530, 48);
        viewLayoutIds.put(2131558531, 49);
        // Index 50 is the last one handled by createFirstGroupBinding. Index 51 on the next line
        // starts createSecondGroupBinding.
        viewLayoutIds.put(2131558532, 50);
        viewLayoutIds.put(2131558533, 51);
        viewLayoutIds.put(2131558534, 52);
        viewLayoutIds.put(2131558535, 53);
        viewLayoutIds.put(2131558536, 54);
        viewLayoutIds.put(2131558537, 55);
        viewLayoutIds.put(2131558538, 56);
        viewLayoutIds.put(2131558539, 57);
        viewLayoutIds.put(2131558540, 58);
        viewLayoutIds.put(2131558541, 59);
        viewLayoutIds.put(2131558542, 60);
        viewLayoutIds.put(2131558543, 61);
        viewLayoutIds.put(2131558544, 62);
        viewLayoutIds.put(2131558545, 63);
        viewLayoutIds.put(2131558546, 64);
        viewLayoutIds.put(2131558547, 65);
        viewLayoutIds.put(2131558548, 66);
        viewLayoutIds.put(2131558549, 67);
        viewLayoutIds.put(2131558550, 68);
        viewLayoutIds.put(2131558551, 69);
        viewLayoutIds.put(2131558552, 70);
        viewLayoutIds.put(2131558553, 71);
        viewLayoutIds.put(2131558554, 72);
        viewLayoutIds.put(2131558555, 73);
        viewLayoutIds.put(2131558556, 74);
        viewLayoutIds.put(2131558557, 75);
        viewLayoutIds.put(2131558558, 76);
        viewLayoutIds.put(2131558559, 77);
        viewLayoutIds.put(2131558560, 78);
        viewLayoutIds.put(2131558561, 79);
        viewLayoutIds.put(2131558562, 80);
        viewLayoutIds.put(2131558563, 81);
        viewLayoutIds.put(2131558564, 82);
        viewLayoutIds.put(2131558565, 83);
        viewLayoutIds.put(2131558566, 84);
        viewLayoutIds.put(2131558567, 85);
        viewLayoutIds.put(2131558568, 86);
        viewLayoutIds.put(2131558569, 87);
        viewLayoutIds.put(2131558570, 88);
        viewLayoutIds.put(2131558571, 89);
        viewLayoutIds.put(2131558572, 90);
        viewLayoutIds.put(2131558573, 91);
        viewLayoutIds.put(2131558574, 92);
        viewLayoutIds.put(2131558575, 93);
        viewLayoutIds.put(2131558576, 94);
        viewLayoutIds.put(2131558577, 95);
        viewLayoutIds.put(2131558578, 96);
        viewLayoutIds.put(2131558579, 97);
        viewLayoutIds.put(2131558580, 98);
        viewLayoutIds.put(2131558581, 99);
        // Index 100 ends the second group, and 101 starts createThirdGroupBinding.
        viewLayoutIds.put(2131558582, 100);
        viewLayoutIds.put(2131558583, 101);
        viewLayoutIds.put(2131558584, 102);
        viewLayoutIds.put(2131558585, 103);
        viewLayoutIds.put(2131558586, 104);
        viewLayoutIds.put(2131558587, 105);
        viewLayoutIds.put(2131558588, 106);
        viewLayoutIds.put(2131558589, 107);
        viewLayoutIds.put(2131558590, 108);
        viewLayoutIds.put(2131558591, 109);
        viewLayoutIds.put(2131558592, 110);
        viewLayoutIds.put(2131558593, 111);
        viewLayoutIds.put(2131558594, 112);
        viewLayoutIds.put(2131558595, 113);
        viewLayoutIds.put(2131558596, 114);
        viewLayoutIds.put(2131558597, 115);
        viewLayoutIds.put(2131558598, 116);
        viewLayoutIds.put(2131558599, 117);
        viewLayoutIds.put(2131558600, 118);
        viewLayoutIds.put(2131558601, 119);
        viewLayoutIds.put(2131558602, 120);
        viewLayoutIds.put(2131558603, 121);
        viewLayoutIds.put(2131558604, 122);
        viewLayoutIds.put(2131558605, 123);
        viewLayoutIds.put(2131558606, 124);
        viewLayoutIds.put(2131558607, 125);
        viewLayoutIds.put(2131558608, 126);
        viewLayoutIds.put(2131558609, 127);
        viewLayoutIds.put(2131558610, 128);
        viewLayoutIds.put(2131558611, 129);
        viewLayoutIds.put(2131558612, 130);
        viewLayoutIds.put(2131558614, 131);
        viewLayoutIds.put(2131558615, 132);
        viewLayoutIds.put(2131558616, 133);
        viewLayoutIds.put(2131558617, 134);
        viewLayoutIds.put(2131558618, 135);
        viewLayoutIds.put(2131558619, 136);
        viewLayoutIds.put(2131558620, 137);
        viewLayoutIds.put(2131558621, 138);
        viewLayoutIds.put(2131558622, 139);
        viewLayoutIds.put(2131558623, 140);
        viewLayoutIds.put(2131558624, 141);
        viewLayoutIds.put(2131558625, 142);
        viewLayoutIds.put(2131558626, 143);
        viewLayoutIds.put(2131558627, 144);
        viewLayoutIds.put(2131558628, 145);
        viewLayoutIds.put(2131558629, 146);
        viewLayoutIds.put(2131558630, 147);
        viewLayoutIds.put(2131558631, 148);
        viewLayoutIds.put(2131558632, 149);
        // Index 150 ends the third group, and 151 starts createFourthGroupBinding.
        viewLayoutIds.put(2131558633, 150);
        viewLayoutIds.put(2131558634, 151);
        viewLayoutIds.put(2131558635, 152);
        viewLayoutIds.put(2131558636, 153);
        viewLayoutIds.put(2131558637, 154);
        viewLayoutIds.put(2131558638, 155);
        viewLayoutIds.put(2131558639, 156);
        viewLayoutIds.put(2131558640, 157);
        viewLayoutIds.put(2131558641, 158);
        viewLayoutIds.put(2131558642, 159);
        viewLayoutIds.put(2131558643, 160);
        viewLayoutIds.put(2131558644, 161);
        viewLayoutIds.put(2131558645, 162);
        viewLayoutIds.put(2131558646, 163);
        viewLayoutIds.put(2131558647, 164);
        viewLayoutIds.put(2131558651, 165);
        viewLayoutIds.put(2131558652, 166);
        viewLayoutIds.put(2131558653, 167);
        viewLayoutIds.put(2131558654, 168);
        viewLayoutIds.put(2131558655, 169);
        viewLayoutIds.put(2131558656, 170);
        viewLayoutIds.put(2131558657, 171);
        viewLayoutIds.put(2131558658, 172);
        viewLayoutIds.put(2131558659, 173);
        viewLayoutIds.put(2131558660, 174);
        viewLayoutIds.put(2131558662, 175);
        viewLayoutIds.put(2131558664, 176);
        viewLayoutIds.put(2131558665, 177);
        viewLayoutIds.put(2131558666, 178);
        viewLayoutIds.put(2131558667, 179);
        viewLayoutIds.put(2131558668, 180);
        viewLayoutIds.put(2131558669, 181);
        viewLayoutIds.put(2131558670, 182);
        viewLayoutIds.put(2131558672, 183);
        viewLayoutIds.put(2131558675, 184);
        viewLayoutIds.put(2131558676, 185);
        viewLayoutIds.put(2131558677, 186);
        viewLayoutIds.put(2131558678, 187);
        viewLayoutIds.put(2131558679, 188);
        viewLayoutIds.put(2131558680, 189);
        viewLayoutIds.put(2131558681, 190);
        viewLayoutIds.put(2131558682, 191);
        viewLayoutIds.put(2131558683, 192);
        viewLayoutIds.put(2131558684, 193);
        viewLayoutIds.put(2131558686, 194);
        viewLayoutIds.put(2131558687, 195);
        viewLayoutIds.put(2131558688, 196);
        viewLayoutIds.put(2131558689, 197);
        viewLayoutIds.put(2131558691, 198);
        // Another jump in the keys, from 2131558691 to 2131558771. Ids in the gap are unmapped.
        viewLayoutIds.put(2131558771, 199);
        // Index 200 ends the fourth group, and 201 starts createFifthGroupBinding.
        viewLayoutIds.put(2131558772, 200);
        viewLayoutIds.put(2131558773, 201);
        viewLayoutIds.put(2131558774, 202);
        viewLayoutIds.put(2131558775, 203);
        viewLayoutIds.put(2131558776, 204);
        viewLayoutIds.put(2131558778, 205);
        viewLayoutIds.put(2131558788, 206);
        viewLayoutIds.put(2131558789, 207);
        viewLayoutIds.put(2131558805, 208);
        viewLayoutIds.put(2131558806, 209);
        // 210 is the highest index. It falls in the fifth group (209 / 50 = 4), which leaves
        // indices 211 to 250 before getDataBinder needs a sixth group.
        viewLayoutIds.put(2131558807, 210);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The only dependency listed is the base adapters mapper from the data binding library. A
        // new instance is created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-view overload. The view is only touched once the id is known, so an unknown id
     * returns null even when view is null. For a known id, view must be non-null because getTag is
     * called on it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so a layout id missing from the
        // table gives 0 and the method returns null. This is why local indices start at 1 and 0 is
        // never assigned.
        int localizedLayoutId = viewLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag throws here, before any group method runs. A null tag is reported as
            // RuntimeException, while a tag that is present but does not match throws
            // IllegalArgumentException inside the group method.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50, one method per group
            int componentIndex = (localizedLayoutId - 1) / 50;
            // The minus one keeps indices 1 to 50 together in group 0. Index 50 gives 49 / 50 = 0,
            // index 51 gives 50 / 50 = 1, and the highest index, 210, gives 209 / 50 = 4. Without
            // it, 50 would land in group 1 and be missed by both group methods.
            if(componentIndex == 0) {
                return createFirstGroupBinding(component, view, localizedLayoutId, tag);
            }
            if(componentIndex == 1) {
                return createSecondGroupBinding(component, view, localizedLayoutId, tag);
            }
            if(componentIndex == 2) {
                return createThirdGroupBinding(component, view, localizedLayoutId, tag);
            }
            if(componentIndex == 3) {
                return createFourthGroupBinding(component, view, localizedLayoutId, tag);
            }
            if(componentIndex == 4) {
                return createFifthGroupBinding(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when the id is not in the table. It is also reached for a group index of 5 or
        // more, since no branch handles it. With 210 entries that cannot happen, but an index
        // above 250 would need another group method and another branch here.
        return null;
    }

    /**
     * Array overload. It returns null for a null or empty array, for an unknown id, and for a
     * known layout that is not one of the listed cases. Only the tag of views[0] is checked; the
     * remaining views go to the constructor as given. A null first element fails inside getTag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // Same lookup as the single-view overload: an unknown id gives 0 and falls through to
            // null.
            int localizedLayoutId = viewLayoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the first view's tag decides the binding; tags on the other views are not
                // read.
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Only these layouts have bindings whose constructors take a View[]. The
                // single-view path wraps the view in a one-element array for the same indices, so
                // both places must list the same set. Indices 203 and 204 lie between them but use
                // a single-view constructor and are not handled here.
                switch(localizedLayoutId) {
                    case  168: {
                        if ("layout/item_bottom_navigation_0".equals(tag)) {
                            return new ItemBottomNavigationBindingImpl(component, views);
                        }
                        // The message includes the tag's string form, so a mismatched tag shows up
                        // in the exception text.
                        throw new IllegalArgumentException("The tag for item_bottom_navigation is invalid. Received: " + tag);
                    }
                    case  201: {
                        if ("layout/view_card_billing_cycle_0".equals(tag)) {
                            return new ViewCardBillingCycleBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_card_billing_cycle is invalid. Received: " + tag);
                    }
                    case  202: {
                        if ("layout/view_card_contents_0".equals(tag)) {
                            return new ViewCardContentsBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_card_contents is invalid. Received: " + tag);
                    }
                    case  205: {
                        if ("layout/view_credit_card_0".equals(tag)) {
                            return new ViewCreditCardBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_credit_card is invalid. Received: " + tag);
                    }
                    case  206: {
                        if ("layout/view_labeled_slider_0".equals(tag)) {
                            return new ViewLabeledSliderBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_labeled_slider is invalid. Received: " + tag);
                    }
                    case  207: {
                        if ("layout/view_labeled_slider_old_0".equals(tag)) {
                            return new ViewLabeledSliderOldBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_labeled_slider_old is invalid. Received: " + tag);
                    }
                    case  208: {
                        if ("layout/view_section_mgm_you_have_from_gift_0".equals(tag)) {
                            return new ViewSectionMgmYouHaveFromGiftBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_section_mgm_you_have_from_gift is invalid. Received: " + tag);
                    }
                    case  209: {
                        if ("layout/view_section_mgm_you_have_in_bag_0".equals(tag)) {
                            return new ViewSectionMgmYouHaveInBagBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_section_mgm_you_have_in_bag is invalid. Received: " + tag);
                    }
                    case  210: {
                        if ("layout/view_section_mgm_you_have_in_piggy_bank_0".equals(tag)) {
                            return new ViewSectionMgmYouHaveInPiggyBankBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_section_mgm_you_have_in_piggy_bank is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Also reached for a valid index not listed above, such as 203. A caller passing an array
        // for a single-view layout therefore gets null, not an exception.
        return null;
    }

    /**
     * Handles indices 1 to 50. The tag is compared with "literal".equals(tag), so a null or
     * non-String tag never matches and the case throws, with the tag's string form in the message.
     * The method is public and can be called directly. Through getDataBinder, the index is always
     * in range and the tag is never null.
     */
    public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Every case follows the same rule: build the binding only on an exact tag match,
            // otherwise throw. A view inflated from another layout is never bound with this class,
            // and no case returns null.
            case  1: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // The binding used for this layout is RecyclerButtonBinding from app.ui.binding, not a
            // class named after the layout. Renaming either side must keep this pairing.
            case  2: {
                if ("layout/bottom_sheet_contract_language_0".equals(tag)) {
                    return new RecyclerButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_contract_language is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/dialog_bundle_app_rating_0".equals(tag)) {
                    return new DialogBundleAppRatingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bundle_app_rating is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/dialog_confirm_change_my_password_0".equals(tag)) {
                    return new DialogConfirmChangeMyPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_change_my_password is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/dialog_confirm_invite_a_friend_data_0".equals(tag)) {
                    return new DialogConfirmInviteAFriendDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_invite_a_friend_data is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/dialog_confirm_invite_a_friend_points_0".equals(tag)) {
                    return new DialogConfirmInviteAFriendPointsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_invite_a_friend_points is invalid. Received: " + tag);
            }
            // The binding used for this layout is ButtonPanelBinding5 from app.ui.binding.
            // Renaming either side must keep this pairing.
            case  7: {
                if ("layout/dialog_confirm_mobile_store_secure_payment_0".equals(tag)) {
                    return new ButtonPanelBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_mobile_store_secure_payment is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/dialog_confirm_recharge_periodical_0".equals(tag)) {
                    return new DialogConfirmRechargePeriodicalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_recharge_periodical is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/dialog_confirm_recharge_secure_payment_0".equals(tag)) {
                    return new DialogConfirmRechargeSecurePaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_recharge_secure_payment is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/dialog_custom_confirm_0".equals(tag)) {
                    return new DialogCustomConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_confirm is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/dialog_custom_message_0".equals(tag)) {
                    return new DialogCustomMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_message is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/dialog_custom_message_invert_button_0".equals(tag)) {
                    return new DialogCustomMessageInvertButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_message_invert_button is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/dialog_custom_message_list_0".equals(tag)) {
                    return new DialogCustomMessageListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_message_list is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/dialog_custom_recharge_new_flow_0".equals(tag)) {
                    return new DialogCustomRechargeNewFlowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_recharge_new_flow is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/dialog_disable_recharge_0".equals(tag)) {
                    return new DialogDisableRechargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_disable_recharge is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/dialog_edit_subscription_0".equals(tag)) {
                    return new DialogEditSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_subscription is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/dialog_expired_bundle_active_0".equals(tag)) {
                    return new DialogExpiredBundleActiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_expired_bundle_active is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/dialog_expired_bundle_confirm_0".equals(tag)) {
                    return new DialogExpiredBundleConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_expired_bundle_confirm is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/dialog_expired_bundle_discontinued_0".equals(tag)) {
                    return new DialogExpiredBundleDiscontinuedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_expired_bundle_discontinued is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/dialog_loading_secure_payment_0".equals(tag)) {
                    return new DialogLoadingSecurePaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading_secure_payment is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/dialog_number_picker_0".equals(tag)) {
                    return new DialogNumberPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/dialog_rate_error_no_balance_0".equals(tag)) {
                    return new DialogRateErrorNoBalanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_error_no_balance is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/dialog_show_qr_0".equals(tag)) {
                    return new DialogShowQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_show_qr is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/dialog_melbelia_tv_0".equals(tag)) {
                    return new DialogTvBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_acme_tv is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/dialog_verification_activation_0".equals(tag)) {
                    return new DialogVerificationActivationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_activation is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/dialog_verification_address_0".equals(tag)) {
                    return new DialogVerificationAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_address is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/dialog_verification_duplicate_0".equals(tag)) {
                    return new DialogVerificationDuplicateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_duplicate is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/dialog_verification_fiber_confirm_0".equals(tag)) {
                    return new DialogVerificationFiberConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_fiber_confirm is invalid. Received: " + tag);
            }
            case  29: {
                if ("layout/dialog_verification_netflix_0".equals(tag)) {
                    return new DialogVerificationNetflixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_netflix is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/dialog_verification_new_netflix_0".equals(tag)) {
                    return new DialogVerificationNewNetflixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_new_netflix is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/dialog_verification_new_only_netflix_0".equals(tag)) {
                    return new DialogVerificationNewOnlyNetflixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_new_only_netflix is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/dialog_verification_personal_0".equals(tag)) {
                    return new DialogVerificationPersonalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_personal is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/dialog_verification_purchase_0".equals(tag)) {
                    return new DialogVerificationPurchaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verification_purchase is invalid. Received: " + tag);
            }
            case  34: {
                if ("layout/dialog_webview_0".equals(tag)) {
                    return new DialogWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/fragment_bank_payment_info_bottomsheet_0".equals(tag)) {
                    return new FragmentBankPaymentInfoBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bank_payment_info_bottomsheet is invalid. Received: " + tag);
            }
            case  36: {
                if ("layout/fragment_billing_address_0".equals(tag)) {
                    return new FragmentBillingAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_billing_address is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/fragment_bundle_0".equals(tag)) {
                    return new FragmentBundleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bundle is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/fragment_bundle_group_list_0".equals(tag)) {
                    return new FragmentBundleGroupListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bundle_group_list is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/fragment_bundle_list_0".equals(tag)) {
                    return new FragmentBundleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bundle_list is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/fragment_change_my_password_0".equals(tag)) {
                    return new FragmentChangeMyPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_my_password is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/fragment_change_prepaid_to_postpaid_0".equals(tag)) {
                    return new FragmentChangePrepaidToPostpaidBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_prepaid_to_postpaid is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/fragment_change_prepaid_to_postpaid_confirm_0".equals(tag)) {
                    return new FragmentChangePrepaidToPostpaidConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_prepaid_to_postpaid_confirm is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/fragment_comunication_0".equals(tag)) {
                    return new FragmentComunicationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comunication is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/fragment_config_environment_0".equals(tag)) {
                    return new FragmentConfigEnvironmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_config_environment is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/fragment_consumption_0".equals(tag)) {
                    return new FragmentConsumptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumption is invalid. Received: " + tag);
            }
            case  46: {
                if ("layout/fragment_consumption_detail_0".equals(tag)) {
                    return new FragmentConsumptionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumption_detail is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/fragment_consumption_detail_data_0".equals(tag)) {
                    return new FragmentConsumptionDetailDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumption_detail_data is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/fragment_consumption_detail_messages_0".equals(tag)) {
                    return new FragmentConsumptionDetailMessagesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumption_detail_messages is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/fragment_consumption_detail_voice_0".equals(tag)) {
                    return new FragmentConsumptionDetailVoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumption_detail_voice is invalid. Received: " + tag);
            }
            case  50: {
                if ("layout/fragment_credit_card_0".equals(tag)) {
                    return new FragmentCreditCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 1 to 50. getDataBinder never passes one, but a direct
        // call can.
        return null;
    }

    /**
     * Handles indices 51 to 100. The tag rules are the same as in createFirstGroupBinding.
     */
    public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  51: {
                if ("layout/fragment_data_share_container_0".equals(tag)) {
                    return new FragmentDataShareContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_data_share_container is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/fragment_date_period_bottomsheet_0".equals(tag)) {
                    return new FragmentDatePeriodBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_date_period_bottomsheet is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/fragment_deco_confirmation_0".equals(tag)) {
                    return new FragmentDecoConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deco_confirmation is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/fragment_delivery_address_0".equals(tag)) {
                    return new FragmentDeliveryAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_address is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/fragment_disabled_lines_invoices_0".equals(tag)) {
                    return new FragmentDisabledLinesInvoicesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_disabled_lines_invoices is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/fragment_duplicate_0".equals(tag)) {
                    return new FragmentDuplicateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/fragment_duplicate_address_0".equals(tag)) {
                    return new FragmentDuplicateAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate_address is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/fragment_duplicate_address_webview_0".equals(tag)) {
                    return new FragmentDuplicateAddressWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate_address_webview is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/fragment_duplicate_email_0".equals(tag)) {
                    return new FragmentDuplicateEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate_email is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/fragment_duplicate_no_change_0".equals(tag)) {
                    return new FragmentDuplicateNoChangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate_no_change is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/fragment_duplicate_no_change_esim_0".equals(tag)) {
                    return new FragmentDuplicateNoChangeEsimBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate_no_change_esim is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/fragment_duplicate_psp_webview_0".equals(tag)) {
                    return new FragmentDuplicatePspWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_duplicate_psp_webview is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/fragment_expired_0".equals(tag)) {
                    return new FragmentExpiredBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/fragment_expired_bundles_0".equals(tag)) {
                    return new FragmentExpiredBundlesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_expired_bundles is invalid. Received: " + tag);
            }
            case  65: {
                if ("layout/fragment_forgot_password_0".equals(tag)) {
                    return new FragmentForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/fragment_forwarning_calls_0".equals(tag)) {
                    return new FragmentForwarningCallsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forwarning_calls is invalid. Received: " + tag);
            }
            case  67: {
                if ("layout/fragment_help_0".equals(tag)) {
                    return new FragmentHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
            }
            case  68: {
                if ("layout/fragment_help_container_0".equals(tag)) {
                    return new FragmentHelpContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help_container is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/fragment_hiring_fiber_0".equals(tag)) {
                    return new FragmentHiringFiberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hiring_fiber is invalid. Received: " + tag);
            }
            case  70: {
                if ("layout/fragment_hiring_mobile_0".equals(tag)) {
                    return new FragmentHiringMobileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hiring_mobile is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/fragment_hiring_mobile_fiber_0".equals(tag)) {
                    return new FragmentHiringMobileFiberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hiring_mobile_fiber is invalid. Received: " + tag);
            }
            case  72: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  73: {
                if ("layout/fragment_info_bottomsheet_0".equals(tag)) {
                    return new FragmentInfoBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_bottomsheet is invalid. Received: " + tag);
            }
            case  74: {
                if ("layout/fragment_info_bottomsheet_iccid_0".equals(tag)) {
                    return new FragmentInfoBottomsheetIccidBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_bottomsheet_iccid is invalid. Received: " + tag);
            }
            case  75: {
                if ("layout/fragment_info_bottomsheet_imageview_0".equals(tag)) {
                    return new FragmentInfoBottomsheetImageviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_bottomsheet_imageview is invalid. Received: " + tag);
            }
            case  76: {
                if ("layout/fragment_info_bottomsheet_list_icon_0".equals(tag)) {
                    return new FragmentInfoBottomsheetListIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_bottomsheet_list_icon is invalid. Received: " + tag);
            }
            case  77: {
                if ("layout/fragment_info_prepaid_bottomsheet_0".equals(tag)) {
                    return new FragmentInfoPrepaidBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_prepaid_bottomsheet is invalid. Received: " + tag);
            }
            case  78: {
                if ("layout/fragment_information_0".equals(tag)) {
                    return new FragmentInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
            }
            case  79: {
                if ("layout/fragment_invite_a_friend_0".equals(tag)) {
                    return new FragmentInviteAFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend is invalid. Received: " + tag);
            }
            case  80: {
                if ("layout/fragment_invite_a_friend_gigas_0".equals(tag)) {
                    return new FragmentInviteAFriendGigasBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_gigas is invalid. Received: " + tag);
            }
            case  81: {
                if ("layout/fragment_invite_a_friend_gigas_spent_0".equals(tag)) {
                    return new FragmentInviteAFriendGigasSpentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_gigas_spent is invalid. Received: " + tag);
            }
            case  82: {
                if ("layout/fragment_invite_a_friend_gigas_won_0".equals(tag)) {
                    return new FragmentInviteAFriendGigasWonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_gigas_won is invalid. Received: " + tag);
            }
            case  83: {
                if ("layout/fragment_invite_a_friend_info_0".equals(tag)) {
                    return new FragmentInviteAFriendInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_info is invalid. Received: " + tag);
            }
            case  84: {
                if ("layout/fragment_invite_a_friend_points_0".equals(tag)) {
                    return new FragmentInviteAFriendPointsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_points is invalid. Received: " + tag);
            }
            case  85: {
                if ("layout/fragment_invite_a_friend_points_spent_0".equals(tag)) {
                    return new FragmentInviteAFriendPointsSpentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_points_spent is invalid. Received: " + tag);
            }
            case  86: {
                if ("layout/fragment_invite_a_friend_points_won_0".equals(tag)) {
                    return new FragmentInviteAFriendPointsWonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_points_won is invalid. Received: " + tag);
            }
            case  87: {
                if ("layout/fragment_invite_a_friend_share_image_0".equals(tag)) {
                    return new FragmentInviteAFriendShareImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_share_image is invalid. Received: " + tag);
            }
            case  88: {
                if ("layout/fragment_invite_a_friend_use_gigas_0".equals(tag)) {
                    return new FragmentInviteAFriendUseGigasBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_use_gigas is invalid. Received: " + tag);
            }
            case  89: {
                if ("layout/fragment_invite_a_friend_use_gigas_info_0".equals(tag)) {
                    return new FragmentInviteAFriendUseGigasInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_use_gigas_info is invalid. Received: " + tag);
            }
            case  90: {
                if ("layout/fragment_invite_a_friend_use_points_0".equals(tag)) {
                    return new FragmentInviteAFriendUsePointsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_use_points is invalid. Received: " + tag);
            }
            case  91: {
                if ("layout/fragment_invite_a_friend_use_points_bottom_sheet_0".equals(tag)) {
                    return new FragmentInviteAFriendUsePointsBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_use_points_bottom_sheet is invalid. Received: " + tag);
            }
            case  92: {
                if ("layout/fragment_invite_a_friend_use_points_info_0".equals(tag)) {
                    return new FragmentInviteAFriendUsePointsInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_a_friend_use_points_info is invalid. Received: " + tag);
            }
            case  93: {
                if ("layout/fragment_invoice_0".equals(tag)) {
                    return new FragmentInvoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
            }
            case  94: {
                if ("layout/fragment_invoice_payment_details_0".equals(tag)) {
                    return new FragmentInvoicePaymentDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invoice_payment_details is invalid. Received: " + tag);
            }
            // fragment_limits_setting (95) and fragment_limits_settings (96) are separate layouts
            // with separate bindings. Their tags differ only by the trailing s, and only the exact
            // string match keeps them apart.
            case  95: {
                if ("layout/fragment_limits_setting_0".equals(tag)) {
                    return new FragmentLimitsSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_setting is invalid. Received: " + tag);
            }
            case  96: {
                if ("layout/fragment_limits_settings_0".equals(tag)) {
                    return new FragmentLimitsSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_settings is invalid. Received: " + tag);
            }
            case  97: {
                if ("layout/fragment_limits_warnings_0".equals(tag)) {
                    return new FragmentLimitsWarningsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_warnings is invalid. Received: " + tag);
            }
            case  98: {
                if ("layout/fragment_limits_warnings_choice_bottomsheet_0".equals(tag)) {
                    return new FragmentLimitsWarningsChoiceBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_warnings_choice_bottomsheet is invalid. Received: " + tag);
            }
            case  99: {
                if ("layout/fragment_limits_warnings_container_0".equals(tag)) {
                    return new FragmentLimitsWarningsContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_warnings_container is invalid. Received: " + tag);
            }
            case  100: {
                if ("layout/fragment_limits_warnings_info_bottomsheet_0".equals(tag)) {
                    return new FragmentLimitsWarningsInfoBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_warnings_info_bottomsheet is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51 to 100.
        return null;
    }

    /**
     * Handles indices 101 to 150. The tag rules are the same as in createFirstGroupBinding.
     */
    public final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  101: {
                if ("layout/fragment_lock_unlock_0".equals(tag)) {
                    return new FragmentLockUnlockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lock_unlock is invalid. Received: " + tag);
            }
            case  102: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/fragment_logout_0".equals(tag)) {
                    return new FragmentLogoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/fragment_main_menu_0".equals(tag)) {
                    return new FragmentMainMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
            }
            case  105: {
                if ("layout/fragment_mgm_container_0".equals(tag)) {
                    return new FragmentMgmContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_container is invalid. Received: " + tag);
            }
            case  106: {
                if ("layout/fragment_mgm_invite_friends_0".equals(tag)) {
                    return new FragmentMgmInviteFriendsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_invite_friends is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/fragment_mgm_movements_detail_0".equals(tag)) {
                    return new FragmentMgmMovementsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_movements_detail is invalid. Received: " + tag);
            }
            case  108: {
                if ("layout/fragment_mgm_operations_0".equals(tag)) {
                    return new FragmentMgmOperationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_operations is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/fragment_mgm_transfer_piggybank_0".equals(tag)) {
                    return new FragmentMgmTransferPiggybankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_transfer_piggybank is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/fragment_mgm_use_euros_0".equals(tag)) {
                    return new FragmentMgmUseEurosBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_use_euros is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/fragment_my_contract_0".equals(tag)) {
                    return new FragmentMyContractBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_contract is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/fragment_my_deadlines_0".equals(tag)) {
                    return new FragmentMyDeadlinesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_deadlines is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/fragment_mydeadlines_faq_bottomsheet_0".equals(tag)) {
                    return new FragmentMydeadlinesFaqBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mydeadlines_faq_bottomsheet is invalid. Received: " + tag);
            }
            case  114: {
                if ("layout/fragment_netflix_0".equals(tag)) {
                    return new FragmentNetflixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_netflix is invalid. Received: " + tag);
            }
            case  115: {
                if ("layout/fragment_onboarding_0".equals(tag)) {
                    return new FragmentOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
            }
            case  116: {
                if ("layout/fragment_payment_data_0".equals(tag)) {
                    return new FragmentPaymentDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_data is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/fragment_pdf_0".equals(tag)) {
                    return new FragmentPdfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/fragment_pending_orders_0".equals(tag)) {
                    return new FragmentPendingOrdersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_orders is invalid. Received: " + tag);
            }
            case  119: {
                if ("layout/fragment_pending_payments_0".equals(tag)) {
                    return new FragmentPendingPaymentsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_payments is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/fragment_personal_info_0".equals(tag)) {
                    return new FragmentPersonalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
            }
            case  121: {
                if ("layout/fragment_personal_info_data_0".equals(tag)) {
                    return new FragmentPersonalInfoDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_info_data is invalid. Received: " + tag);
            }
            case  122: {
                if ("layout/fragment_portability_0".equals(tag)) {
                    return new FragmentPortabilityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_portability is invalid. Received: " + tag);
            }
            case  123: {
                if ("layout/fragment_privacy_0".equals(tag)) {
                    return new FragmentPrivacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
            }
            case  124: {
                if ("layout/fragment_product_list_0".equals(tag)) {
                    return new FragmentProductListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
            }
            case  125: {
                if ("layout/fragment_product_selector_0".equals(tag)) {
                    return new FragmentProductSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_selector is invalid. Received: " + tag);
            }
            case  126: {
                if ("layout/fragment_puk_0".equals(tag)) {
                    return new FragmentPukBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_puk is invalid. Received: " + tag);
            }
            case  127: {
                if ("layout/fragment_rate_bottomsheet_0".equals(tag)) {
                    return new FragmentRateBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_bottomsheet is invalid. Received: " + tag);
            }
            case  128: {
                if ("layout/fragment_rate_bottomsheet_hiring_0".equals(tag)) {
                    return new FragmentRateBottomsheetHiringBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_bottomsheet_hiring is invalid. Received: " + tag);
            }
            case  129: {
                if ("layout/fragment_rate_conditions_bottomsheet_0".equals(tag)) {
                    return new FragmentRateConditionsBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_conditions_bottomsheet is invalid. Received: " + tag);
            }
            case  130: {
                if ("layout/fragment_rate_confirmation_0".equals(tag)) {
                    return new FragmentRateConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_confirmation is invalid. Received: " + tag);
            }
            case  131: {
                if ("layout/fragment_rate_extra_infobottomsheet_0".equals(tag)) {
                    return new FragmentRateExtraInfobottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_extra_infobottomsheet is invalid. Received: " + tag);
            }
            case  132: {
                if ("layout/fragment_rate_fiber_0".equals(tag)) {
                    return new FragmentRateFiberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_fiber is invalid. Received: " + tag);
            }
            case  133: {
                if ("layout/fragment_rate_fiber_confirm_0".equals(tag)) {
                    return new FragmentRateFiberConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_fiber_confirm is invalid. Received: " + tag);
            }
            case  134: {
                if ("layout/fragment_rate_recharge_0".equals(tag)) {
                    return new FragmentRateRechargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_recharge is invalid. Received: " + tag);
            }
            case  135: {
                if ("layout/fragment_rate_selection_0".equals(tag)) {
                    return new FragmentRateSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_selection is invalid. Received: " + tag);
            }
            case  136: {
                if ("layout/fragment_recharge_0".equals(tag)) {
                    return new FragmentRechargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
            }
            case  137: {
                if ("layout/fragment_recharge_history_0".equals(tag)) {
                    return new FragmentRechargeHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_history is invalid. Received: " + tag);
            }
            case  138: {
                if ("layout/fragment_recharge_once_0".equals(tag)) {
                    return new FragmentRechargeOnceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_once is invalid. Received: " + tag);
            }
            case  139: {
                if ("layout/fragment_recharge_periodical_0".equals(tag)) {
                    return new FragmentRechargePeriodicalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_periodical is invalid. Received: " + tag);
            }
            case  140: {
                if ("layout/fragment_recharge_periodical_info_0".equals(tag)) {
                    return new FragmentRechargePeriodicalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_periodical_info is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/fragment_repair_my_phone_0".equals(tag)) {
                    return new FragmentRepairMyPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_repair_my_phone is invalid. Received: " + tag);
            }
            case  142: {
                if ("layout/fragment_roaming_0".equals(tag)) {
                    return new FragmentRoamingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_roaming is invalid. Received: " + tag);
            }
            case  143: {
                if ("layout/fragment_sim_0".equals(tag)) {
                    return new FragmentSimBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sim is invalid. Received: " + tag);
            }
            case  144: {
                if ("layout/fragment_sim_activation_0".equals(tag)) {
                    return new FragmentSimActivationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sim_activation is invalid. Received: " + tag);
            }
            case  145: {
                if ("layout/fragment_sim_activation_iccid_0".equals(tag)) {
                    return new FragmentSimActivationIccidBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sim_activation_iccid is invalid. Received: " + tag);
            }
            case  146: {
                if ("layout/fragment_sim_activation_iccid_data_0".equals(tag)) {
                    return new FragmentSimActivationIccidDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sim_activation_iccid_data is invalid. Received: " + tag);
            }
            case  147: {
                if ("layout/fragment_sim_activation_qr_0".equals(tag)) {
                    return new FragmentSimActivationQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sim_activation_qr is invalid. Received: " + tag);
            }
            case  148: {
                if ("layout/fragment_simple_bottomsheet_0".equals(tag)) {
                    return new FragmentSimpleBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simple_bottomsheet is invalid. Received: " + tag);
            }
            case  149: {
                if ("layout/fragment_melbelia_tv_0".equals(tag)) {
                    return new FragmentTvBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv is invalid. Received: " + tag);
            }
            case  150: {
                if ("layout/fragment_melbelia_tv_change_pass_0".equals(tag)) {
                    return new FragmentTvChangePassBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv_change_pass is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 101 to 150.
        return null;
    }

    /**
     * Handles indices 151 to 200. The tag rules are the same as in createFirstGroupBinding.
     */
    public final ViewDataBinding createFourthGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  151: {
                if ("layout/fragment_melbelia_tv_change_pin_0".equals(tag)) {
                    return new FragmentTvChangePinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv_change_pin is invalid. Received: " + tag);
            }
            case  152: {
                if ("layout/fragment_melbelia_tv_change_user_0".equals(tag)) {
                    return new FragmentTvChangeUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv_change_user is invalid. Received: " + tag);
            }
            case  153: {
                if ("layout/fragment_melbelia_tv_channels_0".equals(tag)) {
                    return new FragmentTvChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv_channels is invalid. Received: " + tag);
            }
            case  154: {
                if ("layout/fragment_melbelia_tv_efforts_0".equals(tag)) {
                    return new FragmentTvEffortsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv_efforts is invalid. Received: " + tag);
            }
            case  155: {
                if ("layout/fragment_spent_bundles_0".equals(tag)) {
                    return new FragmentSpentBundlesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_spent_bundles is invalid. Received: " + tag);
            }
            case  156: {
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new FragmentSplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            case  157: {
                if ("layout/fragment_voicemail_0".equals(tag)) {
                    return new FragmentVoicemailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voicemail is invalid. Received: " + tag);
            }
            case  158: {
                if ("layout/fragment_warnings_setting_0".equals(tag)) {
                    return new FragmentWarningsSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_warnings_setting is invalid. Received: " + tag);
            }
            case  159: {
                if ("layout/fragment_webview_0".equals(tag)) {
                    return new FragmentWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
            }
            case  160: {
                if ("layout/fragment_webview_psp_0".equals(tag)) {
                    return new FragmentWebviewPspBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview_psp is invalid. Received: " + tag);
            }
            case  161: {
                if ("layout/fragment_webview_psp_duplicate_0".equals(tag)) {
                    return new FragmentWebviewPspDuplicateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview_psp_duplicate is invalid. Received: " + tag);
            }
            case  162: {
                if ("layout/fragment_welcome_0".equals(tag)) {
                    return new FragmentWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
            }
            case  163: {
                if ("layout/fragment_oblatro_cancellation_0".equals(tag)) {
                    return new FragmentWyredCancellationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_oblatro_cancellation is invalid. Received: " + tag);
            }
            case  164: {
                if ("layout/fragment_zipping_0".equals(tag)) {
                    return new FragmentZippingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zipping is invalid. Received: " + tag);
            }
            case  165: {
                if ("layout/info_drawer_0".equals(tag)) {
                    return new InfoDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for info_drawer is invalid. Received: " + tag);
            }
            case  166: {
                if ("layout/invoice_info_drawer_0".equals(tag)) {
                    return new InvoiceInfoDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for invoice_info_drawer is invalid. Received: " + tag);
            }
            case  167: {
                if ("layout/item_banner_0".equals(tag)) {
                    return new ItemBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            }
            // 168 is the only index in this group whose binding takes a View[], so the single view
            // is wrapped in a one-element array. The array overload handles the same index.
            case  168: {
                if ("layout/item_bottom_navigation_0".equals(tag)) {
                    return new ItemBottomNavigationBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for item_bottom_navigation is invalid. Received: " + tag);
            }
            case  169: {
                if ("layout/item_bundle_0".equals(tag)) {
                    return new ItemBundleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bundle is invalid. Received: " + tag);
            }
            case  170: {
                if ("layout/item_bundle_group_0".equals(tag)) {
                    return new ItemBundleGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bundle_group is invalid. Received: " + tag);
            }
            case  171: {
                if ("layout/item_bundle_rate_0".equals(tag)) {
                    return new ItemBundleRateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bundle_rate is invalid. Received: " + tag);
            }
            case  172: {
                if ("layout/item_consumption_0".equals(tag)) {
                    return new ItemConsumptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_consumption is invalid. Received: " + tag);
            }
            case  173: {
                if ("layout/item_consumption_detail_0".equals(tag)) {
                    return new ItemConsumptionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_consumption_detail is invalid. Received: " + tag);
            }
            case  174: {
                if ("layout/item_contract_language_picker_0".equals(tag)) {
                    return new ItemContractLanguagePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contract_language_picker is invalid. Received: " + tag);
            }
            case  175: {
                if ("layout/item_expired_bundle_0".equals(tag)) {
                    return new ItemExpiredBundleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_expired_bundle is invalid. Received: " + tag);
            }
            case  176: {
                if ("layout/item_home_entertainment_0".equals(tag)) {
                    return new ItemHomeEntertainmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_entertainment is invalid. Received: " + tag);
            }
            case  177: {
                if ("layout/item_home_subscription_0".equals(tag)) {
                    return new ItemHomeSubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_subscription is invalid. Received: " + tag);
            }
            case  178: {
                if ("layout/item_image_0".equals(tag)) {
                    return new ItemImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
            }
            case  179: {
                if ("layout/item_information_0".equals(tag)) {
                    return new ItemInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
            }
            case  180: {
                if ("layout/item_invite_a_friend_0".equals(tag)) {
                    return new ItemInviteAFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invite_a_friend is invalid. Received: " + tag);
            }
            case  181: {
                if ("layout/item_invite_a_friend_detail_0".equals(tag)) {
                    return new ItemInviteAFriendDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invite_a_friend_detail is invalid. Received: " + tag);
            }
            case  182: {
                if ("layout/item_invoice_0".equals(tag)) {
                    return new ItemInvoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
            }
            case  183: {
                if ("layout/item_menu_0".equals(tag)) {
                    return new ItemMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
            }
            case  184: {
                if ("layout/item_my_deadlines_info_0".equals(tag)) {
                    return new ItemMyDeadlinesInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_deadlines_info is invalid. Received: " + tag);
            }
            case  185: {
                if ("layout/item_my_deadlines_product_0".equals(tag)) {
                    return new ItemMyDeadlinesProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_deadlines_product is invalid. Received: " + tag);
            }
            case  186: {
                if ("layout/item_my_deadlines_product_new_0".equals(tag)) {
                    return new ItemMyDeadlinesProductNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_deadlines_product_new is invalid. Received: " + tag);
            }
            case  187: {
                if ("layout/item_pending_order_0".equals(tag)) {
                    return new ItemPendingOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pending_order is invalid. Received: " + tag);
            }
            case  188: {
                if ("layout/item_product_selector_0".equals(tag)) {
                    return new ItemProductSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_selector is invalid. Received: " + tag);
            }
            case  189: {
                if ("layout/item_rate_conditions_category_0".equals(tag)) {
                    return new ItemRateConditionsCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rate_conditions_category is invalid. Received: " + tag);
            }
            case  190: {
                if ("layout/item_rate_conditions_faq_0".equals(tag)) {
                    return new ItemRateConditionsFaqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rate_conditions_faq is invalid. Received: " + tag);
            }
            case  191: {
                if ("layout/item_recharge_breakdown_0".equals(tag)) {
                    return new ItemRechargeBreakdownBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge_breakdown is invalid. Received: " + tag);
            }
            case  192: {
                if ("layout/item_recharge_history_0".equals(tag)) {
                    return new ItemRechargeHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge_history is invalid. Received: " + tag);
            }
            case  193: {
                if ("layout/item_recharge_history_month_0".equals(tag)) {
                    return new ItemRechargeHistoryMonthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge_history_month is invalid. Received: " + tag);
            }
            case  194: {
                if ("layout/item_roaming_faq_0".equals(tag)) {
                    return new ItemRoamingFaqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_roaming_faq is invalid. Received: " + tag);
            }
            case  195: {
                if ("layout/item_social_media_image_0".equals(tag)) {
                    return new ItemSocialMediaImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_social_media_image is invalid. Received: " + tag);
            }
            case  196: {
                if ("layout/item_spent_bundle_0".equals(tag)) {
                    return new ItemSpentBundleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_spent_bundle is invalid. Received: " + tag);
            }
            case  197: {
                if ("layout/item_submenu_0".equals(tag)) {
                    return new ItemSubmenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_submenu is invalid. Received: " + tag);
            }
            case  198: {
                if ("layout/loading_layout_0".equals(tag)) {
                    return new LoadingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
            }
            case  199: {
                if ("layout/toolbar_layout_0".equals(tag)) {
                    return new ToolbarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
            case  200: {
                if ("layout/view_card_app_redirection_0".equals(tag)) {
                    return new ViewCardAppRedirectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_app_redirection is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 151 to 200.
        return null;
    }

    /**
     * Handles indices 201 to 210; labels up to 250 would still route here. Apart from 203 and 204,
     * every binding in this group takes a View[], and each must also appear in the array
     * overload's switch.
     */
    public final ViewDataBinding createFifthGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  201: {
                if ("layout/view_card_billing_cycle_0".equals(tag)) {
                    return new ViewCardBillingCycleBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_card_billing_cycle is invalid. Received: " + tag);
            }
            case  202: {
                if ("layout/view_card_contents_0".equals(tag)) {
                    return new ViewCardContentsBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_card_contents is invalid. Received: " + tag);
            }
            // 203 and 204 take a single view and are not in the array overload. Passing their
            // views as an array there returns null.
            case  203: {
                if ("layout/view_card_promo_action_0".equals(tag)) {
                    return new ViewCardPromoActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_promo_action is invalid. Received: " + tag);
            }
            case  204: {
                if ("layout/view_card_share_now_action_0".equals(tag)) {
                    return new ViewCardShareNowActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_share_now_action is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/view_credit_card_0".equals(tag)) {
                    return new ViewCreditCardBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_credit_card is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/view_labeled_slider_0".equals(tag)) {
                    return new ViewLabeledSliderBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_labeled_slider is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/view_labeled_slider_old_0".equals(tag)) {
                    return new ViewLabeledSliderOldBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_labeled_slider_old is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/view_section_mgm_you_have_from_gift_0".equals(tag)) {
                    return new ViewSectionMgmYouHaveFromGiftBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_section_mgm_you_have_from_gift is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/view_section_mgm_you_have_in_bag_0".equals(tag)) {
                    return new ViewSectionMgmYouHaveInBagBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_section_mgm_you_have_in_bag is invalid. Received: " + tag);
            }
            case  210: {
                if ("layout/view_section_mgm_you_have_in_piggy_bank_0".equals(tag)) {
                    return new ViewSectionMgmYouHaveInPiggyBankBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_section_mgm_you_have_in_piggy_bank is invalid. Received: " + tag);
            }
        }
        // Reached for any index outside 201 to 210, including 211 to 250, which getDataBinder
        // would route here but which have no case yet.
        return null;
    }
}
