/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout, as a DataBinderMapper for the androidx data binding runtime. A static table maps each
 * known layout id to a local index. getDataBinder looks the id up, divides the index into groups
 * of fifty and calls one of six create methods. In those methods a switch compares the root view's
 * tag with the layout's "layout/<name>_0" string before calling a binding constructor. A second
 * getDataBinder handles layouts given as an array of root views, getLayoutId turns such a tag back
 * into an id by reflection, and collectDependencies reports the androidx base adapters mapper.
 */
package melbelia;

import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ButtonPanelBinding5;
import app.ui.binding.DialogBundleAppRatingBindingImpl;
import app.ui.binding.DialogConfirmChangeMyPasswordBindingImpl;
import app.ui.binding.DialogConfirmInviteAFriendDataBindingImpl;
import app.ui.binding.DialogConfirmInviteAFriendPointsBindingImpl;
import app.ui.binding.DialogConfirmRechargePeriodicalBindingImpl;
import app.ui.binding.DialogConfirmRechargeSecurePaymentBindingImpl;
import app.ui.binding.ButtonLayoutBindingImpl;
import app.ui.binding.RechargeOptionsBindingImpl;
import app.ui.binding.DetailsBinding;
import app.ui.binding.ListItemDetailBinding;
import app.ui.binding.DialogCustomRechargeNewFlowBindingImpl;
import app.ui.binding.DialogDisableRechargeBindingImpl;
import app.ui.binding.EditFormBinding;
import app.ui.binding.DialogExpiredBundleActiveBindingImpl;
import app.ui.binding.DialogExpiredBundleConfirmBindingImpl;
import app.ui.binding.DialogExpiredBundleDiscontinuedBindingImpl;
import app.ui.binding.DialogLoadingSecurePaymentBindingImpl;
import app.ui.binding.QuantityPickerBindingImpl;
import app.ui.binding.DialogRateErrorNoBalanceBindingImpl;
import app.ui.binding.DialogShowQrBindingImpl;
import app.ui.binding.DialogTvBindingImpl;
import app.ui.binding.DialogVerificationActivationBindingImpl;
import app.ui.binding.DialogVerificationAddressBindingImpl;
import app.ui.binding.DialogVerificationDuplicateBindingImpl;
import app.ui.binding.DialogVerificationFiberConfirmBindingImpl;
import app.ui.binding.DialogVerificationNetflixBindingImpl;
import app.ui.binding.DialogVerificationNewNetflixBindingImpl;
import app.ui.binding.DialogVerificationNewOnlyNetflixBindingImpl;
import app.ui.binding.DialogVerificationPersonalBindingImpl;
import app.ui.binding.DialogVerificationPurchaseBindingImpl;
import app.ui.binding.DialogWebviewBindingImpl;
import app.ui.binding.FragmentBankPaymentInfoBottomsheetBindingImpl;
import app.ui.binding.FragmentBillingAddressBindingImpl;
import app.ui.binding.FragmentBundleBindingImpl;
import app.ui.binding.FragmentBundleGroupListBindingImpl;
import app.ui.binding.FragmentBundleListBindingImpl;
import app.ui.binding.FragmentChangeMyPasswordBindingImpl;
import app.ui.binding.FragmentChangePrepaidToPostpaidBindingImpl;
import app.ui.binding.FragmentChangePrepaidToPostpaidConfirmBindingImpl;
import app.ui.binding.FragmentComunicationBindingImpl;
import app.ui.binding.ConfigEnvironmentBinding2;
import app.ui.binding.FragmentConsumptionBindingImpl;
import app.ui.binding.FragmentConsumptionDetailBindingImpl;
import app.ui.binding.FragmentConsumptionDetailDataBindingImpl;
import app.ui.binding.FragmentConsumptionDetailMessagesBindingImpl;
import app.ui.binding.FragmentConsumptionDetailVoiceBindingImpl;
import app.ui.binding.FragmentCreditCardBindingImpl;
import app.ui.binding.FragmentDataShareContainerBindingImpl;
import app.ui.binding.FragmentDatePeriodBottomsheetBindingImpl;
import app.ui.binding.CardScrollBinding;
import app.ui.binding.FragmentDeliveryAddressBindingImpl;
import app.ui.binding.FragmentDuplicateAddressBindingImpl;
import app.ui.binding.FragmentDuplicateAddressWebviewBindingImpl;
import app.ui.binding.FragmentDuplicateEmailBindingImpl;
import app.ui.binding.FragmentDuplicateNoChangeBindingImpl;
import app.ui.binding.FragmentDuplicateNoChangeEsimBindingImpl;
import app.ui.binding.FragmentDuplicatePspWebviewBindingImpl;
import app.ui.binding.FragmentExpiredBindingImpl;
import app.ui.binding.FragmentExpiredBundlesBindingImpl;
import app.ui.binding.FragmentForgotPasswordBindingImpl;
import app.ui.binding.FragmentForwarningCallsBindingImpl;
import app.ui.binding.FragmentHelpBindingImpl;
import app.ui.binding.TabsBinding;
import app.ui.binding.FragmentHiringFiberBindingImpl;
import app.ui.binding.HiringDetailsBinding;
import app.ui.binding.FragmentHiringMobileFiberBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.FragmentInfoBottomsheetBindingImpl;
import app.ui.binding.FragmentInfoBottomsheetImageviewBindingImpl;
import app.ui.binding.FragmentInfoPrepaidBottomsheetBindingImpl;
import app.ui.binding.FragmentInformationBindingImpl;
import app.ui.binding.FragmentInviteAFriendBindingImpl;
import app.ui.binding.FragmentInviteAFriendGigasBindingImpl;
import app.ui.binding.FragmentInviteAFriendGigasSpentBindingImpl;
import app.ui.binding.FragmentInviteAFriendGigasWonBindingImpl;
import app.ui.binding.FragmentInviteAFriendInfoBindingImpl;
import app.ui.binding.FragmentInviteAFriendPointsBindingImpl;
import app.ui.binding.FragmentInviteAFriendPointsSpentBindingImpl;
import app.ui.binding.FragmentInviteAFriendPointsWonBindingImpl;
import app.ui.binding.FragmentInviteAFriendShareImageBindingImpl;
import app.ui.binding.FragmentInviteAFriendUseGigasBindingImpl;
import app.ui.binding.FragmentInviteAFriendUseGigasInfoBindingImpl;
import app.ui.binding.FragmentInviteAFriendUsePointsBindingImpl;
import app.ui.binding.FragmentInviteAFriendUsePointsBottomSheetBindingImpl;
import app.ui.binding.FragmentInviteAFriendUsePointsInfoBindingImpl;
import app.ui.binding.FragmentInvoiceBindingImpl;
import app.ui.binding.FragmentInvoicePaymentDetailsBindingImpl;
import app.ui.binding.FragmentLimitsSettingBindingImpl;
import app.ui.binding.FragmentLimitsSettingsBindingImpl;
import app.ui.binding.FragmentLimitsWarningsBindingImpl;
import app.ui.binding.FragmentLimitsWarningsChoiceBottomsheetBindingImpl;
import app.ui.binding.FragmentLimitsWarningsContainerBindingImpl;
import app.ui.binding.FragmentLimitsWarningsInfoBottomsheetBindingImpl;
import app.ui.binding.FragmentLockUnlockBindingImpl;
import app.ui.binding.LoginFormBinding2;
import app.ui.binding.FragmentLogoutBindingImpl;
import app.ui.binding.MainMenuBindingImpl;
import app.ui.binding.FragmentMgmContainerBindingImpl;
import app.ui.binding.FragmentMgmInviteFriendsBindingImpl;
import app.ui.binding.FragmentMgmMovementsDetailBindingImpl;
import app.ui.binding.FragmentMgmOperationsBindingImpl;
import app.ui.binding.FragmentMgmTransferPiggybankBindingImpl;
import app.ui.binding.FragmentMgmUseEurosBindingImpl;
import app.ui.binding.FragmentMyContractBindingImpl;
import app.ui.binding.FragmentMyDeadlinesBindingImpl;
import app.ui.binding.FragmentMydeadlinesFaqBottomsheetBindingImpl;
import app.ui.binding.NetflixHiringBinding;
import app.ui.binding.FragmentOnboardingBindingImpl;
import app.ui.binding.FragmentPaymentDataBindingImpl;
import app.ui.binding.FragmentPdfBindingImpl;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.FragmentPendingPaymentsBindingImpl;
import app.ui.binding.FragmentPersonalInfoBindingImpl;
import app.ui.binding.FragmentPersonalInfoDataBindingImpl;
import app.ui.binding.FragmentPortabilityBindingImpl;
import app.ui.binding.FragmentPrivacyBindingImpl;
import app.ui.binding.FragmentProductListBindingImpl;
import app.ui.binding.FragmentProductSelectorBindingImpl;
import app.ui.binding.PlanDetailsBinding;
import app.ui.binding.FragmentRateBottomsheetBindingImpl;
import app.ui.binding.FragmentRateBottomsheetHiringBindingImpl;
import app.ui.binding.FragmentRateConditionsBottomsheetBindingImpl;
import app.ui.binding.FragmentRateConfirmationBindingImpl;
import app.ui.binding.FragmentRateExtraInfobottomsheetBindingImpl;
import app.ui.binding.FragmentRateFiberBindingImpl;
import app.ui.binding.FragmentRateFiberConfirmBindingImpl;
import app.ui.binding.FragmentRateRechargeBindingImpl;
import app.ui.binding.FragmentRateSelectionBindingImpl;
import app.ui.binding.FragmentRechargeBindingImpl;
import app.ui.binding.FragmentRechargeHistoryBindingImpl;
import app.ui.binding.FragmentRechargeOnceBindingImpl;
import app.ui.binding.FragmentRechargePeriodicalBindingImpl;
import app.ui.binding.FragmentRechargePeriodicalInfoBindingImpl;
import app.ui.binding.FragmentRepairMyPhoneBindingImpl;
import app.ui.binding.CardsSectionBinding;
import app.ui.binding.FragmentSimActivationBindingImpl;
import app.ui.binding.FragmentSimActivationIccidBindingImpl;
import app.ui.binding.FragmentSimActivationIccidDataBindingImpl;
import app.ui.binding.FragmentSimActivationQrBindingImpl;
import app.ui.binding.FragmentSimBindingImpl;
import app.ui.binding.FragmentSimpleBottomsheetBindingImpl;
import app.ui.binding.FragmentSpentBundlesBindingImpl;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.HiringMelbeliaTvBinding;
import app.ui.binding.HiringFormBindingImpl;
import app.ui.binding.FragmentTvChangePinBindingImpl;
import app.ui.binding.FragmentTvChangeUserBindingImpl;
import app.ui.binding.FragmentTvChannelsBindingImpl;
import app.ui.binding.FragmentTvEffortsBindingImpl;
import app.ui.binding.FragmentVoicemailBindingImpl;
import app.ui.binding.FragmentWarningsSettingBindingImpl;
import app.ui.binding.FragmentWebviewBindingImpl;
import app.ui.binding.FragmentWebviewPspBindingImpl;
import app.ui.binding.FragmentWebviewPspDuplicateBindingImpl;
import app.ui.binding.FragmentWelcomeBindingImpl;
import app.ui.binding.FragmentOblatroCancellationBindingImpl;
import app.ui.binding.InfoDrawerBindingImpl;
import app.ui.binding.InvoiceInfoDrawerBindingImpl;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemBottomNavigationBindingImpl;
import app.ui.binding.ItemBundleBindingImpl;
import app.ui.binding.ItemBundleGroupBindingImpl;
import app.ui.binding.CheckboxListBinding;
import app.ui.binding.ProgressCardDetailBinding;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.CheckboxItemBindingImpl;
import app.ui.binding.ItemCardBindingImpl;
import app.ui.binding.ItemHomeSubscriptionBindingImpl;
import app.ui.binding.ItemImageBindingImpl;
import app.ui.binding.SimpleItemBinding2;
import app.ui.binding.ItemInviteAFriendBindingImpl;
import app.ui.binding.SummaryBindingImpl;
import app.ui.binding.InfoItemBindingImpl;
import app.ui.binding.MenuItemDetailBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.ItemMyDeadlinesProductBindingImpl;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemRowBinding4Impl;
import app.ui.binding.ImageCaptionBindingImpl;
import app.ui.binding.ListItemBinding5Impl;
import app.ui.binding.BarrierPanelBinding;
import app.ui.binding.RechargeBinding;
import app.ui.binding.CardRecyclerBinding;
import app.ui.binding.RadioItemBindingImpl;
import app.ui.binding.ItemRoamingFaqBindingImpl;
import app.ui.binding.ItemSocialMediaImageBindingImpl;
import app.ui.binding.TwoLineTextBinding;
import app.ui.binding.ItemSubmenuBindingImpl;
import app.ui.binding.LottieBinding;
import app.ui.binding.RecyclerButtonBinding;
import app.ui.binding.ToolbarLayoutBindingImpl;
import app.ui.binding.SimpleListItemBinding;
import app.ui.binding.ViewCardBillingCycleBindingImpl;
import app.ui.binding.FrameContainerBinding2;
import app.ui.binding.CardActionBinding2;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CreditCardBindingImpl;
import app.ui.binding.SliderBinding2;
import app.ui.binding.SeekSliderBinding2;
import app.ui.binding.ViewSectionMgmYouHaveFromGiftBindingImpl;
import app.ui.binding.ViewSectionMgmYouHaveInBagBindingImpl;
import app.ui.binding.ViewSectionMgmYouHaveInPiggyBankBindingImpl;

import app.ui.binding.ButtonPanelBinding3;
import app.ui.binding.ButtonPanelBinding4;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.ButtonRowBinding2;
import app.ui.binding.CardActionBindingImpl;
import app.ui.binding.CardActionsBinding;
import app.ui.binding.CardContentsBinding3;
import app.ui.binding.CardContentsScrollBinding2;
import app.ui.binding.CardContentsSliderBinding;
import app.ui.binding.CardListBinding2;
import app.ui.binding.CardSliderDetailBinding;
import app.ui.binding.ChatInputBinding;
import app.ui.binding.ConstraintListBinding;
import app.ui.binding.CreditCardFormBindingImpl;
import app.ui.binding.DetailHeaderBinding;
import app.ui.binding.DetailLayoutBinding;
import app.ui.binding.DetailListBindingImpl;
import app.ui.binding.DualActionCardBinding;
import app.ui.binding.EditFormScreenBinding;
import app.ui.binding.HomeScreenBinding2;
import app.ui.binding.HomeScreenBindingImpl;
import app.ui.binding.IconCardBinding;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.InvoiceItemBindingImpl;
import app.ui.binding.ItemInfoBinding2;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ListScreenBindingImpl;
import app.ui.binding.LottieCardBinding;
import app.ui.binding.LottieFormBinding3;
import app.ui.binding.MenuBindingImpl;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.MenuItemBinding2;
import app.ui.binding.NestedListBinding;
import app.ui.binding.PaymentFormBindingAltImpl;
import app.ui.binding.PendingPaymentsBinding2;
import app.ui.binding.ProductListFragmentBinding;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.RecyclerBinding2;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.ScrollCardBinding;
import app.ui.binding.ScrollFooterBinding;
import app.ui.binding.SimpleIconBinding;
import app.ui.binding.SubscriptionCardActionBinding;
import app.ui.binding.TabLayoutBinding3;
import app.ui.binding.TabsBinding4;
import app.ui.binding.TextFrameBinding;
import app.ui.binding.TextInputCardBinding;
import app.ui.binding.TitleCardBinding;
import app.ui.binding.WebContentBinding;
import app.ui.binding.BaseSectionListBindingImpl;
import app.ui.binding.ConsumptionFragmentBindingImpl;
import app.ui.binding.DialogRechargeSuccessBindingImpl;
import app.ui.binding.FragmentChangePopPfCollectBankDataBindingImpl;
import app.ui.binding.FragmentInviteAfriendBindingImpl;
import app.ui.binding.FragmentMgmExchangeBindingImpl;
import app.ui.binding.FragmentNewOnboardingBindingImpl;
import app.ui.binding.FragmentPaymentBindingImpl;
import app.ui.binding.FragmentResetPassBindingImpl;
import app.ui.binding.FragmentTabLayoutBindingImpl;
import app.ui.binding.MainActionCardFragmentBindingImpl;
import app.ui.binding.PortabilityFragmentBindingImpl;
import app.ui.binding.VerificationCodeDialogBindingImpl;
import app.ui.binding.ActivationFragmentBindingImpl;
import app.ui.binding.FragmentDuplicatePspBindingImpl;
import app.ui.binding.FragmentReferFriendMgmUse2BindingImpl;
import app.ui.binding.FragmentInviteAfriendShareImageBindingImpl;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields: every lookup reads the static table, so any instance answers each call
 * the same way as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id, as passed in layoutId, to a 1-based local index used as the switch label.
     * The capacity of 289 equals the number of entries, so the array never grows during the static
     * initializer.
     */
    public static final android.util.SparseIntArray viewLayoutIds = new android.util.SparseIntArray(289);

    static {
        // Local alias of the static field. The JVM runs this block once, before the class is first
        // used, so every lookup sees all 289 entries.
        android.util.SparseIntArray viewLayoutIds = DataBinderMapperImpl.viewLayoutIds;
        // Index 1 opens the first group: getDataBinder computes (1 - 1) / 50 = 0 and calls
        // createFirstGroupBinding, whose case 1 expects the tag "layout/activity_main_0".
        viewLayoutIds.put(R.layout.activity_main, 1);
        // Code past this block works with the index, not the name: bottom_sheet_contract_language
        // gets 2 here, and case 2 in createFirstGroupBinding builds RecyclerButtonBinding, a class
        // whose name gives no hint of this layout.
        viewLayoutIds.put(R.layout.bottom_sheet_contract_language, 2);
        viewLayoutIds.put(R.layout.dialog_bundle_app_rating, 3);
        viewLayoutIds.put(R.layout.dialog_confirm_change_my_password, 4);
        viewLayoutIds.put(R.layout.dialog_confirm_invite_a_friend_data, 5);
        viewLayoutIds.put(R.layout.dialog_confirm_invite_a_friend_points, 6);
        // Index 7 leads to ButtonPanelBinding5. dialog_actions (265) and dialog_two_actions (269)
        // reach the same class through createSixthGroupBinding, so one binding type can back
        // several layouts.
        viewLayoutIds.put(R.layout.dialog_confirm_mobile_store_secure_payment, 7);
        viewLayoutIds.put(R.layout.dialog_confirm_recharge_periodical, 8);
        viewLayoutIds.put(R.layout.dialog_confirm_recharge_secure_payment, 9);
        // dialog_custom_confirm (10) and dialog_custom_message (11) are built by
        // ButtonLayoutBindingImpl and RechargeOptionsBindingImpl. Renaming either layout means
        // changing this line, the tag literal and the message text in its case together.
        viewLayoutIds.put(R.layout.dialog_custom_confirm, 10);
        viewLayoutIds.put(R.layout.dialog_custom_message, 11);
        viewLayoutIds.put(R.layout.dialog_custom_message_invert_button, 12);
        viewLayoutIds.put(R.layout.dialog_custom_message_list, 13);
        viewLayoutIds.put(R.layout.dialog_custom_recharge_new_flow, 14);
        viewLayoutIds.put(R.layout.dialog_disable_recharge, 15);
        // dialog_edit_subscription at 16 builds EditFormBinding. That class is separate from
        // EditFormScreenBinding, which edit_form4 gets at 271.
        viewLayoutIds.put(R.layout.dialog_edit_subscription, 16);
        viewLayoutIds.put(R.layout.dialog_expired_bundle_active, 17);
        viewLayoutIds.put(R.layout.dialog_expired_bundle_confirm, 18);
        viewLayoutIds.put(R.layout.dialog_expired_bundle_discontinued, 19);
        viewLayoutIds.put(R.layout.dialog_loading_secure_payment, 20);
        // dialog_number_picker (21) and quantity_picker (298) both end in
        // QuantityPickerBindingImpl, one through the first group and one through the sixth.
        viewLayoutIds.put(R.layout.dialog_number_picker, 21);
        viewLayoutIds.put(R.layout.dialog_rate_error_no_balance, 22);
        viewLayoutIds.put(R.layout.dialog_show_qr, 23);
        viewLayoutIds.put(R.layout.dialog_melbelia_tv, 24);
        viewLayoutIds.put(R.layout.dialog_verification_activation, 25);
        viewLayoutIds.put(R.layout.dialog_verification_address, 26);
        viewLayoutIds.put(R.layout.dialog_verification_duplicate, 27);
        viewLayoutIds.put(R.layout.dialog_verification_fiber_confirm, 28);
        viewLayoutIds.put(R.layout.dialog_verification_netflix, 29);
        viewLayoutIds.put(R.layout.dialog_verification_new_netflix, 30);
        viewLayoutIds.put(R.layout.dialog_verification_new_only_netflix, 31);
        viewLayoutIds.put(R.layout.dialog_verification_personal, 32);
        viewLayoutIds.put(R.layout.dialog_verification_purchase, 33);
        viewLayoutIds.put(R.layout.dialog_webview, 34);
        viewLayoutIds.put(R.layout.fragment_bank_payment_info_bottomsheet, 35);
        viewLayoutIds.put(R.layout.fragment_billing_address, 36);
        viewLayoutIds.put(R.layout.fragment_bundle, 37);
        viewLayoutIds.put(R.layout.fragment_bundle_group_list, 38);
        viewLayoutIds.put(R.layout.fragment_bundle_list, 39);
        viewLayoutIds.put(R.layout.fragment_change_my_password, 40);
        viewLayoutIds.put(R.layout.fragment_change_prepaid_to_postpaid, 41);
        viewLayoutIds.put(R.layout.fragment_change_prepaid_to_postpaid_confirm, 42);
        viewLayoutIds.put(R.layout.fragment_comunication, 43);
        // fragment_config_environment at 44 is built by ConfigEnvironmentBinding2. The suffix 2
        // belongs to the class name only; the tag compared in case 44 is
        // "layout/fragment_config_environment_0".
        viewLayoutIds.put(R.layout.fragment_config_environment, 44);
        viewLayoutIds.put(R.layout.fragment_consumption, 45);
        viewLayoutIds.put(R.layout.fragment_consumption_detail, 46);
        viewLayoutIds.put(R.layout.fragment_consumption_detail_data, 47);
        viewLayoutIds.put(R.layout.fragment_consumption_detail_messages, 48);
        viewLayoutIds.put(R.layout.fragment_consumption_detail_voice, 49);
        // Index 50 is the top of the first group, since (50 - 1) / 50 = 0. The next entry, 51,
        // gives 50 / 50 = 1 and is handled by createSecondGroupBinding.
        viewLayoutIds.put(R.layout.fragment_credit_card, 50);
        viewLayoutIds.put(R.layout.fragment_data_share_container, 51);
        viewLayoutIds.put(R.layout.fragment_date_period_bottomsheet, 52);
        // fragment_deco_confirmation at 53 builds CardScrollBinding, and the two entries after it
        // use classes named by full package path in their cases. Searching the imports for these
        // layouts finds nothing.
        viewLayoutIds.put(R.layout.fragment_deco_confirmation, 53);
        viewLayoutIds.put(R.layout.fragment_delivery_address, 54);
        viewLayoutIds.put(R.layout.fragment_disabled_lines_invoices, 55);
        viewLayoutIds.put(R.layout.fragment_duplicate, 56);
        viewLayoutIds.put(R.layout.fragment_duplicate_address, 57);
        viewLayoutIds.put(R.layout.fragment_duplicate_address_webview, 58);
        viewLayoutIds.put(R.layout.fragment_duplicate_email, 59);
        viewLayoutIds.put(R.layout.fragment_duplicate_no_change, 60);
        viewLayoutIds.put(R.layout.fragment_duplicate_no_change_esim, 61);
        viewLayoutIds.put(R.layout.fragment_duplicate_psp_webview, 62);
        viewLayoutIds.put(R.layout.fragment_expired, 63);
        viewLayoutIds.put(R.layout.fragment_expired_bundles, 64);
        viewLayoutIds.put(R.layout.fragment_forgot_password, 65);
        viewLayoutIds.put(R.layout.fragment_forwarning_calls, 66);
        viewLayoutIds.put(R.layout.fragment_help, 67);
        // Index 68 builds TabsBinding, the same class that fragment_gigas_history (280) and
        // fragment_bundle_tabs (395) get in the sixth group.
        viewLayoutIds.put(R.layout.fragment_help_container, 68);
        viewLayoutIds.put(R.layout.fragment_hiring_fiber, 69);
        viewLayoutIds.put(R.layout.fragment_hiring_mobile, 70);
        viewLayoutIds.put(R.layout.fragment_hiring_mobile_fiber, 71);
        viewLayoutIds.put(R.layout.fragment_home, 72);
        viewLayoutIds.put(R.layout.fragment_info_bottomsheet, 73);
        viewLayoutIds.put(R.layout.fragment_info_bottomsheet_iccid, 74);
        viewLayoutIds.put(R.layout.fragment_info_bottomsheet_imageview, 75);
        viewLayoutIds.put(R.layout.fragment_info_bottomsheet_list_icon, 76);
        viewLayoutIds.put(R.layout.fragment_info_prepaid_bottomsheet, 77);
        viewLayoutIds.put(R.layout.fragment_information, 78);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend, 79);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_gigas, 80);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_gigas_spent, 81);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_gigas_won, 82);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_info, 83);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_points, 84);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_points_spent, 85);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_points_won, 86);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_share_image, 87);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_use_gigas, 88);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_use_gigas_info, 89);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_use_points, 90);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_use_points_bottom_sheet, 91);
        viewLayoutIds.put(R.layout.fragment_invite_a_friend_use_points_info, 92);
        viewLayoutIds.put(R.layout.fragment_invoice, 93);
        viewLayoutIds.put(R.layout.fragment_invoice_payment_details, 94);
        // fragment_limits_setting (95) and fragment_limits_settings (96) differ by one letter yet
        // have separate indices and separate binding classes. Only the exact tag literal in each
        // case tells them apart.
        viewLayoutIds.put(R.layout.fragment_limits_setting, 95);
        viewLayoutIds.put(R.layout.fragment_limits_settings, 96);
        viewLayoutIds.put(R.layout.fragment_limits_warnings, 97);
        viewLayoutIds.put(R.layout.fragment_limits_warnings_choice_bottomsheet, 98);
        viewLayoutIds.put(R.layout.fragment_limits_warnings_container, 99);
        // Index 100 still yields 99 / 50 = 1, the second group. The entry after it, 101, yields
        // 100 / 50 = 2 and starts the third.
        viewLayoutIds.put(R.layout.fragment_limits_warnings_info_bottomsheet, 100);
        viewLayoutIds.put(R.layout.fragment_lock_unlock, 101);
        // fragment_login at 102 is built by LoginFormBinding2 in createThirdGroupBinding.
        viewLayoutIds.put(R.layout.fragment_login, 102);
        viewLayoutIds.put(R.layout.fragment_logout, 103);
        viewLayoutIds.put(R.layout.fragment_main_menu, 104);
        viewLayoutIds.put(R.layout.fragment_mgm_container, 105);
        viewLayoutIds.put(R.layout.fragment_mgm_invite_friends, 106);
        // This id and the one on the next line share index 107. SparseIntArray keys on the layout
        // id, so two keys may hold one value, and both lead to the same case in
        // createThirdGroupBinding.
        viewLayoutIds.put(R.layout.fragment_mgm_movements_detail, 107);
        viewLayoutIds.put(R.layout.detail_movements_fragment, 107); // the screen DetailMovementsFragment names, same binding
        viewLayoutIds.put(R.layout.fragment_mgm_operations, 108);
        viewLayoutIds.put(R.layout.fragment_mgm_transfer_piggybank, 109);
        viewLayoutIds.put(R.layout.fragment_mgm_use_euros, 110);
        viewLayoutIds.put(R.layout.fragment_my_contract, 111);
        viewLayoutIds.put(R.layout.fragment_my_deadlines, 112);
        viewLayoutIds.put(R.layout.fragment_mydeadlines_faq_bottomsheet, 113);
        viewLayoutIds.put(R.layout.fragment_netflix, 114);
        viewLayoutIds.put(R.layout.fragment_onboarding, 115);
        viewLayoutIds.put(R.layout.fragment_payment_data, 116);
        viewLayoutIds.put(R.layout.fragment_pdf, 117);
        // fragment_pending_orders (118) and fragment_pending_payments (119) sit side by side but
        // use unrelated classes, ListSectionBinding and FragmentPendingPaymentsBindingImpl.
        // pending_payments_fragment at 296 is a third, separate layout.
        viewLayoutIds.put(R.layout.fragment_pending_orders, 118);
        viewLayoutIds.put(R.layout.fragment_pending_payments, 119);
        viewLayoutIds.put(R.layout.fragment_personal_info, 120);
        viewLayoutIds.put(R.layout.fragment_personal_info_data, 121);
        viewLayoutIds.put(R.layout.fragment_portability, 122);
        viewLayoutIds.put(R.layout.fragment_privacy, 123);
        viewLayoutIds.put(R.layout.fragment_product_list, 124);
        viewLayoutIds.put(R.layout.fragment_product_selector, 125);
        viewLayoutIds.put(R.layout.fragment_puk, 126);
        viewLayoutIds.put(R.layout.fragment_rate_bottomsheet, 127);
        viewLayoutIds.put(R.layout.fragment_rate_bottomsheet_hiring, 128);
        viewLayoutIds.put(R.layout.fragment_rate_conditions_bottomsheet, 129);
        viewLayoutIds.put(R.layout.fragment_rate_confirmation, 130);
        viewLayoutIds.put(R.layout.fragment_rate_extra_infobottomsheet, 131);
        viewLayoutIds.put(R.layout.fragment_rate_fiber, 132);
        viewLayoutIds.put(R.layout.fragment_rate_fiber_confirm, 133);
        viewLayoutIds.put(R.layout.fragment_rate_recharge, 134);
        viewLayoutIds.put(R.layout.fragment_rate_selection, 135);
        viewLayoutIds.put(R.layout.fragment_recharge, 136);
        viewLayoutIds.put(R.layout.fragment_recharge_history, 137);
        viewLayoutIds.put(R.layout.fragment_recharge_once, 138);
        viewLayoutIds.put(R.layout.fragment_recharge_periodical, 139);
        viewLayoutIds.put(R.layout.fragment_recharge_periodical_info, 140);
        viewLayoutIds.put(R.layout.fragment_repair_my_phone, 141);
        // fragment_roaming at 142 builds CardsSectionBinding, while fragment_sim at 143 follows
        // the usual layout-name pattern.
        viewLayoutIds.put(R.layout.fragment_roaming, 142);
        viewLayoutIds.put(R.layout.fragment_sim, 143);
        viewLayoutIds.put(R.layout.fragment_sim_activation, 144);
        viewLayoutIds.put(R.layout.fragment_sim_activation_iccid, 145);
        viewLayoutIds.put(R.layout.fragment_sim_activation_iccid_data, 146);
        viewLayoutIds.put(R.layout.fragment_sim_activation_qr, 147);
        viewLayoutIds.put(R.layout.fragment_simple_bottomsheet, 148);
        viewLayoutIds.put(R.layout.fragment_melbelia_tv, 149);
        viewLayoutIds.put(R.layout.fragment_melbelia_tv_change_pass, 150);
        viewLayoutIds.put(R.layout.fragment_melbelia_tv_change_pin, 151);
        viewLayoutIds.put(R.layout.fragment_melbelia_tv_change_user, 152);
        viewLayoutIds.put(R.layout.fragment_melbelia_tv_channels, 153);
        viewLayoutIds.put(R.layout.fragment_melbelia_tv_efforts, 154);
        // Index 155 gives 154 / 50 = 3, the fourth group, which began at 151 a few entries above.
        // The third group ends at 150.
        viewLayoutIds.put(R.layout.fragment_spent_bundles, 155);
        viewLayoutIds.put(R.layout.fragment_splash, 156);
        viewLayoutIds.put(R.layout.fragment_voicemail, 157);
        viewLayoutIds.put(R.layout.fragment_warnings_setting, 158);
        viewLayoutIds.put(R.layout.fragment_webview, 159);
        viewLayoutIds.put(R.layout.fragment_webview_psp, 160);
        viewLayoutIds.put(R.layout.fragment_webview_psp_duplicate, 161);
        viewLayoutIds.put(R.layout.fragment_welcome, 162);
        viewLayoutIds.put(R.layout.fragment_oblatro_cancellation, 163);
        // fragment_zipping at 164 is built by IndicatorPagerBindingImpl, referenced in its case by
        // full package name.
        viewLayoutIds.put(R.layout.fragment_zipping, 164);
        viewLayoutIds.put(R.layout.info_drawer, 165);
        viewLayoutIds.put(R.layout.invoice_info_drawer, 166);
        viewLayoutIds.put(R.layout.item_banner, 167);
        // Index 168 is one of the indices the View[] overload of getDataBinder can build. The
        // single-view path reaches it in createFourthGroupBinding and wraps the view in an array.
        viewLayoutIds.put(R.layout.item_bottom_navigation, 168);
        viewLayoutIds.put(R.layout.item_bundle, 169);
        viewLayoutIds.put(R.layout.item_bundle_group, 170);
        viewLayoutIds.put(R.layout.item_bundle_rate, 171);
        // item_consumption (172) and item_consumption_detail (173) map to
        // ProgressCardDetailBinding and ItemInfoBinding. ItemInfoBinding is a different class from
        // ItemInfoBinding2, which item_info gets at 288.
        viewLayoutIds.put(R.layout.item_consumption, 172);
        viewLayoutIds.put(R.layout.item_consumption_detail, 173);
        viewLayoutIds.put(R.layout.item_contract_language_picker, 174);
        viewLayoutIds.put(R.layout.item_expired_bundle, 175);
        viewLayoutIds.put(R.layout.item_home_entertainment, 176);
        viewLayoutIds.put(R.layout.item_home_subscription, 177);
        viewLayoutIds.put(R.layout.item_image, 178);
        viewLayoutIds.put(R.layout.item_information, 179);
        viewLayoutIds.put(R.layout.item_invite_a_friend, 180);
        viewLayoutIds.put(R.layout.item_invite_a_friend_detail, 181);
        viewLayoutIds.put(R.layout.item_invoice, 182);
        viewLayoutIds.put(R.layout.item_menu, 183);
        viewLayoutIds.put(R.layout.item_my_deadlines_info, 184);
        viewLayoutIds.put(R.layout.item_my_deadlines_product, 185);
        viewLayoutIds.put(R.layout.item_my_deadlines_product_new, 186);
        viewLayoutIds.put(R.layout.item_pending_order, 187);
        viewLayoutIds.put(R.layout.item_product_selector, 188);
        viewLayoutIds.put(R.layout.item_rate_conditions_category, 189);
        viewLayoutIds.put(R.layout.item_rate_conditions_faq, 190);
        viewLayoutIds.put(R.layout.item_recharge_breakdown, 191);
        viewLayoutIds.put(R.layout.item_recharge_history, 192);
        viewLayoutIds.put(R.layout.item_recharge_history_month, 193);
        viewLayoutIds.put(R.layout.item_roaming_faq, 194);
        viewLayoutIds.put(R.layout.item_social_media_image, 195);
        viewLayoutIds.put(R.layout.item_spent_bundle, 196);
        viewLayoutIds.put(R.layout.item_submenu, 197);
        viewLayoutIds.put(R.layout.loading_layout, 198);
        // toolbar_layout at 199 builds ToolbarLayoutBindingImpl in the fourth group.
        viewLayoutIds.put(R.layout.toolbar_layout, 199);
        // Index 200 is the last of the fourth group: 199 / 50 = 3.
        viewLayoutIds.put(R.layout.view_card_app_redirection, 200);
        // From 201 on, (i - 1) / 50 = 4 selects createFifthGroupBinding. Entries 201 to 210,
        // except 203 and 204, are also the indices the View[] overload handles.
        viewLayoutIds.put(R.layout.view_card_billing_cycle, 201);
        viewLayoutIds.put(R.layout.view_card_contents, 202);
        // view_card_promo_action (203) and view_card_share_now_action (204) are in the fifth group
        // but take a single view. The View[] overload has no case for them and returns null.
        viewLayoutIds.put(R.layout.view_card_promo_action, 203);
        viewLayoutIds.put(R.layout.view_card_share_now_action, 204);
        viewLayoutIds.put(R.layout.view_credit_card, 205);
        viewLayoutIds.put(R.layout.view_labeled_slider, 206);
        viewLayoutIds.put(R.layout.view_labeled_slider_old, 207);
        viewLayoutIds.put(R.layout.view_section_mgm_you_have_from_gift, 208);
        viewLayoutIds.put(R.layout.view_section_mgm_you_have_in_bag, 209);
        // 210 is the highest fixed-id index. It falls in the fifth group (209 / 50 = 4); indices
        // 211 to 250 stay free.
        viewLayoutIds.put(R.layout.view_section_mgm_you_have_in_piggy_bank, 210);
        // Layouts without a fixed id, from index 251 on: createSixthGroupBinding handles them.
        viewLayoutIds.put(R.layout.action_row, 251);
        // Index 252 gives (252 - 1) / 50 = 5, the value that routes to createSixthGroupBinding.
        // actions and bundle_extraction_alert_layout (255) both get ButtonPanelBinding3 there.
        viewLayoutIds.put(R.layout.actions, 252);
        viewLayoutIds.put(R.layout.app_screen_mgm_gigas_detail, 253);
        viewLayoutIds.put(R.layout.bundle_choice_alert_layout, 254);
        viewLayoutIds.put(R.layout.bundle_extraction_alert_layout, 255);
        viewLayoutIds.put(R.layout.card_contents, 256);
        // card_contents_5 has a digit after an underscore in the layout name itself. getLayoutId
        // still recovers it from "layout/card_contents_5_0" because it cuts only at the last
        // underscore, leaving "card_contents_5".
        viewLayoutIds.put(R.layout.card_contents_5, 257);
        viewLayoutIds.put(R.layout.card_detail, 258);
        viewLayoutIds.put(R.layout.card_header, 259);
        viewLayoutIds.put(R.layout.chat_input_base, 260);
        viewLayoutIds.put(R.layout.collapsed_peek_item, 261);
        viewLayoutIds.put(R.layout.contents_screen, 262);
        viewLayoutIds.put(R.layout.credit_card_form_view, 263);
        viewLayoutIds.put(R.layout.detail_list_view, 264);
        // Of dialog_actions (265), dialog_logout (268) and dialog_two_actions (269), the first and
        // last build ButtonPanelBinding5 while 268 builds CardActionBindingImpl.
        viewLayoutIds.put(R.layout.dialog_actions, 265);
        viewLayoutIds.put(R.layout.dialog_animated_status, 266);
        viewLayoutIds.put(R.layout.dialog_bio_pro_screen, 267);
        viewLayoutIds.put(R.layout.dialog_logout, 268);
        viewLayoutIds.put(R.layout.dialog_two_actions, 269);
        viewLayoutIds.put(R.layout.edit_form, 270);
        viewLayoutIds.put(R.layout.edit_form4, 271);
        viewLayoutIds.put(R.layout.esim_sim_fragment, 272);
        viewLayoutIds.put(R.layout.fragment_activate_sim_data, 273);
        viewLayoutIds.put(R.layout.fragment_cards_array, 274);
        viewLayoutIds.put(R.layout.fragment_channels_simyotv, 275);
        // fragment_consumptions (276), fragment_consumption (45) and consumption_fragment (312)
        // are three layouts with three indices and three binding classes, even though their names
        // overlap.
        viewLayoutIds.put(R.layout.fragment_consumptions, 276);
        viewLayoutIds.put(R.layout.fragment_custom_text_triple_view, 277);
        viewLayoutIds.put(R.layout.fragment_esim_activation, 278);
        viewLayoutIds.put(R.layout.fragment_esim_activation_intro_personal, 279);
        // fragment_gigas_history at 280 builds TabsBinding, shared with 68 and 395.
        viewLayoutIds.put(R.layout.fragment_gigas_history, 280);
        viewLayoutIds.put(R.layout.fragment_list_base, 281);
        viewLayoutIds.put(R.layout.fragment_rate_news_recharge, 282);
        viewLayoutIds.put(R.layout.fragment_scrollable_list, 283);
        viewLayoutIds.put(R.layout.fragment_tabs, 284);
        viewLayoutIds.put(R.layout.home_layout, 285);
        viewLayoutIds.put(R.layout.icon, 286);
        // Index 287 is the only sixth-group index the View[] overload of getDataBinder also
        // handles. The single-view path wraps the view into a one-element array for
        // IconTextItemBinding.
        viewLayoutIds.put(R.layout.icon_label_item, 287);
        viewLayoutIds.put(R.layout.item_info, 288);
        viewLayoutIds.put(R.layout.layout_card_button, 289);
        // limit_warning_section_fragment at 290 builds CardActionsBinding, as card_contents does
        // at 256.
        viewLayoutIds.put(R.layout.limit_warning_section_fragment, 290);
        viewLayoutIds.put(R.layout.menu_base_layout, 291);
        // menu_item_base (292) and bundle_choice_alert_layout (254) both build MenuItemBinding,
        // while menu_option_2 at 293 builds the separate MenuItemBinding2.
        viewLayoutIds.put(R.layout.menu_item_base, 292);
        viewLayoutIds.put(R.layout.menu_option_2, 293);
        // panel at 294 builds ButtonPanelBinding4, the class dialog_bio_pro_screen gets at 267.
        viewLayoutIds.put(R.layout.panel, 294);
        viewLayoutIds.put(R.layout.payment_dialog_form, 295);
        viewLayoutIds.put(R.layout.pending_payments_fragment, 296);
        viewLayoutIds.put(R.layout.product_list_fragment, 297);
        // quantity_picker at 298 builds QuantityPickerBindingImpl, the class index 21 also uses.
        viewLayoutIds.put(R.layout.quantity_picker, 298);
        viewLayoutIds.put(R.layout.recycler_card, 299);
        viewLayoutIds.put(R.layout.recycler_list, 300);
        viewLayoutIds.put(R.layout.restart_device_form, 301);
        viewLayoutIds.put(R.layout.settings_base, 302);
        viewLayoutIds.put(R.layout.simple_action_v2, 303);
        viewLayoutIds.put(R.layout.simple_item, 304);
        viewLayoutIds.put(R.layout.subscription_card, 305);
        viewLayoutIds.put(R.layout.tabs_base, 306);
        viewLayoutIds.put(R.layout.view_button_footer_actionbutton, 307);
        viewLayoutIds.put(R.layout.view_card, 308);
        viewLayoutIds.put(R.layout.view_recyclerlist, 309);
        viewLayoutIds.put(R.layout.webview_base, 310);
        // Entries 311 to 329 continue the run of consecutive indices that began at 251; each one
        // has a matching case label in createSixthGroupBinding.
        viewLayoutIds.put(R.layout.base_section_list, 311);
        viewLayoutIds.put(R.layout.consumption_fragment, 312);
        viewLayoutIds.put(R.layout.dialog_recharge_success, 313);
        viewLayoutIds.put(R.layout.fragment_change_pop_pf_collect_bank_data, 314);
        viewLayoutIds.put(R.layout.fragment_invite_afriend, 315);
        viewLayoutIds.put(R.layout.fragment_mgm_exchange, 316);
        viewLayoutIds.put(R.layout.fragment_new_onboarding, 317);
        viewLayoutIds.put(R.layout.fragment_payment, 318);
        viewLayoutIds.put(R.layout.fragment_reset_pass, 319);
        viewLayoutIds.put(R.layout.fragment_tab_layout, 320);
        viewLayoutIds.put(R.layout.main_action_card_fragment, 321);
        viewLayoutIds.put(R.layout.portability_fragment, 322);
        viewLayoutIds.put(R.layout.verification_code_dialog, 323);
        // fragment_activation (324) uses ActivationFragmentBindingImpl, and portability_fragment
        // (322) uses PortabilityFragmentBindingImpl. Neither class is the one fragment_portability
        // (122) gets.
        viewLayoutIds.put(R.layout.fragment_activation, 324);
        viewLayoutIds.put(R.layout.fragment_consumption_detail2, 325);
        viewLayoutIds.put(R.layout.fragment_sign_up, 326);
        viewLayoutIds.put(R.layout.main_card, 327);
        viewLayoutIds.put(R.layout.fragment_refer_friend_mgm_use_2, 328);
        viewLayoutIds.put(R.layout.fragment_invite_afriend_share_image, 329);
        // The indices jump from 329 to 345 here, leaving 330 to 344 unused. Any value of 251 or
        // more routes to the sixth group, so a gap needs nothing more than a case label with the
        // same number.
        viewLayoutIds.put(R.layout.fragment_change_password, 345);
        viewLayoutIds.put(R.layout.checkable_row_layout, 346);
        viewLayoutIds.put(R.layout.mgm_header_section, 347);
        // Values need not rise with line order: fragment_invoice_pdf takes 371 before
        // expandable_list takes 348 on the next line. SparseIntArray orders entries by key, the
        // layout id, so the order of distinct puts has no effect on lookups.
        viewLayoutIds.put(R.layout.fragment_invoice_pdf, 371);
        viewLayoutIds.put(R.layout.expandable_list, 348);
        viewLayoutIds.put(R.layout.fragment_melbelia_payment_data, 349);
        viewLayoutIds.put(R.layout.netflix_recovery_form, 372);
        viewLayoutIds.put(R.layout.custom_dialog_message, 380);
        viewLayoutIds.put(R.layout.profile_form_dialog, 381);
        // dashboard at 390 gives (390 - 1) / 50 = 7, which the componentIndex >= 5 test still
        // sends to createSixthGroupBinding.
        viewLayoutIds.put(R.layout.dashboard, 390);
        viewLayoutIds.put(R.layout.fragment_bundle_tabs, 395);
        viewLayoutIds.put(R.layout.fragment_detail_text_view, 396);
        viewLayoutIds.put(R.layout.limit_warnings_four_cards, 397);
        // view_button_footer holds 398, the largest value in the table; (398 - 1) / 50 = 7.
        viewLayoutIds.put(R.layout.view_button_footer, 398);
    }

    /**
     * The root tag "layout/<name>_0" names the layout resource <name>; an unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects null, tags without the "layout/" prefix, and tags whose last underscore is at
        // position 7 or earlier, which leaves no name. "layout/_0" has its last underscore at 7
        // and returns 0, and a tag with no underscore has lastIndexOf -1.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
            // 0 is the same no-match value that SparseIntArray.get gives for an absent key.
            return 0;
        }
        // Reflection on the R.layout class looks up a public field by name. getInt(null) reads it,
        // since a static field needs no instance.
        try {
            // For "layout/fragment_home_0" the last underscore sits just before "0", so
            // substring(7, ...) yields "fragment_home" and the result is R.layout.fragment_home.
            // Whatever follows the last underscore is dropped without being checked.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException, for a name with no layout field, and IllegalAccessException
            // both extend ReflectiveOperationException, so either becomes 0 instead of
            // propagating.
            return 0;
        }
    }

    /** No layout of this module declares a bindable variable, so no BR id has a name. */
    @Override
    public String convertBrIdToString(int localId) {
        // The result does not depend on localId: every value passed in yields null.
        return null;
    }

    /**
     * Returns a new list on each call, so a caller may change it without affecting later results.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance of the androidx base adapters mapper is the only dependency reported, and
        // it is created anew on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-root path. The table turns the resource id into a local index, the root view must
     * carry a tag, and the index selects a create method. An id absent from the table yields null
     * without the tag being read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and every value stored above is at least
        // 1, so the test below separates unknown from known layouts.
        int localizedLayoutId = viewLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so an unknown layout returns null even
            // for an untagged view. The same object is passed down, so the create method compares
            // exactly what was checked here.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout on a view without any tag is an error, thrown as a
                // RuntimeException, rather than a quiet null.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50, one method per group
            int componentIndex = (localizedLayoutId - 1) / 50;
            // Worked trace: index 37 gives 36 / 50 = 0 and goes to createFirstGroupBinding. For
            // any index of 1 or more, componentIndex is 0 or larger, so one of the branches below
            // returns.
            if(componentIndex == 0) {
                return createFirstGroupBinding(component, view, localizedLayoutId, tag);
            }
            // Indices 51 to 100 land here: 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
            if(componentIndex == 1) {
                return createSecondGroupBinding(component, view, localizedLayoutId, tag);
            }
            // Indices 101 to 150 land here; 107, shared by two layout ids, gives 106 / 50 = 2.
            if(componentIndex == 2) {
                return createThirdGroupBinding(component, view, localizedLayoutId, tag);
            }
            // Indices 151 to 200 land here: 151 gives 150 / 50 = 3 and 200 gives 199 / 50 = 3.
            if(componentIndex == 3) {
                return createFourthGroupBinding(component, view, localizedLayoutId, tag);
            }
            // Indices 201 to 250 give 4, but the table stores only 201 to 210 in that span, so
            // those are the indices that arrive.
            if(componentIndex == 4) {
                return createFifthGroupBinding(component, view, localizedLayoutId, tag);
            }
            // Every index from 251 up, including the scattered 345 to 398 entries, gives 5 or
            // more; 398 gives 397 / 50 = 7. One method therefore covers everything above 250.
            if(componentIndex >= 5) {
                return createSixthGroupBinding(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when the id is not in the table.
        return null;
    }

    /**
     * Variant for bindings built from an array of root views. Only the indices listed in its
     * switch are built, and views[0] alone supplies the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read, so views[0] below exists.
        if (views != null && views.length != 0) {
            // Same lookup as the single-view path: an absent id gives 0 and falls through to the
            // null at the end.
            int localizedLayoutId = viewLayoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the first view's tag is checked. The remaining elements go to the
                // constructor as they are.
                final Object tag = views[0].getTag();
                if(tag == null) {
                    // As in the single-view path, a known layout without a tag on its first view
                    // is an error, not a no-match.
                    throw new RuntimeException("view must have a tag");
                }
                // The cases are 287, 168 and 201 to 210 without 203 and 204. Any other known
                // index, such as 1 or 251, matches no case and the method returns null.
                switch(localizedLayoutId) {
                    // Case order is free: a Java switch selects by value, which is why 287 can
                    // come before 168.
                    case  287: {
                        if ("layout/icon_label_item_0".equals(tag)) {
                            // The whole array goes to IconTextItemBinding. The single-view path at
                            // index 287 builds the same class from a one-element array made from
                            // its one view.
                            return new IconTextItemBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for icon_label_item is invalid. Received: " + tag);
                    }
                    // Index 168 appears in both overloads. createFourthGroupBinding wraps its
                    // single view so it can call this same array constructor.
                    case  168: {
                        if ("layout/item_bottom_navigation_0".equals(tag)) {
                            return new ItemBottomNavigationBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for item_bottom_navigation is invalid. Received: " + tag);
                    }
                    // view_card_billing_cycle's binding takes the array here.
                    // createFifthGroupBinding wraps a lone view for the same constructor at case
                    // 201.
                    case  201: {
                        if ("layout/view_card_billing_cycle_0".equals(tag)) {
                            return new ViewCardBillingCycleBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_card_billing_cycle is invalid. Received: " + tag);
                    }
                    // view_card_contents is built by FrameContainerBinding2, a name unrelated to
                    // the layout's, in both overloads.
                    case  202: {
                        if ("layout/view_card_contents_0".equals(tag)) {
                            return new FrameContainerBinding2(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_card_contents is invalid. Received: " + tag);
                    }
                    // view_credit_card builds CreditCardBindingImpl here and at case 205 of the
                    // fifth group. That class differs from CreditCardFormBindingImpl, used for
                    // credit_card_form_view at 263.
                    case  205: {
                        if ("layout/view_credit_card_0".equals(tag)) {
                            return new CreditCardBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_credit_card is invalid. Received: " + tag);
                    }
                    // view_labeled_slider (206) builds SliderBinding2, and the _old layout at 207
                    // builds SeekSliderBinding2; the two tags differ only by the "_old" part.
                    case  206: {
                        if ("layout/view_labeled_slider_0".equals(tag)) {
                            return new SliderBinding2(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_labeled_slider is invalid. Received: " + tag);
                    }
                    // The literal includes "_old", so a view from view_labeled_slider with index
                    // 207 fails the equals test and reaches the throw.
                    case  207: {
                        if ("layout/view_labeled_slider_old_0".equals(tag)) {
                            return new SeekSliderBinding2(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_labeled_slider_old is invalid. Received: " + tag);
                    }
                    // Indices 208 to 210 are the three view_section_mgm_you_have layouts. Each
                    // compares its full tag literal, so their shared prefix cannot cause a false
                    // match.
                    case  208: {
                        if ("layout/view_section_mgm_you_have_from_gift_0".equals(tag)) {
                            return new ViewSectionMgmYouHaveFromGiftBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_section_mgm_you_have_from_gift is invalid. Received: " + tag);
                    }
                    // Index 209 is handled the same way in createFifthGroupBinding, after the
                    // single view is wrapped into an array.
                    case  209: {
                        if ("layout/view_section_mgm_you_have_in_bag_0".equals(tag)) {
                            return new ViewSectionMgmYouHaveInBagBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_section_mgm_you_have_in_bag is invalid. Received: " + tag);
                    }
                    // Index 210 is the last case here and the highest index the array overload can
                    // build.
                    case  210: {
                        if ("layout/view_section_mgm_you_have_in_piggy_bank_0".equals(tag)) {
                            return new ViewSectionMgmYouHaveInPiggyBankBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for view_section_mgm_you_have_in_piggy_bank is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached for a null or empty array, an unknown id, or a known index without a case in the
        // switch above.
        return null;
    }

    /**
     * Handles indices 1 to 50, one case each. It is public, so a direct caller passing another
     * index gets null, because no case matches.
     */
    public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case follows one pattern: compare the tag with the layout's literal, build the
        // binding on a match, otherwise throw an exception naming the layout and the tag received.
        switch(localizedLayoutId) {
            case  1: {
                // Calling equals on the literal handles any tag object: a non-String or a
                // different string gives false and leads to the throw, never to a
                // NullPointerException from the literal side.
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                // A known index with a wrong tag is an error, unlike an unknown id, which gets
                // null. The concatenation calls toString on the tag, which getDataBinder has
                // already checked is not null.
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // bottom_sheet_contract_language is built by RecyclerButtonBinding. The class name
            // does not follow the layout name, so the link between them is kept only in this case.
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
            // ButtonPanelBinding5 here is also the class for dialog_actions (265) and
            // dialog_two_actions (269) in createSixthGroupBinding. A change to its constructor
            // reaches all three layouts.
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
            // dialog_custom_confirm builds ButtonLayoutBindingImpl. The error text names the
            // layout, not the class, so a stack trace points to the layout file.
            case  10: {
                if ("layout/dialog_custom_confirm_0".equals(tag)) {
                    return new ButtonLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_confirm is invalid. Received: " + tag);
            }
            // dialog_custom_message builds RechargeOptionsBindingImpl. custom_dialog_message at
            // 380 is a different layout with a different class.
            case  11: {
                if ("layout/dialog_custom_message_0".equals(tag)) {
                    return new RechargeOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_message is invalid. Received: " + tag);
            }
            // dialog_custom_message_invert_button builds DetailsBinding, unrelated by name to
            // dialog_custom_message at 11.
            case  12: {
                if ("layout/dialog_custom_message_invert_button_0".equals(tag)) {
                    return new DetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_message_invert_button is invalid. Received: " + tag);
            }
            // dialog_custom_message_list builds ListItemDetailBinding.
            case  13: {
                if ("layout/dialog_custom_message_list_0".equals(tag)) {
                    return new ListItemDetailBinding(component, view);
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
            // EditFormBinding here is not the EditFormScreenBinding that edit_form4 gets at 271.
            case  16: {
                if ("layout/dialog_edit_subscription_0".equals(tag)) {
                    return new EditFormBinding(component, view);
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
            // dialog_number_picker builds QuantityPickerBindingImpl, the same class
            // quantity_picker gets at 298.
            case  21: {
                if ("layout/dialog_number_picker_0".equals(tag)) {
                    return new QuantityPickerBindingImpl(component, view);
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
                    return new app.ui.binding.LottieEditFormBinding(component, view);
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
            // ConfigEnvironmentBinding2 comes from the import list; its case follows the same
            // tag-then-construct pattern as the others.
            case  44: {
                if ("layout/fragment_config_environment_0".equals(tag)) {
                    return new ConfigEnvironmentBinding2(component, view);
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
            // Index 50 is the highest this method handles, since (50 - 1) / 50 = 0.
            case  50: {
                if ("layout/fragment_credit_card_0".equals(tag)) {
                    return new FragmentCreditCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
            }
        }
        // Returned for an index with no case label. Every table value from 1 to 50 has one.
        return null;
    }

    /**
     * Handles indices 51 to 100. Each value in that range has a case, in ascending order.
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
            // fragment_deco_confirmation builds CardScrollBinding, whose name says nothing about
            // this layout.
            case  53: {
                if ("layout/fragment_deco_confirmation_0".equals(tag)) {
                    return new CardScrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deco_confirmation is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/fragment_delivery_address_0".equals(tag)) {
                    return new FragmentDeliveryAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_address is invalid. Received: " + tag);
            }
            // CardRecyclerSpinnerBinding is written with its full package path because it has no
            // import; the call works the same as with an import.
            case  55: {
                if ("layout/fragment_disabled_lines_invoices_0".equals(tag)) {
                    return new app.ui.binding.CardRecyclerSpinnerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_disabled_lines_invoices is invalid. Received: " + tag);
            }
            // fragment_duplicate builds ConstraintActionBinding, also named by full path. The
            // other fragment_duplicate_* layouts from 57 to 62 have their own classes.
            case  56: {
                if ("layout/fragment_duplicate_0".equals(tag)) {
                    return new app.ui.binding.ConstraintActionBinding(component, view);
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
            // fragment_help_container builds TabsBinding, shared with fragment_gigas_history (280)
            // and fragment_bundle_tabs (395).
            case  68: {
                if ("layout/fragment_help_container_0".equals(tag)) {
                    return new TabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help_container is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/fragment_hiring_fiber_0".equals(tag)) {
                    return new FragmentHiringFiberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hiring_fiber is invalid. Received: " + tag);
            }
            // fragment_hiring_mobile builds HiringDetailsBinding, while its neighbours at 69 and
            // 71 use classes named after their layouts.
            case  70: {
                if ("layout/fragment_hiring_mobile_0".equals(tag)) {
                    return new HiringDetailsBinding(component, view);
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
            // CardActionBinding, written by full path, is a separate class from
            // CardActionBindingImpl (268) and CardActionBinding2 (203).
            case  74: {
                if ("layout/fragment_info_bottomsheet_iccid_0".equals(tag)) {
                    return new app.ui.binding.CardActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_bottomsheet_iccid is invalid. Received: " + tag);
            }
            case  75: {
                if ("layout/fragment_info_bottomsheet_imageview_0".equals(tag)) {
                    return new FragmentInfoBottomsheetImageviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_bottomsheet_imageview is invalid. Received: " + tag);
            }
            // fragment_info_bottomsheet_list_icon builds ActionBarItemBinding, named by full path.
            case  76: {
                if ("layout/fragment_info_bottomsheet_list_icon_0".equals(tag)) {
                    return new app.ui.binding.ActionBarItemBinding(component, view);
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
            // fragment_limits_setting and fragment_limits_settings (96) differ by one letter. Only
            // the exact literal decides which case accepts a given tag.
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
            // Index 100 is the last case here: (100 - 1) / 50 = 1.
            case  100: {
                if ("layout/fragment_limits_warnings_info_bottomsheet_0".equals(tag)) {
                    return new FragmentLimitsWarningsInfoBottomsheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_limits_warnings_info_bottomsheet is invalid. Received: " + tag);
            }
        }
        // Returned for an index with no case label. Every table value from 51 to 100 has one.
        return null;
    }

    /**
     * Handles indices 101 to 150, every one of which has a case.
     */
    public final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 101 is the first of this group: (101 - 1) / 50 = 2.
            case  101: {
                if ("layout/fragment_lock_unlock_0".equals(tag)) {
                    return new FragmentLockUnlockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lock_unlock is invalid. Received: " + tag);
            }
            // fragment_login builds LoginFormBinding2.
            case  102: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginFormBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/fragment_logout_0".equals(tag)) {
                    return new FragmentLogoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
            }
            // fragment_main_menu builds MainMenuBindingImpl. menu_base_layout at 291 builds the
            // different MenuBindingImpl.
            case  104: {
                if ("layout/fragment_main_menu_0".equals(tag)) {
                    return new MainMenuBindingImpl(component, view);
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
            // The table maps both fragment_mgm_movements_detail and detail_movements_fragment to
            // 107, so views of either id arrive at this one case and are compared with the literal
            // below.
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
                    return new NetflixHiringBinding(component, view);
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
            // fragment_pending_orders builds ListSectionBinding.
            case  118: {
                if ("layout/fragment_pending_orders_0".equals(tag)) {
                    return new ListSectionBinding(component, view);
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
            // fragment_puk builds PlanDetailsBinding.
            case  126: {
                if ("layout/fragment_puk_0".equals(tag)) {
                    return new PlanDetailsBinding(component, view);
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
            // fragment_roaming builds CardsSectionBinding.
            case  142: {
                if ("layout/fragment_roaming_0".equals(tag)) {
                    return new CardsSectionBinding(component, view);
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
                    return new HiringMelbeliaTvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv is invalid. Received: " + tag);
            }
            case  150: {
                if ("layout/fragment_melbelia_tv_change_pass_0".equals(tag)) {
                    return new HiringFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_acme_tv_change_pass is invalid. Received: " + tag);
            }
        }
        // Returned for an index with no case label. Every table value from 101 to 150 has one.
        return null;
    }

    /**
     * Handles indices 151 to 200, every one of which has a case.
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
            // fragment_splash builds SplashBindingImpl.
            case  156: {
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new SplashBindingImpl(component, view);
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
                    return new FragmentOblatroCancellationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_oblatro_cancellation is invalid. Received: " + tag);
            }
            // IndicatorPagerBindingImpl is named by full package path, with no import.
            case  164: {
                if ("layout/fragment_zipping_0".equals(tag)) {
                    return new app.ui.binding.IndicatorPagerBindingImpl(component, view);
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
            // item_banner builds CardItemBinding, which is not the CardItemBindingImpl that
            // view_card_share_now_action gets at 204.
            case  167: {
                if ("layout/item_banner_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            }
            case  168: {
                if ("layout/item_bottom_navigation_0".equals(tag)) {
                    // This constructor takes an array, so the single root is wrapped in a
                    // one-element array. That lets both getDataBinder overloads share one
                    // constructor for index 168.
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
            // item_bundle_rate builds CheckboxListBinding. item_expired_bundle at 175 builds the
            // different CheckboxItemBindingImpl.
            case  171: {
                if ("layout/item_bundle_rate_0".equals(tag)) {
                    return new CheckboxListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bundle_rate is invalid. Received: " + tag);
            }
            // item_consumption builds ProgressCardDetailBinding.
            case  172: {
                if ("layout/item_consumption_0".equals(tag)) {
                    return new ProgressCardDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_consumption is invalid. Received: " + tag);
            }
            // ItemInfoBinding here is distinct from ItemInfoBinding2, used for item_info at 288.
            case  173: {
                if ("layout/item_consumption_detail_0".equals(tag)) {
                    return new ItemInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_consumption_detail is invalid. Received: " + tag);
            }
            // item_contract_language_picker builds FrameTextBinding.
            case  174: {
                if ("layout/item_contract_language_picker_0".equals(tag)) {
                    return new FrameTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_contract_language_picker is invalid. Received: " + tag);
            }
            // item_expired_bundle builds CheckboxItemBindingImpl.
            case  175: {
                if ("layout/item_expired_bundle_0".equals(tag)) {
                    return new CheckboxItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_expired_bundle is invalid. Received: " + tag);
            }
            // item_home_entertainment builds ItemCardBindingImpl, while item_home_subscription at
            // 177 has a class named after its layout.
            case  176: {
                if ("layout/item_home_entertainment_0".equals(tag)) {
                    return new ItemCardBindingImpl(component, view);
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
            // item_information builds SimpleItemBinding2. simple_item at 304 builds
            // SimpleIconBinding instead.
            case  179: {
                if ("layout/item_information_0".equals(tag)) {
                    return new SimpleItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
            }
            case  180: {
                if ("layout/item_invite_a_friend_0".equals(tag)) {
                    return new ItemInviteAFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invite_a_friend is invalid. Received: " + tag);
            }
            // item_invite_a_friend_detail builds SummaryBindingImpl.
            case  181: {
                if ("layout/item_invite_a_friend_detail_0".equals(tag)) {
                    return new SummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invite_a_friend_detail is invalid. Received: " + tag);
            }
            // item_invoice builds InfoItemBindingImpl. collapsed_peek_item at 261 builds
            // InvoiceItemBindingImpl, so the class named after invoices belongs to another layout.
            case  182: {
                if ("layout/item_invoice_0".equals(tag)) {
                    return new InfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
            }
            // item_menu builds MenuItemDetailBinding.
            case  183: {
                if ("layout/item_menu_0".equals(tag)) {
                    return new MenuItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
            }
            // item_my_deadlines_info builds ImageTextBinding.
            case  184: {
                if ("layout/item_my_deadlines_info_0".equals(tag)) {
                    return new ImageTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_deadlines_info is invalid. Received: " + tag);
            }
            case  185: {
                if ("layout/item_my_deadlines_product_0".equals(tag)) {
                    return new ItemMyDeadlinesProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_deadlines_product is invalid. Received: " + tag);
            }
            // item_my_deadlines_product_new builds ItemDetailBinding, while
            // item_my_deadlines_product at 185 keeps its own class.
            case  186: {
                if ("layout/item_my_deadlines_product_new_0".equals(tag)) {
                    return new ItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_deadlines_product_new is invalid. Received: " + tag);
            }
            // item_pending_order builds ItemRowBinding4Impl.
            case  187: {
                if ("layout/item_pending_order_0".equals(tag)) {
                    return new ItemRowBinding4Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pending_order is invalid. Received: " + tag);
            }
            // item_product_selector builds ImageCaptionBindingImpl.
            case  188: {
                if ("layout/item_product_selector_0".equals(tag)) {
                    return new ImageCaptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_selector is invalid. Received: " + tag);
            }
            // item_rate_conditions_category builds ListItemBinding5Impl.
            case  189: {
                if ("layout/item_rate_conditions_category_0".equals(tag)) {
                    return new ListItemBinding5Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rate_conditions_category is invalid. Received: " + tag);
            }
            // item_rate_conditions_faq builds BarrierPanelBinding.
            case  190: {
                if ("layout/item_rate_conditions_faq_0".equals(tag)) {
                    return new BarrierPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rate_conditions_faq is invalid. Received: " + tag);
            }
            // item_recharge_breakdown builds RechargeBinding.
            case  191: {
                if ("layout/item_recharge_breakdown_0".equals(tag)) {
                    return new RechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge_breakdown is invalid. Received: " + tag);
            }
            // item_recharge_history builds CardRecyclerBinding, and the month variant at 193
            // builds RadioItemBindingImpl.
            case  192: {
                if ("layout/item_recharge_history_0".equals(tag)) {
                    return new CardRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recharge_history is invalid. Received: " + tag);
            }
            case  193: {
                if ("layout/item_recharge_history_month_0".equals(tag)) {
                    return new RadioItemBindingImpl(component, view);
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
            // item_spent_bundle builds TwoLineTextBinding.
            case  196: {
                if ("layout/item_spent_bundle_0".equals(tag)) {
                    return new TwoLineTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_spent_bundle is invalid. Received: " + tag);
            }
            case  197: {
                if ("layout/item_submenu_0".equals(tag)) {
                    return new ItemSubmenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_submenu is invalid. Received: " + tag);
            }
            // loading_layout builds LottieBinding.
            case  198: {
                if ("layout/loading_layout_0".equals(tag)) {
                    return new LottieBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
            }
            case  199: {
                if ("layout/toolbar_layout_0".equals(tag)) {
                    return new ToolbarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
            // Index 200 is the last of this group: (200 - 1) / 50 = 3.
            case  200: {
                if ("layout/view_card_app_redirection_0".equals(tag)) {
                    return new SimpleListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_app_redirection is invalid. Received: " + tag);
            }
        }
        // Returned for an index with no case label. Every table value from 151 to 200 has one.
        return null;
    }

    /**
     * Handles 201 to 210, the only values the table stores between 201 and 250.
     */
    public final ViewDataBinding createFifthGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  201: {
                if ("layout/view_card_billing_cycle_0".equals(tag)) {
                    // The single root is wrapped in a one-element array to reach the array
                    // constructor, the same one the View[] overload calls for index 201.
                    return new ViewCardBillingCycleBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_card_billing_cycle is invalid. Received: " + tag);
            }
            case  202: {
                if ("layout/view_card_contents_0".equals(tag)) {
                    // Same wrapping as above; FrameContainerBinding2 has no single-view call
                    // anywhere in this class.
                    return new FrameContainerBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_card_contents is invalid. Received: " + tag);
            }
            // view_card_promo_action uses a single-view constructor and has no case in the View[]
            // overload, so it can be built only through this path.
            case  203: {
                if ("layout/view_card_promo_action_0".equals(tag)) {
                    return new CardActionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_promo_action is invalid. Received: " + tag);
            }
            // view_card_share_now_action builds CardItemBindingImpl, a single-view constructor
            // like 203.
            case  204: {
                if ("layout/view_card_share_now_action_0".equals(tag)) {
                    return new CardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card_share_now_action is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/view_credit_card_0".equals(tag)) {
                    // view_credit_card is wrapped as well, matching case 205 of the array
                    // overload.
                    return new CreditCardBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_credit_card is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/view_labeled_slider_0".equals(tag)) {
                    // Indices 206 and 207 both wrap the view. Their literals differ only by
                    // "_old", and equals tells them apart.
                    return new SliderBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_labeled_slider is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/view_labeled_slider_old_0".equals(tag)) {
                    return new SeekSliderBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_labeled_slider_old is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/view_section_mgm_you_have_from_gift_0".equals(tag)) {
                    // Indices 208 to 210 each wrap the view for the array constructor of their mgm
                    // section binding.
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
        // Returned for an index with no case label; the table stores nothing between 211 and 250.
        return null;
    }

    /**
     * Handles indices 251 on: the layouts whose binding classes inflate them by name.
     */
    public final ViewDataBinding createSixthGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Labels run from 251 to 329 without gaps, followed by a sparse set up to 398.
        // getDataBinder sends any index of 251 or more here, and every index the table stores at
        // that level has a label.
        switch(localizedLayoutId) {
            // Index 251 is the first of this group: (251 - 1) / 50 = 5.
            case  251: {
                if ("layout/action_row_0".equals(tag)) {
                    return new ButtonRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for action_row is invalid. Received: " + tag);
            }
            // actions builds ButtonPanelBinding3, and so does bundle_extraction_alert_layout at
            // 255.
            case  252: {
                if ("layout/actions_0".equals(tag)) {
                    return new ButtonPanelBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for actions is invalid. Received: " + tag);
            }
            // app_screen_mgm_gigas_detail builds RecyclerBinding2.
            case  253: {
                if ("layout/app_screen_mgm_gigas_detail_0".equals(tag)) {
                    return new RecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for app_screen_mgm_gigas_detail is invalid. Received: " + tag);
            }
            // bundle_choice_alert_layout builds MenuItemBinding, the class menu_item_base gets at
            // 292.
            case  254: {
                if ("layout/bundle_choice_alert_layout_0".equals(tag)) {
                    return new MenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bundle_choice_alert_layout is invalid. Received: " + tag);
            }
            // Same class as case 252. The tag literal is the only thing that differs between these
            // two cases.
            case  255: {
                if ("layout/bundle_extraction_alert_layout_0".equals(tag)) {
                    return new ButtonPanelBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for bundle_extraction_alert_layout is invalid. Received: " + tag);
            }
            // card_contents builds CardActionsBinding, shared with limit_warning_section_fragment
            // at 290.
            case  256: {
                if ("layout/card_contents_0".equals(tag)) {
                    return new CardActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_contents is invalid. Received: " + tag);
            }
            // The tag "layout/card_contents_5_0" carries two numeric parts. The literal must hold
            // both, and getLayoutId drops only the last.
            case  257: {
                if ("layout/card_contents_5_0".equals(tag)) {
                    return new CardContentsScrollBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for card_contents_5 is invalid. Received: " + tag);
            }
            // card_detail builds CardContentsSliderBinding, and contents_screen at 262 builds
            // CardSliderDetailBinding; the two names are near mirrors.
            case  258: {
                if ("layout/card_detail_0".equals(tag)) {
                    return new CardContentsSliderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_detail is invalid. Received: " + tag);
            }
            // card_header builds IconCardBinding.
            case  259: {
                if ("layout/card_header_0".equals(tag)) {
                    return new IconCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_header is invalid. Received: " + tag);
            }
            case  260: {
                if ("layout/chat_input_base_0".equals(tag)) {
                    return new ChatInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_input_base is invalid. Received: " + tag);
            }
            // collapsed_peek_item builds InvoiceItemBindingImpl.
            case  261: {
                if ("layout/collapsed_peek_item_0".equals(tag)) {
                    return new InvoiceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for collapsed_peek_item is invalid. Received: " + tag);
            }
            case  262: {
                if ("layout/contents_screen_0".equals(tag)) {
                    return new CardSliderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contents_screen is invalid. Received: " + tag);
            }
            // credit_card_form_view builds CreditCardFormBindingImpl, distinct from the
            // CreditCardBindingImpl of view_credit_card.
            case  263: {
                if ("layout/credit_card_form_view_0".equals(tag)) {
                    return new CreditCardFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for credit_card_form_view is invalid. Received: " + tag);
            }
            case  264: {
                if ("layout/detail_list_view_0".equals(tag)) {
                    return new DetailListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for detail_list_view is invalid. Received: " + tag);
            }
            // dialog_actions builds ButtonPanelBinding5, as index 7 and index 269 do.
            case  265: {
                if ("layout/dialog_actions_0".equals(tag)) {
                    return new ButtonPanelBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_actions is invalid. Received: " + tag);
            }
            case  266: {
                if ("layout/dialog_animated_status_0".equals(tag)) {
                    return new LottieCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_animated_status is invalid. Received: " + tag);
            }
            // dialog_bio_pro_screen builds ButtonPanelBinding4, shared with panel at 294.
            case  267: {
                if ("layout/dialog_bio_pro_screen_0".equals(tag)) {
                    return new ButtonPanelBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bio_pro_screen is invalid. Received: " + tag);
            }
            // dialog_logout builds CardActionBindingImpl, not to be confused with
            // CardActionBinding (74) or CardActionBinding2 (203).
            case  268: {
                if ("layout/dialog_logout_0".equals(tag)) {
                    return new CardActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
            }
            // The third layout to build ButtonPanelBinding5.
            case  269: {
                if ("layout/dialog_two_actions_0".equals(tag)) {
                    return new ButtonPanelBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_two_actions is invalid. Received: " + tag);
            }
            case  270: {
                if ("layout/edit_form_0".equals(tag)) {
                    return new app.ui.binding.LottieFormLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_form is invalid. Received: " + tag);
            }
            // edit_form4 builds EditFormScreenBinding, distinct from the EditFormBinding at 16.
            case  271: {
                if ("layout/edit_form4_0".equals(tag)) {
                    return new EditFormScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_form4 is invalid. Received: " + tag);
            }
            // esim_sim_fragment builds DetailLayoutBinding.
            case  272: {
                if ("layout/esim_sim_fragment_0".equals(tag)) {
                    return new DetailLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_sim_fragment is invalid. Received: " + tag);
            }
            // fragment_activate_sim_data builds TextInputCardBinding.
            case  273: {
                if ("layout/fragment_activate_sim_data_0".equals(tag)) {
                    return new TextInputCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activate_sim_data is invalid. Received: " + tag);
            }
            // fragment_cards_array builds CardContentsBinding3.
            case  274: {
                if ("layout/fragment_cards_array_0".equals(tag)) {
                    return new CardContentsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cards_array is invalid. Received: " + tag);
            }
            case  275: {
                if ("layout/fragment_channels_simyotv_0".equals(tag)) {
                    return new ScrollCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channels_simyotv is invalid. Received: " + tag);
            }
            // fragment_consumptions builds HomeScreenBindingImpl, while home_layout at 285 builds
            // HomeScreenBinding2.
            case  276: {
                if ("layout/fragment_consumptions_0".equals(tag)) {
                    return new HomeScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumptions is invalid. Received: " + tag);
            }
            case  277: {
                if ("layout/fragment_custom_text_triple_view_0".equals(tag)) {
                    return new TextFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_text_triple_view is invalid. Received: " + tag);
            }
            case  278: {
                if ("layout/fragment_esim_activation_0".equals(tag)) {
                    return new DualActionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_esim_activation is invalid. Received: " + tag);
            }
            case  279: {
                if ("layout/fragment_esim_activation_intro_personal_0".equals(tag)) {
                    return new TitleCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_esim_activation_intro_personal is invalid. Received: " + tag);
            }
            // fragment_gigas_history builds TabsBinding, as indices 68 and 395 do.
            case  280: {
                if ("layout/fragment_gigas_history_0".equals(tag)) {
                    return new TabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gigas_history is invalid. Received: " + tag);
            }
            // fragment_list_base builds ListBindingImpl. view_recyclerlist at 309 builds
            // ListScreenBindingImpl, a different class.
            case  281: {
                if ("layout/fragment_list_base_0".equals(tag)) {
                    return new ListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list_base is invalid. Received: " + tag);
            }
            case  282: {
                if ("layout/fragment_rate_news_recharge_0".equals(tag)) {
                    return new ProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_news_recharge is invalid. Received: " + tag);
            }
            case  283: {
                if ("layout/fragment_scrollable_list_0".equals(tag)) {
                    return new NestedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scrollable_list is invalid. Received: " + tag);
            }
            case  284: {
                if ("layout/fragment_tabs_0".equals(tag)) {
                    return new TabLayoutBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
            }
            // home_layout builds HomeScreenBinding2.
            case  285: {
                if ("layout/home_layout_0".equals(tag)) {
                    return new HomeScreenBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
            }
            // The layout named icon builds ImageRowBinding.
            case  286: {
                if ("layout/icon_0".equals(tag)) {
                    return new ImageRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for icon is invalid. Received: " + tag);
            }
            case  287: {
                if ("layout/icon_label_item_0".equals(tag)) {
                    // Wrapped into a one-element array so the single-view path shares the
                    // constructor that the View[] overload calls at its case 287.
                    return new IconTextItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for icon_label_item is invalid. Received: " + tag);
            }
            // item_info builds ItemInfoBinding2, not the ItemInfoBinding of
            // item_consumption_detail.
            case  288: {
                if ("layout/item_info_0".equals(tag)) {
                    return new ItemInfoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
            }
            // layout_card_button builds ScrollFooterBinding.
            case  289: {
                if ("layout/layout_card_button_0".equals(tag)) {
                    return new ScrollFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_card_button is invalid. Received: " + tag);
            }
            // Same class as card_contents at 256.
            case  290: {
                if ("layout/limit_warning_section_fragment_0".equals(tag)) {
                    return new CardActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for limit_warning_section_fragment is invalid. Received: " + tag);
            }
            case  291: {
                if ("layout/menu_base_layout_0".equals(tag)) {
                    return new MenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_base_layout is invalid. Received: " + tag);
            }
            // Same class as bundle_choice_alert_layout at 254.
            case  292: {
                if ("layout/menu_item_base_0".equals(tag)) {
                    return new MenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_item_base is invalid. Received: " + tag);
            }
            // menu_option_2 builds MenuItemBinding2.
            case  293: {
                if ("layout/menu_option_2_0".equals(tag)) {
                    return new MenuItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_option_2 is invalid. Received: " + tag);
            }
            // Same class as dialog_bio_pro_screen at 267.
            case  294: {
                if ("layout/panel_0".equals(tag)) {
                    return new ButtonPanelBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for panel is invalid. Received: " + tag);
            }
            // payment_dialog_form builds PaymentFormBindingAltImpl, and custom_dialog_message at
            // 380 builds PaymentFormBindingImpl.
            case  295: {
                if ("layout/payment_dialog_form_0".equals(tag)) {
                    return new PaymentFormBindingAltImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_dialog_form is invalid. Received: " + tag);
            }
            // pending_payments_fragment builds PendingPaymentsBinding2, apart from
            // fragment_pending_payments at 119.
            case  296: {
                if ("layout/pending_payments_fragment_0".equals(tag)) {
                    return new PendingPaymentsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for pending_payments_fragment is invalid. Received: " + tag);
            }
            case  297: {
                if ("layout/product_list_fragment_0".equals(tag)) {
                    return new ProductListFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
            }
            // Same class as dialog_number_picker at 21.
            case  298: {
                if ("layout/quantity_picker_0".equals(tag)) {
                    return new QuantityPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for quantity_picker is invalid. Received: " + tag);
            }
            // recycler_card builds RecyclerListBinding, and recycler_list at 300 builds
            // ConstraintListBinding; neither class follows its own layout's name.
            case  299: {
                if ("layout/recycler_card_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_card is invalid. Received: " + tag);
            }
            case  300: {
                if ("layout/recycler_list_0".equals(tag)) {
                    return new ConstraintListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
            }
            // restart_device_form builds LottieFormBinding3.
            case  301: {
                if ("layout/restart_device_form_0".equals(tag)) {
                    return new LottieFormBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for restart_device_form is invalid. Received: " + tag);
            }
            // settings_base builds CardListBinding2.
            case  302: {
                if ("layout/settings_base_0".equals(tag)) {
                    return new CardListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_base is invalid. Received: " + tag);
            }
            // simple_action_v2 builds DetailHeaderBinding.
            case  303: {
                if ("layout/simple_action_v2_0".equals(tag)) {
                    return new DetailHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_action_v2 is invalid. Received: " + tag);
            }
            // simple_item builds SimpleIconBinding.
            case  304: {
                if ("layout/simple_item_0".equals(tag)) {
                    return new SimpleIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_item is invalid. Received: " + tag);
            }
            // subscription_card builds SubscriptionCardActionBinding.
            case  305: {
                if ("layout/subscription_card_0".equals(tag)) {
                    return new SubscriptionCardActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for subscription_card is invalid. Received: " + tag);
            }
            // tabs_base builds TabsBinding4, a class separate from the TabsBinding of 68, 280 and
            // 395.
            case  306: {
                if ("layout/tabs_base_0".equals(tag)) {
                    return new TabsBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for tabs_base is invalid. Received: " + tag);
            }
            // view_button_footer_actionbutton builds ButtonRowBinding2, while view_button_footer
            // at 398 builds ViewButtonFooterBindingImpl.
            case  307: {
                if ("layout/view_button_footer_actionbutton_0".equals(tag)) {
                    return new ButtonRowBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_button_footer_actionbutton is invalid. Received: " + tag);
            }
            // view_card builds ListItemBinding.
            case  308: {
                if ("layout/view_card_0".equals(tag)) {
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_card is invalid. Received: " + tag);
            }
            case  309: {
                if ("layout/view_recyclerlist_0".equals(tag)) {
                    return new ListScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_recyclerlist is invalid. Received: " + tag);
            }
            // webview_base builds WebContentBinding.
            case  310: {
                if ("layout/webview_base_0".equals(tag)) {
                    return new WebContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for webview_base is invalid. Received: " + tag);
            }
            case  311: {
                if ("layout/base_section_list_0".equals(tag)) {
                    return new BaseSectionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_section_list is invalid. Received: " + tag);
            }
            // consumption_fragment is separate from fragment_consumption (45) and
            // fragment_consumptions (276), each with its own index and class.
            case  312: {
                if ("layout/consumption_fragment_0".equals(tag)) {
                    return new ConsumptionFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for consumption_fragment is invalid. Received: " + tag);
            }
            case  313: {
                if ("layout/dialog_recharge_success_0".equals(tag)) {
                    return new DialogRechargeSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recharge_success is invalid. Received: " + tag);
            }
            case  314: {
                if ("layout/fragment_change_pop_pf_collect_bank_data_0".equals(tag)) {
                    return new FragmentChangePopPfCollectBankDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_pop_pf_collect_bank_data is invalid. Received: " + tag);
            }
            // fragment_invite_afriend differs from fragment_invite_a_friend (79) by one
            // underscore. They have separate indices and classes, so the literal must be exact.
            case  315: {
                if ("layout/fragment_invite_afriend_0".equals(tag)) {
                    return new FragmentInviteAfriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_afriend is invalid. Received: " + tag);
            }
            case  316: {
                if ("layout/fragment_mgm_exchange_0".equals(tag)) {
                    return new FragmentMgmExchangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mgm_exchange is invalid. Received: " + tag);
            }
            case  317: {
                if ("layout/fragment_new_onboarding_0".equals(tag)) {
                    return new FragmentNewOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_onboarding is invalid. Received: " + tag);
            }
            case  318: {
                if ("layout/fragment_payment_0".equals(tag)) {
                    return new FragmentPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
            }
            case  319: {
                if ("layout/fragment_reset_pass_0".equals(tag)) {
                    return new FragmentResetPassBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reset_pass is invalid. Received: " + tag);
            }
            case  320: {
                if ("layout/fragment_tab_layout_0".equals(tag)) {
                    return new FragmentTabLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tab_layout is invalid. Received: " + tag);
            }
            case  321: {
                if ("layout/main_action_card_fragment_0".equals(tag)) {
                    return new MainActionCardFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for main_action_card_fragment is invalid. Received: " + tag);
            }
            // portability_fragment and fragment_portability (122) are different layouts with
            // different binding classes.
            case  322: {
                if ("layout/portability_fragment_0".equals(tag)) {
                    return new PortabilityFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for portability_fragment is invalid. Received: " + tag);
            }
            case  323: {
                if ("layout/verification_code_dialog_0".equals(tag)) {
                    return new VerificationCodeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for verification_code_dialog is invalid. Received: " + tag);
            }
            // fragment_activation builds ActivationFragmentBindingImpl.
            case  324: {
                if ("layout/fragment_activation_0".equals(tag)) {
                    return new ActivationFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activation is invalid. Received: " + tag);
            }
            // fragment_consumption_detail2 builds BillingScreenBinding, named by full package
            // path.
            case  325: {
                if ("layout/fragment_consumption_detail2_0".equals(tag)) {
                    return new app.ui.binding.BillingScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consumption_detail2 is invalid. Received: " + tag);
            }
            // fragment_sign_up builds SignUpScreenBinding, named by full package path.
            case  326: {
                if ("layout/fragment_sign_up_0".equals(tag)) {
                    return new app.ui.binding.SignUpScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
            }
            // main_card builds FragmentDuplicatePspBindingImpl.
            case  327: {
                if ("layout/main_card_0".equals(tag)) {
                    return new FragmentDuplicatePspBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for main_card is invalid. Received: " + tag);
            }
            case  328: {
                if ("layout/fragment_refer_friend_mgm_use_2_0".equals(tag)) {
                    return new FragmentReferFriendMgmUse2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refer_friend_mgm_use_2 is invalid. Received: " + tag);
            }
            // Index 329 ends the consecutive run; the next label is 345.
            case  329: {
                if ("layout/fragment_invite_afriend_share_image_0".equals(tag)) {
                    return new FragmentInviteAfriendShareImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_afriend_share_image is invalid. Received: " + tag);
            }
            // fragment_change_password builds FormScreenBinding and is separate from
            // fragment_change_my_password at 40.
            case  345: {
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new app.ui.binding.FormScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            // checkable_row_layout builds FrameWithButtonsBinding, named by full path.
            case  346: {
                if ("layout/checkable_row_layout_0".equals(tag)) {
                    return new app.ui.binding.FrameWithButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for checkable_row_layout is invalid. Received: " + tag);
            }
            case  347: {
                if ("layout/mgm_header_section_0".equals(tag)) {
                    return new app.ui.binding.MgmHeaderSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mgm_header_section is invalid. Received: " + tag);
            }
            // Label 371 appears before 348. A Java switch matches by value, so this order has no
            // effect.
            case  371: {
                if ("layout/fragment_invoice_pdf_0".equals(tag)) {
                    return new app.ui.binding.PdfViewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invoice_pdf is invalid. Received: " + tag);
            }
            // expandable_list builds ExpandableDetailsBinding, named by full path.
            case  348: {
                if ("layout/expandable_list_0".equals(tag)) {
                    return new app.ui.binding.ExpandableDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for expandable_list is invalid. Received: " + tag);
            }
            case  349: {
                if ("layout/fragment_melbelia_payment_data_0".equals(tag)) {
                    return new app.ui.binding.InputFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_melbelia_payment_data is invalid. Received: " + tag);
            }
            case  372: {
                if ("layout/netflix_recovery_form_0".equals(tag)) {
                    return new app.ui.binding.FormBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for netflix_recovery_form is invalid. Received: " + tag);
            }
            // custom_dialog_message builds PaymentFormBindingImpl, unrelated to
            // dialog_custom_message at 11.
            case  380: {
                if ("layout/custom_dialog_message_0".equals(tag)) {
                    return new app.ui.binding.PaymentFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_message is invalid. Received: " + tag);
            }
            case  381: {
                if ("layout/profile_form_dialog_0".equals(tag)) {
                    return new app.ui.binding.LottieFormBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_form_dialog is invalid. Received: " + tag);
            }
            // fragment_bundle_tabs is the third layout that builds TabsBinding.
            case  395: {
                if ("layout/fragment_bundle_tabs_0".equals(tag)) {
                    return new TabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bundle_tabs is invalid. Received: " + tag);
            }
            // Labels 396 and 397 build DetailTextBindingImpl and CardsBinding, both named by full
            // path.
            case  396: {
                if ("layout/fragment_detail_text_view_0".equals(tag)) {
                    return new app.ui.binding.DetailTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_detail_text_view is invalid. Received: " + tag);
            }
            case  397: {
                if ("layout/limit_warnings_four_cards_0".equals(tag)) {
                    return new app.ui.binding.CardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for limit_warnings_four_cards is invalid. Received: " + tag);
            }
            // Index 398 is the highest label in the class.
            case  398: {
                if ("layout/view_button_footer_0".equals(tag)) {
                    return new app.ui.binding.ViewButtonFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_button_footer is invalid. Received: " + tag);
            }
            // Label 390 comes last though smaller than 395 to 398; matching by value makes its
            // place irrelevant.
            case  390: {
                if ("layout/dashboard_0".equals(tag)) {
                    return new app.ui.binding.DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard is invalid. Received: " + tag);
            }
        }
        // Returned for an index with no case label, such as 330 to 344, which the table does not
        // store.
        return null;
    }
}
