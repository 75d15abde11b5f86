/*
 * Abstract data-binding base for a dashboard screen, holding final references to its buttons, two
 * pie charts from MPAndroidChart, section layouts, four RecyclerViews, dividers, label and value
 * TextViews, a BillingCycleView and two PromoActionViews. Its only code is the constructor, which
 * copies each argument into the field of the same name; a subclass supplies the views and any
 * binding logic. Because so many arguments share a type, correctness rests on argument position,
 * and the parameter order is not the field declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.PromoActionView;

public abstract class DashboardBinding2 extends ViewDataBinding
{
    /**
     * Four action buttons; which view lands in which field is set only by its position in the
     * constructor call.
     */
    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final Button quaternaryButton;

    /**
     * Two chart instances of the same type; swapping their constructor arguments compiles without
     * complaint.
     */
    public final PieChart usagePieChart;

    public final PieChart costPieChart;

    /**
     * usageLayout is the only LinearLayout declared before the three ConstraintLayouts, and it
     * keeps that place in the parameter list too, right after costPieChart.
     */
    public final LinearLayout usageLayout;

    public final ConstraintLayout planLayout;

    public final ConstraintLayout optionsLayout;

    public final ConstraintLayout promoLayout;

    /**
     * The section LinearLayouts from dataLayout to footerLayout are taken by the constructor in
     * this same order, directly after promoLayout.
     */
    public final LinearLayout dataLayout;

    public final LinearLayout voiceLayout;

    public final LinearLayout smsLayout;

    public final LinearLayout roamingLayout;

    public final LinearLayout extrasLayout;

    public final LinearLayout invoiceLayout;

    public final LinearLayout paymentLayout;

    public final LinearLayout contractLayout;

    public final LinearLayout supportLayout;

    public final LinearLayout changesLayout;

    public final LinearLayout historyLayout;

    public final LinearLayout alertsLayout;

    public final LinearLayout infoLayout;

    public final LinearLayout bundleLayout;

    public final LinearLayout tariffLayout;

    public final LinearLayout discountLayout;

    public final LinearLayout speedLayout;

    public final LinearLayout networkLayout;

    public final LinearLayout deviceLayout;

    public final LinearLayout coverageLayout;

    public final LinearLayout footerLayout;

    /**
     * The four RecyclerViews are only held here; no adapter or layout manager is set by this
     * class.
     */
    public final RecyclerView dataRecycler;

    public final RecyclerView voiceRecycler;

    public final RecyclerView smsRecycler;

    public final RecyclerView extrasRecycler;

    /**
     * billingCycleView is the second constructor argument, right after headerDivider, though it is
     * declared down here.
     */
    public final BillingCycleView billingCycleView;
    /**
     * Six plain View references used as dividers or separators. In the constructor they are
     * scattered: headerDivider and separator come first and third, bottomDivider and topDivider
     * follow the recyclers, and alertDivider and promoDivider sit near the end.
     */
    public final View alertDivider;

    public final View bottomDivider;

    public final View headerDivider;

    public final View topDivider;

    public final View promoDivider;

    public final View separator;

    /**
     * The TextViews mostly come in label and value pairs, such as dataTitleText with
     * dataValueText, while the plan group is four single texts. Constructor order matches this
     * declaration order from dataTitleText through alertValueText.
     */
    public final TextView dataTitleText;

    public final TextView dataValueText;

    public final TextView voiceTitleText;

    public final TextView voiceValueText;

    public final TextView smsTitleText;

    public final TextView smsValueText;

    public final TextView roamingTitleText;

    public final TextView roamingValueText;

    public final TextView planNameText;

    public final TextView planPriceText;

    public final TextView planPeriodText;

    public final TextView planStatusText;

    public final TextView bundleTitleText;

    public final TextView bundleValueText;

    public final TextView tariffNameText;

    public final TextView tariffPriceText;

    public final TextView discountText;

    public final TextView discountValueText;

    public final TextView speedText;

    public final TextView speedValueText;

    public final TextView networkText;

    public final TextView networkValueText;

    public final TextView deviceText;

    public final TextView deviceValueText;

    public final TextView coverageText;

    public final TextView coverageValueText;

    public final TextView footerText;

    public final TextView footerValueText;

    public final TextView helpText;

    public final TextView helpValueText;

    public final TextView alertText;

    public final TextView alertValueText;

    /**
     * Passed after alertDivider and before promoDivider, which is the final argument.
     */
    public final PromoActionView primaryPromoView;

    public final PromoActionView secondaryPromoView;


    /**
     * Every field is final, so Java rejects this constructor if any is left unassigned; a new view
     * needs a field, a parameter and an assignment added together, and each subclass call updated
     * to the new position. With many LinearLayout and TextView parameters, a misplaced argument
     * compiles and puts the wrong view in a field, so changes should be checked by comparing names
     * against positions.
     */
    public DashboardBinding2(Object bindingComponent, View root, int localFieldCount, View headerDivider, BillingCycleView billingCycleView, View separator, Button primaryButton, Button secondaryButton, Button tertiaryButton, Button quaternaryButton, PieChart usagePieChart, PieChart costPieChart, LinearLayout usageLayout, ConstraintLayout planLayout, ConstraintLayout optionsLayout, ConstraintLayout promoLayout, LinearLayout dataLayout, LinearLayout voiceLayout, LinearLayout smsLayout, LinearLayout roamingLayout, LinearLayout extrasLayout, LinearLayout invoiceLayout, LinearLayout paymentLayout, LinearLayout contractLayout, LinearLayout supportLayout, LinearLayout changesLayout, LinearLayout historyLayout, LinearLayout alertsLayout, LinearLayout infoLayout, LinearLayout bundleLayout, LinearLayout tariffLayout, LinearLayout discountLayout, LinearLayout speedLayout, LinearLayout networkLayout, LinearLayout deviceLayout, LinearLayout coverageLayout, LinearLayout footerLayout, RecyclerView dataRecycler, RecyclerView voiceRecycler, RecyclerView smsRecycler, RecyclerView extrasRecycler, View bottomDivider, View topDivider, TextView dataTitleText, TextView dataValueText, TextView voiceTitleText, TextView voiceValueText, TextView smsTitleText, TextView smsValueText, TextView roamingTitleText, TextView roamingValueText, TextView planNameText, TextView planPriceText, TextView planPeriodText, TextView planStatusText, TextView bundleTitleText, TextView bundleValueText, TextView tariffNameText, TextView tariffPriceText, TextView discountText, TextView discountValueText, TextView speedText, TextView speedValueText, TextView networkText, TextView networkValueText, TextView deviceText, TextView deviceValueText, TextView coverageText, TextView coverageValueText, TextView footerText, TextView footerValueText, TextView helpText, TextView helpValueText, TextView alertText, TextView alertValueText, View alertDivider, PromoActionView primaryPromoView, PromoActionView secondaryPromoView, View promoDivider)
    {
        // localFieldCount is forwarded unchanged; this class tracks no observable fields itself.
        super(bindingComponent, root, localFieldCount);
        // The first three parameters are assigned first, even though their fields are declared
        // among the dividers and cards further up.
        this.headerDivider = headerDivider;
        this.billingCycleView = billingCycleView;
        this.separator = separator;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.usagePieChart = usagePieChart;
        this.costPieChart = costPieChart;
        this.usageLayout = usageLayout;
        this.planLayout = planLayout;
        this.optionsLayout = optionsLayout;
        this.promoLayout = promoLayout;
        this.dataLayout = dataLayout;
        this.voiceLayout = voiceLayout;
        this.smsLayout = smsLayout;
        this.roamingLayout = roamingLayout;
        this.extrasLayout = extrasLayout;
        this.invoiceLayout = invoiceLayout;
        this.paymentLayout = paymentLayout;
        this.contractLayout = contractLayout;
        this.supportLayout = supportLayout;
        this.changesLayout = changesLayout;
        this.historyLayout = historyLayout;
        this.alertsLayout = alertsLayout;
        this.infoLayout = infoLayout;
        this.bundleLayout = bundleLayout;
        this.tariffLayout = tariffLayout;
        this.discountLayout = discountLayout;
        this.speedLayout = speedLayout;
        this.networkLayout = networkLayout;
        this.deviceLayout = deviceLayout;
        this.coverageLayout = coverageLayout;
        this.footerLayout = footerLayout;
        this.dataRecycler = dataRecycler;
        this.voiceRecycler = voiceRecycler;
        this.smsRecycler = smsRecycler;
        this.extrasRecycler = extrasRecycler;
        // alertDivider is assigned here, among the dividers, although its parameter comes near the
        // end of the list; the order of plain assignments has no effect.
        this.alertDivider = alertDivider;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.dataTitleText = dataTitleText;
        this.dataValueText = dataValueText;
        this.voiceTitleText = voiceTitleText;
        this.voiceValueText = voiceValueText;
        this.smsTitleText = smsTitleText;
        this.smsValueText = smsValueText;
        this.roamingTitleText = roamingTitleText;
        this.roamingValueText = roamingValueText;
        this.planNameText = planNameText;
        this.planPriceText = planPriceText;
        this.planPeriodText = planPeriodText;
        this.planStatusText = planStatusText;
        this.bundleTitleText = bundleTitleText;
        this.bundleValueText = bundleValueText;
        this.tariffNameText = tariffNameText;
        this.tariffPriceText = tariffPriceText;
        this.discountText = discountText;
        this.discountValueText = discountValueText;
        this.speedText = speedText;
        this.speedValueText = speedValueText;
        this.networkText = networkText;
        this.networkValueText = networkValueText;
        this.deviceText = deviceText;
        this.deviceValueText = deviceValueText;
        this.coverageText = coverageText;
        this.coverageValueText = coverageValueText;
        this.footerText = footerText;
        this.footerValueText = footerValueText;
        this.helpText = helpText;
        this.helpValueText = helpValueText;
        this.alertText = alertText;
        this.alertValueText = alertValueText;
        this.primaryPromoView = primaryPromoView;
        this.secondaryPromoView = secondaryPromoView;
        this.promoDivider = promoDivider;
    }
}
